package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's in-memory store: one JSON value per collection, seeded from the files in
 * stubs/server/data (file name = collection name) and the files of stubs/server/data/files, plus the
 * sessions, SMS codes and uploaded files that requests create.
 */
public class Store {

    private final Map<String, JsonElement> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> payments = new LinkedHashMap<>();
    private long lastId = 900000;

    /** Seeded from stubs/server/data, found from the working folder (the project's root). */
    public static Store seeded() {
        Store store = new Store();
        store.reseed();
        return store;
    }

    /** Back to the seed data, as a newly started backend: what requests added or changed is gone. */
    public synchronized void reseed() {
        collections.clear();
        sessions.clear();
        smsCodes.clear();
        files.clear();
        payments.clear();
        Path dir = Paths.get("stubs/server/data");
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.json")) {
                for (Path p : s) {
                    String name = p.getFileName().toString().replaceAll("\\.json$", "");
                    collections.put(name, JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Seeded files (stubs/server/data/files), served under their names like uploads.
        if (Files.isDirectory(dir.resolve("files"))) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("files"))) {
                for (Path p : s) files.put(p.getFileName().toString(), Files.readAllBytes(p));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized JsonElement get(String name) {
        JsonElement e = collections.get(name);
        return e == null ? null : e.deepCopy();
    }

    public synchronized JsonObject object(String name) {
        JsonElement e = collections.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    public synchronized JsonArray list(String name) {
        JsonElement e = collections.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    public synchronized void put(String name, JsonElement value) {
        collections.put(name, value.deepCopy());
    }

    /** Appends an item to a list collection, creating the list if needed. */
    public synchronized void add(String name, JsonElement item) {
        JsonElement e = collections.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            collections.put(name, e);
        }
        e.getAsJsonArray().add(item.deepCopy());
    }

    /** A fresh id for an item the app adds. */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** Removes the items of a list collection whose field equals the value; true if any went. */
    public synchronized boolean remove(String name, String field, String value) {
        JsonElement e = collections.get(name);
        if (e == null || !e.isJsonArray() || value == null) return false;
        boolean removed = false;
        JsonArray items = e.getAsJsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonElement item = items.get(i);
            if (item.isJsonObject() && item.getAsJsonObject().has(field)
                    && value.equals(item.getAsJsonObject().get(field).getAsString())) {
                items.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Replaces (by the field's value) or appends an item of a list collection. */
    public synchronized void upsert(String name, String field, JsonObject item) {
        String value = item.has(field) ? item.get(field).getAsString() : null;
        JsonElement e = collections.get(name);
        if (e != null && e.isJsonArray() && value != null) {
            JsonArray items = e.getAsJsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonElement old = items.get(i);
                if (old.isJsonObject() && old.getAsJsonObject().has(field)
                        && value.equals(old.getAsJsonObject().get(field).getAsString())) {
                    items.set(i, item.deepCopy());
                    return;
                }
            }
        }
        add(name, item);
    }

    /**
     * TEST ONLY: records that an order was paid, as the payment channel would tell the backend.
     * No route the app calls reaches this; only a test's own call may mark a payment.
     */
    public synchronized void recordTestPayment(String orderId, String amount) {
        payments.put(orderId, amount);
    }

    /** The amount recorded as paid for an order (by a test), or null when unpaid. */
    public synchronized String payment(String orderId) {
        return payments.get(orderId);
    }

    /** The first item of a list collection whose field equals the value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            if (e.isJsonObject() && e.getAsJsonObject().has(field)
                    && value != null && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized String openSession(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.deepCopy());
        return token;
    }

    /** The account of a live token, or null. */
    public synchronized JsonObject session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", Math.abs(UUID.randomUUID().hashCode()) % 1000000);
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to a phone (what the user would read on it). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String saveFile(String originalName, byte[] data) {
        String ext = originalName != null && originalName.contains(".") ? originalName.substring(originalName.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, data);
        return name;
    }

    /** Stores a file under a name the server chose (made files such as bundle zips). */
    public synchronized void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
