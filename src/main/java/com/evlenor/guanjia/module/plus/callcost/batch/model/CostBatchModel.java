/*
 * Fetches the batch-reminder screen's filter options and pages of bills through CostApi. Each
 * request is handed, with a fresh event, to EventRequest.send, which reports its outcome. The page
 * name and level are fixed in the constructor and go with every call as statistics headers. The
 * Retrofit proxy is created lazily and reached through api().
 */
package com.evlenor.guanjia.module.plus.callcost.batch.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.module.plus.callcost.batch.event.ArrearsAmountEvent;
import com.evlenor.guanjia.module.plus.callcost.batch.event.TagsEvent;
import com.evlenor.guanjia.module.plus.callcost.batch.event.UrgingFeeInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.common.api.CostApi;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

/**
 * 批量催费: the filter data and the bills to check, as the batch.event classes (MAX_VALUE codes).
 */
public class CostBatchModel extends BaseModel {

    /**
     * Null until initialize or the first request runs; after that it is reused.
     */
    private CostApi api;

    public CostBatchModel(Context context) {
        super(context, "移动端-催费-批量催费", 3);
    }

    public void initialize() {
        // Calling initialize again keeps the existing proxy instead of building another one.
        if (api == null) {
            api = NetClient.getShortRetrofit().create(CostApi.class);
        }
    }

    private CostApi api() {
        // Every request goes through api(), so callers never have to call initialize first.
        initialize();
        return api;
    }

    /** Amount presets and tags of the filter. */
    public void fetchFilterData() {
        // Encoded once here and shared by both filter requests.
        String name = UrlUtils.encodeUrl(getName());
        EventRequest.send(new ArrearsAmountEvent(), api().getArrearsAmount(name, getPageLevel()));
        EventRequest.send(new TagsEvent(), api().getTags(name, getPageLevel()));
    }

    public void queryCosts(int pageNum, int pageSize, String keyword, boolean selectAll, int sort, int status,
                           String tagCode, String amountRange, String maxAmount, String minAmount) {
        // pageNum and selectAll ride on the event so the subscriber can tell which query this
        // reply answers.
        UrgingFeeInfoEvent event = new UrgingFeeInfoEvent();
        event.setPageNum(pageNum);
        event.setSelectAll(selectAll);
        EventRequest.send(event, api().getUrgingFeeInfo(pageNum, pageSize, keyword, selectAll, sort, status,
                tagCode, amountRange, maxAmount, minAmount, UrlUtils.encodeUrl(getName()), getPageLevel()));
    }
}
