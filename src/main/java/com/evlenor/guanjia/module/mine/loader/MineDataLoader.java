/*
 * Requests the mine tab's satisfaction, arrears and recovery rates and reports the outcome over
 * the default EventBus instead of returning it. load posts a start event at once, then subscribes
 * to the request on NetClient's Rx scheduler. The ResultObserver then posts either a loaded event
 * carrying the entity or a failed event carrying the message.
 */
package com.evlenor.guanjia.module.mine.loader;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.mine.api.MineApi;
import com.evlenor.guanjia.module.mine.bean.SatisfactionRateEntity;
import com.evlenor.guanjia.module.mine.event.SatisfactionRateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the mine tab's indicators (satisfaction, arrears and recovery rates) and posts them as
 * SatisfactionRateEvent: type 1 before the request, 2 with the data, 3 with the message.
 */
public class MineDataLoader extends BaseModel {

    /**
     * Built once per loader from NetClient's short Retrofit, so every load call reuses the same
     * proxy.
     */
    private MineApi api = NetClient.getShortRetrofit().create(MineApi.class);

    public MineDataLoader(Context context, String name, int type) {
        super(context, name, type);
    }

    public void load() {
        final EventBus bus = EventBus.getDefault();
        // Posted synchronously, before the request is subscribed, so subscribers can show loading
        // before any reply can arrive.
        SatisfactionRateEvent start = new SatisfactionRateEvent();
        start.setType(1);
        bus.post(start);

        // The page name is URL-encoded before it goes into a header, and the constructor's type
        // goes out as the page level header.
        api.getSatisfactionRate(UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<SatisfactionRateEntity>() {
                    @Override
                    public void showMessage(String message) {
                        // Each outcome builds a fresh event, so the start event that was already
                        // delivered is never changed afterwards.
                        SatisfactionRateEvent event = new SatisfactionRateEvent();
                        event.setType(3);
                        event.setMessage(message);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(SatisfactionRateEntity data) {
                        SatisfactionRateEvent event = new SatisfactionRateEvent();
                        event.setType(2);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }
}
