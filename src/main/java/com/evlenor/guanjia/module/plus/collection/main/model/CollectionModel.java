/*
 * Fetches the chosen house's unpaid fees and its prepayment data, each posted on the default
 * EventBus through EventRequest as its own event type. Both requests carry the model's page name,
 * URL-encoded, and its page level as statistics headers.
 */
package com.evlenor.guanjia.module.plus.collection.main.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.module.plus.collection.common.api.CollectionApi;
import com.evlenor.guanjia.module.plus.collection.main.event.HouseCostEvent;
import com.evlenor.guanjia.module.plus.collection.main.event.PrepayDataEvent;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

/**
 * 代收: the unpaid fees (HouseCostEvent, 1/2/3) and the prepayment data (PrepayDataEvent, MAX_VALUE
 * codes) of the chosen house.
 */
public class CollectionModel extends BaseModel {

    private final CollectionApi api;

    public CollectionModel(Context context, String name, int level) {
        super(context, name, level);
        api = NetClient.getShortRetrofit().create(CollectionApi.class);
    }

    public void queryRoomInfo(long houseId, String custId) {
        EventRequest.send(new HouseCostEvent(), api.getRoomCost(houseId, custId, UrlUtils.encodeUrl(getName()),
                getPageLevel()), 1, 2, 3);
    }

    public void queryPrestored(long projectId, long houseId) {
        // Uses the two-argument send, so PrepayDataEvent arrives with EventRequest's START,
        // SUCCESS and FAILURE codes, not 1, 2, 3 like HouseCostEvent; a subscriber must check the
        // codes its event uses.
        EventRequest.send(new PrepayDataEvent(), api.getPrestored(projectId, houseId, UrlUtils.encodeUrl(getName()),
                getPageLevel()));
    }
}
