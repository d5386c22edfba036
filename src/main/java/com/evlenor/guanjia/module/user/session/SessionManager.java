/*
 * Coordinates the logged-in session: reads and writes the token and user info through
 * SessionStore, refreshes user info through UserInfoService, and tears the session down on logout.
 * The single instance registers itself on the default EventBus when constructed, so its handlers
 * run only after getInstance or ensureInstance has been called. Four handlers reset push and
 * refresh user info on type 2, while StringStateEvent type 2, three handlers matching 2147483645
 * and two React Native event names only refresh. A StringMap event logs out when the network is
 * connected and otherwise just closes all activities.
 */
package com.evlenor.guanjia.module.user.session;

import android.content.Context;
import android.content.ContextWrapper;

import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider;
import com.evlenor.guanjia.corelib.module.push.IPushProvider;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.module.user.select.SelectItem;
import com.evlenor.guanjia.corelib.network.StringMap;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.event.AccessTokenStateEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenStatusEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenTypeEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenUpdateEvent;
import com.evlenor.guanjia.module.user.event.RebindEmployeeEvent;
import com.evlenor.guanjia.module.user.event.StringStateEvent;
import com.evlenor.guanjia.module.user.event.UnbindEmployeeEvent;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.account.model.UserInfoService;
import com.blankj.utilcode.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 数据管理
 */
public class SessionManager {

    private final String TAG = SessionManager.class.getSimpleName();

    private static SessionManager instance;
    /**
     * Refreshes user info; every notice path ends in its fetchUserInfo.
     */
    private UserInfoService notifier;
    /**
     * Performs the account-side logout for a token after local data has been cleared.
     */
    private UserAccountService cleaner;

    private Context context;

    public SessionManager(Context context) {
        this.context = context;
        this.notifier = new UserInfoService(context);
        this.cleaner = new UserAccountService(context);
        // The instance stays subscribed for its whole lifetime; this class never unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Lazily creates the instance with the application context, checking null again inside the
     * class lock so two threads racing on the first call do not both construct it.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Shared by the type-2 handlers: resets push registration when the push module is present,
     * then refreshes user info.
     */
    private void resetPushAndNotify() {
        IPushProvider provider = ProviderRouter.getPushProvider();
        if (provider != null) {
            provider.resetPush();
        }
        sendNotice(TAG);
    }

    /**
     * Forces construction so the EventBus subscriptions become active.
     */
    public static void ensureInstance() {
        getInstance();
    }

    public AccessTokenInfo getAccessToken() {
        return SessionStore.getInstance().getAccessToken();
    }

    public UserInfo getUserInfo() {
        return SessionStore.getInstance().getUserInfo();
    }

    /**
     * Refreshes user info with the given tag as type, an empty data string and shop number 0.
     */
    public void sendNotice(String tag) {
        dispatchNotice(tag, "", 0);
    }

    public void dispatchNotice(String type, String data, int shopNum) {
        notifier.fetchUserInfo(type, data, shopNum);
    }

    /**
     * True whenever token JSON is stored; no server check is made.
     */
    public boolean isLoggedIn() {
        return SessionStore.getInstance().getAccessToken() != null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBindEmployeeEvent(AccessTokenUpdateEvent event) {
        // Only this literal type triggers a refresh; any other type is ignored.
        if (event.getType() == 2147483645) {
            sendNotice(TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(SelectItem event) {
        if (event.getType() == 2) {
            resetPushAndNotify();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyPhoneEvent(AccessTokenStatusEvent event) {
        if (event.getType() == 2) {
            resetPushAndNotify();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyPwdEvent(AccessTokenTypeEvent event) {
        if (event.getType() == 2) {
            resetPushAndNotify();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent event) {
        try {
            String eventName = event.getEventName();
            event.getParams();
            // Both recognised names trigger the same refresh; any exception while reading the
            // event is printed and swallowed.
            if ("ACCOUNT_UPDATE_MINE_INFO".equals(eventName)) {
                sendNotice(TAG);
            } else if ("ACCOUNT_UNBIND_EMPLOYEE".equals(eventName)) {
                sendNotice(TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRebindEmployeeEvent(RebindEmployeeEvent event) {
        if (event.getType() == 2147483645) {
            sendNotice(TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRegisterEvent(AccessTokenStateEvent event) {
        if (event.getType() == 2) {
            resetPushAndNotify();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTokenExpireOrLoginOtherDeviceEvent(StringMap event) {
        // Offline, the stored token survives and only the activities close; online, logout clears
        // it and reopens login.
        if (NetworkUtils.isConnected()) {
            logout();
        } else {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnbindEmployeeEvent(UnbindEmployeeEvent event) {
        if (event.getType() == 2147483645) {
            sendNotice(TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateUserInfoEvent(StringStateEvent event) {
        // Unlike the other type-2 handlers this one refreshes user info without resetting push.
        if (event.getType() == 2) {
            sendNotice(TAG);
        }
    }

    public void clearSession() {
        // Wipes the whole MMKV partition, not just the two session keys, then reinitialises the
        // analytics reporter.
        SessionStore.getInstance().clear();
        EventReporter.init();
    }

    public void logout() {
        // Returns at once when no token is stored, so a second expiry event does not launch login
        // again.
        if (!isLoggedIn()) {
            return;
        }
        // The token must be read before clearSession wipes storage, because cleaner.logout needs
        // it afterwards.
        AccessTokenInfo token= getInstance().getAccessToken();
        IPatrolProvider patrolProvider = ProviderRouter.getPatrolProvider();
        if (patrolProvider != null) {
            // The patrol module, when present, is stopped before local data is cleared.
            patrolProvider.stop();
        }
        clearSession();
        if (token != null && cleaner != null) {
            cleaner.logout(token);
        }
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        // The activities were just finished, so the top activity may be null; the application
        // context is then used to launch login.
        ContextWrapper context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        CombineLoginActivity.launch(context == null ? BaseApplication.getInstance() : context);
    }

    public void saveAccessToken(AccessTokenInfo accessToken) {
        // The store ignores a null token, so this cannot be used to log out.
        SessionStore.getInstance().saveAccessToken(accessToken);
    }

    public void saveUserInfo(UserInfo userInfo) {
        SessionStore.getInstance().saveUserInfo(userInfo);
    }

}
