/*
 * Loads one collection record by order id and posts it on the default EventBus as a
 * RecordDetailEvent through EventRequest, with codes 1, 2 and 3 rather than EventRequest's START,
 * SUCCESS and FAILURE defaults.
 */
package com.evlenor.guanjia.module.plus.collection.detail.loader;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.module.plus.collection.common.api.CollectionApi;
import com.evlenor.guanjia.module.plus.collection.detail.event.RecordDetailEvent;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

/**
 * 代收详情: one collection record, as RecordDetailEvent (1/2/3).
 */
public class CollectionDetailLoader extends BaseModel {

    private final CollectionApi api;

    public CollectionDetailLoader(Context context) {
        super(context);
        api = NetClient.getShortRetrofit().create(CollectionApi.class);
    }

    public void loadDetail(long orderId) {
        // A new event per call, so two loads in flight never share one object.
        EventRequest.send(new RecordDetailEvent(), api.getDetail(orderId), 1, 2, 3);
    }
}
