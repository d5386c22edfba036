/*
 * Sends SMS verification requests and checks verification codes over the network, reporting
 * progress only through events on the default EventBus, never through return values. Each public
 * method first posts a start event from the calling thread. It then builds a call on the
 * VerificationService proxy created in the constructor and subscribes it on NetClient's Rx
 * scheduler. From the ResultObserver callbacks it posts either a success event or a failure event.
 * verifyCode and the request methods mark the stages with types 1, 2 and 3, while verifyTelephone
 * uses 2147483646, 2147483645 and 2147483644 on a different event class.
 */
package com.evlenor.guanjia.module.user.account.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.user.api.VerificationService;
import com.evlenor.guanjia.module.user.event.StatusStringEvent;
import com.evlenor.guanjia.module.user.event.StringResultEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BipAuthService extends BaseModel {
    /**
     * Retrofit proxy created once per instance in the constructor and shared by every request
     * method below.
     */
    private VerificationService authApi;

    /**
     * These three strings are passed as the second argument of sendVerificationMessage by the
     * matching request methods; requestAuth passes null instead.
     */
    public static final String TYPE_DGJ_AUTH = "dgjAuth";
    public static final String TYPE_BIP_LOGIN = "bipLogin";
    public static final String TYPE_BIP_FORGET_PASSWORD = "bipForgetPassword";

    public BipAuthService(Context context) {
        super(context);
        authApi = NetClient.getShortRetrofit().create(VerificationService.class);
    }

    /**
     * 校验短信的时候使用
     *
     * @param securityCode
     */
    public void verifyCode(String securityCode) {
        final EventBus eventBus = EventBus.getDefault();
        // The start event is posted before the request is built, so subscribers always receive
        // type 1 before any result for this call.
        final StatusStringEvent event = new StatusStringEvent();
        event.setType(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        // The code is the only field in the request body; initial capacity 0 just makes the map
        // grow on this first put.
        params.put("verificationCode", securityCode);
        authApi.checkVerificationCode(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        final StatusStringEvent event = new StatusStringEvent();
                        event.setType(2);
                        event.setData(data);
                        // The success event echoes the submitted code in extra, so a subscriber
                        // can tell which code the server accepted without keeping its own copy.
                        event.setExtra(securityCode);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final StatusStringEvent event = new StatusStringEvent();
                        event.setType(3);
                        // On failure the message goes into extra and data stays unset, unlike the
                        // success event.
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    public void requestAuth(String telephone, final String tag) {
        // Passes a null message type, so every TagMessageEvent from this call has a null message.
        requestBipAuth(telephone, null, tag);
    }

    public void requestForgetPasswordAuth(String telephone, final String tag) {
        requestBipAuth(telephone, TYPE_BIP_FORGET_PASSWORD, tag);
    }

    public void requestLoginAuth(String telephone, final String tag) {
        requestBipAuth(telephone, TYPE_BIP_LOGIN, tag);
    }

    public void requestDgjAuth(String telephone, final String tag) {
        requestBipAuth(telephone, TYPE_DGJ_AUTH, tag);
    }

    /**
     * Shared body of the four request methods: tag and messageType are copied onto the start,
     * success and failure events alike, letting several screens that all listen on the default bus
     * pick out replies to their own request.
     */
    public void requestBipAuth(String telephone, final String messageType, final String tag) {
        final EventBus eventBus = EventBus.getDefault();
        final TagMessageEvent event = new TagMessageEvent();
        event.setType(1);
        event.setTag(tag);
        event.setMessage(messageType);
        eventBus.post(event);
        authApi.sendVerificationMessage(telephone, messageType).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        final TagMessageEvent event = new TagMessageEvent();
                        event.setType(2);
                        event.setTag(tag);
                        event.setMessage(messageType);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final TagMessageEvent event = new TagMessageEvent();
                        event.setType(3);
                        event.setTag(tag);
                        event.setMessage(messageType);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param telephone
     * @param verificationCode
     * @param key
     */
    public void verifyTelephone(String telephone, final String verificationCode, final String key) {
        final EventBus eventBus = EventBus.getDefault();
        final StringResultEvent event = new StringResultEvent();
        // Uses StringResultEvent with the large type codes, so subscribers listening for the
        // StatusStringEvent posted by verifyCode never see this flow.
        event.setType(2147483646);
        event.setTag(key);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        params.put("telephone", telephone);
        params.put("securityCode", verificationCode);
        authApi.verifySecurityCode(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        final StringResultEvent event = new StringResultEvent();
                        event.setType(2147483645);
                        event.setTag(key);
                        event.setData(data);
                        // As in verifyCode, the success event carries the verified code in extra,
                        // and the key supplied by the caller goes in tag on all three events.
                        event.setExtra(verificationCode);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final StringResultEvent event = new StringResultEvent();
                        event.setType(2147483644);
                        event.setTag(key);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }
}
