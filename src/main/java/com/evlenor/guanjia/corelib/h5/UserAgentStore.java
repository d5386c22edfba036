package com.evlenor.guanjia.corelib.h5;

import android.net.Uri;

import com.tencent.mmkv.MMKV;

public class UserAgentStore {
    private static volatile UserAgentStore instance;
    private final String tag = UserAgentStore.class.getSimpleName();
    private MMKV store;

    private UserAgentStore() {
        store = MMKV.mmkvWithID(tag, MMKV.MULTI_PROCESS_MODE);
    }

    public void clear() {
        // Removes every stored host's entry at once.
        store.clearAll();
    }

    public String getUserAgent(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return store.getString(host, null);
    }

    public void remove(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        store.remove(host);
    }

    public void put(String url, String userAgent) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        store.putString(host, userAgent);
    }

    public static UserAgentStore getInstance() {
        if (instance == null) {
            synchronized (UserAgentStore.class) {
                if (instance == null) {
                    instance = new UserAgentStore();
                }
            }
        }
        return instance;
    }
}
