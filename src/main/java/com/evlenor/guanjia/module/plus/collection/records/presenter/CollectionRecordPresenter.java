/*
 * Requests one page of collection records of a kind, filtered by keyword, and posts the result on
 * the default EventBus as a CollectionRecordEvent with codes 1, 2 and 3. The page name,
 * URL-encoded, and the page level go along as statistics headers.
 */
package com.evlenor.guanjia.module.plus.collection.records.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.module.plus.collection.common.api.CollectionApi;
import com.evlenor.guanjia.module.plus.collection.records.event.CollectionRecordEvent;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

/**
 * 代收记录: pages of collection records of a kind, as CollectionRecordEvent (1/2/3) carrying the
 * page asked for.
 */
public class CollectionRecordPresenter extends BaseModel {

    private final CollectionApi api;

    public CollectionRecordPresenter(Context context, String name, int level) {
        super(context, name, level);
        api = NetClient.getShortRetrofit().create(CollectionApi.class);
    }

    public void getRecords(int page, int pageSize, String keyword, String type) {
        CollectionRecordEvent event = new CollectionRecordEvent();
        // The page number is stored on the event before sending, so the subscriber knows which
        // page a result belongs to even when several requests overlap.
        event.setPage(page);
        EventRequest.send(event, api.getRecords(page, pageSize, keyword, type, UrlUtils.encodeUrl(getName()),
                getPageLevel()), 1, 2, 3);
    }
}
