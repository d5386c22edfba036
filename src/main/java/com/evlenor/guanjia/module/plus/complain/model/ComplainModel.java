/*
 * Fetches room info and submits complaints, reporting each stage by posting events on the default
 * EventBus instead of returning values. submitWithImages compresses the images, builds a multipart
 * form with one JSON part and one part per image, and hands it to sendComplain. Both requests
 * first post a loading event, then a success or error event from the network callbacks. Callers
 * listen for ComplainRoomInfoEvent and SubmitComplainEvent to see results.
 */
package com.evlenor.guanjia.module.plus.complain.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.house.info.HouseInfoApi;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.complain.api.ComplainApi;
import com.evlenor.guanjia.module.plus.complain.event.ComplainRoomInfoEvent;
import com.evlenor.guanjia.module.plus.complain.event.SubmitComplainEvent;
import com.evlenor.guanjia.module.plus.crmorder.api.CrmOrderApi;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 投诉
 */
public class ComplainModel extends BaseModel {
    private HouseInfoApi roomInfoApi;
    private ComplainApi complainApi;
    private CrmOrderApi crmOrderApi;

    public ComplainModel(Context context) {
        super(context);
        // Each API interface comes from the shared NetClient instance.
        roomInfoApi = NetClient.getInstance().getService(HouseInfoApi.class);
        complainApi = NetClient.getInstance().getService(ComplainApi.class);
        crmOrderApi = NetClient.getInstance().getService(CrmOrderApi.class);
    }

    /**
     * A single event object is posted as loading, then mutated and posted again on success or
     * error; name is only echoed back as the extra on success.
     */
    public void requestRoomInfo(final long id, final String name) {
        final EventBus bus = EventBus.getDefault();
        final ComplainRoomInfoEvent event = new ComplainRoomInfoEvent();//请求房子信息
        event.setType(ComplainRoomInfoEvent.STATE_LOADING);
        bus.post(event);

        // No observeOn is applied, so callbacks need not arrive on the main thread; the activity's
        // handlers use ThreadMode.MAIN, which moves delivery there.
        roomInfoApi.getHouseInfo(id, UrlUtils.encodeUrl(getName()), getType(), UrlUtils.encodeUrl(getExtra()))
            .subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<HouseInfoBean>() {
            @Override
            public void onDataReceived(HouseInfoBean data) {//加载成功
                event.setType(ComplainRoomInfoEvent.STATE_SUCCESS);
                event.setData(data);
                event.setExtra(name);
                bus.post(event);
            }

            @Override
            public void showMessage(String message) {//加载失败
                event.setType(ComplainRoomInfoEvent.STATE_ERROR);
                event.setExtra(message);
                bus.post(event);
            }
        });
    }

    //提交投诉信息
    public void sendComplain(final String uuid, MultipartBody multipartBody) {
        // Loading is posted before the call so the UI can show its dialog; each outcome then posts
        // a fresh event tagged with the same uuid.
        final EventBus bus = EventBus.getDefault();
        final SubmitComplainEvent event = new SubmitComplainEvent();
        event.setUuid(uuid);
        event.setType(SubmitComplainEvent.STATE_LOADING);
        bus.post(event);

        crmOrderApi.addJob(multipartBody)
            .subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<JobMsgBean>() {
            @Override
            public void showMessage(String message) {
                SubmitComplainEvent event = new SubmitComplainEvent();
                event.setUuid(uuid);
                event.setType(SubmitComplainEvent.STATE_ERROR);
                event.setExtra(message);
                bus.post(event);
            }

            @Override
            public void onDataReceived(JobMsgBean data) {
                SubmitComplainEvent event = new SubmitComplainEvent();
                event.setUuid(uuid);
                event.setType(SubmitComplainEvent.STATE_SUCCESS);
                event.setData(data);
                bus.post(event);
            }
        });
    }

    //向服务端提交数据，同时包含图片信息和投诉内容
    public void submitWithImages(String uuid, long districtId, long houseId, long selectedCustomerId, String selectedCustomerName, String selectedCustomerPhone, int level, String content, List<String> images) {
        // Nothing is sent unless compression succeeds; a failure posts a submit error with a fixed
        // message.
        ImageCompressor.compressImages(images, new ImageCompressor.ListCallback() {
            @Override
            public void onFailure(Throwable t) {//图片处理错误，无法继续提交
                EventBus bus = EventBus.getDefault();
                CacheEntry<JobMsgBean, String> entry = new SubmitComplainEvent();
                entry.setType(SubmitComplainEvent.STATE_ERROR);
                entry.setExtra("图片处理失败，请重新选择图片");
                bus.post(entry);
            }

            @Override
            public void onSuccess(List<String> images) {//图片处理成功，按照接口要求传输数据
                //提交数据
                Map<String, Object> msgBody = new HashMap<>();
                // "msg" is nested inside the JSON: {"type":"job_type_complain", ...,
                // "msg":{"groupType":"WORK_ORDER_APP","content":...}}.
                msgBody.put("groupType", "WORK_ORDER_APP");
                //投诉内容
                msgBody.put("content", content);
                //将数据全部放到jsonData中
                Map<String, Object> jsonData = new HashMap<>();
                //jobType
                jsonData.put("type", "job_type_complain");
                //项目id
                jsonData.put("projectId", districtId);
                //房源id
                jsonData.put("houseId", houseId);
                //source
                jsonData.put("source", "2");
                //名字
                jsonData.put("name", selectedCustomerName);
                //电话
                jsonData.put("contact", selectedCustomerPhone);
                //等级
                jsonData.put("level", level);
                //投诉region
                jsonData.put("region", "2");
                //msg, 里面包含content
                jsonData.put("msg", msgBody);
                //customerId
                if (selectedCustomerId != -1 && selectedCustomerId != 0) {
                    // The activity passes -1 when no contact was picked; that value and 0 both
                    // leave customerId out of the request.
                    jsonData.put("customerId", selectedCustomerId);
                }

                //开始向服务端提交数据
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("json", new Gson().toJson(jsonData));
                // Each compressed path becomes a "file" part named after its last path segment:
                // "/a/b/c.jpg" gives "c.jpg", and a path without '/' is used whole because
                // lastIndexOf returns -1.
                for (String file : images) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(file));
                    bodyBuilder.addFormDataPart("file", file.substring(file.lastIndexOf('/') + 1), fileBody);
                }

                sendComplain(uuid, bodyBuilder.build());
            }
        });
    }
}
