// Stand-in for RongCloud IMKit's io.rong.imkit.RongContext (RongCloud IMKit 2.x-4.x, not served):
// the kit's context, here holding the user-info cache that RongIM.refreshUserInfoCache fills; an
// open chat is told when an entry changes, to sign its rows anew.
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();
    private final List<Runnable> userInfoListeners = new CopyOnWriteArrayList<>();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return userId != null ? userInfoCache.get(userId) : null;
    }

    void putUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            userInfoCache.put(info.getUserId(), info);
            for (Runnable listener : userInfoListeners) {
                listener.run();
            }
        }
    }

    public void addUserInfoListener(Runnable listener) {
        userInfoListeners.add(listener);
    }

    public void removeUserInfoListener(Runnable listener) {
        userInfoListeners.remove(listener);
    }

    void clear() {
        userInfoCache.clear();
    }
}
