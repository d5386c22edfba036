/*
 * Loads one day's patrol summary and reports each stage through EventBus: it posts a loading event
 * at once, then queries the day's full range on the network scheduler and posts either an error
 * event with the message or a data event with the entity. Every event carries the requested date,
 * so subscribers can tell which day it answers.
 */
package com.evlenor.guanjia.patrol.complete.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.complete.api.PatrolCompleteApi;
import com.evlenor.guanjia.patrol.complete.data.PatrolCompleteEntity;
import com.evlenor.guanjia.patrol.complete.event.GetPatrolCompleteDataEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PatrolCompleteModel extends BaseModel {
    private PatrolCompleteApi api;

    public PatrolCompleteModel(Context context) {
        super(context);
        api = NetClient.getShortRetrofit()
                .create(PatrolCompleteApi.class);
    }

    public void loadCompleteData(final String date) {
        final EventBus eventBus = EventBus.getDefault();
        GetPatrolCompleteDataEvent loadingEvent = new GetPatrolCompleteDataEvent();
        // loading
        loadingEvent.setType(2147483646);
        loadingEvent.setDate(date);
        // Posted synchronously on the caller's thread, before the request is made.
        eventBus.post(loadingEvent);
        // Covers the whole day: a date D becomes the range "D 00:00:00" to "D 23:59:59".
        String startTime = date + " 00:00:00";
        String endTime = date + " 23:59:59";
        Map map = new HashMap();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // No observeOn is applied, so the callbacks post from whatever thread ResultObserver runs
        // them on; the activity's MAIN subscription moves delivery to the main thread.
        api.queryPatrolByDay(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolCompleteEntity>() {
                    @Override
                    public void showMessage(String message) {
                        GetPatrolCompleteDataEvent event = new GetPatrolCompleteDataEvent();
                        // error
                        event.setType(2147483644);
                        event.setDate(date);
                        event.setExtra(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(PatrolCompleteEntity data) {
                        GetPatrolCompleteDataEvent event = new GetPatrolCompleteDataEvent();
                        // data received
                        event.setType(2147483645);
                        event.setDate(date);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }
}
