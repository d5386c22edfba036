package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Home tab and main screen: grid info, pending work counts and lists, banners, weather, menus,
 * tasks, reminders, search, my items, wrong-number records, pop-ups, message centre.
 */
public class P02HomeEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "staffgrid/grid/getAccountDistForAppByAccountId", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject grid = Util.obj("weComIconUrl", Util.str(account, "icon"),
                    "projectNames", Util.str(account, "housesDistrictName"),
                    "gridNames", String.join("、", strings(account, "gridCommNames")),
                    "sex", parseInt(Util.str(account, "sex")));
            return grid;
        });

        server.on("POST", "daysign/welcomeMessage", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject w = Util.obj("weComIconUrl", Util.str(account, "icon"),
                    "content", Util.str(account, "name") + "，早上好！今天也要元气满满哦");
            JsonArray areas = new JsonArray();
            areas.add(Util.str(account, "housesDistrictName"));
            Util.put(w, "areaProject", areas, "gridNames", String.join("、", strings(account, "gridCommNames")));
            return w;
        });

        // Pending work: counted by type from the user's unprocessed messages.
        server.on("POST", "message/queryWebProcess", r -> {
            JsonArray pending = pending(store, Util.user(store, r));
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonElement e : pending) {
                JsonObject m = e.getAsJsonObject();
                // Categories are created in the order their type first appears in the newest-first
                // list, and each starts at 0 before the increment below, so a type with one
                // message counts 1.
                JsonObject c = byType.computeIfAbsent(Util.str(m, "type"), t -> {
                    JsonObject n = Util.obj("name", Util.str(m, "typeName"), "type", t, "countValue", 0, "select", false);
                    return n;
                });
                c.addProperty("countValue", c.get("countValue").getAsInt() + 1);
            }
            JsonObject info = new JsonObject();
            info.addProperty("total", pending.size());
            JsonArray categories = new JsonArray();
            byType.values().forEach(categories::add);
            info.add("categories", categories);
            return info;
        });

        server.on("POST", "message/queryWebProcessDetails", r -> {
            JsonArray items = Util.where(pending(store, Util.user(store, r)), "type", r.param("workOrderType"));
            return Util.pageBean(items, Util.intParam(r, "page", 1), Util.intParam(r, "size", 20));
        });

        // Unprocessed orders by their state (type 1: awaiting response, 2: being handled).
        server.on("POST", "message/searchWorkOrdersNotProcessedInType", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : pending(store, Util.user(store, r))) {
                JsonObject extra = e.getAsJsonObject().getAsJsonObject("extra");
                if (extra != null && Util.str(extra, "status").equals(r.param("type"))) items.add(e);
            }
            return Util.pageBean(items, Util.intParam(r, "index", 1), Util.intParam(r, "size", 20));
        });

        // Search: {index, size, param: {keyword}}.
        server.on("POST", "message/find", r -> {
            JsonObject account = Util.user(store, r);
            String keyword = null;
            String houseId = null;
            if (r.body.isJsonObject() && r.body.getAsJsonObject().has("param") && r.body.getAsJsonObject().get("param").isJsonObject()) {
                keyword = Util.str(r.body.getAsJsonObject().getAsJsonObject("param"), "keyword");
                houseId = Util.str(r.body.getAsJsonObject().getAsJsonObject("param"), "houseId");
            }
            JsonArray items = Util.search(mine(store, account), keyword, "title", "content", "typeName");
            if (houseId != null && !houseId.isEmpty()) {
                JsonArray ofHouse = new JsonArray();
                for (JsonElement e : items) {
                    if (houseId.equals(Util.str(e.getAsJsonObject().getAsJsonObject("extra"), "houseId"))) ofHouse.add(e);
                }
                items = ofHouse;
            }
            return Util.pageBean(items, Util.intParam(r, "index", 1), Util.intParam(r, "size", 20));
        });

        // Banners with their pictures' URLs. An H5 banner opens its page in the app's browser: the
        // stand-in serves it from the banner's title and remark.
        server.on("POST", "bannerOperator/bannerApp", r -> {
            JsonArray banners = store.object("home").getAsJsonArray("banners");
            for (JsonElement e : banners) {
                JsonObject b = e.getAsJsonObject();
                b.addProperty("photoUrl", Util.fileUrl(server, Util.str(b, "photoUrl")));
                if (!"h5".equals(Util.str(b, "jumpType"))) continue;
                String name = "banner" + Util.str(b, "id") + ".html";
                b.addProperty("requestUrl", page(server, name, Util.str(b, "title"), "<p>" + Util.str(b, "remark") + "</p>"));
            }
            return banners;
        });
        server.on("GET", "daysign/weatherInformation", r -> weather(store, r));
        server.on("GET", "staffgrid/weather/get", r -> weather(store, r));
        server.on("GET", "message/findMsgList", r -> {
            Util.user(store, r);
            return store.object("home").getAsJsonArray("reminds");
        });
        // Work status; the notice (needNotice 0) is due on vacation until the user confirms it.
        server.on("GET", "staffgrid/scheduleData/getWrokStatus", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject status = store.object("home").getAsJsonObject("workStatus");
            // needNotice 0 means the notice is due, only while the stored status is 0 and the
            // account has no scheduleNoticeConfirmed flag; confirmNotice sets that flag and
            // nothing clears it.
            boolean due = status.get("status").getAsInt() == 0 && !account.has("scheduleNoticeConfirmed");
            status.addProperty("needNotice", due ? 0 : 1);
            return status;
        });
        server.on("POST", "staffgrid/scheduleData/isNotice", r -> {
            JsonObject account = Util.user(store, r);
            return !account.has("scheduleNoticeConfirmed");
        });
        server.on("POST", "staffgrid/scheduleData/confirmNotice", r -> {
            JsonObject account = Util.user(store, r);
            account.addProperty("scheduleNoticeConfirmed", true);
            store.upsert("accounts", "id", account);
            return "";
        });
        server.on("GET", "staffdata/indicator/getSatisfactionRate", r -> {
            Util.user(store, r);
            return store.object("home").getAsJsonObject("satisfaction");
        });

        // Menus: focus menus on the home tab, then the user's own set (stored when saved).
        server.on("GET", "menu/getList", r -> {
            Util.user(store, r);
            JsonObject out = Util.obj("focusMenus", icons(server, Util.where(store.list("menus"), "focus", "true")),
                    "otherMenus", icons(server, Util.where(myMenus(store), "focus", "false")));
            return out;
        });
        server.on("GET", "menu/getMenuByGroup", r -> {
            Util.user(store, r);
            JsonObject out = Util.obj("myMenus", group(0, "我的应用", icons(server, myMenus(store))),
                    "focusMenus", group(0, "重点应用", icons(server, Util.where(store.list("menus"), "focus", "true"))),
                    "recentlyUsedMenus", group(0, "最近使用", icons(server, store.list("recentMenus"))),
                    "commonlyUsedMenus", group(0, "常用应用", icons(server, commonlyUsed(store))));
            Map<String, JsonArray> cats = new LinkedHashMap<>();
            for (JsonElement e : icons(server, store.list("menus"))) {
                cats.computeIfAbsent(Util.str(e.getAsJsonObject(), "menuCateId"), k -> new JsonArray()).add(e);
            }
            JsonArray others = new JsonArray();
            for (JsonArray items : cats.values()) {
                JsonObject first = items.get(0).getAsJsonObject();
                others.add(group(first.get("menuCateId").getAsLong(), Util.str(first, "menuCateName"), items));
            }
            Util.put(out, "otherMenus", others, "maxNumber", 8, "minNumber", 4);
            return out;
        });
        server.on("POST", "menu/myMenuSave", r -> {
            Util.user(store, r);
            if (!r.body.isJsonArray()) throw Util.fail("参数错误");
            JsonArray mine = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray()) {
                JsonObject menu = store.find("menus", "id", id.getAsString());
                if (menu != null) mine.add(menu);
            }
            // Unknown ids are dropped before the count is checked, so four ids of which one is
            // unknown are refused.
            if (mine.size() < 4 || mine.size() > 8) throw Util.fail("常用应用数量为4-8个");
            store.put("myMenus", mine);
            return "";
        });
        server.on("GET", "menu/addRecentlyUsedRecord", r -> {
            Util.user(store, r);
            JsonObject menu = store.find("menus", "id", Util.require(r, "menuId", "menuId不能为空"));
            if (menu == null) throw Util.fail("菜单不存在");
            store.remove("recentMenus", "id", Util.str(menu, "id"));
            store.add("recentMenus", menu);
            JsonObject uses = store.find("menuUses", "id", Util.str(menu, "id"));
            if (uses == null) uses = Util.obj("id", Util.str(menu, "id"), "count", 0);
            uses.addProperty("count", uses.get("count").getAsInt() + 1);
            store.upsert("menuUses", "id", uses);
            return "";
        });

        // Tasks: today's and overdue (groupFlag 1 / 2), pinned first. Each group's 全部 opens a page
        // listing its tasks in the app's browser, made from the store and served like the banners'
        // pages; 新建任务 opens the app's add-task page, as its quick menu's 创建任务 does.
        server.on("POST", "one-task/apptask-api/getAppHomeTask", r -> {
            Util.user(store, r);
            JsonArray today = new JsonArray();
            JsonArray overdue = new JsonArray();
            // Two passes, topFlag 1 first and then 0, put pinned tasks ahead of the others within
            // each group; a task with any other topFlag appears in neither group.
            for (int pass = 1; pass >= 0; pass--) {
                for (JsonElement e : tasks(store)) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    if (t.get("topFlag").getAsInt() != pass) continue;
                    // a task row opens its own page, as the groups' 全部 open theirs
                    JsonArray one = new JsonArray();
                    one.add(t);
                    t.addProperty("url", taskPage(server, "task-" + Util.str(t, "id") + ".html", Util.str(t, "displayContent"), one));
                    (t.get("groupFlag").getAsInt() == 2 ? overdue : today).add(t);
                }
            }
            JsonObject out = Util.obj("todaySize", today.size(), "today", today, "overdueSize", overdue.size(),
                    "overdue", overdue, "todayUrl", taskPage(server, "tasks-today.html", "今日任务", today),
                    "overdueUrl", taskPage(server, "tasks-overdue.html", "逾期任务", overdue),
                    "createUrl", "eva://router.example/common/h5?url=" + encode(H5_BASE + "task.html#/addCommonTask") + "&showQuickMenu=false");
            return out;
        });
        server.on("POST", "one-task/apptask-api/isTopTask", r -> {
            Util.user(store, r);
            JsonArray all = tasks(store);
            String id = Util.require(r, "id", "id不能为空");
            boolean found = false;
            for (JsonElement e : all) {
                if (Util.str(e.getAsJsonObject(), "id").equals(id)) {
                    e.getAsJsonObject().addProperty("topFlag", Util.intParam(r, "topFlag", 0));
                    found = true;
                }
            }
            if (!found) throw Util.fail("任务不存在");
            JsonObject home = store.object("home");
            home.add("tasks", all);
            store.put("home", home);
            return "";
        });
        server.on("POST", "one-task/apptask-api/getTimeoutTask", r -> {
            Util.user(store, r);
            for (JsonElement e : store.object("home").getAsJsonArray("timeoutTasks")) {
                if (store.find("readTimeoutTasks", "id", Util.str(e.getAsJsonObject(), "id")) == null) return e;
            }
            return null;
        });
        server.on("POST", "one-task/apptask-api/readTimeoutTask", r -> {
            Util.user(store, r);
            JsonObject read = new JsonObject();
            read.addProperty("id", Util.require(r, "id", "id不能为空"));
            store.add("readTimeoutTasks", read);
            return "";
        });
        server.on("POST", "mc/msg/popupList", r -> {
            Util.user(store, r);
            JsonArray popups = store.object("home").getAsJsonArray("popups");
            return Util.page(popups, Util.intParam(r, "index", 1), Util.intParam(r, "size", 20));
        });

        server.on("GET", "customer/lite/searchByCar/{num}", r -> {
            Util.user(store, r);
            String num = r.param("num").toUpperCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("customers")) {
                JsonObject c = e.getAsJsonObject();
                if (Util.str(c, "car").isEmpty() || !Util.str(c, "car").toUpperCase().contains(num)) continue;
                JsonObject found = c.deepCopy();
                found.addProperty("icon", Util.fileUrl(server, Util.str(c, "icon")));
                // The app reads the cars as the JSON text of a list, and the address as the houses' names.
                JsonArray cars = new JsonArray();
                cars.add(Util.obj("carNum", Util.str(c, "car"), "carImgs", new JsonArray()));
                found.addProperty("car", cars.toString());
                StringBuilder address = new StringBuilder();
                for (JsonElement id : c.getAsJsonArray("houseIds")) {
                    JsonObject h = store.find("houses", "id", id.getAsString());
                    if (h != null) address.append(address.length() > 0 ? "、" : "").append(Util.str(h, "fullName"));
                }
                found.addProperty("address", address.toString());
                out.add(found);
            }
            return out;
        });

        // Knowledge centre sign-in: an access token for the user, which the app appends to its page address.
        server.on("GET", "ahr/login", r -> {
            JsonObject account = Util.user(store, r);
            String token = "ahr" + Util.str(account, "id") + "x" + store.nextId();
            store.add("ahrTokens", Util.obj("token", token, "accountId", Util.str(account, "id")));
            return token;
        });

        // My items: filters, pages by type/status/keyword, and the kind of one order.
        server.on("POST", "myBusinessWeb/queryTypeStatus", r -> {
            Util.user(store, r);
            JsonObject home = store.object("home");
            JsonObject out = Util.obj("orderTypeVoList", home.get("typeFilters"),
                    "orderStatusVoList", home.get("statusFilters"));
            return out;
        });
        server.on("POST", "myBusinessWeb/queryMyBusiness", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray items = mine(store, account);
            items = Util.where(items, "type", r.param("orderType"));
            if (r.param("orderStatus") != null) {
                JsonArray byStatus = new JsonArray();
                for (JsonElement e : items) {
                    if (r.param("orderStatus").equals(Util.str(e.getAsJsonObject().getAsJsonObject("extra"), "status"))) byStatus.add(e);
                }
                items = byStatus;
            }
            // Tabs: all, processing (to do), finish (handled), sponsor (the ones the user started).
            String tab = r.param("tagType");
            if ("processing".equals(tab)) items = Util.where(items, "tag", "unprocessed");
            else if ("finish".equals(tab)) items = Util.where(items, "tag", "processed");
            else if ("sponsor".equals(tab)) {
                JsonArray started = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject extra = e.getAsJsonObject().getAsJsonObject("extra");
                    if (extra != null && Util.str(account, "id").equals(Util.str(extra, "sponsorId"))) started.add(e);
                }
                items = started;
            }
            items = Util.search(items, r.param("searchKey"), "title", "content");
            return Util.pageBean(items, Util.intParam(r, "page", 1), Util.intParam(r, "size", 20));
        });
        server.on("GET", "myBusinessWeb/queryOrderId", r -> {
            Util.user(store, r);
            JsonObject m = store.find("messages", "id", Util.require(r, "orderId", "orderId不能为空"));
            if (m == null) throw Util.fail("工单不存在");
            JsonObject out = Util.obj("isProcess", "unprocessed".equals(Util.str(m, "tag")) ? 1 : 0,
                    "orderType", Util.str(m, "type").equals("job_type_repair") ? 1 : 2,
                    "typeName", Util.str(m, "typeName"));
            return out;
        });

        // Wrong-number call-out records.
        server.on("POST", "callout/wrongNumber/list", r -> {
            Util.user(store, r);
            // state 1 = not handled, 3 = handled (ErrorEmptyRecordEntity.STATE_*).
            JsonArray items = Util.where(store.list("wrongnumbers"), "state", r.param("state"));
            for (JsonElement e : items) withHouse(store, e.getAsJsonObject());
            return Util.pageBean(items, Util.intParam(r, "page", 1), Util.intParam(r, "size", 20));
        });
        server.on("GET", "callout/wrongNumber/detail", r -> {
            Util.user(store, r);
            JsonObject rec = store.find("wrongnumbers", "id", r.param("id"));
            if (rec == null) throw Util.fail("记录不存在");
            return withHouse(store, rec);
        });
        server.on("POST", "callout/wrongNumber/update", r -> {
            Util.user(store, r);
            JsonObject rec = store.find("wrongnumbers", "id", Util.require(r, "id", "id不能为空"));
            if (rec == null) throw Util.fail("记录不存在");
            String right = r.param("rightNum");
            // A right number is accepted as 11 digits starting with 1, or 0 followed by two or
            // three more digits, an optional hyphen and 7 or 8 digits; an empty one skips the
            // check and is stored as empty.
            if (right != null && !right.isEmpty() && !right.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
                throw Util.fail("号码格式不正确");
            }
            if (right != null) rec.addProperty("rightNum", right);
            if (r.param("remark") != null) rec.addProperty("remark", r.param("remark"));
            Util.put(rec, "state", 3, "status", "3", "processTime", Util.now(),
                    "recordTypeName", r.param("action") == null ? "" : r.param("action"));
            store.upsert("wrongnumbers", "id", rec);
            return "";
        });

        // Notices about one message.
        server.on("GET", "message/get/{messageId}", r -> {
            Util.user(store, r);
            JsonObject m = store.find("messages", "id", r.param("messageId"));
            if (m == null) {
                // CrmOrderApi asks by the CRM id (extra.foreignId) on the same path.
                for (JsonElement e : store.list("messages")) {
                    if (r.param("messageId").equals(Util.str(e.getAsJsonObject().getAsJsonObject("extra"), "foreignId"))) m = e.getAsJsonObject();
                }
            }
            if (m == null) throw Util.fail("消息不存在");
            return m;
        });
        server.on("POST", "message/feedback", r -> {
            Util.user(store, r);
            JsonObject m = store.find("messages", "id", Util.require(r, "id", "id不能为空"));
            if (m == null) throw Util.fail("消息不存在");
            Util.put(m, "reason", Util.require(r, "reason", "请填写反馈原因"), "update", Util.now());
            store.upsert("messages", "id", m);
            return m;
        });
        server.on("GET", "message/remove", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject last = null;
            for (String id : Util.require(r, "ids", "ids不能为空").split(",")) {
                JsonObject m = store.find("messages", "id", id.trim());
                if (m == null || !Util.str(m, "accountId").equals(Util.str(account, "id"))) continue;
                // Ids of other accounts or of no message are skipped; a message that cannot be
                // removed stops the call with an error after any earlier ids in the list were
                // already removed.
                if (!m.get("canRemove").getAsBoolean()) throw Util.fail("该消息不能删除");
                store.remove("messages", "id", id.trim());
                last = m;
            }
            return last;
        });

        // Message centre: notices and bulletins with read marks.
        server.on("GET", "mc/msg/noticeList", r -> {
            Util.user(store, r);
            return Util.page(marked(store, "notices", 1), Util.intParam(r, "pageNo", 1), Util.intParam(r, "pageSize", 20));
        });
        // A bulletin with no route of its own opens its text in the app's browser: a page the
        // stand-in builds from its title and text, served like the banners' pages.
        server.on("GET", "mc/msg/bulletinList", r -> {
            Util.user(store, r);
            JsonArray bulletins = marked(store, "bulletins", 2);
            for (JsonElement e : bulletins) {
                JsonObject b = e.getAsJsonObject();
                String name = "bulletin" + Util.str(b, "id") + ".html";
                String command = Util.str(b, "command");
                // A bulletin keeps its own command unless that command already points at this
                // bulletin's page, which is then rebuilt so its text follows the store.
                if (!command.isEmpty() && !command.contains(encode(server.fileUrl(name)))) continue;
                b.addProperty("command", page(server, name, Util.str(b, "bulletinTitle"), "<p>" + Util.str(b, "bulletinText") + "</p>"));
            }
            return Util.page(bulletins, Util.intParam(r, "pageNo", 1), Util.intParam(r, "pageSize", 20));
        });
        server.on("GET", "mc/msg/unReadCount", r -> {
            Util.user(store, r);
            JsonObject out = Util.obj("noticeCount", unread(marked(store, "notices", 1)),
                    "announcementCount", unread(marked(store, "bulletins", 2)));
            return out;
        });
        server.on("POST", "mc/msg/markRead", r -> {
            Util.user(store, r);
            JsonObject read = new JsonObject();
            read.addProperty("key", Util.intParam(r, "type", 1) + ":" + Util.require(r, "id", "id不能为空"));
            store.add("readMarks", read);
            return "";
        });
    }

    /** The user's messages, newest first. */
    static JsonArray mine(Store store, JsonObject account) {
        return Util.newestFirst(Util.where(store.list("messages"), "accountId", Util.str(account, "id")));
    }

    static JsonArray pending(Store store, JsonObject account) {
        return Util.where(mine(store, account), "tag", "unprocessed");
    }

    private static JsonObject weather(Store store, StubServer.Request r) {
        JsonObject w = store.object("home").getAsJsonObject("weather");
        w.addProperty("savetime", System.currentTimeMillis());
        return w;
    }

    private static JsonArray myMenus(Store store) {
        JsonElement mine = store.get("myMenus");
        if (mine != null && mine.isJsonArray()) return mine.getAsJsonArray();
        // Until the user saves a set: the first menus after the focus ones, as many as the home tab's least.
        JsonArray first = new JsonArray();
        // Only menus whose focus field is the text false are taken, in the stored menus' order.
        for (JsonElement e : Util.where(store.list("menus"), "focus", "false")) if (first.size() < 4) first.add(e);
        return first;
    }

    /** Menus the user has opened that are neither focus menus nor in the user's own set, most used first. */
    private static JsonArray commonlyUsed(Store store) {
        java.util.List<JsonObject> used = new java.util.ArrayList<>();
        for (JsonElement e : store.list("menuUses")) {
            JsonObject menu = store.find("menus", "id", Util.str(e.getAsJsonObject(), "id"));
            if (menu != null && !menu.get("focus").getAsBoolean()
                    && Util.where(myMenus(store), "id", Util.str(menu, "id")).size() == 0) used.add(menu);
        }
        // Sorts by use count, highest first, finding each menu's count again in menuUses.
        used.sort((a, b) -> store.find("menuUses", "id", Util.str(b, "id")).get("count").getAsInt()
                - store.find("menuUses", "id", Util.str(a, "id")).get("count").getAsInt());
        JsonArray out = new JsonArray();
        used.forEach(out::add);
        return out;
    }

    private static JsonArray tasks(Store store) {
        return store.object("home").getAsJsonArray("tasks");
    }

    /**
     * The app's H5 base, where its add-task page is: production's, which the app keeps when its API
     * address is set to this server (ApiConfig.switchEnvironment).
     */
    static final String H5_BASE = "https://eva.example/eva/frontend/h5/1.0/";

    /** The browser route to a page listing a group's tasks (what, when), made now and served under /files/. */
    private static String taskPage(StubServer server, String name, String title, JsonArray tasks) {
        StringBuilder html = new StringBuilder("<ul>");
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            html.append("<li>").append(Util.str(t, "displayContent")).append(" ").append(Util.str(t.getAsJsonObject("date"), "value"))
                    .append(" ").append(Util.str(t.getAsJsonObject("time"), "value")).append("</li>");
        }
        html.append("</ul>");
        return page(server, name, title, html.toString());
    }

    /** Serves a page of a title and a body under /files/ and answers the browser route (/common/h5) that opens it. */
    private static String page(StubServer server, String name, String title, String body) {
        server.store().putFile(name, ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return "eva://router.example/common/h5?title=" + encode(title) + "&url=" + encode(server.fileUrl(name));
    }

    /** A wrong-number record as answered: its displayName is its house's name (房源名称). */
    private static JsonObject withHouse(Store store, JsonObject rec) {
        JsonObject house = store.find("houses", "id", Util.str(rec, "houseId"));
        rec.addProperty("displayName", house == null ? "" : Util.str(house, "fullName"));
        return rec;
    }

    /** Menus as answered: each icon's file name made the URL the stand-in serves it from. */
    private static JsonArray icons(StubServer server, JsonArray menus) {
        for (JsonElement e : menus) {
            e.getAsJsonObject().addProperty("icon", Util.fileUrl(server, Util.str(e.getAsJsonObject(), "icon")));
        }
        return menus;
    }

    private static JsonObject group(long id, String name, JsonArray items) {
        JsonObject g = Util.obj("menuCateId", id, "menuCateName", name, "menuDetails", items);
        return g;
    }

    private static JsonArray marked(Store store, String kind, int type) {
        JsonArray items = store.object("notices").getAsJsonArray(kind);
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            // A read mark's key is the type and the id, 1 for notices and 2 for bulletins, so the
            // same id in both lists is marked separately; markRead stores keys in the same form.
            boolean read = store.find("readMarks", "key", type + ":" + Util.str(o, "id")) != null;
            o.addProperty("userMsgStatus", read ? 1 : 0);
        }
        return items;
    }

    private static int unread(JsonArray items) {
        int n = 0;
        for (JsonElement e : items) if (e.getAsJsonObject().get("userMsgStatus").getAsInt() == 0) n++;
        return n;
    }

    static String[] strings(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) return new String[0];
        JsonArray a = o.getAsJsonArray(field);
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) out[i] = a.get(i).getAsString();
        return out;
    }

    static String encode(String s) {
        return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Any text that is not an integer, including an empty one, gives 0.
     */
    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
