/*
 * Captures each OkHttp call into an HttpRecordEntity taken from RecordStore, fills in the request
 * side, registers the entity in the store as requesting, then completes it with timing, status and
 * response details. The entity is added before the call proceeds, so a reader of the store sees
 * in-flight calls and later sees the same object updated in place. Bodies are recorded as text
 * only when unencoded and printable; otherwise a short placeholder naming the method or size is
 * stored.
 */
package com.evlenor.guanjia.corelib.network.records;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.support.ActivityStackUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class RecordingInterceptor implements Interceptor {

    private final String tag = RecordingInterceptor.class.getSimpleName();

    private static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Any Content-Encoding other than identity, compared ignoring case, counts as encoded; a
     * missing header counts as plain.
     */
    private boolean isContentEncoded(Headers headers) {
        String encode = headers.get("Content-Encoding");
        return encode != null && !encode.equalsIgnoreCase("identity");
    }

    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points from that copy, leaving
     * the given buffer untouched; a control character that isn't whitespace makes it
     * non-printable. If decoding runs out of bytes, the EOFException makes it count as
     * non-printable, while an empty buffer counts as printable.
     */
    static boolean isPrintable(Buffer buffer) {
        try {
            Buffer preBuffer = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(preBuffer, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (preBuffer.exhausted()) {
                    break;
                }
                int codePoint = preBuffer.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        HttpRecordEntity recordEntity = RecordStore.getInstance().obtainEntity();
        BaseActivity activity = ActivityStackUtils.getTopBaseActivity();
        if (activity != null) {
            recordEntity.setTopActivityHashCode(activity.hashCode());
        }

        // Request
        Request request = chain.request();
        String url = request.url().toString();
        String method = request.method();
        recordEntity.setUrl(url);
        recordEntity.setMethod(method);
        Headers headers = request.headers();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // Content-Type and Content-Length come from the body; the header loop below skips those
        // names whatever their case, so the body's values are the ones kept. The map holds one
        // value per name, and Headers.get yields the last value of a repeated header.
        Map<String, String> requestHeaders = new HashMap<>();
        if (hasRequestBody) {
            // 请求body的Content-Type
            MediaType type = requestBody.contentType();
            if (type != null) {
                requestHeaders.put("Content-Type", type.toString());
            }

            // 请求body的Content-Length
            long contentLength = requestBody.contentLength();
            if (contentLength != -1) {
                requestHeaders.put("Content-Length", String.valueOf(contentLength));
            }
        }
        if (headers != null) {
            Set<String> names = headers.names();
            if (names != null && !names.isEmpty()) {
                for (String name : names) {
                    if (!"Content-Type".equalsIgnoreCase(name) &&
                            !"Content-Length".equalsIgnoreCase(name)) {
                        requestHeaders.put(name, headers.get(name));
                    }
                }
            }
        }
        recordEntity.setReqeustHeaders(requestHeaders);

        if (hasRequestBody) {
            String requestBodyString;
            if (isContentEncoded(request.headers())) {
                requestBodyString = request.method() + " (encoded body omitted)";
            } else if (requestBody instanceof MultipartBody) {
                requestBodyString = request.method() + " (multipart body omitted)";
            } else {
                // The body is serialized into a local buffer just for recording; the charset
                // defaults to UTF-8 unless the content type names one.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = utf8Charset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(utf8Charset);
                }

                if (isPrintable(buffer)) {
                    requestBodyString = buffer.readString(charset);
                } else {
                    requestBodyString = request.method() + " (binary " + buffer.size() + "-byte body omitted)";
                }
            }
            recordEntity.setRequestBody(requestBodyString);
        }

        long startTime = System.currentTimeMillis();
        recordEntity.setStartTime(startTime);
        recordEntity.setStatus(HttpRecordEntity.STATUS_REQUESTING);
        // Registered before proceeding so the store shows the call as requesting while it is in
        // flight.
        RecordStore.getInstance().addEntity(recordEntity);

        // Response
        Response response;
        // On failure the message and exception status are stored and the exception is rethrown;
        // finally stamps the end time on both paths, e.g. start 1000 ms and end 1250 ms give
        // costTime 250.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            recordEntity.setExceptionMsg(e.getMessage());
            recordEntity.setStatus(HttpRecordEntity.STATUS_EXCEPTION);
            throw e;
        } finally {
            long endTime = System.currentTimeMillis();
            recordEntity.setEndTime(endTime);
            recordEntity.setCostTime(recordEntity.getEndTime() - recordEntity.getStartTime());
        }
        // Reached only when proceed returned a response, whatever its HTTP code.
        recordEntity.setStatus(HttpRecordEntity.STATUS_FINISH);

        int httpCode = response.code();
        recordEntity.setHttpCode(httpCode);
        Headers responseHeaders = response.headers();

        Map<String, String> responseHeadersMap = new HashMap<>();
        if (responseHeaders != null) {
            Set<String> names = responseHeaders.names();
            if (names != null && !names.isEmpty()) {
                for (String name : names) {
                    responseHeadersMap.put(name, responseHeaders.get(name));
                }
            }
        }
        recordEntity.setResponseHeaders(responseHeadersMap);

        long contentLength;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            contentLength = responseBody.contentLength();
        } else {
            contentLength = -1;
        }

        // A known length of 512 becomes "512-byte"; -1, including when there is no body, becomes
        // "unknown-length".
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        recordEntity.setResponseContentLength(bodySize);

        if (HttpHeaders.hasBody(response)) {
            String responseResultStr = null;
            if (isContentEncoded(response.headers())) {
                responseResultStr = "HTTP (encoded body omitted)";
            } else {
                BufferedSource source = responseBody.source();
                // Reads the whole body into the source's buffer when a sample is printable. A clone
                // of that buffer is read, so the caller still receives every byte.
                source.request(64);
                // The sample covers only the bytes already buffered, which can be fewer than 64
                // for a short body.
                boolean printable = isPrintable(source.buffer());
                if (printable) {
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                }
                Buffer buffer = source.buffer();

                Charset charset = utf8Charset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(utf8Charset);
                }

                // When the declared length is 0, a printable body leaves the recorded text null.
                if (!printable) {
                    responseResultStr = "HTTP (binary body omitted)";
                } else if (contentLength != 0) {
                    responseResultStr = buffer.clone().readString(charset);
                }
            }
            recordEntity.setResponseBody(responseResultStr);
        }

        return response;
    }
}
