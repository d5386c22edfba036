/*
 * Sends the password-recovery staff lookup for a phone number and reports its progress as
 * QueryStaffInfoEvent posts on the default EventBus. Each call posts a start event at once, then a
 * success event carrying the entity or a failure event carrying the message. Every post is a new
 * event object, so subscribers tell them apart only by type.
 */
package com.evlenor.guanjia.module.user.register.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.user.register.api.StaffInfoApi;
import com.evlenor.guanjia.module.user.register.data.QueryStaffInfoEntity;
import com.evlenor.guanjia.module.user.register.event.QueryStaffInfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

//事件状态: 2147483646 请求开始, 2147483645 成功, 2147483644 失败
public class StaffInfoService extends BaseModel {
    /**
     * Retrofit proxy built once in the constructor from NetClient's short Retrofit.
     */
    private StaffInfoApi api;

    public StaffInfoService(Context context) {
        super(context);
        api = NetClient.getShortRetrofit().create(StaffInfoApi.class);
    }

    /**
     * Queries the staff information behind a phone number and posts QueryStaffInfoEvent.
     *
     * @param telephone 登录手机号
     */
    public void queryStaffInfo(String telephone) {
        final EventBus eventBus = EventBus.getDefault();
        QueryStaffInfoEvent event = new QueryStaffInfoEvent();
        // Posted before the request is built, so subscribers can show progress even when the
        // request fails at once.
        event.setType(2147483646);
        eventBus.post(event);
        // The body is a JSON object with the single key telephone.
        Map<String, Object> params = new HashMap<>(0);
        params.put("telephone", telephone);
        // subscribeOn moves the request onto NetClient's scheduler; the observer below turns its
        // outcome into the success or failure event.
        api.queryStaffInfo(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<QueryStaffInfoEntity>() {
                    @Override
                    public void onDataReceived(QueryStaffInfoEntity data) {
                        QueryStaffInfoEvent event = new QueryStaffInfoEvent();
                        event.setType(2147483645);
                        // The entity goes in data; on failure the message goes in extra instead.
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String message) {
                        QueryStaffInfoEvent event = new QueryStaffInfoEvent();
                        event.setType(2147483644);
                        event.setExtra(message);
                        eventBus.post(event);
                    }
                });
    }
}
