/*
 * Runs notice requests and reports progress through EventBus instead of return values. Each public
 * method builds one event, posts it as loading, then starts the Retrofit call on NetClient's Rx
 * scheduler. When the call ends, the method mutates that same instance to failed or success and
 * posts it again. Feedback success also forwards the updated card to React Native.
 */
package com.evlenor.guanjia.module.notice.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.notice.api.NoticeApi;
import com.evlenor.guanjia.module.notice.model.NoticeCardEvent;
import com.evlenor.guanjia.module.notice.model.NoticeDetailEvent;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.route.ProviderRouter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoticePresenter extends BaseModel {

    private NoticeApi noticeApi;


    public NoticePresenter(Context mContext) {
        super(mContext);
        // Created once with the short Retrofit client, and both requests go through this one
        // proxy.
        noticeApi = NetClient.getShortRetrofit().create(NoticeApi.class);
    }

    /**
     * reason goes both into the event's status and into the request body, while bizId and remark
     * are set on the event only.
     */
    public void submitFeedback(String bizId, long id, final int reason, String remark) {
        EventBus eventBus = EventBus.getDefault();

        final NoticeCardEvent noticeCardEvent = new NoticeCardEvent();
        noticeCardEvent.setStatus(reason);
        noticeCardEvent.setRemark(remark);
        noticeCardEvent.setBizId(bizId);
        // Subscribers receive this exact object again later, so anything they keep from it changes
        // when the call ends.
        noticeCardEvent.setType(NoticeCardEvent.STATE_LOADING);
        eventBus.post(noticeCardEvent);

        // Only the keys id and reason are sent, under the JSON Content-Type header declared in
        // NoticeApi.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("reason", reason);

        noticeApi.sendFeedback(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<JobMsgBean>() {
                    @Override
                    public void showMessage(String info) {
                        noticeCardEvent.setType(NoticeCardEvent.STATE_FAILED);
                        noticeCardEvent.setExtra(info);
                        eventBus.post(noticeCardEvent);
                    }

                    @Override
                    public void onDataReceived(JobMsgBean data) {
                        // Parsed before it is attached, so both EventBus subscribers and the React
                        // Native JSON see the parsed bean.
                        JobMsgParser.parseJobMsg(data);
                        noticeCardEvent.setType(NoticeCardEvent.STATE_SUCCESS);
                        noticeCardEvent.setData(data);
                        eventBus.post(noticeCardEvent);

                        IReactNativeProvider reactNativeProvider = ProviderRouter.getReactNativeProvider();
                        // Without a provider only EventBus subscribers learn of the update; with
                        // one, the card is sent as Gson JSON under EVENT_CRM_CARD_UPDATE.
                        if (reactNativeProvider != null) {
                            ReactNativeEvent reactNativeEvent = new ReactNativeEvent();
                            reactNativeEvent.setEventName("EVENT_CRM_CARD_UPDATE");
                            reactNativeEvent.setParams(new Gson().toJson(data));
                            reactNativeProvider.postEvent(reactNativeEvent);
                        }
                    }
                });
    }

    /**
     * Same loading-then-result flow as submitFeedback but with a NoticeDetailEvent and no React
     * Native forwarding, and its loading event carries no data.
     */
    public void loadMessage(long messageId) {
        EventBus eventBus = EventBus.getDefault();

        final NoticeDetailEvent detailEvent = new NoticeDetailEvent();
        detailEvent.setType(NoticeDetailEvent.STATE_LOADING);
        eventBus.post(detailEvent);

        noticeApi.getMessage(messageId).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<JobMsgBean>() {
            @Override
            public void showMessage(String info) {
                detailEvent.setType(NoticeDetailEvent.STATE_FAILED);
                detailEvent.setExtra(info);
                eventBus.post(detailEvent);
            }

            @Override
            public void onDataReceived(JobMsgBean data) {
                JobMsgParser.parseJobMsg(data);
                detailEvent.setType(NoticeDetailEvent.STATE_SUCCESS);
                detailEvent.setData(data);
                eventBus.post(detailEvent);
            }
        });
    }

}
