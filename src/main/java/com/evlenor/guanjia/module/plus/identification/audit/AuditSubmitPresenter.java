/*
 * Sends a real-name audit submission to the server and reports its progress over the default
 * EventBus. submitAudit posts an AuditEvent before the request starts. It then copies its ten
 * arguments into a form map and runs the call on NetClient's scheduler. When the call ends it
 * posts the same event object again, with a new status and either the failure message or the
 * returned AuditingInfo.
 */
package com.evlenor.guanjia.module.plus.identification.audit;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.identification.api.HouseIdentificationApi;
import com.evlenor.guanjia.module.plus.identification.bean.AuditingInfo;
import com.evlenor.guanjia.module.plus.identification.event.AuditEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证提交申请
 */
public class AuditSubmitPresenter extends BaseModel {

    /**
     * Created from NetClient.getShortRetrofit() when the presenter is constructed, and used for
     * every submitAudit call.
     */
    private HouseIdentificationApi api = NetClient.getShortRetrofit().create(HouseIdentificationApi.class);

    public AuditSubmitPresenter(Context context) {
        super(context);
    }

    /**
     * 实名提交申请
     */
    public void submitAudit(String customerId, String address, String houseAuditId, String auditStatus, String phone,
                            String name, String identity, String houseId, String messageId, String currentPhone) {
        final EventBus bus = EventBus.getDefault();
        // One event instance is reused for every post, so a subscriber that keeps a reference will
        // see its status, message and data change on later posts.
        final AuditEvent event = new AuditEvent();
        // 请求开始
        event.setStatus(2147483646);
        bus.post(event);
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("address", address);
        map.put("houseAuditId", houseAuditId);
        map.put("auditStatus", auditStatus);
        map.put("phone", phone);
        map.put("name", name);
        map.put("identity", identity);
        map.put("houseId", houseId);
        map.put("messageId", messageId);
        map.put("currentPhone", currentPhone);
        // Only subscribeOn is set, so the ResultObserver callbacks run on the thread that delivers
        // the result, and bus subscribers receive the later posts on that thread.
        api.submitIdentification(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<AuditingInfo>() {

            @Override
            public void showMessage(String msg) {
                // 请求失败
                event.setStatus(2147483644);
                event.setMessage(msg);
                bus.post(event);
            }

            @Override
            public void onDataReceived(AuditingInfo data) {
                event.setData(data);
                // 请求成功
                event.setStatus(2147483645);
                bus.post(event);
            }
        });
    }
}
