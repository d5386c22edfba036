package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonObject;

/** Scene knowledge: the guide shown for a page action, once per user; the callback marks it seen. */
public class P12SceneEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "knowledge/getKnowledge", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject scene = store.find("scenes", "action", Util.require(r, "action", "action不能为空"));
            if (scene == null) return null;
            if (store.find("scenesSeen", "key", Util.str(account, "id") + ":" + Util.str(scene, "id")) != null) return null;
            return scene;
        });
        server.on("GET", "knowledge/knowledgeCallback", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject scene = store.find("scenes", "id", Util.require(r, "id", "id不能为空"));
            if (scene == null) throw Util.fail("知识不存在");
            JsonObject seen = new JsonObject();
            seen.addProperty("key", Util.str(account, "id") + ":" + Util.str(scene, "id"));
            store.upsert("scenesSeen", "key", seen);
            return "";
        });
    }
}
