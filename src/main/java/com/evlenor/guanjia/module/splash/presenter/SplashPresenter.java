/*
 * Runs the splash screen's two network requests and reports their progress as EventBus events
 * instead of return values. Each public method first posts a loading event synchronously, then
 * subscribes to an AdApi call on NetClient's Rx scheduler. The ResultObserver callbacks post
 * either an error event carrying the message in extra or a success event carrying the data.
 * Listeners tell the stages apart only by the event's type field, so they must match the exact
 * values set here.
 */
package com.evlenor.guanjia.module.splash.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.splash.api.AdApi;
import com.evlenor.guanjia.module.splash.bean.AdBean;
import com.evlenor.guanjia.module.splash.event.AdEvent;
import com.evlenor.guanjia.module.splash.event.SignatureEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页model
 */
public class SplashPresenter extends BaseModel {

    private AdApi adApi;

    public SplashPresenter(Context context) {
        super(context);
        // The AdApi proxy is built once per presenter from the short Retrofit client and reused by
        // both requests.
        adApi = NetClient.getShortRetrofit().create(AdApi.class);
    }

    public void verifySignature(String signature){
        final EventBus bus = EventBus.getDefault();
        SignatureEvent loadingEvent = new SignatureEvent();
        // 加载中
        loadingEvent.setType(2147483646);
        // Posted before the request is subscribed, so a listener always sees the loading state
        // before any result or error.
        bus.post(loadingEvent);
        Map mine = new HashMap();
        // The request body is a single-entry map, e.g. {"values": signature}.
        mine.put("values", signature);
        adApi.checkSignature(mine)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void showMessage(String message) {
                        // Each outcome gets a fresh SignatureEvent, unlike loadAd, so an event
                        // already posted keeps its own type.
                        SignatureEvent errorEvent = new SignatureEvent();
                        // 失败
                        errorEvent.setType(2147483644);
                        errorEvent.setExtra(message);
                        bus.post(errorEvent);
                    }

                    @Override
                    public void onDataReceived(Boolean data) {
                        SignatureEvent successEvent = new SignatureEvent();
                        // 成功
                        successEvent.setType(2147483645);
                        successEvent.setData(data);
                        bus.post(successEvent);
                    }
                });
    }

    public void loadAd() {
        final EventBus bus = EventBus.getDefault();
        // One AdEvent instance is mutated and reposted for every stage, so a subscriber that keeps
        // the object sees its type change from loading to success or error.
        final AdEvent event = new AdEvent();
        event.setType(AdEvent.STATE_LOADING);
        bus.post(event);
        adApi.fetchAds()
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AdBean>() {
                    @Override
                    public void showMessage(String message) {
                        event.setType(AdEvent.STATE_ERROR);
                        event.setExtra(message);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(AdBean data) {
                        event.setType(AdEvent.STATE_SUCCESS);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }


}
