/*
 * Runs a paged customer keyword search over the network and reports its progress only through the
 * default EventBus. Each call posts one CustomerSyncPage object up to three times as its type
 * changes: 1 when the request starts, then 2 with the page data or 3 with an error message.
 * Callers get no return value and must subscribe to CustomerSyncPage events to see results.
 */
package com.evlenor.guanjia.customer.search;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.customer.page.CustomerSyncPage;
import com.evlenor.guanjia.customer.sync.CustomerSyncApi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户搜索Repository
 */
public class CustomerSearchRepository extends BaseModel {

    private CustomerSyncApi customerSearchApi;

    public CustomerSearchRepository(Context context) {
        super(context);
        customerSearchApi = NetClient.getShortRetrofit().create(CustomerSyncApi.class);
    }

    /**
     * 搜索客户
     *
     * @param page     页码
     * @param pageSize 每页大小
     * @param keyword  关键词
     */
    public void searchCustomers(int page, int pageSize, String keyword) {
        final EventBus eventBus = EventBus.getDefault();
        final CustomerSyncPage customerSyncPage = new CustomerSyncPage();
        customerSyncPage.setType(1);
        customerSyncPage.setNumber(page);
        customerSyncPage.setKeyword(keyword);
        // Posted before the request so listeners learn that a search for this page and keyword has
        // begun. The same instance is changed and posted again later, so a listener that keeps
        // this reference sees its fields change.
        eventBus.post(customerSyncPage);
        Map<String, Object> param = new HashMap<>();
        param.put("version", 0);
        param.put("size", pageSize);
        param.put("number", page);
        param.put("keyword", keyword);
        // version 0 and multiple true are the same for every search; only size, number and keyword
        // vary per call.
        param.put("multiple", Boolean.TRUE);
        // No observeOn is applied here, so choosing the thread that handles each posted page is
        // left to the event subscribers.
        customerSearchApi.syncCustomer(param)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageEntity<CustomerEntity>>() {
                    @Override
                    public void onDataReceived(PageEntity<CustomerEntity> result) {
                        customerSyncPage.setType(2);
                        customerSyncPage.setPageData(result);
                        customerSyncPage.setKeyword(keyword);
                        eventBus.post(customerSyncPage);
                    }

                    @Override
                    public void showMessage(String message) {
                        customerSyncPage.setType(3);
                        // On failure the keyword field carries the message text instead of the
                        // search keyword.
                        customerSyncPage.setKeyword(message);
                        eventBus.post(customerSyncPage);
                    }
                });
    }
}
