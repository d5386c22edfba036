/*
 * Binds a customer to a house through HouseCustomerApi and reports progress as one HouseBindEvent
 * on EventBus's default bus. bindCustomer posts the loading state synchronously on the calling
 * thread. It then sends a one-element JSON array holding the house id, the customer id and untying
 * false. Finally it sets the same event object to success or failure and posts it again, so
 * subscribers that keep a reference see its state change.
 */
package com.evlenor.guanjia.module.precinct.housedetail.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.HeaderUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.precinct.housedetail.api.HouseCustomerApi;
import com.evlenor.guanjia.module.precinct.housedetail.event.HouseBindEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class HouseCustomerPresenter extends BaseModel {

    /**
     * Created once per presenter from NetClient's shared client.
     */
    private HouseCustomerApi api;

    public HouseCustomerPresenter(Context context) {
        super(context);
        api = NetClient.getInstance().create(HouseCustomerApi.class);
    }

    /**
     * 绑定客户和房子
     */
    public void bindCustomer(long houseId, long customerId) {
        final EventBus eventBus = EventBus.getDefault();
        final HouseBindEvent event = new HouseBindEvent();
        event.setState(HouseBindEvent.STATE_LOADING);
        eventBus.post(event);

        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("houses", houseId);
            object.put("customers", customerId);
            object.put("untying", false);
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                array.toString());
        // Without observeOn, the callbacks run on the thread the response arrives on. Subscribers
        // declared with ThreadMode.MAIN, such as CustomerFragment's, are moved to the main thread
        // by EventBus.
        api.bindHouseCustomer(body, HeaderUtils.encode(getName()), getLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void showMessage(String msg) {
                        // A failure carries its message in extra; a success carries the response
                        // string in data.
                        event.setState(HouseBindEvent.STATE_FAILURE);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        event.setState(HouseBindEvent.STATE_SUCCESS);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }
}
