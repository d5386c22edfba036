// Stand-in for RongCloud IMKit's io.rong.imkit.RongContext (RongCloud IMKit 2.x-4.x, not served):
// the kit's context, here holding the user-info cache that RongIM.refreshUserInfoCache fills.
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return userId != null ? userInfoCache.get(userId) : null;
    }

    void putUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            userInfoCache.put(info.getUserId(), info);
        }
    }

    void clear() {
        userInfoCache.clear();
    }
}
