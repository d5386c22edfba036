/*
 * Loads one page of a house's customers over the network and reports progress as events rather
 * than through a callback. Each call builds one CustomerListConstants and posts it on the default
 * EventBus in the refresh state before the request starts. When the request ends, the same
 * instance is changed and posted again, either as a failure carrying the message or as a success
 * carrying the page. Subscribers can use the index stored on the event to tell a first page from a
 * later one.
 */
package com.evlenor.guanjia.module.precinct.housedetail.customer.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.precinct.housedetail.api.HouseCustomerApi;
import com.evlenor.guanjia.module.precinct.housedetail.customer.event.CustomerListConstants;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomerListPresenter extends BaseModel {
    /**
     * Retrofit service created once per presenter instance and reused for every page request.
     */
    private HouseCustomerApi houseApi = NetClient.getShortRetrofit().create(HouseCustomerApi.class);

    /**
     * 请求接口数据
     */
    public void loadCustomers(int index, int size, long houseId) {
        final EventBus eventBus = EventBus.getDefault();
        final CustomerListConstants state = new CustomerListConstants();
        state.setIndex(index);
        state.setState(CustomerListConstants.STATE_REFRESH);
        eventBus.post(state);
        Map<String, Object> request = new HashMap<>();
        request.put("index", index);
        request.put("size", size);
        request.put("houseId", houseId);
        // The body carries index, size and houseId, and the base class's encoded name and type are
        // sent alongside it.
        houseApi.customerListSearch(request, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageEntity<CustomerEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        state.setState(CustomerListConstants.STATE_FAILED);
                        state.setMessage(message);
                        eventBus.post(state);

                    }

                    @Override
                    public void onDataReceived(PageEntity<CustomerEntity> data) {
                        // The success state reuses the object posted before the request, so the
                        // index set there is still on it.
                        state.setState(CustomerListConstants.STATE_LOAD_MORE);
                        state.setData(data);
                        eventBus.post(state);
                    }
                });
    }


    public CustomerListPresenter(Context context, String statisticsName, int statisticsLevel) {
        super(context, statisticsName, statisticsLevel);
    }

    public CustomerListPresenter(Context context) {
        // Falls back to an empty statistics name and level 0.
        this(context, "", 0);
    }
}
