/*
 * Exposes the signed-in user to JavaScript under the name "AccountModule". Each call looks up the
 * IUserProvider from ProviderRouter again, so a provider registered later is picked up. The token
 * and user info go back through promises, while login info arrives as JSON and reports its outcome
 * through a callback. Two methods only post an empty StringMap on the HermesEventBus for other
 * listeners.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.StringMap;
import com.evlenor.guanjia.route.ProviderRouter;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class AccountModule extends ReactContextBaseJavaModule {

    private Gson gson = new Gson();

    public AccountModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "AccountModule";
    }

    @ReactMethod
    public void getAccessToken(Promise promise) {
        IUserProvider userProvider = ProviderRouter.getUserProvider();
        // Resolves null rather than rejecting when no provider is registered.
        promise.resolve(userProvider != null ? userProvider.getToken() : null);
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        IUserProvider userProvider = ProviderRouter.getUserProvider();
        UserInfo userInfo = null;
        if (userProvider != null) {
            userInfo = userProvider.getUserInfo();
        }
        // With no provider, the promise gets Gson's rendering of a null object, which is the
        // string "null" rather than a JS null.
        promise.resolve(gson.toJson(userInfo));
    }

    /**
     * Posts an empty StringMap, the same payload that tokenExpire sends.
     */
    @ReactMethod
    public void loginOnOtherDevice() {
        StringMap eventMessage = new StringMap();
        HermesEventBus.getDefault().post(eventMessage);
    }

    /**
     * Reports its result as a JSON string. The code is 0 once the parsed token has been handed to
     * the provider, and -1 when parsing or saving threw or no provider exists.
     */
    @ReactMethod
    public void saveLoginInfo(String accessTokenInfoJson, Callback callback) {
        int code = -1;
        try {
            Gson gson = new Gson();
            AccessTokenInfo accessTokenInfo = gson.fromJson(accessTokenInfoJson, AccessTokenInfo.class);
            IUserProvider userProvider = ProviderRouter.getUserProvider();
            if (userProvider != null) {
                userProvider.saveAccessToken(accessTokenInfo);
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            try {
                // The callback is still invoked with -1 after a failure, so JavaScript always gets
                // an answer when it passes a callback.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("code", code);
                callback.invoke(jSONObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @ReactMethod
    public void tokenExpire() {
        StringMap stringMap = new StringMap();
        HermesEventBus.getDefault().post(stringMap);
    }
}
