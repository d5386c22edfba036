package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Patrol (walking inspection): start, track locations, stop/continue, end with a photo; events
 * (remarks, issues, orders, photos) added during a patrol; tasks, map, records and statistics.
 * A walk's time runs from its start less its pauses (isEnd 2 while paused); its distance is kept
 * in metres ("meters") and answered in kilometres ("distance"), as the result page shows it.
 */
public class P06PatrolEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("POST", "order/patrolNew/start", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject running = running(store, account);
            if (running != null) return running;
            JsonObject in = Util.json(r);
            String projectId = Util.str(in, "projectId");
            JsonObject project = store.find("projects", "id", projectId);
            if (project == null) throw Util.fail("请选择巡检项目");
            JsonObject p = Util.obj("id", store.nextId(), "accountId", Util.str(account, "id"), "projectId", projectId,
                    "projectName", Util.str(project, "name"),
                    "area", Util.str(in, "area").isEmpty() ? Util.str(project, "name") : Util.str(in, "area"),
                    "startDate", Util.str(in, "create").isEmpty() ? Util.now() : Util.str(in, "create"), "isEnd", 0,
                    "distance", 0.0, "meters", 0.0, "pausedMs", 0, "stepNumber", 0, "stopTimeLong", 0, "positionVos", new JsonArray(),
                    "orderVos", new JsonArray());
            addPosition(store, p, in, "position_type_start", 0, "");
            return save(store, p);
        });

        server.on("POST", "order/patrolNew/location", r -> {
            JsonObject p = requireRunning(store, r);
            JsonElement json = JsonParser.parseString(Util.require(r, "json", "定位数据不能为空"));
            for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : single(json)) {
                addPosition(store, p, e.getAsJsonObject(), "position_type_time", 0, "");
            }
            p.addProperty("stepNumber", Math.max(p.get("stepNumber").getAsLong(), Util.intParam(r, "step", 0)));
            // The walk without its track: the app still holds the points it just sent.
            JsonObject out = save(store, p).deepCopy();
            out.remove("positionVos");
            return out;
        });

        server.on("POST", "order/patrolNew/getIndex", r -> running(store, Util.user(store, r)));
        server.on("POST", "order/patrolNew/getPosition", r -> running(store, Util.user(store, r)));
        server.on("POST", "order/patrolNew/windowRemind", r -> {
            JsonObject p = requireRunning(store, r);
            p.addProperty("isWindowRemind", 1);
            save(store, p);
            return 1;
        });

        server.on("POST", "order/patrolNew/stop", r -> {
            JsonObject p = requireRunning(store, r);
            if (p.get("isEnd").getAsInt() == 0) {
                Util.put(p, "stopTimeLong", System.currentTimeMillis(), "isEnd", 2);
            }
            return save(store, p);
        });
        server.on("POST", "order/patrolNew/continuePatrol", r -> {
            JsonObject p = requireRunning(store, r);
            if (p.get("isEnd").getAsInt() == 2) {
                Util.put(p, "pausedMs", pausedMs(p, System.currentTimeMillis()), "stopTimeLong", 0, "isEnd", 0);
            }
            return save(store, p);
        });

        server.on("POST", "patrolNew/endNew", r -> {
            JsonObject p = requireRunning(store, r);
            JsonObject in = Util.json(r);
            if (!Util.str(in, "patrolId").isEmpty() && !Util.str(in, "patrolId").equals(Util.str(p, "id"))) {
                throw Util.fail("巡检记录不一致");
            }
            JsonArray photos = Util.saveFiles(server, r);
            if (photos.size() > 0) {
                Util.put(p, "url", photos.get(0).getAsString(), "thumbnail", photos.get(0).getAsString());
            }
            addPosition(store, p, in, "position_type_end", 0, p.has("url") ? Util.str(p, "url") : "");
            p.addProperty("endDate", Util.str(in, "create").isEmpty() ? Util.now() : Util.str(in, "create"));
            long ms = Math.max(0, time(Util.str(p, "endDate")) - time(Util.str(p, "startDate")) - pausedMs(p, time(Util.str(p, "endDate"))));
            if (ms < 5 * 60000L) {
                // Too short to keep (the app has said so): the walk is dropped, and no walk answers.
                store.remove("patrols", "id", Util.str(p, "id"));
                return null;
            }
            Util.put(p, "pausedMs", pausedMs(p, time(Util.str(p, "endDate"))), "stopTimeLong", 0, "timeLong", ms,
                    "duration", String.format("%02d:%02d:%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60),
                    "timeString", (ms / 60000) + "分钟", "isEnd", 1);
            return save(store, p);
        });

        // Events during a patrol: remark / issue / job / photo.
        server.on("POST", "patrolNew/insert", r -> {
            JsonObject p = requireRunning(store, r);
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            JsonObject ev = event(store, p, account, in);
            if (in.has("remark")) {
                setKind(ev, "remark", "备注", Util.str(in.getAsJsonObject("remark"), "content"));
            } else if (in.has("issue")) {
                setKind(ev, "issue", "问题", Util.str(in.getAsJsonObject("issue"), "content"));
            } else if (in.has("job") && in.get("job").isJsonObject()) {
                JsonObject order = P03OrderEndpoints.addOrder(store, account, in.getAsJsonObject("job"), new JsonArray());
                Util.put(ev, "messageId", order.get("id").getAsLong(),
                        "foreignId", Util.str(order.getAsJsonObject("extra"), "foreignId"),
                        "route", "eva://router.example/joborder/detail?orderId=" + Util.str(order.getAsJsonObject("extra"), "foreignId"));
                setKind(ev, Util.str(order, "type"), Util.str(order, "typeName"), Util.str(order, "content"));
            } else {
                throw Util.fail("请填写巡检内容");
            }
            if (Util.str(ev, "orderMsg").isEmpty() && Util.str(ev, "messageId").isEmpty()) {
                throw Util.fail("请填写巡检内容");
            }
            ev.add("images", Util.saveFiles(server, r));
            p.getAsJsonArray("orderVos").add(ev);
            addPosition(store, p, in, "position_type_insert", ev.get("id").getAsLong(), "");
            save(store, p);
            return ev;
        });
        server.on("POST", "patrolNew/photoCache", r -> {
            JsonObject p = requireRunning(store, r);
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            JsonArray photos = Util.saveFiles(server, r);
            if (photos.size() == 0) throw Util.fail("请拍摄照片");
            JsonObject ev = event(store, p, account, in);
            setKind(ev, "photo", "拍照", "");
            Util.put(ev, "images", photos, "url", photos.get(0).getAsString());
            p.getAsJsonArray("orderVos").add(ev);
            addPosition(store, p, in, "position_type_photo", ev.get("id").getAsLong(), photos.get(0).getAsString());
            save(store, p);
            return ev;
        });
        server.on("POST", "order/patrolNew/getOrder", r -> {
            JsonObject p = running(store, Util.user(store, r));
            return p == null ? new JsonArray() : Util.newestFirst(p.getAsJsonArray("orderVos"));
        });
        server.on("POST", "order/patrolNew/getDetailRemarkIssue", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject[] found = findEvent(store, account, Util.require(r, "id", "id不能为空"));
            return found[1];
        });
        server.on("POST", "order/patrolNew/remove", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject[] found = findEvent(store, account, Util.require(r, "id", "id不能为空"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : found[0].getAsJsonArray("orderVos")) {
                if (!Util.str(e.getAsJsonObject(), "id").equals(r.param("id"))) kept.add(e);
            }
            found[0].add("orderVos", kept);
            save(store, found[0]);
            return "";
        });

        // Records and statistics of ended patrols.
        server.on("POST", "order/patrolNew/searchPatrolList", r -> {
            JsonObject account = Util.user(store, r);
            return Util.pageBean(records(ended(store, account)), Util.intParam(r, "index", 1), Util.intParam(r, "size", 20));
        });
        server.on("POST", "order/patrolNew/getAll", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject p = store.find("patrols", "id", Util.require(r, "id", "id不能为空"));
            if (p == null || !Util.str(p, "accountId").equals(Util.str(account, "id"))) throw Util.fail("巡检记录不存在");
            return withCounts(p);
        });
        server.on("POST", "order/patrolNew/findPatrolByDay", r -> {
            JsonObject account = Util.user(store, r);
            String start = r.param("startTime");
            String end = r.param("endTime");
            JsonArray day = new JsonArray();
            for (JsonElement e : ended(store, account)) {
                String s = Util.str(e.getAsJsonObject(), "startDate");
                if ((start == null || s.compareTo(start) >= 0) && (end == null || s.compareTo(end) <= 0)) day.add(e);
            }
            double distance = 0;
            long timeLong = 0;
            long steps = 0;
            long orders = 0;
            for (JsonElement e : day) {
                JsonObject p = e.getAsJsonObject();
                distance += p.get("meters").getAsDouble();
                timeLong += p.has("timeLong") ? p.get("timeLong").getAsLong() : 0;
                steps += p.get("stepNumber").getAsLong();
                orders += p.getAsJsonArray("orderVos").size();
            }
            JsonObject out = Util.obj("count", day.size(), "distance", Math.round(distance / 10) / 100.0,
                    "distanceResult", String.format("%.2f公里", distance / 1000), "timeLong", timeLong,
                    "timeLongResult", (timeLong / 60000) + "分钟", "orderNum", orders, "stepNumber", steps,
                    "patrolList", records(day));
            return out;
        });
        server.on("POST", "order/patrolNew/findCountByMonth", r -> {
            JsonObject account = Util.user(store, r);
            String month = Util.today().substring(0, 7);
            java.util.Set<String> days = new java.util.HashSet<>();
            double distance = 0;
            long timeLong = 0;
            for (JsonElement e : Util.where(ended(store, account), "projectId", r.param("projectId"))) {
                JsonObject p = e.getAsJsonObject();
                if (!Util.str(p, "startDate").startsWith(month)) continue;
                days.add(Util.str(p, "startDate").substring(0, 10));
                distance += p.get("meters").getAsDouble();
                timeLong += p.has("timeLong") ? p.get("timeLong").getAsLong() : 0;
            }
            int today = Integer.parseInt(Util.today().substring(8, 10));
            JsonObject out = Util.obj("finishDay", days.size(),
                    "finishRate", Math.round(days.size() * 100.0 / today) + "%",
                    "distanceResult", String.valueOf(Math.round(distance)),
                    "timeLongResult", (timeLong / 60000) + "分钟");
            return out;
        });

        // Tasks of a project.
        server.on("POST", "order/patrolNew/patrolGetTask", r -> {
            Util.user(store, r);
            return Util.where(store.object("patrolTasks").getAsJsonArray("today"), "projectId", r.param("projectId"));
        });
        server.on("POST", "order/patrolNew/patrolGetSubTask", r -> {
            Util.user(store, r);
            return Util.where(store.object("patrolTasks").getAsJsonArray("sub"), "projectId", r.param("projectId"));
        });
        server.on("POST", "order/patrolNew/patrolTaskMapsGather", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : Util.where(store.object("patrolTasks").getAsJsonArray("map"), "projectId", Util.str(account, "housesDistrictId"))) {
                JsonObject m = e.getAsJsonObject();
                Util.put(m, "isGather", Util.intParam(r, "gather", 16) < 15 ? 1 : 0, "buildingTasks", new JsonArray(),
                        "tasks", new JsonArray());
                out.add(m);
            }
            return out;
        });
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** The account's walk that has not ended (going, or paused: isEnd 2), with its time so far. */
    static JsonObject running(Store store, JsonObject account) {
        for (JsonElement e : Util.where(store.list("patrols"), "accountId", Util.str(account, "id"))) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("isEnd").getAsInt() == 1) continue;
            long now = System.currentTimeMillis();
            p.addProperty("timeLong", Math.max(0, now - time(Util.str(p, "startDate")) - pausedMs(p, now)));
            // 1 once every sub-task of the walk's project is done.
            int open = 0;
            for (JsonElement t : Util.where(store.object("patrolTasks").getAsJsonArray("sub"), "projectId", Util.str(p, "projectId"))) {
                if (t.getAsJsonObject().get("status").getAsInt() != 1) open++;
            }
            p.addProperty("subTaskStatus", open == 0 ? 1 : 0);
            return withCounts(p);
        }
        return null;
    }

    /** The walk's paused time until now: its ended pauses and the one going on. */
    private static long pausedMs(JsonObject p, long now) {
        long paused = p.has("pausedMs") ? p.get("pausedMs").getAsLong() : 0;
        long since = p.has("stopTimeLong") ? p.get("stopTimeLong").getAsLong() : 0;
        return paused + (p.get("isEnd").getAsInt() == 2 && since > 0 ? Math.max(0, now - since) : 0);
    }

    private static JsonObject requireRunning(Store store, StubServer.Request r) {
        JsonObject p = running(store, Util.user(store, r));
        if (p == null) throw Util.fail("当前没有进行中的巡检");
        return p;
    }

    private static JsonArray ended(Store store, JsonObject account) {
        return Util.newestFirst(Util.where(Util.where(store.list("patrols"), "accountId", Util.str(account, "id")), "isEnd", "1"));
    }

    private static JsonObject save(Store store, JsonObject p) {
        JsonObject counted = withCounts(p);
        store.upsert("patrols", "id", counted);
        return counted;
    }

    /** Fills the per-kind counters from the patrol's events (orders by their type) and its task points. */
    private static JsonObject withCounts(JsonObject p) {
        int remark = 0, issue = 0, job = 0, repair = 0, sweet = 0, photo = 0, tasks = 0;
        for (JsonElement e : p.getAsJsonArray("orderVos")) {
            String type = Util.str(e.getAsJsonObject(), "orderType");
            if ("remark".equals(type)) remark++;
            else if ("issue".equals(type)) issue++;
            else if ("sweet".equals(type)) sweet++;
            else if ("photo".equals(type)) photo++;
            else job++;
            if ("job_type_repair".equals(type)) repair++;
        }
        for (JsonElement e : p.getAsJsonArray("positionVos")) {
            if ("subTask".equals(Util.str(e.getAsJsonObject(), "type"))) tasks++;
        }
        Util.put(p, "remarkNum", remark, "issueNum", issue, "reportNum", job, "repairNum", repair, "cleanTaskNum", tasks,
                "sweetNum", sweet, "mediaTaskNum", photo, "taskNum", remark + issue + job + sweet + photo);
        return p;
    }

    private static JsonArray records(JsonArray patrols) {
        JsonArray out = new JsonArray();
        for (JsonElement e : patrols) {
            JsonObject p = withCounts(e.getAsJsonObject());
            JsonObject rec = new JsonObject();
            for (String f : new String[]{"id", "duration", "cleanTaskNum", "reportNum", "remarkNum", "mediaTaskNum", "repairNum",
                    "issueNum", "sweetNum", "taskNum", "startDate", "endDate", "url", "distance"}) {
                if (p.has(f)) rec.add(f, p.get(f));
            }
            rec.addProperty("time", Util.str(p, "startDate").length() >= 10 ? Util.str(p, "startDate").substring(0, 10) : "");
            out.add(rec);
        }
        return out;
    }

    private static JsonObject event(Store store, JsonObject p, JsonObject account, JsonObject in) {
        JsonObject ev = Util.obj("id", store.nextId(), "patrolId", p.get("id"),
                "accountId", Long.parseLong(Util.str(account, "id")),
                "created", Util.str(in, "create").isEmpty() ? Util.now() : Util.str(in, "create"),
                "creater", Util.str(account, "name"), "address", Util.str(in, "area"),
                "latitude", Util.str(in, "latitude"), "longitude", Util.str(in, "longitude"), "orderStatus", "1",
                "deleted", 0);
        return ev;
    }

    private static void setKind(JsonObject ev, String type, String name, String msg) {
        if ("remark".equals(type) || "issue".equals(type)) {
            ev.addProperty("route", "eva://router.example/patrol/eventDetail?eventId=" + Util.str(ev, "id") + "&canDelete=true");
        }
        Util.put(ev, "orderType", type, "orderName", name, "orderMsg", msg,
                "orderNameBgColor", "issue".equals(type) ? "#FDECEC" : "#E8F1FE",
                "orderNameColor", "issue".equals(type) ? "#E5484D" : "#2563EB");
    }

    private static JsonObject[] findEvent(Store store, JsonObject account, String id) {
        for (JsonElement e : Util.where(store.list("patrols"), "accountId", Util.str(account, "id"))) {
            for (JsonElement ev : e.getAsJsonObject().getAsJsonArray("orderVos")) {
                if (Util.str(ev.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[]{e.getAsJsonObject(), ev.getAsJsonObject()};
                }
            }
        }
        throw Util.fail("巡检记录不存在");
    }

    /** Appends a track point; the distance grows by the great-circle step from the last point. */
    private static void addPosition(Store store, JsonObject p, JsonObject in, String type, long orderId, String url) {
        if (Util.str(in, "latitude").isEmpty() || Util.str(in, "longitude").isEmpty()) return;
        double lat = Double.parseDouble(Util.str(in, "latitude"));
        double lng = Double.parseDouble(Util.str(in, "longitude"));
        JsonArray positions = p.getAsJsonArray("positionVos");
        if (positions.size() > 0) {
            JsonObject last = positions.get(positions.size() - 1).getAsJsonObject();
            double sum = (p.has("meters") ? p.get("meters").getAsDouble() : 0)
                    + meters(last.get("latitude").getAsDouble(), last.get("longitude").getAsDouble(), lat, lng);
            Util.put(p, "meters", sum, "distance", Math.round(sum / 10) / 100.0);
        }
        JsonObject pos = Util.obj("id", store.nextId(), "patrolId", p.get("id"), "orderId", orderId,
                "created", Util.str(in, "create").isEmpty() ? Util.now() : Util.str(in, "create"), "type", type,
                "latitude", lat, "longitude", lng, "url", url);
        positions.add(pos);
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
