/*
 * Turns a located patrol issue or remark into a multipart request and reports its progress through
 * EventBus status events. `submitEvent` posts `STATE_LOADING` first, then builds a single-item
 * JSON array plus one file part per image and sends it through `EventInsertApi`. After that it
 * posts `STATE_SUCCESS` with the entity or `STATE_FAILURE` with the message from the
 * `ResultObserver` callbacks. The page name and level given to the constructor are kept by
 * `BaseModel` and read back through `getName`/`getLevel` for the statistics headers.
 */
package com.evlenor.guanjia.patrol.eventadd.model;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.eventadd.api.EventInsertApi;
import com.evlenor.guanjia.patrol.eventadd.constants.ActionConstants;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddStatusEvent;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PatrolEventAddModel extends BaseModel {

    private EventInsertApi eventApi;

    /**
     * Without page info the statistics headers carry an empty name and level 0.
     */
    public PatrolEventAddModel(Context mContext) {
        this(mContext, "", 0);
    }

    public PatrolEventAddModel(Context mContext, String pageName, int level) {
        super(mContext, pageName, level);
        eventApi = NetClient.getShortRetrofit().create(EventInsertApi.class);
    }

    /**
     * 提交事件
     *
     * @param location
     * @param action
     * @param content
     * @param urls
     * @param statisticsPageAction
     */
    public void submitEvent(AMapLocation location,
                            String action,
                            String content,
                            List<String> urls,
                            String statisticsPageAction) {
        // Captured once and reused by the response callbacks, which build new status events.
        final EventBus eventBus = EventBus.getDefault();
        PatrolEventAddStatusEvent event = new PatrolEventAddStatusEvent();
        event.setType(PatrolEventAddStatusEvent.STATE_LOADING);
        event.setLocation(location);
        eventBus.post(event);
        // Taken at submit time and echoed back in the success event, so listeners see when the
        // event was created rather than when the server answered.
        String createTime = DateUtils.formatDateTime(System.currentTimeMillis());

        // 构造表单参数

        List<Map<String, Object>> params = new ArrayList<>();
        // `location` must be non-null, since its address and coordinates are read straight away.
        // The JSON ends up as a one-element array, e.g. for a remark
        // `[{"type":"position_type_insert","area":...,"latitude":...,"longitude":...,"create":...,"remark":{"content":...},"frontName":"file"}]`,
        // and HashMap leaves the key order unfixed.
        Map<String, Object> paramsItem = new HashMap<>();
        paramsItem.put("type", "position_type_insert");
        paramsItem.put("area", LocationUtils.getDetailAddress(location));
        paramsItem.put("latitude", location.getLatitude());
        paramsItem.put("longitude", location.getLongitude());
        paramsItem.put("create", createTime);
        // 根据当前传过来的Action值，设置整个参数内容
        switch (action) {
            // 备注
            case ActionConstants.REMARK_ACTION :
                Map<String, Object> remarkMap = new HashMap<>();
                remarkMap.put("content", content);
                paramsItem.put("remark", remarkMap);
                // "file" matches the form part name used for each uploaded image below.
                paramsItem.put("frontName", "file");
                break;
            // 问题
            case ActionConstants.ISSUE_ACTION :
                Map<String, Object> issueMap = new HashMap<>();
                issueMap.put("content", content);
                issueMap.put("type", "issue_type_green");
                paramsItem.put("issue", issueMap);
                paramsItem.put("frontName", "file");
                break;
        }
        // For an action other than the two constants, the item keeps only the location and time
        // fields, with no content.
        params.add(paramsItem);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", new Gson().toJson(params, List.class));

        // 添加图片数据
        for (String item : urls) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/*"), new File(item));
            // The upload file name is the text after the last '/': "/sdcard/a/b.jpg" gives
            // "b.jpg", and a path with no '/' gives lastIndexOf -1 + 1 = 0, so the whole string is
            // used. An empty list sends only the "json" part.
            builder.addFormDataPart("file", item.substring(item.lastIndexOf('/') + 1), requestBody);
        }

        MultipartBody body = builder.build();

        // The network work runs on the `NetClient` scheduler and there is no `observeOn`, so the
        // callbacks post from that thread, and the subscriber's `ThreadMode.MAIN` moves handling
        // to the UI.
        eventApi.insertEvent(body,
                UrlUtils.encodeUrl(getName()),
                getLevel(),
                UrlUtils.encodeUrl(statisticsPageAction))
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolEventEntity>() {
                    @Override
                    public void onDataReceived(PatrolEventEntity data) {
                        PatrolEventAddStatusEvent event = new PatrolEventAddStatusEvent();
                        event.setType(PatrolEventAddStatusEvent.STATE_SUCCESS);
                        event.setCreateTime(createTime);
                        event.setLocation(location);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    // Failure path: the message goes in extra, which the activity shows as a
                    // toast.
                    @Override
                    public void showMessage(String errorMessage) {
                        PatrolEventAddStatusEvent event = new PatrolEventAddStatusEvent();
                        event.setType(PatrolEventAddStatusEvent.STATE_FAILURE);
                        event.setLocation(location);
                        event.setExtra(errorMessage);
                        eventBus.post(event);
                    }
                });
    }
}
