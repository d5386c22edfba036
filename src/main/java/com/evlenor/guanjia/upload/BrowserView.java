package com.evlenor.guanjia.upload;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;

import java.util.regex.Pattern;

/**
 * The links OssUploader reports for an uploaded object: its plain URL, and a signed URL that lets
 * it be read for the given number of seconds.
 */
public class BrowserView {

    private static final Pattern IP_HOST = Pattern.compile("^[0-9.]+$|^\\[?[0-9a-fA-F:]+\\]?$");

    /**
     * bucket.host/objectKey on the endpoint's scheme (https when it names none). An IP or
     * localhost endpoint has no bucket subdomains, so the bucket goes into the path there.
     */
    public static String buildUrl(String endpoint, String bucket, String objectKey) {
        if (TextUtils.isEmpty(endpoint)) {
            return null;
        }
        String full = endpoint.contains("://") ? endpoint : "https://" + endpoint;
        Uri uri = Uri.parse(full);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        String authority = port > 0 ? host + ":" + port : host;
        String key = objectKey == null ? "" : (objectKey.startsWith("/") ? objectKey.substring(1) : objectKey);
        if (host == null || IP_HOST.matcher(host).matches() || "localhost".equals(host)) {
            return scheme + "://" + authority + "/" + bucket + "/" + key;
        }
        return scheme + "://" + bucket + "." + authority + "/" + key;
    }

    /** A URL signed by the client, valid for expiresSeconds; null when it cannot be signed. */
    public static String buildDetail(OSSClient client, String bucket, String objectKey, long expiresSeconds) {
        if (client == null) {
            return null;
        }
        try {
            return client.presignConstrainedObjectURL(bucket, objectKey, expiresSeconds);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
