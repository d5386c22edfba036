/*
 * Serves the watermark camera's requests from the store. Templates come back with their type-4
 * items set to the requested project, or to the account's housesDistrictId project when none is
 * given. Building lists are filtered by project and search text, then paged. getCommandNew records
 * the template as the account's last one for its scene, which getHistoryTemplate then reads. It
 * returns a job-order link only for repair templates with a nonzero houseId.
 */
package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Watermark camera: templates (list, by id, last used per scene), the user's projects, buildings
 * and rooms to stamp on a photo, and the command a taken photo leads to.
 */
public class P07CameraEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "photo/getTemplateList", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("templates")) out.add(filled(store, account, e.getAsJsonObject(), null));
            return out;
        });
        server.on("GET", "photo/getTemplateById", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject t = store.find("templates", "id", Util.require(r, "id", "id不能为空"));
            if (t == null) throw Util.fail("水印模板不存在");
            return filled(store, account, t, r.param("projectId"));
        });
        // The template last used for a scene (or the asked one, or the scene's first).
        server.on("GET", "photo/getHistoryTemplate", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject last = store.find("templateHistory", "key", Util.str(account, "id") + ":" + r.param("applicationScene"));
            String id = last != null ? Util.str(last, "templateId") : r.param("id");
            JsonObject t = id == null || "0".equals(id) ? null : store.find("templates", "id", id);
            if (t == null) {
                JsonArray scene = Util.where(store.list("templates"), "applicationScene", r.param("applicationScene"));
                t = (scene.size() > 0 ? scene : store.list("templates")).get(0).getAsJsonObject();
            }
            return filled(store, account, t, r.param("projectId"));
        });
        server.on("POST", "photo/getCommandNew", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            JsonObject t = store.find("templates", "id", Util.str(in, "id"));
            if (t == null) throw Util.fail("水印模板不存在");
            JsonObject last = Util.obj("key", Util.str(account, "id") + ":" + Util.str(t, "applicationScene"),
                    "templateId", Util.str(t, "id"));
            store.upsert("templateHistory", "key", last);
            JsonObject out = new JsonObject();
            String houseId = Util.str(in, "houseId");
            out.addProperty("command", "repair".equals(Util.str(t, "applicationScene")) && !houseId.isEmpty() && !"0".equals(houseId)
                    ? "eva://router.example/joborder/add?houseId=" + houseId : "");
            return out;
        });

        server.on("GET", "photo/getProject", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("projects")) {
                JsonObject p = Util.obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"));
                if (Util.str(e.getAsJsonObject(), "id").equals(Util.str(account, "housesDistrictId"))) {
                    JsonArray first = new JsonArray();
                    first.add(p);
                    first.addAll(out);
                    out = first;
                } else {
                    out.add(p);
                }
            }
            return out;
        });
        // {projectId, content (search), index, size, type: 1 mine / 2 project / -1 all}.
        server.on("POST", "photo/getBuildingList", r -> {
            JsonObject account = Util.user(store, r);
            String projectId = Util.require(r, "projectId", "请选择项目");
            JsonArray all = Util.search(Util.where(store.list("buildings"), "project", projectId), r.param("content"), "name");
            JsonArray mine = Util.str(account, "housesDistrictId").equals(projectId) ? all : new JsonArray();
            int index = Util.intParam(r, "index", 1);
            int size = Util.intParam(r, "size", 20);
            int type = Util.intParam(r, "type", -1);
            JsonObject out = Util.obj("myJurisdiction", type == 2 ? null : Util.pageBean(buildings(store, mine), index, size),
                    "projectJurisdiction", type == 1 ? null : Util.pageBean(buildings(store, all), index, size));
            return out;
        });
        server.on("GET", "photo/getHouseFloorInfoList", r -> {
            Util.user(store, r);
            return P05PrecinctEndpoints.floors(Util.where(store.list("houses"), "buildingId", Util.require(r, "buildingId", "buildingId不能为空")));
        });
    }

    private static JsonArray buildings(Store store, JsonArray buildings) {
        JsonArray out = new JsonArray();
        for (JsonElement e : buildings) {
            JsonObject b = e.getAsJsonObject();
            JsonObject project = store.find("projects", "id", Util.str(b, "project"));
            JsonObject o = Util.obj("id", b.get("id"), "housesDistrictName", Util.str(b, "name"),
                    "projectName", project == null ? "" : Util.str(project, "name"),
                    "count", Util.where(store.list("houses"), "buildingId", Util.str(b, "id")).size());
            out.add(o);
        }
        return out;
    }

    /** A template with its project item preset to the asked or the user's project. */
    private static JsonObject filled(Store store, JsonObject account, JsonObject t, String projectId) {
        if (projectId == null || projectId.isEmpty() || "0".equals(projectId)) projectId = Util.str(account, "housesDistrictId");
        JsonObject project = store.find("projects", "id", projectId);
        for (JsonElement e : t.getAsJsonArray("photoWatermarkAttrVos")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("type").getAsInt() == 4 && project != null) {
                Util.put(item, "value", Util.str(project, "name"), "projectId", project.get("id"));
            }
        }
        return t;
    }
}
