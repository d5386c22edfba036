package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Precinct (jurisdiction) houses and customers: buildings of the user's projects, floors and
 * rooms, house detail with its customers, customer detail, edit and house binding, searches.
 */
public class P05PrecinctEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("POST", "accountDetail/syncDataNew", r -> {
            Util.user(store, r);
            return "";
        });

        server.on("POST", "houses/getAccountHouse", r -> {
            JsonObject account = Util.user(store, r);
            return buildingPage(store, myBuildings(store, account), Util.intParam(r, "number", 1), Util.intParam(r, "size", 20));
        });
        server.on("POST", "houses/getAccountHouseNew", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject out = new JsonObject();
            int number = Util.intParam(r, "number", 1);
            int size = Util.intParam(r, "size", 20);
            Util.put(out, "myJurisdiction", buildingPage(store, myBuildings(store, account), number, size),
                    "projectJurisdiction", buildingPage(store, store.list("buildings"), number, size));
            return out;
        });
        server.on("GET", "vacantVisit/getBuildingInfo", r -> {
            Util.user(store, r);
            JsonObject b = store.find("buildings", "id", Util.require(r, "buildingId", "buildingId不能为空"));
            if (b == null) throw Util.fail("楼栋不存在");
            return buildingSub(store, b);
        });

        // Floors of a building, each with its rooms; filters: arrears, visit state, tag.
        Handler floors = r -> {
            Util.user(store, r);
            JsonArray houses = Util.where(store.list("houses"), "buildingId", Util.require(r, "buildingId", "buildingId不能为空"));
            if ("true".equals(r.param("filterArrears"))) {
                houses = Util.where(houses, "arrears", "true");
            }
            // a tag of the filter: 空置 the vacant houses, 待拜访 those not visited yet (taskVisit 1 is visited)
            if ("vacant".equals(r.param("tagCode"))) houses = Util.where(houses, "vacant", "true");
            if ("visit".equals(r.param("tagCode"))) {
                JsonArray due = new JsonArray();
                for (JsonElement e : houses) if (e.getAsJsonObject().get("taskVisit").getAsInt() != 1) due.add(e);
                houses = due;
            }
            String customerId = r.param("customerId");
            if (customerId != null && !customerId.equals("-1") && !customerId.isEmpty()) {
                houses = Util.where(houses, "custID", customerId);
            }
            return floors(houses);
        };
        server.on("POST", "visit/searchAccHouse", floors::handle);
        server.on("POST", "customer/searchAccHouse", floors::handle);
        server.on("POST", "customer/searchAccHouseNew", floors::handle);
        server.on("POST", "vacantVisit/getVacantHouses", r -> {
            Util.user(store, r);
            JsonArray houses = Util.where(store.list("houses"), "buildingId", Util.require(r, "buildingId", "buildingId不能为空"));
            JsonObject out = Util.obj("hasExamine", store.find("vacantVisits", "buildingId", r.param("buildingId")) != null,
                    "houseList", floors(Util.where(houses, "vacant", "true")));
            return out;
        });
        server.on("GET", "houseTag/tagInfo", r -> {
            Util.user(store, r);
            JsonArray tags = new JsonArray();
            tags.add(tag("vacant", "空置", "#EEF2F7", "#64748B"));
            tags.add(tag("visit", "待拜访", "#E8F1FE", "#2563EB"));
            return tags;
        });
        server.on("GET", "houseTag/switchOffTips", r -> "关闭后将不再显示房屋标签");

        server.on("POST", "houses/searchAccountHouse", r -> {
            Util.user(store, r);
            String keyword = Util.require(r, "keyword", "请输入搜索内容");
            return Util.search(store.list("houses"), keyword, "fullName", "custName", "mobilePhone");
        });

        server.on("GET", "houses/getHouseInfoAndCustomer/by/{houseId}", r -> {
            Util.user(store, r);
            JsonObject house = store.find("houses", "id", r.param("houseId"));
            if (house == null) throw Util.fail("房屋不存在");
            JsonObject out = Util.obj("house", house, "customers", customersOf(store, r.param("houseId")));
            return out;
        });

        server.on("POST", "house/getHouseActiveCust", r -> {
            JsonObject house = store.find("houses", "id", Util.require(r, "houseId", "houseId不能为空"));
            if (house == null) throw Util.fail("房屋不存在");
            JsonObject out = Util.obj("houseId", house.get("id").getAsLong(),
                    "houseAddress", Util.str(house, "fullName"),
                    "activeCustCount", customersOf(store, Util.str(house, "id")).size());
            return out;
        });

        // Customers: sync list (with their houses), search, per house, detail, edit, binding.
        server.on("POST", "customer/syncCustomer", r -> {
            Util.user(store, r);
            JsonArray items = Util.search(withHouses(server, store.list("customers")), r.param("keyword"), "name", "phone", "car");
            return Util.page(items, Util.intParam(r, "number", 1), Util.intParam(r, "size", 50));
        });
        server.on("POST", "customer/lite/searchv2", r -> {
            Util.user(store, r);
            String houseId = r.param("houseId");
            JsonArray customers = houseId == null ? store.list("customers") : customersOf(store, houseId);
            JsonArray items = Util.search(withHouses(server, customers), r.param("keyword"), "name", "phone", "car");
            JsonObject page = Util.page(items, Util.intParam(r, "number", Util.intParam(r, "index", 1)), Util.intParam(r, "size", 20));
            if (houseId != null) Util.put(page, "houseLabel", houseLabel(store, store.find("houses", "id", houseId)), "needLabel", new JsonArray());
            return page;
        });
        server.on("POST", "staffgrid/app/v3/grid/getCustomerInfo", r -> {
            Util.user(store, r);
            String houseId = Util.require(r, "houseId", "houseId不能为空");
            JsonObject page = Util.page(withHouses(server, customersOf(store, houseId)), Util.intParam(r, "index", 1), Util.intParam(r, "size", 20));
            Util.put(page, "houseLabel", houseLabel(store, store.find("houses", "id", houseId)), "needLabel", new JsonArray());
            return page;
        });
        server.on("POST", "customer/view/details", r -> {
            Util.user(store, r);
            JsonObject c = r.param("customerId") != null ? store.find("customers", "id", r.param("customerId"))
                    : store.find("customers", "phone", r.param("phone"));
            if (c == null) throw Util.fail("客户不存在");
            JsonObject d = c.deepCopy();
            d.addProperty("alias", Util.str(c, "name"));
            d.addProperty("icon", Util.fileUrl(server, Util.str(c, "icon")));
            d.addProperty("register", d.get("bindStatus").getAsInt() == 1);
            Util.put(d, "certified", d.get("bindStatus").getAsInt() == 1, "age", age(Util.str(c, "birthday")), "houseLabel", new JsonArray(),
                    "needLabel", new JsonArray());
            JsonArray infos = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("houseIds")) {
                JsonObject h = store.find("houses", "id", id.getAsString());
                if (h == null) continue;
                JsonObject info = Util.obj("id", h.get("id"), "fullName", h.get("fullName"), "name", h.get("name"),
                        "houseUnit", h.get("houseUnit"), "housesBuildingId", h.get("buildingId"),
                        "buildName", h.get("buildName"), "personLabel", new JsonArray(), "houseLabel", houseLabel(store, h),
                        "needLabel", new JsonArray(), "amount", owed(store, Util.str(h, "id")));
                infos.add(info);
            }
            d.add("houseInfos", infos);
            return d;
        });
        server.on("POST", "customer/lite", r -> {
            Util.user(store, r);
            String phone = Util.require(r, "phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw Util.fail("手机号格式不正确");
            JsonObject c = r.param("id") == null ? null : store.find("customers", "id", r.param("id"));
            if (c == null) {
                JsonObject other = store.find("customers", "phone", phone);
                if (other != null) throw Util.fail("该手机号已存在客户");
                c = new JsonObject();
                Util.put(c, "id", store.nextId(), "bindStatus", 0, "houseIds", new JsonArray(), "tags", new JsonArray(),
                        "personLabel", new JsonArray(), "car", "");
            }
            c.addProperty("phone", phone);
            for (String f : new String[]{"name", "birthday", "remark"}) {
                if (r.param(f) != null) c.addProperty(f, r.param(f));
            }
            if (r.param("name") != null) c.addProperty("displayName", r.param("name"));
            if (r.param("sex") != null) c.addProperty("sex", P02HomeEndpoints.parseInt(r.param("sex")));
            JsonArray urls = Util.saveFiles(server, r);
            if (urls.size() > 0) c.addProperty("icon", urls.get(0).getAsString());
            store.upsert("customers", "id", c);
            return c.get("id").getAsString();
        });
        // The body is an array of relations {houses, customers, untying}, each bound or untied.
        server.on("POST", "customer/relation/house", r -> {
            Util.user(store, r);
            JsonArray relations = r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
            if (r.body.isJsonObject()) relations.add(r.body);
            if (relations.size() == 0) throw Util.fail("请选择房屋");
            for (JsonElement e : relations) {
                JsonObject rel = e.getAsJsonObject();
                String houseId = Util.str(rel, "houses");
                if (houseId.isEmpty()) throw Util.fail("请选择房屋");
                if (Util.str(rel, "customers").isEmpty()) throw Util.fail("请选择客户");
                JsonObject house = store.find("houses", "id", houseId);
                JsonObject c = store.find("customers", "id", Util.str(rel, "customers"));
                if (house == null || c == null) throw Util.fail("房屋或客户不存在");
                JsonArray kept = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("houseIds")) if (!id.getAsString().equals(houseId)) kept.add(id);
                if (!"true".equals(Util.str(rel, "untying"))) kept.add(house.get("id"));
                c.add("houseIds", kept);
                store.upsert("customers", "id", c);
            }
            return "";
        });
    }

    private interface Handler {
        Object handle(StubServer.Request r) throws Exception;
    }

    /** The buildings of the user's own project (the account's housesDistrictId). */
    static JsonArray myBuildings(Store store, JsonObject account) {
        return Util.where(store.list("buildings"), "project", Util.str(account, "housesDistrictId"));
    }

    private static JsonObject buildingSub(Store store, JsonObject b) {
        JsonArray houses = Util.where(store.list("houses"), "buildingId", Util.str(b, "id"));
        JsonObject project = store.find("projects", "id", Util.str(b, "project"));
        JsonObject sub = Util.obj("buildingId", b.get("id"), "buildingName", b.get("name"),
                "housesName", project == null ? "" : Util.str(project, "name"), "houseNum", houses.size(),
                "vacantCount", Util.where(houses, "vacant", "true").size());
        return sub;
    }

    private static JsonObject buildingPage(Store store, JsonArray buildings, int number, int size) {
        JsonArray subs = new JsonArray();
        for (JsonElement b : buildings) subs.add(buildingSub(store, b.getAsJsonObject()));
        JsonObject page = Util.obj("content", Util.slice(subs, number, size), "number", number, "size", size,
                "total", subs.size(), "pages", (subs.size() + Math.max(1, size) - 1) / Math.max(1, size));
        return page;
    }

    /** Houses grouped by floor, highest floor first: [{floor, houseVoList, photoHouseVoList}]. */
    static JsonArray floors(JsonArray houses) {
        Map<Integer, JsonArray> byFloor = new TreeMap<>((a, b) -> b - a);
        for (JsonElement e : houses) {
            byFloor.computeIfAbsent(e.getAsJsonObject().get("floor").getAsInt(), f -> new JsonArray()).add(e);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> f : byFloor.entrySet()) {
            JsonObject floor = Util.obj("floor", f.getKey(), "houseVoList", f.getValue(), "photoHouseVoList", f.getValue());
            out.add(floor);
        }
        return out;
    }

    /** The customers living in a house. */
    static JsonArray customersOf(Store store, String houseId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("customers")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("houseIds")) {
                if (id.getAsString().equals(houseId)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Customers as the lists answer them: their houses filled in (housing), the portrait's URL and
     * the birthday as a time (the house's customer list reads yyyy-MM-dd HH:mm:ss; the detail and
     * the edit screen show and send the day as it is kept).
     */
    static JsonArray withHouses(StubServer server, JsonArray customers) {
        for (JsonElement e : customers) {
            JsonObject c = e.getAsJsonObject();
            JsonArray housing = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("houseIds")) {
                JsonObject h = server.store().find("houses", "id", id.getAsString());
                if (h != null) housing.add(h);
            }
            c.add("housing", housing);
            String birthday = Util.str(c, "birthday");
            Util.put(c, "icon", Util.fileUrl(server, Util.str(c, "icon")),
                    "birthday", birthday.length() == 10 ? birthday + " 00:00:00" : birthday);
        }
        return customers;
    }

    /** Full years from a yyyy-MM-dd birthday to today; 0 without one. */
    static int age(String birthday) {
        if (birthday.length() < 10) return 0;
        String today = Util.today();
        int years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4));
        return today.substring(5).compareTo(birthday.substring(5, 10)) < 0 ? years - 1 : years;
    }

    /** What a house still owes: the sum of its unpaid bills. */
    static double owed(Store store, String houseId) {
        double sum = 0;
        for (JsonElement b : P04FeeEndpoints.unpaidBills(store, houseId)) sum += b.getAsJsonObject().get("amount").getAsDouble();
        return sum;
    }

    /** A house's labels as the house detail and the customer's houses show them: 欠费 while it has unpaid bills, 空置. */
    private static JsonArray houseLabel(Store store, JsonObject house) {
        JsonArray houseLabel = new JsonArray();
        if (house != null && owed(store, Util.str(house, "id")) > 0) houseLabel.add("欠费");
        if (house != null && house.get("vacant").getAsBoolean()) houseLabel.add("空置");
        return houseLabel;
    }

    private static JsonObject tag(String code, String name, String bg, String font) {
        JsonObject t = Util.obj("tagCode", code, "tagName", name, "tagBgColor", bg, "tagFontColor", font);
        return t;
    }
}
