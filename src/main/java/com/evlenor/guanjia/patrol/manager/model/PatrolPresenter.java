/*
 * Runs the patrol network calls and keeps per-patrol step counters in one MMKV store. Each network
 * method first posts a loading event on the default EventBus and subscribes the PatrolApi call on
 * NetClient's scheduler. It then posts a second event of the same class from the ResultObserver
 * callback: an error event with the message or a success event with the data. Callers receive
 * results only through these events; the methods return nothing. The step counters are plain
 * key-value pairs read with a default of 0, so a patrol with nothing stored reads as zero steps.
 */
package com.evlenor.guanjia.patrol.manager.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.manager.api.PatrolApi;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;
import com.evlenor.guanjia.patrol.manager.event.CheckCurrentPatrolEvent;
import com.evlenor.guanjia.patrol.manager.event.UpdateEndRemindEvent;
import com.evlenor.guanjia.patrol.manager.event.UploadPositionEvent;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class PatrolPresenter extends BaseModel {
    private static final String TAG = "a";
    /**
     * Every store access in this class opens this same MMKV instance id, so the step counters and
     * the tip flag live together.
     */
    private final String storeName = "mmkv_patrol_manager";
    private final String showAutoSuspendTipsKey = "KEY_SHOW_AUTO_SUSPEND_TIPS";

    private PatrolApi patrolApi;

    public PatrolPresenter(Context context) {
        super(context);
        // One Retrofit proxy is created per presenter and shared by all its requests.
        patrolApi = NetClient.getInstance().create(PatrolApi.class);
    }

    /**
     * Keys embed the patrol id, so counts of different patrols never mix; for example, patrol 42
     * uses currentStepKey_42 and lastRecordStepKey_42.
     */
    private String buildCurrentStepKey(long patrolId) {
        return "currentStepKey_" + patrolId;
    }

    private String buildLastRecordStepKey(long patrolId) {
        return "lastRecordStepKey_" + patrolId;
    }

    public void fetchPosition(String statisticsPageName,int statisticsPageLevel) {
        final EventBus bus = EventBus.getDefault();
        // These events keep hasPositions at its default true, which is how subscribers tell them
        // apart from loadIndex events.
        CheckCurrentPatrolEvent eventLoading = new CheckCurrentPatrolEvent();
        eventLoading.setType(CheckCurrentPatrolEvent.STATE_LOADING);
        bus.post(eventLoading);
        // The page name is URL-encoded before it goes into a header, since OkHttp rejects
        // non-ASCII header values.
        patrolApi.getPosition(UrlUtils.encodeUrl(statisticsPageName),statisticsPageLevel).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<PatrolBean>() {
            @Override
            public void showMessage(String msg) {
                CheckCurrentPatrolEvent event = new CheckCurrentPatrolEvent();
                event.setType(CheckCurrentPatrolEvent.STATE_ERROR);
                event.setExtra(msg);
                bus.post(event);
            }

            @Override
            public void onDataReceived(PatrolBean data) {
                CheckCurrentPatrolEvent event = new CheckCurrentPatrolEvent();
                event.setType(CheckCurrentPatrolEvent.STATE_SUCCESS);
                event.setData(data);
                bus.post(event);
            }
        });
    }
    public void loadIndex() {
        final EventBus bus = EventBus.getDefault();
        CheckCurrentPatrolEvent event = new CheckCurrentPatrolEvent();
        event.setType(CheckCurrentPatrolEvent.STATE_LOADING);
        // Every event from this method sets hasPositions false, marking it as an index result
        // rather than a position result.
        event.setHasPositions(false);
        bus.post(event);

        patrolApi.getIndex().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<PatrolBean>() {
            @Override
            public void showMessage(String msg) {
                CheckCurrentPatrolEvent event = new CheckCurrentPatrolEvent();
                event.setType(CheckCurrentPatrolEvent.STATE_ERROR);
                event.setHasPositions(false);
                event.setExtra(msg);
                bus.post(event);
            }

            @Override
            public void onDataReceived(PatrolBean data) {
                CheckCurrentPatrolEvent event = new CheckCurrentPatrolEvent();
                event.setType(CheckCurrentPatrolEvent.STATE_SUCCESS);
                event.setHasPositions(false);
                event.setData(data);
                bus.post(event);
            }
        });
    }

    /**
     * Removes both counters of one patrol, so later reads of either return 0.
     */
    public void clearStepRecords(long patrolId) {
        MMKV store = MMKV.mmkvWithID(storeName);
        store.remove(buildCurrentStepKey(patrolId));
        store.remove(buildLastRecordStepKey(patrolId));
    }

    public long getCurrentStep(long patrolId) {
        MMKV store = MMKV.mmkvWithID(storeName);
        return store.getLong(buildCurrentStepKey(patrolId), 0);
    }

    public long getLastRecordStep(long patrolId) {
        MMKV store = MMKV.mmkvWithID(storeName);
        return store.getLong(buildLastRecordStepKey(patrolId), 0);
    }

    public void setCurrentStep(long patrolId, long step) {
        MMKV store = MMKV.mmkvWithID(storeName);
        store.putLong(buildCurrentStepKey(patrolId), step);
    }

    public void setLastRecordStep(long patrolId, long step) {
        MMKV store = MMKV.mmkvWithID(storeName);
        store.putLong(buildLastRecordStepKey(patrolId), step);
    }

    /**
     * This flag is global, not per patrol, and reads false until set.
     */
    public void setShowAutoSuspendTips(boolean isShow) {
        MMKV store = MMKV.mmkvWithID(storeName);
        store.putBoolean(showAutoSuspendTipsKey, isShow);
    }

    public boolean getShowAutoSuspendTips() {
        MMKV store = MMKV.mmkvWithID(storeName);
        return store.getBoolean(showAutoSuspendTipsKey, false);
    }

    /**
     * Follows the same loading-then-result sequence, but with numeric type codes of its own
     * instead of the STATE_ constants; the success data is untyped.
     */
    public void fetchWindowRemind() {
        final EventBus bus = EventBus.getDefault();
        UpdateEndRemindEvent eventLoading = new UpdateEndRemindEvent();
        eventLoading.setType(2147483646);
        bus.post(eventLoading);
        patrolApi.getWindowRemind().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<Object>() {
            @Override
            public void showMessage(String msg) {
                UpdateEndRemindEvent event = new UpdateEndRemindEvent();
                event.setType(2147483644);
                event.setExtra(msg);
                bus.post(event);
            }

            @Override
            public void onDataReceived(Object data) {
                UpdateEndRemindEvent event = new UpdateEndRemindEvent();
                event.setType(2147483645);
                event.setData(data);
                bus.post(event);
            }
        });
    }

    public void uploadLocations(List<PatrolLocationPointEntity> entities, long step) {
        final EventBus bus = EventBus.getDefault();
        // The loading event carries the same list, so a subscriber can tie it to the later result
        // event.
        UploadPositionEvent event = new UploadPositionEvent();
        event.setType(UploadPositionEvent.STATE_LOADING);
        event.setEntities(entities);
        bus.post(event);

        // 构建请求参数
        List<Map<String, Object>> items = new ArrayList<>();
        // A null or empty list still sends a request, with the JSON part set to [].
        if (entities != null && !entities.isEmpty()) {
            for (PatrolLocationPointEntity point : entities) {
                Map<String, Object> indexItem = new HashMap<>();
                // Every item is tagged with the fixed type position_type_time, and the address
                // goes out under the key area.
                indexItem.put("type", "position_type_time");
                indexItem.put("id", point.getId());
                indexItem.put("area", point.getAddress());
                indexItem.put("latitude", point.getLatitude());
                indexItem.put("longitude", point.getLongitude());
                // The stored timestamp is sent as a formatted date-time string rather than a
                // number.
                indexItem.put("create", DateUtils.formatDateTime(point.getTimestamp()));
                items.add(indexItem);
            }
        }
        // For one point the JSON is an array holding one object. Key order inside that object
        // follows HashMap iteration, so it is not fixed.
        final String json = new Gson().toJson(items, List.class);
        // The request is a multipart form with two text parts; for a step of 120 these are
        // json=[...] and step=120.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json", json)
                .addFormDataPart("step", String.valueOf(step))
                .build();

        patrolApi.uploadLocation(body).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<PatrolBean>() {
            @Override
            public void showMessage(String msg) {
                UploadPositionEvent event = new UploadPositionEvent();
                event.setType(UploadPositionEvent.STATE_ERROR);
                event.setEntities(entities);
                // Both callbacks reattach the original entities and the observer's getResult()
                // value, so a subscriber knows which batch the outcome belongs to.
                event.setBaseBean(getResult());
                event.setExtra(msg);
                bus.post(event);
            }

            @Override
            public void onDataReceived(PatrolBean data) {
                UploadPositionEvent event = new UploadPositionEvent();
                event.setType(UploadPositionEvent.STATE_SUCCESS);
                event.setEntities(entities);
                event.setBaseBean(getResult());
                event.setData(data);
                bus.post(event);
            }
        });
    }

}
