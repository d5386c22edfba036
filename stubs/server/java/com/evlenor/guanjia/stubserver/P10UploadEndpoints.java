package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * File uploads. The gateway (base/mgr/files/uploadBatch): each file part is stored and answered by
 * its URL. Aliyun OSS: the app's OSS settings name a small OSS stand-in on its own port
 * (ossEndpoint(), a host name as OSS endpoints are: the OSS client sends an IP endpoint no Host),
 * which the client addresses as a bucket's own domain (objects at /key). It speaks the multipart
 * upload of the OSS REST API (initiate, upload part, complete) and serves stored objects back,
 * also at /bucket/key, where the app builds their URL.
 */
public class P10UploadEndpoints {

    private static ServerSocket oss;
    private static Store ossStore;
    private static final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();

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
        ossStore = store;
    }

    /** The OSS stand-in's endpoint (started on first use), for the app's OSS settings. */
    public static synchronized String ossEndpoint() {
        if (oss == null) {
            try {
                oss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-oss");
                t.setDaemon(true);
                return t;
            });
            pool.execute(() -> {
                while (true) {
                    try {
                        Socket socket = oss.accept();
                        pool.execute(() -> {
                            try (Socket s = socket) {
                                serveOss(new Exchange(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        }
        return "http://localhost:" + oss.getLocalPort();
    }

    /**
     * One HTTP/1.1 exchange on a plain socket (one request per connection). The OSS client reads
     * response headers by their exact names (Content-Type, ETag), which the JDK's server would
     * rewrite, so the stand-in writes its own.
     */
    private static final class Exchange {
        final Socket socket;
        final String method;
        final URI uri;
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final Map<String, String> responseHeaders = new java.util.LinkedHashMap<>();

        Exchange(Socket socket) throws IOException {
            this.socket = socket;
            InputStream in = new java.io.BufferedInputStream(socket.getInputStream());
            String[] requestLine = line(in).split(" ");
            method = requestLine[0];
            uri = URI.create(requestLine[1]);
            for (String h; !(h = line(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            if (headers.containsKey("content-length")) {
                int n = Integer.parseInt(headers.get("content-length"));
                byte[] buf = new byte[n];
                int read = 0;
                while (read < n) {
                    int r = in.read(buf, read, n - read);
                    if (r < 0) break;
                    read += r;
                }
                b.write(buf, 0, read);
            } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; ) {
                    byte[] buf = new byte[n];
                    int read = 0;
                    while (read < n) {
                        read += in.read(buf, read, n - read);
                    }
                    b.write(buf);
                    line(in);
                }
                line(in);
            }
            body = b.toByteArray();
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
                if (c != '\r') b.write(c);
            }
            return b.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** An object stored through the OSS stand-in, by its key. */
    public static byte[] ossObject(String key) {
        return ossStore.file("oss/" + key);
    }

    /**
     * Requests are never checked for a signature (the Authorization header is not read), whereas
     * OSS itself rejects a request that is unsigned or wrongly signed.
     */
    private static void serveOss(Exchange ex) throws IOException {
        String object = ex.uri.getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String raw = ex.uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                query.put(i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : pair.substring(i + 1));
            }
        }
        byte[] body = ex.body;
        String method = ex.method;
        // The whole Host header, port included, is taken as the bucket name, while OSS takes the
        // bucket from the first label of a bucket-domain host.
        String bucket = ex.headers.get("host");
        String key = object;
        ex.responseHeaders.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        if ("POST".equals(method) && query.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "");
            synchronized (uploads) {
                uploads.put(uploadId, new TreeMap<>());
            }
            xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key
                    + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("PUT".equals(method) && query.containsKey("uploadId")) {
            TreeMap<Integer, byte[]> parts;
            synchronized (uploads) {
                parts = uploads.get(query.get("uploadId"));
            }
            if (parts == null) {
                error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
                return;
            }
            synchronized (parts) {
                parts.put(Integer.parseInt(query.get("partNumber")), body);
            }
            // The part's ETag here is the hex of Arrays.hashCode of its bytes; OSS gives the MD5
            // of the content instead.
            ex.responseHeaders.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            send(ex, 200, new byte[0], "text/plain");
        } else if ("POST".equals(method) && query.containsKey("uploadId")) {
            // Completing ignores the request's XML part list and joins every stored part in
            // part-number order, whereas OSS builds the object from the listed parts and rejects
            // parts it does not know.
            TreeMap<Integer, byte[]> parts;
            synchronized (uploads) {
                parts = uploads.remove(query.get("uploadId"));
            }
            if (parts == null) {
                error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
                return;
            }
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) {
                whole.write(part);
            }
            ossStore.putFile("oss/" + object, whole.toByteArray());
            // The ETag here is the hex of the object's length, not the ETag OSS derives for a
            // multipart object.
            xml(ex, 200, "<CompleteMultipartUploadResult><Location>" + ossEndpoint() + "/" + object + "</Location><Bucket>"
                    + bucket + "</Bucket><Key>" + key + "</Key><ETag>\"" + Integer.toHexString(whole.size())
                    + "\"</ETag></CompleteMultipartUploadResult>");
        } else if ("PUT".equals(method)) {
            ossStore.putFile("oss/" + object, body);
            // The ETag is the hex of Arrays.hashCode of the body, not the content MD5 that OSS
            // returns for a simple upload.
            ex.responseHeaders.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            send(ex, 200, new byte[0], "text/plain");
        } else if ("GET".equals(method) && (ossStore.file("oss/" + object) != null
                || object.contains("/") && ossStore.file("oss/" + object.substring(object.indexOf('/') + 1)) != null)) {
            byte[] data = ossStore.file("oss/" + object);
            if (data == null) {
                data = ossStore.file("oss/" + object.substring(object.indexOf('/') + 1));
            }
            String type = java.net.URLConnection.guessContentTypeFromName(object);
            send(ex, 200, data, type == null ? "application/octet-stream" : type);
        } else {
            // DELETE, HEAD and any other unmatched request get NoSuchKey here, though OSS supports
            // deleting and heading objects and aborting uploads.
            error(ex, 404, "NoSuchKey", "The specified key does not exist.");
        }
    }

    private static void error(Exchange ex, int status, String code, String message) throws IOException {
        xml(ex, status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>"
                + UUID.randomUUID().toString().replace("-", "") + "</RequestId><HostId>stub-oss</HostId></Error>");
    }

    private static void xml(Exchange ex, int status, String body) throws IOException {
        send(ex, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    private static void send(Exchange ex, int status, byte[] data, String type) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n");
        ex.responseHeaders.put("Content-Type", type);
        ex.responseHeaders.put("Content-Length", String.valueOf(data.length));
        ex.responseHeaders.put("Connection", "close");
        for (Map.Entry<String, String> h : ex.responseHeaders.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        OutputStream out = ex.socket.getOutputStream();
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.flush();
    }
}
