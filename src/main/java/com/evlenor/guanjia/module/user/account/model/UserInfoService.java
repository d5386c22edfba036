/*
 * Fetches one user's account details and broadcasts progress on HermesEventBus instead of the
 * plain EventBus used by the other models in this package. fetchUserInfo posts a UserInfoEvent
 * with type 1, then type 2 with the data or type 3 with the message, reusing one event instance
 * throughout. On success it saves the user info through SessionManager and posts a new
 * SecurityInfoStore before the success event, so the session already holds the fresh info when
 * subscribers see type 2.
 */
package com.evlenor.guanjia.module.user.account.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.corelib.security.SecurityInfoStore;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.api.AccountDetailService;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class UserInfoService extends BaseModel {
    /**
     * Retrofit proxy created in the constructor and used by fetchUserInfo.
     */
    private AccountDetailService userApi;

    public UserInfoService(Context context) {
        // Equivalent to the three-argument constructor with an empty key and type 0.
        this(context, "", 0);
    }

    public UserInfoService(Context context, String key, int type) {
        super(context, key, type);
        userApi = NetClient.getShortRetrofit().create(AccountDetailService.class);
    }

    /**
     * @param requestTag
     * @param bip
     * @param role
     */
    public void fetchUserInfo(String requestTag, String bip, int role) {
        // The encoded value is what the endpoint receives.
        bip = UrlUtils.encodeUrl(bip);
        final HermesEventBus eventBus = HermesEventBus.getDefault();
        final UserInfoEvent event = new UserInfoEvent();
        event.setType(1);
        // requestTag is set once on the shared event object, so the success and failure updates
        // keep it without setting it again.
        event.setRequestTag(requestTag);
        eventBus.post(event);
        userApi.showAccountDetail(bip, role).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<UserInfo>() {
                    @Override
                    public void onDataReceived(UserInfo data) {
                        SessionManager.getInstance().saveUserInfo(data);
                        // A fresh SecurityInfoStore is posted before the success event, so its
                        // subscribers run first.
                        SecurityInfoStore proxy = new SecurityInfoStore();
                        eventBus.post(proxy);
                        // The start event instance is mutated and posted again rather than
                        // replaced.
                        event.setType(2);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        event.setType(3);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }


    @Override
    public void destroy() {
        // Adds no cleanup of its own; destruction is left to BaseModel.
        super.destroy();
    }
}
