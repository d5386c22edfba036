/*
 * Fetches the knowledge page path and reports progress on the default EventBus as KnowledgeEvent
 * updates. loadKnowledge posts LOADING, then calls KnowledgeApi.login on the network scheduler. It
 * then posts FAILURE with the server message, or SUCCESS with the returned string.
 */
package com.evlenor.guanjia.module.home.knowledge.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.knowledge.api.KnowledgeApi;
import com.evlenor.guanjia.module.home.knowledge.state.KnowledgeEvent;
import com.evlenor.guanjia.module.user.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

public class KnowledgePresenter extends BaseModel {
    private static final String TAG = SessionManager.class.getSimpleName();

    private KnowledgeApi api = NetClient.getShortRetrofit().create(KnowledgeApi.class);

    public KnowledgePresenter(Context context) {
        super(context);
    }

    public void loadKnowledge() {
        EventBus eventBus = EventBus.getDefault();
        KnowledgeEvent event = new KnowledgeEvent();

        event.setType(KnowledgeEvent.LOADING);
        eventBus.post(event);

        // Both callbacks change and repost the same event instance that was posted as LOADING. A
        // subscriber that keeps that object therefore sees its type, data and extra change after
        // delivery.
        api.login().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<String>() {
            @Override
            public void showMessage(String message) {
                event.setType(KnowledgeEvent.FAILURE);
                event.setExtra(message);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(String data) {
                event.setType(KnowledgeEvent.SUCCESS);
                event.setData(data);
                eventBus.post(event);
            }
        });
    }

}
