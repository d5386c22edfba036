/*
 * Loads one feedback's detail and reports progress only by posting FeedbackDetailEvent on the
 * default EventBus, never through a return value. Each call posts a start event, then subscribes
 * to the API call on NetClient's scheduler. The observer posts either a failure event with the
 * message in extra or a success event with the entity in data. Subscribers tell the three apart by
 * the event's type code.
 */
package com.evlenor.guanjia.feedback.detail.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.feedback.common.api.FeedbackApi;
import com.evlenor.guanjia.feedback.detail.bean.FeedbackDetailEntity;
import com.evlenor.guanjia.feedback.detail.event.FeedbackDetailEvent;

import org.greenrobot.eventbus.EventBus;

//事件状态: 2147483646 请求开始, 2147483645 成功, 2147483644 失败
public class FeedbackDetailModel extends BaseModel {
    private FeedbackApi api;

    public FeedbackDetailModel(Context context) {
        super(context);
        // The API proxy is built once per model from the short Retrofit client.
        api = NetClient.getShortRetrofit().create(FeedbackApi.class);
    }

    /**
     * 获取反馈详情
     */
    public void loadFeedbackDetail(long id) {
        final EventBus eventBus = EventBus.getDefault();
        FeedbackDetailEvent event = new FeedbackDetailEvent();
        // The start event is posted on the caller's thread before the request is sent, so a
        // subscriber can show loading.
        event.setType(2147483646);
        eventBus.post(event);
        // The request runs on NetClient's scheduler; its outcome arrives only through the
        // ResultObserver callbacks below.
        api.getFeedbackDetail(id).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<FeedbackDetailEntity>() {
                    @Override
                    public void showMessage(String message) {
                        FeedbackDetailEvent event = new FeedbackDetailEvent();
                        // On failure the message goes in extra and data stays unset.
                        event.setType(2147483644);
                        event.setExtra(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(FeedbackDetailEntity data) {
                        // A new event object is made for each post rather than reusing the start
                        // event.
                        FeedbackDetailEvent event = new FeedbackDetailEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }
}
