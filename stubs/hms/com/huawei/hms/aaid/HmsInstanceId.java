// Stand-in for Huawei HMS's com.huawei.hms.aaid.HmsInstanceId (HMS Push Kit, not served). There is
// no HMS Core on this host: getToken answers the token a test handed to setToken, and otherwise
// fails with ApiException as the real SDK does on a phone without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** HMS Core not installed / not available. */
    public static final int ERROR_HMS_CORE_UNAVAILABLE = 907135000;
    private static volatile String token;
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Lets a test play HMS Core handing out a push token. */
    public static void setToken(String newToken) {
        token = newToken;
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(ERROR_HMS_CORE_UNAVAILABLE, "appId is empty");
        }
        if (token == null) {
            throw new ApiException(ERROR_HMS_CORE_UNAVAILABLE, "HMS Core is not available");
        }
        return token;
    }
}
