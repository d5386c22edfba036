/*
 * Registers the fee handlers on a StubServer, and all of them read or write the one shared Store.
 * No fee figure is stored. unpaidBills takes a house's bills from the fees object and drops those
 * whose cost id is in a paid order. cost splits one house's unpaid bills into current and overdue
 * parts and adds its reminder history and tag, and costs does this for each occupied house of the
 * caller's project. Reminder handlers append to costReminds, whose last entry cost later reports.
 * Refreshes append to arrearsRefreshes, which dashboard and syncStatus read, and orders rewrites
 * each order's status from Store.payment every time orders are read.
 */
package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Fees: arrears reminders (call cost: lists, filters, SMS/WeChat/visit reminders, dashboard) and
 * collection (room bills, prestore balance, orders, QR code, records, detail).
 * An order is never marked paid here: only a test may record a payment
 * (Store.recordTestPayment); a bill counts as paid when an order holding it has a payment.
 */
public class P04FeeEndpoints {

    /**
     * Each handler is bound to an HTTP method and path and gets the request as r; it returns a
     * JSON value or string, and rejects a request by throwing what Util.fail builds.
     */
    public static void register(StubServer server) {
        Store store = server.store();

        // Lists the fee states of the caller's project after keyword, status, amount and tag
        // filters, optionally sorted, then paged. status defaults to 1, which keeps only houses
        // with an overdue part; any other status keeps every house.
        server.on("POST", "callCost/urgingFeeInfo", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray all = costs(store, account);
            JsonArray items = new JsonArray();
            int status = Util.intParam(r, "status", 1);
            String keyword = r.param("keyword");
            // An absent or empty bound leaves that side open, min -1 and max Double.MAX_VALUE; a
            // value that is not a number makes parseDouble throw NumberFormatException.
            double min = r.param("minAmount") == null || r.param("minAmount").isEmpty() ? -1 : Double.parseDouble(r.param("minAmount"));
            double max = r.param("maxAmount") == null || r.param("maxAmount").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.param("maxAmount"));
            String range = r.param("amountRange");
            // amountRange overrides the separate bounds only on the side it names: "100-500" sets
            // both, "500-" only min, "-100" only max. split with limit -1 keeps trailing empty
            // parts, so mm has at least two entries once a dash is present, and parts after the
            // second are ignored.
            if (range != null && range.contains("-")) {
                String[] mm = range.split("-", -1);
                if (!mm[0].isEmpty()) min = Double.parseDouble(mm[0]);
                if (!mm[1].isEmpty()) max = Double.parseDouble(mm[1]);
            }
            for (JsonElement e : Util.search(all, keyword, "address", "custName", "mobilePhone")) {
                JsonObject c = e.getAsJsonObject();
                // The amount filter uses the total of current and overdue parts: amount 120 with
                // overdueAmount 80 gives 200, so minAmount 150 keeps the house.
                double amount = total(c);
                boolean owing = c.get("overdueAmount").getAsDouble() > 0;
                if (status == 1 && !owing) continue;
                if (amount < min || amount > max) continue;
                String tag = r.param("tagCode");
                // A house is kept only when its houseTag's tagCode equals the given tag; cost
                // gives a house without an overdue part an empty houseTag.
                if (tag != null && !tag.isEmpty() && !tag.equals(Util.str(c.getAsJsonObject("houseTag"), "tagCode"))) continue;
                items.add(c);
            }
            // sort=1 orders by total, largest first. JsonArray cannot be sorted in place, so the
            // items are copied to a list, sorted and copied back; otherwise they stay in the order
            // of the houses list.
            if (Util.intParam(r, "sort", 0) == 1) {
                java.util.List<JsonElement> list = new java.util.ArrayList<>();
                items.forEach(list::add);
                list.sort((a, b) -> Double.compare(total(b.getAsJsonObject()), total(a.getAsJsonObject())));
                items = new JsonArray();
                list.forEach(items::add);
            }
            // Paging runs after filtering and sorting, so pageNo counts filtered items. extend
            // counts the whole project unfiltered: 3 owing houses out of 10 give arrearsHouses 3
            // and totalHouses 10, whatever filters were sent.
            JsonObject page = Util.page(items, Util.intParam(r, "pageNo", 1), Util.intParam(r, "pageSize", 20));
            JsonObject extend = new JsonObject();
            int arrears = 0;
            for (JsonElement e : all) if (e.getAsJsonObject().get("overdueAmount").getAsDouble() > 0) arrears++;
            Util.put(extend, "arrearsHouses", arrears, "totalHouses", all.size());
            page.add("extend", extend);
            return page;
        });
        server.on("GET", "callCost/houseFee", r -> {
            JsonObject account = Util.user(store, r);
            // The batch screen asks without a house: the template itself, its fields filled per house.
            if (r.param("houseId") == null || r.param("houseId").isEmpty()) {
                return Util.obj("smsText", Util.str(store.object("fees"), "smsTemplate"));
            }
            // With a house id, the reply is that house's full fee state from cost, which checks
            // neither the house's project nor its occupant; only an unknown id fails.
            JsonObject c = cost(store, account, r.param("houseId"));
            if (c == null) throw Util.fail("房屋不存在");
            return c;
        });
        server.on("GET", "callCost/arrearsAmount", r -> {
            Util.user(store, r);
            return store.object("fees").get("amountRanges");
        });
        server.on("GET", "callCost/tags", r -> {
            Util.user(store, r);
            return store.object("fees").get("tags");
        });
        server.on("GET", "callCost/tagDesc", r -> store.object("fees").get("tagDesc"));
        // The reply is true only when smsProjects holds the caller's project id as a JSON string;
        // JsonArray.contains compares elements, so a stored number 5 does not match the string
        // "5".
        server.on("GET", "callCost/blockSmsSwitch", r -> {
            JsonObject account = Util.user(store, r);
            // SMS reminders (batch and auto) are switched on per project.
            return store.object("fees").getAsJsonArray("smsProjects").contains(new com.google.gson.JsonPrimitive(Util.str(account, "housesDistrictId")));
        });
        server.on("GET", "callCost/autoTips", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject out = new JsonObject();
            // autoStatus counts an account with no stored switch as on, so display is true and the
            // monthly notice shows until the account turns it off.
            boolean on = autoStatus(store, account) == 1;
            Util.put(out, "display", on, "remindMsg", on ? "系统将于每月5日自动发送欠费提醒短信" : "");
            return out;
        });
        server.on("GET", "callCost/autoStatus", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject out = new JsonObject();
            int s = autoStatus(store, account);
            Util.put(out, "jobStatus", s, "statusMsg", s == 1 ? "自动催缴已开启" : "自动催缴已关闭");
            return out;
        });
        server.on("POST", "callCost/autoStatus/close", r -> {
            JsonObject account = Util.user(store, r);
            // jobStatus defaults to 0 (off), and sending 1 turns automatic reminders back on. The
            // record is keyed by accountId through upsert, and autoStatus reads it back with find
            // on the same key.
            JsonObject s = Util.obj("accountId", Util.str(account, "id"), "jobStatus", Util.intParam(r, "jobStatus", 0));
            store.upsert("costAutoStatus", "accountId", s);
            return "";
        });
        server.on("GET", "callCost/dashboard", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray all = costs(store, account);
            int arrears = 0;
            double total = 0;
            for (JsonElement e : all) {
                double owe = e.getAsJsonObject().get("overdueAmount").getAsDouble();
                if (owe > 0) arrears++;
                total += owe;
            }
            // totalFee sums only overdue parts. totalRate is the share of houses not owing, as a
            // percent with one decimal: 10 houses with 3 owing give round(1000.0 * 7 / 10) / 10 =
            // 70.0, and a project without houses gives 0.
            JsonObject out = Util.obj("dashboardEnable", true, "arrearsHouses", arrears, "totalHouses", all.size(),
                    "totalFee", total,
                    "totalRate", all.size() == 0 ? 0 : Math.round(1000.0 * (all.size() - arrears) / all.size()) / 10.0,
                    "dataTimeAt", Util.now());
            JsonArray refreshes = Util.where(store.list("arrearsRefreshes"), "accountId", Util.str(account, "id"));
            // The last appended refresh of the account is taken as its newest, so dataTimeAt stays
            // the current time only until the account first refreshes.
            if (refreshes.size() > 0) out.addProperty("dataTimeAt", Util.str(refreshes.get(refreshes.size() - 1).getAsJsonObject(), "create"));
            return out;
        });
        server.on("GET", "arrears/syncStatus", r -> {
            JsonObject account = Util.user(store, r);
            // A refresh runs at once here, so it is never still syncing; "completed" reports a
            // refresh that finished since the last check, once, and otherwise lets a new one start.
            JsonArray done = Util.where(store.list("arrearsRefreshes"), "accountId", Util.str(account, "id"));
            boolean completed = false;
            // Every unreported refresh is marked on this call, so two refreshes between checks
            // give one completed true, and the check after that gives false.
            for (JsonElement e : done) {
                JsonObject rec = e.getAsJsonObject();
                if (!rec.has("reported")) {
                    rec.addProperty("reported", true);
                    completed = true;
                }
            }
            JsonObject out = Util.obj("syncing", false, "completed", completed);
            return out;
        });
        server.on("POST", "arrears/refreshArrearsList", r -> {
            JsonObject account = Util.user(store, r);
            // The refresh is kept: the dashboard dates its figures from the latest one.
            String at = Util.now();
            store.add("arrearsRefreshes", Util.obj("accountId", Util.str(account, "id"), "create", at));
            // Replies with the same timestamp it stored, which the dashboard later shows as
            // dataTimeAt.
            return at;
        });
        server.on("GET", "callCost/smsTemplate", r -> {
            JsonObject account = Util.user(store, r);
            // The batch screen asks without a house: the template itself, its fields filled per house.
            if (r.param("houseId") == null || r.param("houseId").isEmpty()) {
                return Util.obj("smsText", Util.str(store.object("fees"), "smsTemplate"));
            }
            JsonObject c = cost(store, account, r.param("houseId"));
            if (c == null) throw Util.fail("房屋不存在");
            JsonObject out = new JsonObject();
            // houseId is echoed as a number; an id that matched a house but is not a whole number
            // makes parseLong throw NumberFormatException.
            out.addProperty("houseId", Long.parseLong(r.param("houseId")));
            // fill replaces {name}, {address} and {amount}, the last with total at two decimals:
            // amount 120 and overdue 80 give "200.00".
            out.addProperty("smsText", fill(Util.str(store.object("fees"), "smsTemplate"), c));
            return out;
        });
        server.on("POST", "callCost/sendSms", r -> {
            JsonObject account = Util.user(store, r);
            String houseId = Util.require(r, "houseId", "houseId不能为空");
            // content is required but stored exactly as sent; unlike callCost/push, no
            // placeholders are filled, and remind fails for an unknown house.
            Util.require(r, "content", "短信内容不能为空");
            remind(store, account, houseId, "SMS", "短信催费", r.param("content"), "");
            return "";
        });
        server.on("POST", "callCost/push", r -> {
            JsonObject account = Util.user(store, r);
            String channel = Util.require(r, "channel", "请选择催缴方式");
            // The channels CallCostManager sends: WEWORK, WECHAT, SMS, PHONE, DOOR.
            String name;
            // The channel is matched ignoring case, but remind stores it as sent, so cost later
            // reports "sms" as operation if the request said "sms".
            switch (channel.toUpperCase()) {
                case "WEWORK": name = "企微催费"; break;
                case "WECHAT": name = "微信催费"; break;
                case "SMS": name = "短信催费"; break;
                case "PHONE": name = "电话催费"; break;
                case "DOOR": name = "上门催费"; break;
                default: throw Util.fail("不支持的催费方式");
            }
            if ("DOOR".equalsIgnoreCase(channel) && (r.param("visitTime") == null || r.param("visitTime").isEmpty())) {
                throw Util.fail("请选择上门时间");
            }
            // Each comma-separated id is trimmed and handled in turn. Where cost finds no house,
            // remind throws, so reminders for earlier ids stay recorded and later ids are skipped;
            // an empty id, as in "1,,2", fails the same way.
            for (String houseId : Util.require(r, "houseIds", "请选择房屋").split(",")) {
                JsonObject c = cost(store, account, houseId.trim());
                // A null content, or a null fill result, reaches remind as null and is stored as
                // an empty string.
                remind(store, account, houseId.trim(), channel, name, c == null ? r.param("content") : fill(r.param("content"), c), r.param("visitTime"));
            }
            return "";
        });

        // Collection.
        server.on("GET", "collection/roomCost", r -> {
            Util.user(store, r);
            JsonObject h = store.find("houses", "id", Util.require(r, "houseId", "请选择房屋"));
            if (h == null) throw Util.fail("房屋不存在");
            JsonObject out = Util.obj("address", Util.str(h, "fullName"), "commId", Util.str(h, "housesDistrict"),
                    "projectName", Util.str(h, "housesDistrictName"), "roomId", Util.str(h, "id"));
            // With no custId the house's occupant is used. If no customer has the id, custId is 0
            // and the name and phone are empty.
            String custId = r.param("custId") == null || r.param("custId").isEmpty() ? Util.str(h, "custID") : r.param("custId");
            JsonObject c = store.find("customers", "id", custId);
            // orderStatus is 2 when the house has no unpaid bills and 1 otherwise.
            Util.put(out, "custId", c == null ? 0 : c.get("id").getAsLong(),
                    "custName", c == null ? "" : Util.str(c, "name"),
                    "mobilePhone", c == null ? "" : Util.str(c, "phone"),
                    "orderStatus", unpaidBills(store, Util.str(h, "id")).size() == 0 ? 2 : 1, "remark", "");
            out.add("data", months(unpaidBills(store, Util.str(h, "id"))));
            return out;
        });
        server.on("GET", "prestore/info", r -> {
            Util.user(store, r);
            JsonObject h = store.find("houses", "id", Util.require(r, "houseId", "请选择房屋"));
            if (h == null) throw Util.fail("房屋不存在");
            JsonArray balance = new JsonArray();
            // One balance row of amount "0.00" is made per configured prestore item, all for the
            // house's occupant; record is always an empty first page, so no prestore history is
            // kept.
            for (JsonElement item : store.object("fees").getAsJsonArray("prestoreItems")) {
                JsonObject b = Util.obj("item", item, "amount", "0.00", "commId", Util.str(h, "housesDistrict"),
                        "commName", Util.str(h, "housesDistrictName"), "roomId", Util.str(h, "id"),
                        "roomName", Util.str(h, "fullName"), "custId", Util.str(h, "custID"),
                        "custName", Util.str(h, "custName"));
                balance.add(b);
            }
            JsonObject out = Util.obj("record", Util.page(new JsonArray(), 1, 20), "balance", balance);
            return out;
        });
        // An order for chosen bills; unpaid until a payment is recorded for it.
        server.on("POST", "collection/commitOrder", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            String roomId = Util.str(in, "roomId");
            JsonObject h = store.find("houses", "id", roomId);
            if (h == null) throw Util.fail("房屋不存在");
            // costIds must be a non-empty JSON array; a missing key or any other type counts as
            // empty and is rejected.
            JsonArray costIds = in.has("costIds") && in.get("costIds").isJsonArray() ? in.getAsJsonArray("costIds") : new JsonArray();
            if (costIds.size() == 0) throw Util.fail("请选择缴费项目");
            double amount = 0;
            // Each id must match an unpaid bill of this room, compared as strings, so 7 and "7"
            // both match costId "7". A bill of another room, or one in a paid order, fails the
            // whole order. Bills held only by unpaid orders stay selectable, and an id sent twice
            // is counted twice.
            JsonArray unpaid = unpaidBills(store, roomId);
            for (JsonElement id : costIds) {
                JsonObject bill = null;
                // The scan does not stop at a match, so if several unpaid bills share a costId the
                // last one is used.
                for (JsonElement b : unpaid) if (Util.str(b.getAsJsonObject(), "costId").equals(id.getAsString())) bill = b.getAsJsonObject();
                if (bill == null) throw Util.fail("账单不存在或已缴费");
                amount += bill.get("amount").getAsDouble();
            }
            // The order starts at status 0; orders() replaces that status from recorded payments
            // whenever orders are read.
            long orderId = store.nextId();
            JsonObject order = Util.obj("id", orderId, "account", Long.parseLong(Util.str(account, "id")),
                    "title", Util.str(h, "fullName") + "物业费", "amount", amount, "feeType", "CNY",
                    "paymentType", "wxpay", "orderType", "collection", "status", 0, "create", Util.now(),
                    "creater", Util.str(account, "name"), "agent", Util.str(account, "name"), "roomId", roomId, "custId", Util.str(in, "custId"),
                    "remark", Util.str(in, "remark"), "costIds", costIds);
            store.add("collectionOrders", order);
            // amount has two decimals and timeStamp is in seconds. nonceStr is the hex of a random
            // double's bits, and prePay and packages are empty.
            JsonObject out = Util.obj("orderId", String.valueOf(orderId), "amount", String.format("%.2f", amount),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "nonceStr", Long.toHexString(Double.doubleToLongBits(Math.random())), "code", "0", "prePay", "",
                    "packages", "");
            return out;
        });
        server.on("POST", "collection/qrCode", r -> {
            Util.user(store, r);
            String page = Util.require(r, "pagePath", "pagePath不能为空");
            // from is appended even when absent, as an empty value. So "pay/index" gives
            // "pay/index?from=", and a path that already holds "?" gets "&from=" instead.
            String link = page + (page.contains("?") ? "&" : "?") + "from=" + (r.param("from") == null ? "" : r.param("from"));
            // The app shows a Base64 PNG. No QR encoder is on this host, so the picture sets out
            // the link's bits as a square of dark and light modules.
            byte[] bytes = link.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // side is the smallest square that fits every bit. A 30-byte link has 240 bits, sqrt
            // 15.49 rounds up to 16, so there are 256 modules and the last 16 are light.
            int side = (int) Math.ceil(Math.sqrt(bytes.length * 8.0));
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(side * 4, side * 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < side * side; i++) {
                // Module i shows bit i, with each byte's most significant bit first. It is drawn
                // as a 4 by 4 pixel block at column i % side and row i / side, dark for 1.
                boolean dark = i < bytes.length * 8 && ((bytes[i / 8] >> (7 - i % 8)) & 1) == 1;
                for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) img.setRGB((i % side) * 4 + x, (i / side) * 4 + y, dark ? 0 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", png);
            } catch (java.io.IOException e) {
                throw Util.fail("二维码生成失败");
            }
            // The reply is the bare Base64 of the PNG bytes, with no data-URI prefix.
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        });
        server.on("POST", "collection/records", r -> {
            JsonObject account = Util.user(store, r);
            // Only the caller's own orders are listed, newest first, and the keyword searches only
            // their titles.
            JsonArray items = Util.newestFirst(Util.where(orders(store), "account", Util.str(account, "id")));
            items = Util.search(items, r.param("keyword"), "title");
            String type = r.param("type");
            // The records screen asks by fee category (PROPERTY_FEE: every order here is a property fee).
            if (type != null && !type.isEmpty() && !"PROPERTY_FEE".equals(type)) items = Util.where(items, "status", type);
            return Util.page(items, Util.intParam(r, "pageNo", 1), Util.intParam(r, "pageSize", 20));
        });
        server.on("GET", "collection/detail", r -> {
            Util.user(store, r);
            JsonObject order = null;
            // Any order may be fetched by id, not only the caller's; its status comes from
            // orders(), so a recorded payment shows here too.
            for (JsonElement e : orders(store)) if (Util.str(e.getAsJsonObject(), "id").equals(r.param("orderId"))) order = e.getAsJsonObject();
            if (order == null) throw Util.fail("订单不存在");
            JsonObject h = store.find("houses", "id", Util.str(order, "roomId"));
            JsonObject out = Util.obj("commId", h == null ? "" : Util.str(h, "housesDistrict"),
                    "roomId", Util.str(order, "roomId"), "address", h == null ? "" : Util.str(h, "fullName"),
                    "custId", Util.str(order, "custId"));
            JsonObject c = store.find("customers", "id", Util.str(order, "custId"));
            Util.put(out, "custName", c == null ? "" : Util.str(c, "name"), "remark", Util.str(order, "remark"),
                    "orderStatus", order.get("status").getAsInt());
            JsonArray customers = new JsonArray();
            // Customers are the room's current ones at the time of this request, not those when
            // the order was made.
            for (JsonElement e : P05PrecinctEndpoints.customersOf(store, Util.str(order, "roomId"))) {
                JsonObject cust = e.getAsJsonObject();
                customers.add(Util.obj("id", cust.get("id"), "name", Util.str(cust, "name"), "weChatName", Util.str(cust, "weChatName"),
                        "phone", Util.str(cust, "phone"), "payer", 1, "identity", 1, "bindStatus", cust.get("bindStatus")));
            }
            out.add("customers", customers);
            JsonArray data = new JsonArray();
            // data lists the order's bills in the order of the fees bills, paid or not. A costId
            // repeated in the order adds its bill twice, and a costId matching no bill is left
            // out.
            for (JsonElement b : store.object("fees").getAsJsonArray("bills")) {
                for (JsonElement id : order.getAsJsonArray("costIds")) {
                    if (Util.str(b.getAsJsonObject(), "costId").equals(id.getAsString())) data.add(b);
                }
            }
            out.add("data", months(data));
            return out;
        });
    }

    /** Collection orders with their status: 1 (paid) when a test recorded a payment, else 0. */
    private static JsonArray orders(Store store) {
        JsonArray out = store.list("collectionOrders");
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            // Status is rewritten on each call, so a payment a test records shows on the next
            // read; paymentDate is the time of that read, not of the payment.
            String paid = store.payment(Util.str(o, "id"));
            o.addProperty("status", paid == null ? 0 : 2); // PaymentStatusHelper: 0 待支付, 2 支付成功
            if (paid != null) o.addProperty("paymentDate", Util.now());
        }
        return out;
    }

    /** Bills as the app reads them (MonthCostBean): one month each, its bill as the month's cost. */
    private static JsonArray months(JsonArray bills) {
        // Each bill becomes its own month entry with one cost, so two bills of the same month give
        // two entries with the same date. debtsAmount repeats the bill's amount, and the cost's
        // billAmount is taken as a string.
        JsonArray out = new JsonArray();
        for (JsonElement e : bills) {
            JsonObject b = e.getAsJsonObject();
            JsonArray costs = new JsonArray();
            costs.add(Util.obj("feesid", Util.str(b, "costId"), "costName", Util.str(b, "item"), "amount", b.get("amount"),
                    "billAmount", Util.str(b, "billAmount"), "debtsAmount", b.get("amount"), "feeDueYearMonth", Util.str(b, "date")));
            out.add(Util.obj("date", Util.str(b, "date"), "fullDate", Util.str(b, "fullDate"), "amount", b.get("amount"),
                    "billAmount", b.get("billAmount"), "costs", costs));
        }
        return out;
    }

    /** What a house owes in all: its arrears (amount) and its overdue part. */
    private static double total(JsonObject cost) {
        return cost.get("amount").getAsDouble() + cost.get("overdueAmount").getAsDouble();
    }

    /** The SMS template with one house's fields filled. */
    private static String fill(String template, JsonObject cost) {
        // A null template gives null, which remind then stores as an empty content.
        if (template == null) return null;
        return template.replace("{name}", Util.str(cost, "custName")).replace("{address}", Util.str(cost, "address"))
                .replace("{amount}", String.format("%.2f", total(cost)));
    }

    /**
     * Collects the cost ids of every order with status 2, whoever placed it, and rebuilds the set
     * through orders() on each call.
     */
    private static Set<String> paidCostIds(Store store) {
        Set<String> paid = new HashSet<>();
        for (JsonElement e : orders(store)) {
            if (e.getAsJsonObject().get("status").getAsInt() != 2) continue;
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("costIds")) paid.add(id.getAsString());
        }
        return paid;
    }

    /**
     * A house's bills from the fees object whose costId is in no paid order; a bill held only by
     * an unpaid order still counts as unpaid. It is package-visible, unlike the other helpers.
     */
    static JsonArray unpaidBills(Store store, String houseId) {
        Set<String> paid = paidCostIds(store);
        JsonArray out = new JsonArray();
        for (JsonElement b : Util.where(store.object("fees").getAsJsonArray("bills"), "houseId", houseId)) {
            if (!paid.contains(Util.str(b.getAsJsonObject(), "costId"))) out.add(b);
        }
        return out;
    }

    /** The fee state of every occupied house in the user's project. */
    private static JsonArray costs(Store store, JsonObject account) {
        JsonArray out = new JsonArray();
        // Only houses whose housesDistrict equals the account's housesDistrictId count, and each
        // one runs cost, so unpaidBills and orders() are computed once per house.
        for (JsonElement e : Util.where(store.list("houses"), "housesDistrict", Util.str(account, "housesDistrictId"))) {
            if (Util.str(e.getAsJsonObject(), "custID").isEmpty()) continue;
            JsonObject c = cost(store, account, Util.str(e.getAsJsonObject(), "id"));
            if (c != null) out.add(c);
        }
        return out;
    }

    /**
     * Builds one house's fee state, or returns null when no house has that id. The house's project
     * is not checked.
     */
    private static JsonObject cost(Store store, JsonObject account, String houseId) {
        JsonObject h = store.find("houses", "id", houseId);
        if (h == null) return null;
        double amount = 0;
        double overdue = 0;
        // This is the year-month prefix of today. A bill whose date sorts as a string before it
        // counts as overdue; a bill of this month or later counts in amount.
        String month = Util.today().substring(0, 7);
        int overdueMonths = 0;
        for (JsonElement b : unpaidBills(store, houseId)) {
            double a = b.getAsJsonObject().get("amount").getAsDouble();
            // The app shows amount plus overdueAmount: amount holds what is owed but not yet overdue.
            if (Util.str(b.getAsJsonObject(), "date").compareTo(month) < 0) {
                overdue += a;
                // This counts overdue bills, not distinct months, so two overdue bills in one
                // month count as two.
                overdueMonths++;
            } else {
                amount += a;
            }
        }
        JsonObject c = Util.obj("id", houseId, "account", Util.str(account, "id"), "house", houseId,
                "building", Util.str(h, "buildName"), "address", Util.str(h, "fullName"),
                "region", Util.str(h, "housesDistrictName"), "amount", amount, "overdueAmount", overdue,
                "customer", Util.str(h, "custID"), "custName", Util.str(h, "custName"),
                "mobilePhone", Util.str(h, "mobilePhone"), "charging", "物业服务费");
        JsonArray customers = new JsonArray();
        for (JsonElement e : P05PrecinctEndpoints.customersOf(store, houseId)) {
            JsonObject cust = e.getAsJsonObject();
            JsonObject cc = Util.obj("id", Util.str(cust, "id"), "name", Util.str(cust, "name"),
                    "phone", Util.str(cust, "phone"), "weChatName", Util.str(cust, "weChatName"),
                    "bindStatus", Util.str(cust, "bindStatus"), "identity", 1, "payer", 1);
            customers.add(cc);
        }
        c.add("customers", customers);
        JsonArray reminds = Util.where(store.list("costReminds"), "houseId", houseId);
        // The last appended reminder for the house is taken as its latest. Its channel is stored
        // as the request sent it, not in upper case.
        JsonObject last = reminds.size() == 0 ? null : reminds.get(reminds.size() - 1).getAsJsonObject();
        Util.put(c, "lastCallDate", last == null ? "" : Util.str(last, "create"),
                "operation", last == null ? "" : Util.str(last, "channel"),
                "operationName", last == null ? "" : Util.str(last, "channelName"));
        // Three or more overdue bills give the long-term tag, one or two give the new tag, and
        // none gives an empty houseTag object.
        if (overdue > 0) {
            JsonObject tag = Util.obj("tagCode", overdueMonths >= 3 ? "long" : "new",
                    "tagName", overdueMonths >= 3 ? "长期欠费" : "新增欠费",
                    "tagBgColor", overdueMonths >= 3 ? "#FDECEC" : "#FFF4E5",
                    "tagFontColor", overdueMonths >= 3 ? "#E5484D" : "#D97706");
            c.add("houseTag", tag);
        } else {
            c.add("houseTag", new JsonObject());
        }
        return c;
    }

    private static int autoStatus(Store store, JsonObject account) {
        JsonObject s = store.find("costAutoStatus", "accountId", Util.str(account, "id"));
        // An account with no stored record counts as on (1); otherwise the stored jobStatus is
        // returned, whatever number it holds.
        return s == null ? 1 : s.get("jobStatus").getAsInt();
    }

    private static void remind(Store store, JsonObject account, String houseId, String channel, String name, String content, String visitTime) {
        // The house check comes first, so an unknown id throws before anything is stored; null
        // content or visitTime is stored as an empty string.
        if (store.find("houses", "id", houseId) == null) throw Util.fail("房屋不存在");
        JsonObject rec = Util.obj("houseId", houseId, "accountId", Util.str(account, "id"), "channel", channel,
                "channelName", name, "content", content == null ? "" : content,
                "visitTime", visitTime == null ? "" : visitTime, "create", Util.now());
        store.add("costReminds", rec);
    }
}
