package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Small helpers the endpoint classes share: paging, parameters, filtering. */
final class Util {

    private Util() {
    }

    /** The account behind the request's token (code 105 when there is none). */
    static JsonObject user(Store store, StubServer.Request r) {
        return StartEndpoints.requireSession(store, r);
    }

    /** A refusal with code 101 and the message the app shows. */
    static StubServer.ApiError fail(String message) {
        return new StubServer.ApiError("101", message);
    }

    /** A new object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets key/value pairs on an object: strings, numbers, booleans, JSON values or null. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static int intParam(StubServer.Request r, String name, int fallback) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A required parameter; code 101 with the message when it is missing or blank. */
    static String require(StubServer.Request r, String name, String message) {
        String v = r.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw fail(message);
        }
        return v;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The pageNo-th page (1-based) of items, as the slice. */
    static JsonArray slice(JsonArray items, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize <= 0) pageSize = 20;
        int from = Math.max(0, (Math.max(1, pageNo) - 1) * pageSize);
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** A PageEntity: content, pageNo, pageSize, totalElements, totalPages. */
    static JsonObject page(JsonArray items, int pageNo, int pageSize) {
        if (pageSize <= 0) pageSize = 20;
        JsonObject page = new JsonObject();
        page.add("content", slice(items, pageNo, pageSize));
        page.addProperty("pageNo", Math.max(1, pageNo));
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalElements", items.size());
        page.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        return page;
    }

    /** A PageBean: result, index, size, total. */
    static JsonObject pageBean(JsonArray items, int index, int size) {
        if (size <= 0) size = 20;
        JsonObject page = new JsonObject();
        page.add("result", slice(items, index, size));
        page.addProperty("index", Math.max(1, index));
        page.addProperty("size", size);
        page.addProperty("total", items.size());
        return page;
    }

    /** The items whose text fields contain the keyword (all when it is blank). */
    static JsonArray search(JsonArray items, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            for (String f : fields) {
                if (e.isJsonObject() && str(e.getAsJsonObject(), f).contains(keyword.trim())) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** The items whose field equals the value (all when the value is blank). */
    static JsonArray where(JsonArray items, String field, String value) {
        if (value == null || value.isEmpty()) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    /** The items in reverse order (newest first, as lists show what was added last on top). */
    static JsonArray newestFirst(JsonArray items) {
        JsonArray out = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) out.add(items.get(i));
        return out;
    }

    /** A seeded file's name as the URL it is served at; an URL (an upload) or "" as it is. */
    static String fileUrl(StubServer server, String name) {
        return name.isEmpty() || name.contains("://") ? name : server.fileUrl(name);
    }

    /** Saves the request's file parts; their URLs in order. */
    static JsonArray saveFiles(StubServer server, StubServer.Request r) {
        JsonArray urls = new JsonArray();
        for (StubServer.Part p : r.files) {
            urls.add(server.fileUrl(server.store().saveFile(p.filename, p.data)));
        }
        return urls;
    }

    /** The request's JSON: the multipart "json" part when there is one, else the body. */
    static JsonObject json(StubServer.Request r) {
        String text = r.form.get("json");
        JsonElement e = text == null ? r.body : com.google.gson.JsonParser.parseString(text);
        if (e.isJsonArray() && e.getAsJsonArray().size() > 0) e = e.getAsJsonArray().get(0);
        if (e.isJsonObject()) return e.getAsJsonObject();
        JsonObject out = new JsonObject();
        r.form.forEach(out::addProperty);
        return out;
    }

    /** The URLs of a JSON array or comma list in a parameter, as an array. */
    static JsonArray list(String value) {
        JsonArray out = new JsonArray();
        if (value == null || value.trim().isEmpty()) return out;
        String v = value.trim();
        if (v.startsWith("[")) {
            return com.google.gson.JsonParser.parseString(v).getAsJsonArray();
        }
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
