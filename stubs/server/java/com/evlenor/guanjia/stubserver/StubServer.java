package com.evlenor.guanjia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1
 * (a free port) that answers the endpoints the app calls, in the {code, msg, data} envelope that
 * BaseBean reads, from an in-memory {@link Store} seeded from stubs/server/data. Each part of the
 * app registers its endpoints in its own class (see {@link StartEndpoints}).
 */
public class StubServer {

    /** The answer of an endpoint that refuses: its code and message go into the envelope. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as the endpoints see it. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> pathParams = new LinkedHashMap<>();
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public String contentType = "";
        public byte[] rawBody = new byte[0];
        public JsonElement body = JsonNull.INSTANCE;
        public Map<String, String> form = new LinkedHashMap<>();
        /** The file parts of a multipart body, in order (text parts go to form). */
        public List<Part> files = new ArrayList<>();

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A parameter from the path, the JSON body, the form body or the query, in that order. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (body.isJsonObject() && body.getAsJsonObject().has(name)
                    && !body.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = body.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }
    }

    /** One file part of a multipart body. */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final Store store;
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        StartEndpoints.register(this);
        P01AccountEndpoints.register(this);
        P02HomeEndpoints.register(this);
        P03OrderEndpoints.register(this);
        P04FeeEndpoints.register(this);
        P05PrecinctEndpoints.register(this);
        P06PatrolEndpoints.register(this);
        P07CameraEndpoints.register(this);
        P08BundleEndpoints.register(this);
        P09ImEndpoints.register(this);
        P10UploadEndpoints.register(this);
        P11SettingsEndpoints.register(this);
        P12SceneEndpoints.register(this);
    }

    /** One server for the whole JVM, seeded from stubs/server/data, started on first use. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = new StubServer(Store.seeded());
            shared.start();
        }
        return shared;
    }

    public Store store() {
        return store;
    }

    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The API base address, with the trailing slash the app's paths expect. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Where uploaded files are served back from. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        synchronized (this) {
            log.add(method + " " + path);
        }
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            byte[] data = store.file(name);
            String type = java.net.URLConnection.guessContentTypeFromName(name);
            send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data,
                    type == null ? "application/octet-stream" : type + (type.startsWith("text/") ? ";charset=UTF-8" : ""));
            return;
        }
        Request r = new Request();
        r.method = method;
        r.path = path.startsWith("/api/") ? path.substring("/api/".length()) : path.substring(1);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
        }
        r.contentType = r.header("content-type") == null ? "" : r.header("content-type");
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.rawBody = readAll(ex.getRequestBody());
        String text = new String(r.rawBody, StandardCharsets.UTF_8);
        if (r.contentType.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            try {
                r.body = JsonParser.parseString(text.isEmpty() ? "null" : text);
            } catch (RuntimeException e) {
                r.body = JsonNull.INSTANCE;
            }
        } else if (r.contentType.contains("x-www-form-urlencoded")) {
            parseForm(text, r.form);
        } else if (r.contentType.contains("multipart/")) {
            parseMultipart(r);
        }
        JsonObject envelope = new JsonObject();
        Route route = find(r);
        if (route == null) {
            envelope.addProperty("code", "404");
            envelope.addProperty("msg", "no such endpoint: " + method + " " + r.path);
        } else {
            try {
                Object data = route.handler.handle(r);
                envelope.addProperty("code", "0");
                envelope.addProperty("msg", "success");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            } catch (Exception e) {
                envelope.addProperty("code", "500");
                envelope.addProperty("msg", String.valueOf(e));
            }
        }
        send(ex, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private Route find(Request r) {
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                r.pathParams.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return route;
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at its boundary: text parts into form, file parts into files. */
    private static void parseMultipart(Request r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.rawBody;
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
            String partName = name.find() ? name.group(1) : "";
            if (file.find()) {
                Part part = new Part();
                part.name = partName;
                part.filename = file.group(1);
                part.contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
                part.data = data;
                r.files.add(part);
            } else {
                r.form.put(partName, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
