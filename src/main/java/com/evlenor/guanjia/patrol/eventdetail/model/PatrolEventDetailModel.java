/*
 * Sends detail and delete requests for a patrol work record and reports each stage as an EventBus
 * event instead of returning results. A loading event is posted synchronously before each request,
 * and success or failure is posted from the network callbacks. The activity's handlers subscribe
 * on the main thread, so those later posts reach the UI there. Delete results carry the caller's
 * tag so only the requesting screen reacts.
 */
package com.evlenor.guanjia.patrol.eventdetail.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.eventdetail.api.PatrolEventDetailApi;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeleteEvent;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDetailEvent;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PatrolEventDetailModel extends BaseModel {
    /**
     * Built from NetClient's shared Retrofit when the model is created and used for both requests.
     */
    private PatrolEventDetailApi apiService = NetClient.getShortRetrofit().create(PatrolEventDetailApi.class);

    public PatrolEventDetailModel(Context context) {
        super(context);
    }

    /**
     * One event object is reused for every stage: its type changes from loading to error or
     * success and it is posted again, with the tag set here travelling on each post.
     */
    public void deletePatrolEvent(long id, String tag) {
        final EventBus bus = EventBus.getDefault();

        final PatrolEventDeleteEvent event = new PatrolEventDeleteEvent();
        event.setTag(tag);
        event.setType(PatrolEventDeleteEvent.STATE_LOADING);
        // Posted on the caller's thread before the request starts, so the loading dialog opens
        // before any result can arrive.
        bus.post(event);

        Map<String, Object> params = new HashMap<>();
        // The body is a single-entry map, for example {"id": 42} for record 42.
        params.put("id", id);
        // subscribeOn moves the request onto NetClient's scheduler; the callbacks below only post
        // to the bus.
        apiService.removePatrolEvent(params).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<Object>() {
            @Override
            public void showMessage(String message) {
                // The failure message goes in extra, which the activity shows as a toast.
                event.setType(PatrolEventDeleteEvent.STATE_ERROR);
                event.setExtra(message);
                bus.post(event);
            }

            @Override
            public void onDataReceived(Object bean) {
                event.setType(PatrolEventDeleteEvent.STATE_SUCCESS);
                // The response body is stored as data, but the activity's success branch does not
                // read it.
                event.setData(bean);
                bus.post(event);
            }
        });
    }

    /**
     * 加载详情
     *
     * @param id 详情 ID
     */
    public void loadPatrolEventDetail(long id) {
        final EventBus bus = EventBus.getDefault();

        // Unlike delete, each stage here posts a fresh event object.
        CacheEntry<PatrolEventEntity, String> entry = new PatrolEventDetailEvent();
        // The activity's handler switches on CacheEntry type constants and ignores any type that
        // matches none of its cases.
        entry.setType(2147483646); // 加载中
        bus.post(entry);

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        apiService.fetchPatrolEventDetail(params).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<PatrolEventEntity>() {
            @Override
            public void showMessage(String message) {
                CacheEntry<PatrolEventEntity, String> entry = new PatrolEventDetailEvent();
                entry.setType(2147483644); // 失败
                entry.setExtra(message);
                bus.post(entry);
            }

            @Override
            public void onDataReceived(PatrolEventEntity patrolEventEntity) {
                CacheEntry<PatrolEventEntity, String> entry = new PatrolEventDetailEvent();
                entry.setType(2147483645); // 成功
                // The parsed entity becomes the data the activity stores and binds.
                entry.setData(patrolEventEntity);
                bus.post(entry);
            }
        });
    }
}
