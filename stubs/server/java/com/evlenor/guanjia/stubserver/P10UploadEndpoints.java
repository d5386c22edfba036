package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** File uploads (base/mgr/files/uploadBatch): each file part is stored and answered by its URL. */
public class P10UploadEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("POST", "base/mgr/files/uploadBatch", r -> {
            Util.user(store, r);
            if (r.files.isEmpty()) {
                throw Util.fail("请选择要上传的文件");
            }
            JsonArray out = new JsonArray();
            for (StubServer.Part p : r.files) {
                JsonObject item = Util.obj("uploaded", true, "fileName", p.filename,
                        "url", server.fileUrl(store.saveFile(p.filename, p.data)));
                out.add(item);
            }
            return out;
        });
    }
}
