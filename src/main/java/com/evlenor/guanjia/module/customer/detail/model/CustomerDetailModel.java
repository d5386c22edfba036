/*
 * Sends customer requests to the server and reports each stage as an event on the default event
 * bus, so nothing is returned to the caller. Both request methods first post a loading event. They
 * then subscribe on the network scheduler and post a success or failure event from the result
 * observer callbacks. Subscribers such as the edit screen tell the stages apart by the event's
 * type value. BaseModel's URL-encoded name and its type go along with every request.
 */
package com.evlenor.guanjia.module.customer.detail.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.customer.detail.api.CustomerDetailApi;
import com.evlenor.guanjia.module.customer.detail.data.CustomerDetailEntity;
import com.evlenor.guanjia.module.customer.detail.event.CustomerDetailEvent;
import com.evlenor.guanjia.module.customer.detail.event.CustomerUntieEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerDetailModel extends BaseModel {
    /**
     * Retrofit service created from NetClient.getShortRetrofit() when the model is built.
     */
    private CustomerDetailApi api = NetClient.getShortRetrofit().create(CustomerDetailApi.class);

    /**
     * Convenience constructor that passes an empty name and type 0 to the three-argument
     * constructor.
     */
    public CustomerDetailModel(Context context) {
        this(context, "", 0);
    }

    /**
     * Unbinds one house from one customer. It posts the event as loading now, then posts the same
     * event object again with success or failure status when the server replies.
     */
    public void untieHouse(long houseId, long customerId) {
        final CustomerUntieEvent event = new CustomerUntieEvent();
        event.setCustomerId(customerId);
        event.setHouseId(houseId);
        event.setType(CustomerUntieEvent.STATUS_LOADING);
        EventBus.getDefault().post(event);

        // The body is a JSON array holding one object. For example, houseId 5 and customerId 9
        // give an object with houses 5, untying true and customers 9.
        JSONArray array = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put("houses", houseId);
            obj.put("untying", true);// true-解绑
            obj.put("customers", customerId);
            array.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), array.toString());
        api.postRelationHouse(body, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String msg) {
                        // Failure re-posts the event object that was first posted as loading, now
                        // with the message as its extra, so subscribers still receive both ids.
                        event.setType(CustomerUntieEvent.STATUS_FAILURE);
                        event.setExtra(msg);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        event.setType(CustomerUntieEvent.STATUS_SUCCESS);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Loads by customer id alone. The -1 house id and the null strings are all filtered out below,
     * so only customerId is sent, and only when it is positive.
     */
    public void loadCustomerDetail(long customerId) {
        fetchCustomerDetail(customerId, -1L, null, null, null);
    }

    public void fetchCustomerDetail(
            long customerId,
            long houseId,
            String phone,
            String ryUid,
            String custName) {

        // Loading event; the edit screen shows its loading dialog for this type. The callbacks
        // below build fresh event objects instead of reusing this one.
        final CustomerDetailEvent event = new CustomerDetailEvent();
        event.setType(2147483646);
        EventBus.getDefault().post(event);

        // 只传入有效的查询参数
        Map<String, Object> params = new HashMap<>();
        // Ids of zero or less and null or empty strings are left out of the map. So a customerId
        // of 0 with no other values sends an empty map.
        if (customerId > 0) {
            params.put("customerId", customerId);
        }
        if (houseId > 0) {
            params.put("houseId", houseId);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(ryUid)) {
            params.put("ryUid", ryUid);
        }
        if (!TextUtils.isEmpty(custName)) {
            params.put("custName", custName);
        }
        api.postCustomerDetails(params, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<CustomerDetailEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        CustomerDetailEvent event = new CustomerDetailEvent();
                        // Failure carries the server message as its extra and no data. The edit
                        // screen hides its dialog and shows the message as a toast.
                        event.setType(2147483644);
                        event.setExtra(msg);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onDataReceived(CustomerDetailEntity data) {
                        CustomerDetailEvent event = new CustomerDetailEvent();
                        // Success carries the parsed entity as its data. The edit screen keeps it
                        // as its current entity and fills its fields from it.
                        event.setType(2147483645);
                        event.setData(data);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public CustomerDetailModel(Context context, String name, int type) {
        super(context, name, type);
    }
}
