/*
 * Registers stub HTTP handlers on a StubServer that read and write collections in its Store:
 * projects, customers, houses, messages, memos, visits, vacantVisits, reports and votes. Work
 * orders are stored as messages whose extra object carries the status and the canResposen, canDone
 * and canClose flags; job/update allows a status only while its flag is set, then appends a
 * progress node and a handling record. Creating an order with a uuid already present in some
 * message's extra returns that message instead of adding another. Memos are written both to memos
 * and as a message with the same id, so deleting one removes both. Weekly reports get their
 * filesInfo rebuilt by sections on submit, and saving one sets status 3 and copies that status
 * into the matching report message's content.
 */
package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Work orders and field records: CRM work orders (add, update, detail), pass orders, memos,
 * customer visits, vacant-house inspections, weekly reports, house identification, votes.
 * Work orders and memos are messages (JobMsgBean) so they show on the home lists.
 */
public class P03OrderEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "houses/getHousesDistrictList/2", r -> {
            Util.user(store, r);
            return store.list("projects");
        });
        server.on("GET", "photo/getProjectById", r -> {
            Util.user(store, r);
            JsonObject p = store.find("projects", "id", Util.require(r, "id", "id不能为空"));
            if (p == null) throw Util.fail("项目不存在");
            return p;
        });
        server.on("GET", "queryCustomerInfoByRyUserId", r -> {
            Util.user(store, r);
            JsonObject c = store.find("customers", "ryUserId", Util.require(r, "ryUserId", "ryUserId不能为空"));
            if (c == null) throw Util.fail("未找到该客户");
            JsonObject out = c.deepCopy();
            Util.put(out, "id", Util.str(c, "id"), "tags", new JsonArray());
            JsonArray housing = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("houseIds")) {
                JsonObject h = store.find("houses", "id", id.getAsString());
                if (h != null) housing.add(h);
            }
            out.add("housing", housing);
            return out;
        });

        // New work order (report/repair/consult/praise; a pass order has no type).
        server.on("POST", "order/wordOrder/add", r -> addOrder(server, store, Util.user(store, r), Util.json(r), new JsonArray()));
        server.on("POST", "job/add", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            if (in.has("job") && in.get("job").isJsonObject()) in = in.getAsJsonObject("job");
            return addOrder(server, store, account, in, Util.saveFiles(server, r));
        });
        // Status change: {id, foreignId, status: 2 responded / 3 done / 5 closed, doneMsg|closeMsg}.
        server.on("POST", "job/update", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            JsonObject m = store.find("messages", "id", Util.str(in, "id"));
            if (m == null) throw Util.fail("工单不存在");
            if (!Util.str(m, "accountId").equals(Util.str(account, "id"))) throw Util.fail("无权处理该工单");
            String status = Util.str(in, "status");
            JsonObject extra = m.getAsJsonObject("extra");
            if (("2".equals(status) && !can(extra, "canResposen")) || ("3".equals(status) && !can(extra, "canDone")) || ("5".equals(status) && !can(extra, "canClose"))) {
                throw Util.fail("工单当前状态不能执行该操作");
            }
            extra.addProperty("status", status);
            m.addProperty("workOrderDetailState", stateName(status));
            // A response lets the order be completed; it is not answered twice.
            if ("2".equals(status)) Util.put(extra, "canResposen", false, "canDone", true);
            JsonObject msg = in.has("doneMsg") ? in.getAsJsonObject("doneMsg") : in.has("closeMsg") ? in.getAsJsonObject("closeMsg") : new JsonObject();
            JsonObject note = Util.obj("id", store.nextId(), "creater", Util.str(account, "name"),
                    "updater", Util.str(account, "name"), "update", Util.now(),
                    "content", Util.str(msg, "content"),
                    "typeName", "3".equals(status) ? "完成" : "5".equals(status) ? "关闭" : "处理",
                    "imgUrls", Util.saveFiles(server, r));
            if ("3".equals(status)) extra.add("doneMsg", note);
            if ("5".equals(status)) extra.add("closeMsg", note);
            if ("3".equals(status) || "5".equals(status)) {
                Util.put(m, "tag", "processed", "canRemove", true);
                Util.put(extra, "canDone", false, "canClose", false, "canResposen", false);
            }
            String progress = "2".equals(status) ? Util.str(account, "name") + "响应了工单" : note.get("typeName").getAsString() + "：" + Util.str(msg, "content");
            JsonObject node = Util.obj("create", Util.now(), "stewardMsg", progress, "ownerMsg", progress);
            if (!extra.has("nodes")) extra.add("nodes", new JsonArray());
            extra.getAsJsonArray("nodes").add(node);
            handled(m, account, "2".equals(status) ? "响应工单" : note.get("typeName").getAsString() + "工单");
            m.addProperty("update", Util.now());
            store.upsert("messages", "id", m);
            return m;
        });

        // Memos: stored as memos and as job_type_memo messages.
        server.on("POST", "memo/createOrUpdate", r -> {
            JsonObject account = Util.user(store, r);
            String content = Util.require(r, "content", "请输入备忘内容");
            JsonObject memo = r.param("id") == null ? null : store.find("memos", "id", r.param("id"));
            if (r.param("id") != null && memo == null) throw Util.fail("备忘录不存在");
            if (memo == null) {
                memo = new JsonObject();
                Util.put(memo, "id", store.nextId(), "create", Util.now(),
                        "account", Long.parseLong(Util.str(account, "id")), "creater", Util.str(account, "name"),
                        "version", 0);
            } else {
                memo.addProperty("version", memo.get("version").getAsInt() + 1);
            }
            Util.put(memo, "content", content, "update", Util.now(), "updater", Util.str(account, "name"));
            for (String f : new String[]{"customerName", "customerPhone", "trigger", "expiredDate"}) {
                if (r.param(f) != null) memo.addProperty(f, r.param(f));
            }
            // The app sends the notify time as trigger and reads it back as triggered.
            if (r.param("trigger") != null) memo.addProperty("triggered", r.param("trigger"));
            memo.addProperty("priorityLevel", Util.intParam(r, "priorityLevel", 0));
            String house = r.param("house");
            if (house != null) {
                JsonObject h = store.find("houses", "id", house);
                if (h == null) throw Util.fail("房屋不存在");
                Util.put(memo, "house", h.get("id").getAsLong(), "address", Util.str(h, "fullName"));
            }
            JsonArray images = Util.list(r.param("images"));
            images.addAll(Util.saveFiles(server, r));
            Util.put(memo, "imagesList", images, "imagesThumbnailList", images);
            memo.addProperty("images", String.join(",", P02HomeEndpoints.strings(memo, "imagesList")));
            memo.addProperty("thumbnails", memo.get("images").getAsString());
            store.upsert("memos", "id", memo);

            JsonObject m = store.find("messages", "id", memo.get("id").getAsString());
            if (m == null) m = message(store, account, "job_type_memo", "备忘录", content, new JsonObject());
            Util.put(m, "id", memo.get("id").getAsLong(), "title", "备忘录", "content", content, "canRemove", true,
                    "memoEntity", memo, "update", Util.now());
            store.upsert("messages", "id", m);
            return memo;
        });
        server.on("GET", "memoNew/getMemoDetailInfo", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject memo = store.find("memos", "id", Util.require(r, "id", "id不能为空"));
            if (memo == null || !Util.str(memo, "account").equals(Util.str(account, "id"))) throw Util.fail("备忘录不存在");
            return memo;
        });
        server.on("GET", "memoNew/deleteMemo", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject memo = store.find("memos", "id", Util.require(r, "id", "id不能为空"));
            if (memo == null || !Util.str(memo, "account").equals(Util.str(account, "id"))) throw Util.fail("备忘录不存在");
            store.remove("memos", "id", r.param("id"));
            store.remove("messages", "id", r.param("id"));
            return "";
        });
        server.on("POST", "memoNew/getMemoHistoryRecord", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray records = new JsonArray();
            for (JsonElement e : Util.newestFirst(Util.where(store.list("memos"), "account", Util.str(account, "id")))) {
                JsonObject memo = e.getAsJsonObject();
                JsonObject rec = Util.obj("id", memo.get("id"), "title", "备忘录", "content", Util.str(memo, "content"),
                        "updated", Util.str(memo, "update"), "houseName", Util.str(memo, "address"),
                        "images", memo.get("imagesList"), "thumbnails", memo.get("imagesThumbnailList"),
                        "triggered", Util.str(memo, "trigger"));
                String expired = Util.str(memo, "expiredDate");
                rec.addProperty("isExpired", !expired.isEmpty() && expired.compareTo(Util.now()) < 0 ? "1" : "0");
                records.add(rec);
            }
            return Util.pageBean(records, Util.intParam(r, "index", 1), Util.intParam(r, "size", 20));
        });

        // Customer visits.
        server.on("POST", "visit/saveVisit", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            if (Util.str(in, "houseId").isEmpty()) throw Util.fail("请选择拜访房屋");
            JsonObject h = store.find("houses", "id", Util.str(in, "houseId"));
            if (h == null) throw Util.fail("房屋不存在");
            JsonObject v = in.deepCopy();
            long id = Util.str(in, "id").isEmpty() ? store.nextId() : Long.parseLong(Util.str(in, "id"));
            Util.put(v, "id", id, "accountId", Util.str(account, "id"), "accountName", Util.str(account, "name"),
                    "houseName", Util.str(h, "fullName"));
            if (Util.str(v, "visitTime").isEmpty()) v.addProperty("visitTime", Util.now());
            Util.put(v, "time", Util.now(), "customerName", Util.str(in, "ownerName"),
                    "customerPhone", Util.str(in, "ownerContact"));
            JsonArray images = Util.saveFiles(server, r);
            v.addProperty("image", String.join(",", toStrings(images)));
            JsonArray jobs = new JsonArray();
            for (JsonElement jid : Util.list(Util.str(in, "relJobOrderIds"))) {
                JsonObject m = store.find("messages", "id", jid.getAsString());
                if (m == null) continue;
                JsonObject job = Util.obj("id", m.get("id"),
                        "foreignId", Util.str(m.getAsJsonObject("extra"), "foreignId"), "jobName", Util.str(m, "title"));
                jobs.add(job);
            }
            v.add("jobInfos", jobs);
            store.upsert("visits", "id", v);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.add("successJobClassify", in.has("successJobClassify") && in.get("successJobClassify").isJsonArray()
                    ? in.get("successJobClassify") : new JsonArray());
            return out;
        });
        server.on("GET", "visit/projectStatus", r -> {
            Util.user(store, r);
            JsonObject out = Util.obj("projectId", Long.parseLong(Util.require(r, "projectId", "projectId不能为空")),
                    "autoEnable", "3001".equals(r.param("projectId")));
            return out;
        });
        server.on("GET", "visit/housesByCustomer", r -> {
            Util.user(store, r);
            JsonObject c = store.find("customers", "id", Util.require(r, "customerId", "customerId不能为空"));
            JsonArray out = new JsonArray();
            if (c == null) return out;
            for (JsonElement id : c.getAsJsonArray("houseIds")) {
                JsonObject h = store.find("houses", "id", id.getAsString());
                if (h == null) continue;
                h.add("housesBuildingId", h.get("buildingId"));
                out.add(h);
            }
            return out;
        });
        server.on("GET", "visit/detail", r -> {
            Util.user(store, r);
            JsonObject v = store.find("visits", "id", Util.require(r, "id", "id不能为空"));
            if (v == null) throw Util.fail("拜访记录不存在");
            return v;
        });
        server.on("POST", "visit/records", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray items = Util.newestFirst(Util.where(store.list("visits"), "accountId", Util.str(account, "id")));
            items = Util.search(items, r.param("searchKey"), "houseName", "customerName", "customerPhone");
            String start = r.param("startTime");
            String end = r.param("endTime");
            JsonArray inRange = new JsonArray();
            for (JsonElement e : items) {
                String t = Util.str(e.getAsJsonObject(), "visitTime");
                if ((start == null || start.isEmpty() || t.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || t.substring(0, Math.min(10, t.length())).compareTo(end) <= 0)) inRange.add(e);
            }
            JsonObject page = Util.pageBean(inRange, Util.intParam(r, "pageNo", 1), Util.intParam(r, "pageSize", 20));
            // the range used, as date-times: the one asked for, else from the oldest visit listed to now
            String oldest = inRange.size() == 0 ? Util.now() : Util.str(inRange.get(inRange.size() - 1).getAsJsonObject(), "visitTime");
            Util.put(page, "startTime", start == null || start.isEmpty() ? oldest : start.substring(0, 10) + " 00:00:00",
                    "endTime", end == null || end.isEmpty() ? Util.now() : end.substring(0, 10) + " 23:59:59");
            return page;
        });

        server.on("POST", "vacantVisit/saveVacantVisitDetail", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject h = store.find("houses", "id", Util.require(r, "houseId", "请选择房屋"));
            if (h == null) throw Util.fail("房屋不存在");
            if (!h.get("vacant").getAsBoolean()) throw Util.fail("该房屋不是空置房");
            JsonObject rec = Util.json(r).deepCopy();
            Util.put(rec, "id", store.nextId(), "buildingId", Util.str(h, "buildingId"),
                    "accountId", Util.str(account, "id"), "create", Util.now());
            store.add("vacantVisits", rec);
            return "";
        });

        // Weekly report.
        server.on("POST", "visualization/getDataVisualFileInfo", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            String id = Util.str(in, "id");
            JsonObject rep = id.isEmpty() ? null : store.find("reports", "id", id);
            if (rep == null) {
                JsonArray mine = Util.where(store.list("reports"), "accountId", Util.str(account, "id"));
                if (mine.size() == 0) throw Util.fail("暂无周报数据");
                rep = mine.get(mine.size() - 1).getAsJsonObject();
            }
            // The report screen submits through this call too: the counts, remark and files.
            if (in.has("handlingMaterialsCount") || in.has("fileRequestVos")) {
                for (String k : in.keySet()) if (!k.equals("fileRequestVos") && !k.equals("id")) rep.add(k, in.get(k));
                rep.add("filesInfo", sections(in));
                rep.addProperty("update", Util.now());
                store.upsert("reports", "id", rep);
            }
            return rep;
        });
        server.on("POST", "visualization/saveDataVisualiation", r -> {
            Util.user(store, r);
            JsonObject in = Util.json(r);
            JsonObject rep = store.find("reports", "id", Util.str(in, "id"));
            if (rep == null) throw Util.fail("周报不存在");
            for (String k : in.keySet()) if (!k.equals("fileRequestVos")) rep.add(k, in.get(k));
            Util.put(rep, "filesInfo", sections(in), "update", Util.now(), "status", "3");
            store.upsert("reports", "id", rep);
            // The report's home item (a message whose content names the report) takes the saved report's status.
            for (JsonElement e : Util.where(store.list("messages"), "type", "job_type_report_sheet")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject card = com.google.gson.JsonParser.parseString(Util.str(m, "content")).getAsJsonObject();
                if (!Util.str(card, "id").equals(Util.str(rep, "id"))) continue;
                card.addProperty("status", Util.str(rep, "status"));
                Util.put(m, "content", card.toString(), "update", Util.now());
                store.upsert("messages", "id", m);
            }
            JsonObject out = Util.obj("id", Long.parseLong(Util.str(rep, "id")),
                    "create", Util.str(rep, "dataStartTime"), "update", Util.now());
            return out;
        });
        server.on("POST", "voteResult/saveSignaturePicture", r -> {
            JsonObject account = Util.user(store, r);
            String data = Util.require(r, "image", "签名不能为空");
            byte[] bytes = java.util.Base64.getDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
            String name = store.saveFile("signature.png", bytes);
            JsonObject out = Util.obj("id", name, "name", name, "url", server.fileUrl(name),
                    "fullPath", server.fileUrl(name), "type", "image/png", "size", String.valueOf(bytes.length),
                    "account", Util.str(account, "id"), "create", Util.now());
            return out;
        });

        server.on("POST", "housesWebChat/houseIdentification", r -> {
            Util.user(store, r);
            String status = Util.require(r, "auditStatus", "请选择审核结果");
            JsonObject info = Util.json(r).deepCopy();
            Util.put(info, "id", String.valueOf(store.nextId()), "create", Util.now(), "update", Util.now(),
                    "auditStatus", status);
            JsonObject m = store.find("messages", "id", r.param("messageId"));
            if (m != null) {
                m.addProperty("tag", "processed");
                m.getAsJsonObject("extra").addProperty("auditStatus", status);
                store.upsert("messages", "id", m);
            }
            if ("2".equals(status) && r.param("customerId") != null && r.param("houseId") != null) {
                JsonObject c = store.find("customers", "id", r.param("customerId"));
                if (c != null) {
                    c.getAsJsonArray("houseIds").add(Long.parseLong(r.param("houseId")));
                    store.upsert("customers", "id", c);
                }
            }
            return info;
        });

        server.on("POST", "voteResult/findAllVoteInfo", r -> {
            Util.user(store, r);
            String projectId = null;
            JsonObject in = Util.json(r);
            if (in.has("param") && in.get("param").isJsonObject()) projectId = Util.str(in.getAsJsonObject("param"), "projectId");
            return Util.where(store.list("votes"), "projectId", projectId);
        });
    }

    /** Files a new work order as a message of the user. */
    /**
     * A report's sections as its detail reads them, one per kind in the form's order: the kind's
     * name, the count entered (0 when left empty) and the photos sent under that kind.
     */
    static JsonArray sections(JsonObject in) {
        String[][] kinds = {{"handlingMaterialsCount", "办理材料"}, {"wedingServiceCount", "婚庆服务"},
                {"duskCount", "夕阳关怀"}, {"birthdayWishesCount", "生日祝福"}, {"emergencyRescueCount", "紧急救助"}};
        JsonArray out = new JsonArray();
        for (int i = 0; i < kinds.length; i++) {
            String type = String.valueOf(i + 1);
            JsonArray urls = new JsonArray();
            if (in.has("fileRequestVos") && in.get("fileRequestVos").isJsonArray()) {
                for (JsonElement f : in.getAsJsonArray("fileRequestVos")) {
                    if (Util.str(f.getAsJsonObject(), "enclosureType").equals(type)) urls.add(Util.str(f.getAsJsonObject(), "enclosureUrl"));
                }
            }
            String count = Util.str(in, kinds[i][0]);
            out.add(Util.obj("enclosureType", type, "enclosureTypeName", kinds[i][1],
                    "enclosureCount", count.isEmpty() ? "0" : count, "enclosureUrls", urls));
        }
        return out;
    }

    static JsonObject addOrder(Store store, JsonObject account, JsonObject in, JsonArray files) {
        return addOrder(null, store, account, in, files);
    }

    /** With the server, the order's customer (its portrait as a file URL) goes in extra for the detail's avatar. */
    static JsonObject addOrder(StubServer server, Store store, JsonObject account, JsonObject in, JsonArray files) {
        String type = Util.str(in, "type");
        if (type.isEmpty()) type = "job_classify_service".equals(Util.str(in, "classify")) ? "job_type_large_pass" : "";
        if (type.isEmpty()) throw Util.fail("请选择工单类型");
        String content = in.has("msg") && in.get("msg").isJsonObject() ? Util.str(in.getAsJsonObject("msg"), "content") : Util.str(in, "content");
        if (content.isEmpty()) throw Util.fail("请输入工单内容");
        String contact = Util.str(in, "contact");
        if (!contact.isEmpty() && !contact.matches("1\\d{10}")) throw Util.fail("联系电话格式不正确");
        String uuid = Util.str(in, "uuid");
        if (!uuid.isEmpty()) {
            for (JsonElement e : store.list("messages")) {
                if (uuid.equals(Util.str(e.getAsJsonObject().getAsJsonObject("extra"), "uuid"))) return e.getAsJsonObject();
            }
        }
        String typeName = typeName(type);
        JsonObject extra = new JsonObject();
        for (String f : new String[]{"uuid", "classify", "projectId", "houseId", "source", "region", "customerId", "contact", "name", "level"}) {
            extra.addProperty(f, Util.str(in, f));
        }
        Util.put(extra, "phone", contact, "status", "1", "sponsor", Util.str(account, "name"),
                "sponsorId", Util.str(account, "id"), "canClose", true, "canDone", false, "canResposen", true);
        JsonObject house = store.find("houses", "id", Util.str(in, "houseId"));
        if (house != null) {
            extra.addProperty("address", Util.str(house, "fullName"));
            JsonObject hb = new JsonObject();
            hb.addProperty("name", Util.str(house, "buildName") + Util.str(house, "houseUnit") + Util.str(house, "name"));
            extra.add("house", hb);
        }
        JsonObject customer = store.find("customers", "id", Util.str(in, "customerId"));
        if (customer != null && server != null) {
            extra.add("customer", Util.obj("id", Util.str(customer, "id"), "name", Util.str(customer, "name"),
                    "icon", Util.fileUrl(server, Util.str(customer, "icon"))));
        }
        JsonObject project = store.find("projects", "id", Util.str(in, "projectId"));
        if (project != null) {
            JsonObject pb = new JsonObject();
            pb.addProperty("name", Util.str(project, "name"));
            extra.add("project", pb);
        }
        JsonArray nodes = new JsonArray();
        String progress = Util.str(account, "name") + "创建了工单";
        JsonObject node = Util.obj("create", Util.now(), "ownerMsg", progress, "stewardMsg", progress);
        nodes.add(node);
        extra.add("nodes", nodes);
        JsonObject m = message(store, account, type, typeName, typeName + "：" + (content.length() > 12 ? content.substring(0, 12) : content), extra);
        m.addProperty("content", content);
        m.addProperty("workOrderDetailState", stateName("1"));
        JsonArray images = in.has("imgUrls") && in.get("imgUrls").isJsonArray() ? in.getAsJsonArray("imgUrls") : new JsonArray();
        images.addAll(files);
        m.add("imgUrls", images);
        Util.put(extra, "id", Util.str(m, "id"), "foreignId", "CRM" + Util.str(m, "id"));
        handled(m, account, "创建工单");
        store.add("messages", m);
        return m;
    }

    /** A handling record (who did what, when), as the detail of a repair or complaint lists its progress (workOrderDetailHandleMap). */
    private static void handled(JsonObject m, JsonObject account, String operation) {
        if (!m.has("workOrderDetailHandleMap")) m.add("workOrderDetailHandleMap", new JsonArray());
        m.getAsJsonArray("workOrderDetailHandleMap").add(Util.obj("commitTime", Util.now(), "commitor", Util.str(account, "name"), "operation", operation));
    }

    /** A new unprocessed message of the user. */
    static JsonObject message(Store store, JsonObject account, String type, String typeName, String title, JsonObject extra) {
        JsonObject m = Util.obj("id", store.nextId(), "accountId", Util.str(account, "id"), "create", Util.now(),
                "update", Util.now(), "title", title, "type", type, "typeName", typeName, "tag", "unprocessed",
                "content", "", "canRemove", false, "imgUrls", new JsonArray(), "extra", extra);
        return m;
    }

    static String typeName(String type) {
        switch (type) {
            case "job_type_repair": return "报修";
            case "job_type_report": return "报事";
            case "job_type_consult": return "咨询";
            case "job_type_praise": return "表扬";
            case "job_type_complain": return "投诉";
            case "job_type_large_pass":
            case "job_type_pass": return "大件放行";
            case "job_type_patrol": return "巡检";
            case "job_type_memo": return "备忘录";
            default: throw Util.fail("不支持的工单类型");
        }
    }

    /** The label of an order status, as the detail shows it (workOrderDetailState). */
    static String stateName(String status) {
        switch (status) {
            case "1": return "等待处理";
            case "2": return "处理中";
            case "3": return "已完成";
            case "4": return "已取消";
            case "5": return "已关闭";
            default: return "";
        }
    }

    private static boolean can(JsonObject extra, String flag) {
        return extra.has(flag) && !extra.get(flag).isJsonNull() && extra.get(flag).getAsBoolean();
    }

    static String[] toStrings(JsonArray a) {
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) out[i] = a.get(i).getAsString();
        return out;
    }
}
