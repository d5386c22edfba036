package com.evlenor.guanjia.module.home.knowledge.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.knowledge.api.KnowledgeApi;
import com.evlenor.guanjia.module.home.knowledge.state.KnowledgeEvent;
import com.evlenor.guanjia.module.user.session.UserSession;

import org.greenrobot.eventbus.c;

public class KnowledgePresenter extends BaseModel {
    private static final String TAG = UserSession.class.getSimpleName();

    private KnowledgeApi api = NetClient.getShortRetrofit().create(KnowledgeApi.class);

    public KnowledgePresenter(Context context) {
        super(context);
    }

    public void loadKnowledge() {
        c eventBus = c.f();
        KnowledgeEvent event = new KnowledgeEvent();

        event.setType(KnowledgeEvent.LOADING);
        eventBus.q(event);

        api.login().h6(NetClient.getRxScheduler()).subscribe(new ResultObserver<String>() {
            @Override
            public void showMessage(String message) {
                event.setType(KnowledgeEvent.FAILURE);
                event.setExtra(message);
                eventBus.q(event);
            }

            @Override
            public void onDataReceived(String data) {
                event.setType(KnowledgeEvent.SUCCESS);
                event.setData(data);
                eventBus.q(event);
            }
        });
    }

}
