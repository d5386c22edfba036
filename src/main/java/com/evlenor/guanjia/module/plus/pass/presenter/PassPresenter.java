/*
 * Sends house-info lookups and work-order submissions through Retrofit and reports their progress
 * only through the default EventBus. Each public method first posts a result object with the
 * loading type and then subscribes to the request. The ResultObserver callback then posts a fresh
 * result carrying either the error message in extra or the response in data. House-info requests
 * produce HouseInfoResult events and work-order requests produce WorkOrderResult events, so a
 * screen must subscribe to the matching class and switch on getType(). No observeOn is applied, so
 * subscribers that touch views need to ask for the main thread themselves.
 */
package com.evlenor.guanjia.module.plus.pass.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.house.info.HouseInfoApi;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.pass.event.HouseInfoResult;
import com.evlenor.guanjia.module.plus.pass.event.WorkOrderResult;
import com.evlenor.guanjia.module.plus.pass.workorder.WorkOrderApi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PassPresenter extends BaseModel {

    private HouseInfoApi houseApi;
    private WorkOrderApi workOrderApi;

    public PassPresenter(Context context) {
        super(context);
        // Both proxies are created once here from NetClient.getShortRetrofit() and reused for
        // every call.
        houseApi = NetClient.getShortRetrofit().create(HouseInfoApi.class);
        workOrderApi = NetClient.getShortRetrofit().create(WorkOrderApi.class);
    }

    /**
     * 请求房源信息
     */
    public void loadHouseInfo(long houseId) {
        EventBus bus = EventBus.getDefault();

        // The loading event is posted synchronously on the caller's thread before the request is
        // built, so a subscriber sees it before any data or error event.
        HouseInfoResult result = new HouseInfoResult();
        // loading
        result.setType(2147483646);
        bus.post(result);

        // getName(), getLevel() and getExtra() come from BaseModel, and the two strings are
        // URL-encoded before they are sent with the house id.
        houseApi.getHouseInfo(houseId,
                UrlUtils.encodeUrl(getName()),
                getLevel(),
                UrlUtils.encodeUrl(getExtra()))
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<HouseInfoBean>() {

                    @Override
                    public void showMessage(String msg) {
                        HouseInfoResult result = new HouseInfoResult();
                        // error
                        result.setType(2147483644);
                        result.setExtra(msg);
                        bus.post(result);
                    }

                    @Override
                    public void onDataReceived(HouseInfoBean bean) {
                        HouseInfoResult result = new HouseInfoResult();
                        // data received
                        result.setType(2147483645);
                        result.setData(bean);
                        bus.post(result);
                    }
                });
    }

    /**
     * 创建工单
     */
    public void createWorkOrder(String buildingFloor, long projectId,
                                long tenementId, String name,
                                String phone, String submitDate,
                                String remark) {

        EventBus bus = EventBus.getDefault();

        WorkOrderResult result = new WorkOrderResult();
        // loading
        result.setType(2147483646);
        bus.post(result);

        // Request body for the work-order endpoint: tenementId is sent as houseId, projectId fills
        // both projectId and uuid, and the remaining keys hold fixed values.
        Map map = new HashMap();
        map.put("classify", "job_classify_service");
        map.put("contact", phone);
        map.put("entryType", 0);
        map.put("houseId", tenementId);

        // Nested msg object that carries the remark as its content.
        Map m2 = new HashMap();
        m2.put("content", remark);
        m2.put("groupType", "WORK_ORDER_APP");

        map.put("msg", m2);
        map.put("name", name);
        map.put("projectId", projectId);
        map.put("region", 2);
        map.put("reserveDate", submitDate);
        map.put("source", 1);
        map.put("type", "job_type_pass");
        map.put("uuid", projectId);

        // The map goes out as the POST body, and a JobMsgBean reply is posted as the data of a
        // WorkOrderResult while an error message is posted as its extra.
        workOrderApi.submitWorkOrder(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<JobMsgBean>() {
                    @Override
                    public void showMessage(String msg) {
                        WorkOrderResult result = new WorkOrderResult();
                        // error
                        result.setType(2147483644);
                        result.setExtra(msg);
                        bus.post(result);
                    }

                    @Override
                    public void onDataReceived(JobMsgBean data) {
                        WorkOrderResult result = new WorkOrderResult();
                        // data received
                        result.setType(2147483645);
                        result.setData(data);
                        bus.post(result);
                    }
                });
    }
}
