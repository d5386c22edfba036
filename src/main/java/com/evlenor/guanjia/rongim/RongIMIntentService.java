/*
 * Connects the app to the RongCloud IM service in the background. A caller uses start to queue an
 * intent with two string extras, and onHandleIntent passes them to connectRongIm on the
 * IntentService worker thread. connectRongIm first hands a Huawei push-token fetch to a shared
 * thread pool, then asks the account API for the IM token and profile. On success it refreshes the
 * cached user info and, unless a connection is already open or under way, calls RongIM.connect.
 * The connect callbacks update RongIMManager's connected flag and post a ConnectionEvent on the
 * EventBus, while the static connecting flag is shared with RongIMProvider.
 */
package com.evlenor.guanjia.rongim;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.utils.NetworkUtils;
import com.evlenor.guanjia.log.FileLogger;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.rongim.customerlist.api.ImAccountService;
import com.evlenor.guanjia.rongim.customerlist.bean.GetAccountImUser;
import com.evlenor.guanjia.rongim.event.ConnectionEvent;
import com.evlenor.guanjia.rongim.log.RongLogger;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RongIMIntentService extends IntentService {
    public static final String TAG = RongIMIntentService.class.getSimpleName();
    /**
     * Built once per instance in the constructor from the short Retrofit client, and used only for
     * the getAccountImUser call.
     */
    private ImAccountService imAccountService;
    /**
     * Only intents carrying this action are handled by onHandleIntent; any other action is
     * ignored.
     */
    private static final String ACTION_FOO = "com.evlenor.guanjia.module.home.onlinemessage.action.FOO";
    private static final String EXTRA_PARAM1 = "com.evlenor.guanjia.module.home.onlinemessage.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evlenor.guanjia.module.home.onlinemessage.extra.PARAM2";
    /**
     * Static and shared across instances: it is set true just before RongIM.connect, cleared in
     * onError, and also written by RongIMProvider.setConnecting. When param1 is not "1", a true
     * value makes a later attempt return without connecting.
     */
    public static boolean connecting;
    /**
     * A static cached pool creates threads on demand, so the token fetch never holds up the
     * service's single worker thread.
     */
    private static final Executor executor = Executors.newCachedThreadPool();

    public RongIMIntentService() {
        // The string passed to super names the IntentService worker thread.
        super("RYIntentService");
        imAccountService = NetClient.getShortRetrofit().create(ImAccountService.class);
    }

    /**
     * Returns at once when there is no network; otherwise it queues fetchHmsToken on the executor
     * and does not wait, so the account request below starts before any push token arrives.
     */
    private void requestPushToken() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchHmsToken();
                }
            });
        } catch (Exception e) {
        }
    }

    private void onHmsToken(String s) {
    }

    /**
     * Reads the app id from the AGConnect config key "client/app_id" and requests a token for the
     * "HCM" scope. An empty token is dropped, and an ApiException is caught, so a failure just
     * leaves no token.
     */
    private void fetchHmsToken() {
        try {
            String appId = AGConnectServicesConfig.fromContext(getApplicationContext()).getString("client/app_id");
            String token = HmsInstanceId.getInstance(getApplicationContext()).getToken(appId, "HCM");
            if (!TextUtils.isEmpty(token)) {
                onHmsToken(token);
            }
        } catch (ApiException e) {
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                connectRongIm(param1, param2);
            }
        }
    }

    /**
     * The account request is asynchronous, so this method and onHandleIntent return before either
     * observer callback runs.
     */
    private void connectRongIm(String param1, String param2) {
        requestPushToken();
        RongLogger.error("RYIntentService.刷getAccountImUser接口获取当前用户token");
        RongLogger.error("RYIntentService. 连接状态：" + RongIMClient.getInstance().getCurrentConnectionStatus());
        // subscribeOn moves the request onto NetClient's scheduler; the result then arrives
        // through ResultObserver's showMessage or onDataReceived.
        imAccountService.getAccountImUser("1", "1", "", 0)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<GetAccountImUser>() {
                    @Override
                    public void showMessage(String msg) {
                        RongLogger.error("RYIntentService.刷getAccountImUser接口 获取融云token失败，错误信息为：" + msg);
                        IUserProvider currentUser = ProviderRouter.getUserProvider();
                        String userId = "";
                        if (currentUser != null) {
                            userId = currentUser.getUserId();
                        }
                        FileLogger.writeRelease(userId + " RYIntentService.刷getAccountImUser接口 获取融云token失败，错误信息为：" + msg);
                        RongIMManager.getInstance(getApplicationContext()).setConnected(false);
                    }

                    @Override
                    public void onDataReceived(GetAccountImUser imUser) {
                        GetAccountImUser bean = imUser;
                        RongLogger.error("RYIntentService.刷getAccountImUser接口 获取融云token成功");
                        // When already connected, the name and portrait are refreshed right away,
                        // and the checks below then return without reconnecting.
                        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            refreshUserInfo(bean);
                        }
                        // The two modes use different guards. With param1 "1", only the live
                        // RongIM status matters, and any state other than UNCONNECTED returns.
                        // With any other value, only the connecting flags matter. For example,
                        // param1 "1" with connecting true but a status of UNCONNECTED still goes
                        // on to connect.
                        if ("1".equals(param1)) {
                            if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
                                return; //如果已在连接状态，直接返回
                            }
                        } else {
                            if (connecting || RongIMManager.getInstance(getApplicationContext()).isConnecting()) {
                                return;
                            }
                        }
                        // Set before connect so that an overlapping attempt whose param1 is not
                        // "1" sees it and skips.
                        connecting = true;
                        RongIM.connect(bean.token, new RongIMClient.ConnectCallback() {
                            @Override
                            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                refreshUserInfo(bean);
                            }

                            @Override
                            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                RongLogger.error("RongIM.connect.onError.errorCode.name()：" + errorCode.name() + " ,errorCode.getValue():" + errorCode.getValue());
                                IUserProvider currentUser = ProviderRouter.getUserProvider();
                                String userId = "";
                                if (currentUser != null) {
                                    userId = currentUser.getUserId();
                                }
                                FileLogger.writeRelease(userId + " RongIM.connect.onError"
                                        + " ,errorCode.name()：" + errorCode.name() + " ,errorCode.getValue():" + errorCode.getValue());
                                RongIMManager.getInstance(getApplicationContext()).setConnected(false);
                                connecting = false;
                                EventBus.getDefault().post(new ConnectionEvent(false));
                            }

                            @Override
                            public void onSuccess(String userId) {
                                RongLogger.error("RYIntentService.RongIM.connect  连接状态：" + RongIMClient.getInstance().getCurrentConnectionStatus());
                                refreshUserInfo(bean);
                                RongIMManager.getInstance(getApplicationContext()).reset();
                                RongIMManager.getInstance(getApplicationContext()).setConnected(true);
                                EventBus.getDefault().post(new ConnectionEvent(true));
                            }
                        });
                    }
                });
    }

    /**
     * Returns true only for CONNECTED, so states such as CONNECTING count as not connected.
     */
    public static boolean isConnected() {
        return RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Skips the refresh when RyUserId is null or empty; otherwise it builds a UserInfo from the
     * id, name and parsed portrait URI and replaces RongIM's cached entry for that id.
     */
    public static void refreshUserInfo(GetAccountImUser bean) {
        if (!TextUtils.isEmpty(bean.RyUserId)) {
            UserInfo newUserInfo = new UserInfo(bean.RyUserId, bean.userName, Uri.parse(bean.userPortrait));
            RongIM.getInstance().refreshUserInfoCache(newUserInfo);
        }
    }

    /**
     * Starts this service to perform action Foo with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context, String param1, String param2) {
        // Both params travel as extras under ACTION_FOO. Any exception from startService is
        // swallowed, so the caller gets no signal that the service did not start.
        try {
            Intent intent = new Intent(context, RongIMIntentService.class);
            intent.setAction(ACTION_FOO);
            intent.putExtra(EXTRA_PARAM1, param1);
            intent.putExtra(EXTRA_PARAM2, param2);
            context.startService(intent);
        } catch (Exception e) {
        }
    }
}
