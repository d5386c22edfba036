/*
 * Persists the token and user info as Gson JSON strings in a multi-process MMKV partition named
 * GJPrefs, under the keys from PrefKeys. A single lazily created instance holds the MMKV handle
 * and the Gson converter. Reads deserialize on every call and return null when a key is missing or
 * empty. Saves ignore null, and only clear removes data, wiping the whole partition.
 */
package com.evlenor.guanjia.module.user.session;

import android.text.TextUtils;

import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * desc: 数据存储器
 */
public class SessionStore {

    @SuppressWarnings("unused")
    private static final String TAG = SessionStore.class.getSimpleName();

    // mmkv的分区ID
    private final String PREFS_NAME = "GJPrefs";

    private MMKV prefs;
    private Gson gson;

    private static SessionStore instance;

    private SessionStore() {
        gson = new Gson();
        // Multi-process mode lets other processes of the app read the same stored values.
        prefs = MMKV.mmkvWithID(PREFS_NAME, MMKV.MULTI_PROCESS_MODE);
    }

    public static SessionStore getInstance() {
        if (instance == null) {
            synchronized (SessionStore.class) {
                if (instance == null) {
                    instance = new SessionStore();
                }
            }
        }
        return instance;
    }


    /**
     * 获取Token信息
     *
     * @return token信息
     */
    public AccessTokenInfo getAccessToken() {
        String json = prefs.getString(PrefKeys.Keys.TOKEN_KEY, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Each call returns a new object, so changes to it persist only if saved again; Gson
        // throws on malformed JSON rather than returning null.
        return gson.fromJson(json, AccessTokenInfo.class);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public UserInfo getUserInfo() {
        String json = prefs.getString(PrefKeys.Keys.USER_INFO_KEY, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, UserInfo.class);
    }

    public void clear() {
        prefs.clear();
    }

    /**
     * 保存Token信息
     *
     * @param accessToken token信息
     */
    public void saveAccessToken(AccessTokenInfo accessToken) {
        if (accessToken == null) {
            return;
        }
        String json = gson.toJson(accessToken);
        // Overwrites any earlier token stored under the same key.
        prefs.putString(PrefKeys.Keys.TOKEN_KEY, json);
    }

    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        String json = gson.toJson(userInfo);
        prefs.putString(PrefKeys.Keys.USER_INFO_KEY, json);
    }

}
