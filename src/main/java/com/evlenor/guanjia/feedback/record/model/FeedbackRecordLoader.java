/*
 * Loads one page of feedback records and publishes the outcome as FeedbackRecordEvent on the
 * default EventBus, marking the state with setWhat rather than setType. The requested pageNum is
 * stamped on the start, failure and success events, so subscribers can tell which request a
 * response belongs to. A null page from the server is replaced by an empty PageEntity, so a
 * success event never carries null data.
 */
package com.evlenor.guanjia.feedback.record.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.feedback.common.api.FeedbackApi;
import com.evlenor.guanjia.feedback.record.bean.FeedbackRecordEntity;
import com.evlenor.guanjia.feedback.record.event.FeedbackRecordEvent;

import org.greenrobot.eventbus.EventBus;

//事件状态(what): 2147483646 请求开始, 2147483645 成功, 2147483644 失败
public class FeedbackRecordLoader extends BaseModel {
    private FeedbackApi api;

    public FeedbackRecordLoader(Context context) {
        super(context);
        // The API proxy comes from the short Retrofit client and is built once per loader.
        api = NetClient.getShortRetrofit().create(FeedbackApi.class);
    }

    /**
     * 获取反馈记录; every event carries the requested pageNum.
     */
    public void getFeedbackRecords(final int pageNum, int pageSize) {
        final EventBus eventBus = EventBus.getDefault();
        FeedbackRecordEvent event = new FeedbackRecordEvent();
        event.setWhat(2147483646);
        // pageNum is final so the asynchronous callbacks below stamp their events with the same
        // page.
        event.setPageNum(pageNum);
        eventBus.post(event);
        // pageSize is only passed to the API; it is not echoed in the events.
        api.getFeedbackList(pageNum, pageSize).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageEntity<FeedbackRecordEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        FeedbackRecordEvent event = new FeedbackRecordEvent();
                        event.setWhat(2147483644);
                        event.setPageNum(pageNum);
                        // The failure event keeps the requested page as well as the message, so
                        // the right refresh or load-more state can be ended.
                        event.setExtra(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageEntity<FeedbackRecordEntity> data) {
                        FeedbackRecordEvent event = new FeedbackRecordEvent();
                        event.setWhat(2147483645);
                        event.setPageNum(pageNum);
                        // A null body still counts as success; for example, page 3 with no data
                        // posts success with pageNum 3 and an empty PageEntity.
                        event.setData(data != null ? data : new PageEntity<FeedbackRecordEntity>());
                        eventBus.post(event);
                    }
                });
    }
}
