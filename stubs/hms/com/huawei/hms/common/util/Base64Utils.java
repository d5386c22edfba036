// Stand-in for Huawei HMS's com.huawei.hms.common.util.Base64Utils (HMS Core SDK, not served):
// standard Base64 without line breaks, done by the JDK.
package com.huawei.hms.common.util;

import java.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(data);
    }

    /** Whitespace and line breaks are ignored, as in MIME Base64 text. */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.getMimeDecoder().decode(text);
    }
}
