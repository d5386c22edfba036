/*
 * Fetches the quick phrases for a chat target through a Retrofit service and reports each phase on
 * the greenrobot EventBus, so screens learn the outcome only by subscribing to QuickWordsEvent.
 */
package com.evlenor.guanjia.rongim.assistant.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.rongim.assistant.api.AssistantApi;
import com.evlenor.guanjia.rongim.assistant.data.QuickWordsEntity;
import com.evlenor.guanjia.rongim.assistant.event.QuickWordsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the assistant's quick phrases and posts QuickWordsEvent: start (MAX_VALUE-1), success
 * with the list (-2), failure with the message (-3).
 */
public class AssistantModel extends BaseModel {
    private final AssistantApi api = NetClient.getShortRetrofit().create(AssistantApi.class);

    public AssistantModel(Context context) {
        super(context);
    }

    /**
     * A fresh event is built for every phase, so a subscriber holding the start event never sees
     * it turn into the result; on start both data and message are null.
     */
    private static void post(int type, List<QuickWordsEntity> data, String message) {
        QuickWordsEvent event = new QuickWordsEvent();
        event.setType(type);
        event.setData(data);
        event.setExtra(message);
        EventBus.getDefault().post(event);
    }

    public void requestQuickWords(String targetId) {
        post(CacheEntry.TYPE_START, null, null);
        // No observeOn is applied, so the success or failure event is posted from whichever thread
        // delivers the response, not from the caller's thread.
        api.getQuickWords(targetId).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<QuickWordsEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        post(CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(List<QuickWordsEntity> data) {
                        post(CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }
}
