/*
 * Uploads this device's JPush registration ID to the server and reports progress as PushEvent
 * posts on the default EventBus. getInstance builds one shared manager from the application
 * context on first use, and uploadRegistrationId posts a start event, sends the request, then
 * posts a failed or success event from the network callback, reusing the same event object each
 * time.
 */
package com.evlenor.guanjia.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.push.api.PushTokenApi;
import com.evlenor.guanjia.push.event.PushEvent;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送管理器
 * 上传设备id
 */
public class PushManager extends BaseModel {

    /**
     * Created lazily from Utils.getApp() and shared by the whole process.
     */
    private static PushManager instance;

    private PushTokenApi pushApi;

    public PushManager(Context context) {
        super(context);
        pushApi = NetClient.getShortRetrofit().create(PushTokenApi.class);
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a manager.
                if (instance == null) {
                    instance = new PushManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * 上传设备recivice id
     */
    public void uploadRegistrationId() {

        final EventBus eventBus = EventBus.getDefault();
        final PushEvent event = new PushEvent();
        event.setType(PushEvent.STATE_START);
        // STATE_START reaches subscribers before the request is made; the same object is later
        // changed and posted again, so a kept reference shows its newest type.
        eventBus.post(event);

        // Read at call time and sent as the jpushToken query parameter.
        String registrationID = JPushInterface.getRegistrationID(context);
        pushApi.uploadJpushToken(registrationID)
                .subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<String>() {
            @Override
            public void showMessage(String msg) {
                event.setType(PushEvent.STATE_FAILED);
                event.setExtra(msg);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(String value) {
                event.setType(PushEvent.STATE_SUCCESS);
                event.setData(value);
                eventBus.post(event);
            }
        });
    }
}
