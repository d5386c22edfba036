/*
 * Builds the bundle descriptors anew on each request. base.js and module.js are read from disk,
 * and the module text gets its placeholders replaced from the seed. Each zip is stored under a
 * name carrying a hash of its content and linked through server.fileUrl. A module zip holds one
 * patch that keeps the last four base characters as context and adds the module after them.
 */
package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * React Native bundle infos (base/appResourcePack). The app downloads the base package (a zip of
 * the common JS bundle) and each module package (a zip of a diff-match-patch text that turns the
 * base into the module bundle). Both zips are made here at request time from data/rn/*.js and
 * served as files.
 */
public class P08BundleEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("POST", "base/appResourcePack/queryResourcePackInfos", r -> {
            JsonArray out = new JsonArray();
            out.add(basePackage(server));
            for (JsonElement e : store.list("bundles")) {
                out.add(modulePackage(server, e.getAsJsonObject()));
            }
            return out;
        });

        server.on("POST", "base/appResourcePack/queryResourcePackInfo", r -> {
            String name = Util.require(r, "bundleName", "bundleName不能为空");
            JsonObject seed = store.find("bundles", "bundleName", name);
            if (seed == null) {
                // The app may ask with an environment suffix (ReactNativeUrlUtils.appendPreSuffix).
                for (JsonElement e : store.list("bundles")) {
                    if (name.startsWith(Util.str(e.getAsJsonObject(), "bundleName"))) seed = e.getAsJsonObject();
                }
            }
            if (seed == null) {
                throw Util.fail("资源包不存在");
            }
            seed.addProperty("bundleName", name);
            return modulePackage(server, seed);
        });
    }

    private static JsonObject basePackage(StubServer server) throws IOException {
        String base = read("base.js");
        JsonObject b = Util.obj("id", 1, "bundleName", "com.evlenor.guanjia.common", "basePackage", 1, "preload", 0,
                "status", 1, "maxVersion", "1.0.0", "minVersion", "1.0.0", "entryFilePath", "index.android.bundle");
        b.addProperty("androidUrl", server.fileUrl(saveOnce(server, "base-" + Integer.toHexString(base.hashCode()) + ".zip",
                zip("index.android.bundle", base))));
        return b;
    }

    private static JsonObject modulePackage(StubServer server, JsonObject seed) throws IOException {
        String base = read("base.js");
        String module = read("module.js").replace("BUNDLE_NAME", Util.str(seed, "bundleName"))
                .replace("COMPONENT", Util.str(seed, "registerComponentName"))
                .replace("VERSION", Util.str(seed, "maxVersion"));
        JsonObject m = seed.deepCopy();
        Util.put(m, "basePackage", 0, "status", 1, "basePackId", 1, "relationBasePackage", "com.evlenor.guanjia.common",
                "entryFilePath", "index.android.bundle", "createTime", Util.today() + " 00:00:00",
                "updateTime", Util.today() + " 00:00:00", "basePackageVo", basePackage(server));
        String zipName = Util.str(seed, "bundleName") + "-" + Util.str(seed, "maxVersion") + "-"
                + Integer.toHexString((base + module).hashCode()) + ".zip";
        m.addProperty("androidUrl", server.fileUrl(saveOnce(server, zipName, zip("patch.txt", appendPatch(base, module)))));
        return m;
    }

    /** A diff-match-patch patch text that appends the module code to the end of the base text. */
    static String appendPatch(String base, String added) {
        String context = base.substring(Math.max(0, base.length() - 4));
        int start = base.length() - context.length() + 1;
        return "@@ -" + start + "," + context.length() + " +" + start + "," + (context.length() + added.length()) + " @@\n"
                + " " + encode(context) + "\n+" + encode(added) + "\n";
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/rn", name)), StandardCharsets.UTF_8);
    }

    private static String saveOnce(StubServer server, String name, byte[] data) {
        server.store().putFile(name, data);
        return name;
    }

    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
