package com.evlenor.guanjia.module.plus.callcost.add.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.house.info.HouseInfoApi;
import com.evlenor.guanjia.module.plus.callcost.add.event.HouseCostEvent;
import com.evlenor.guanjia.module.plus.callcost.add.event.HouseFeeEvent;
import com.evlenor.guanjia.module.plus.callcost.add.event.HouseInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.common.api.CostApi;
import com.evlenor.guanjia.module.plus.collection.common.api.CollectionApi;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

/**
 * 账单详情: the bill of a house (when opened by house id), the house's info (its name goes into
 * the reminder SMS) and its unpaid monthly fees.
 */
public class CostAddModel extends BaseModel {

    private final CostApi costApi;
    private final HouseInfoApi houseInfoApi;
    private final CollectionApi collectionApi;

    public CostAddModel(Context context, String name, int level) {
        super(context, name, level);
        costApi = NetClient.getShortRetrofit().create(CostApi.class);
        houseInfoApi = NetClient.getShortRetrofit().create(HouseInfoApi.class);
        collectionApi = NetClient.getShortRetrofit().create(CollectionApi.class);
    }

    /** The bill of the house, as HouseFeeEvent (MAX_VALUE codes). */
    public void loadHouseById(long houseId) {
        EventRequest.send(new HouseFeeEvent(), costApi.getHouseFee(houseId, UrlUtils.encodeUrl(getName()), getPageLevel()));
    }

    /**
     * The house's info, as HouseInfoEvent (1, 2, 3). region and customer name the bill's project
     * and customer and go along as the statistics source.
     */
    public void loadHouseData(String region, String house, String customer) {
        long houseId;
        try {
            houseId = Long.parseLong(house);
        } catch (NumberFormatException e) {
            HouseInfoEvent event = new HouseInfoEvent();
            event.setType(3);
            event.setMessage("房屋信息为空");
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            return;
        }
        EventRequest.send(new HouseInfoEvent(), houseInfoApi.getHouseInfo(houseId, UrlUtils.encodeUrl(getName()),
                getPageLevel(), UrlUtils.encodeUrl(region + "," + customer)), 1, 2, 3);
    }

    /** The house's unpaid monthly fees, as HouseCostEvent (1, 2, 3). */
    public void loadHouseCosts(long houseId) {
        EventRequest.send(new HouseCostEvent(), collectionApi.getRoomCost(houseId, null,
                UrlUtils.encodeUrl(getName()), getPageLevel()), 1, 2, 3);
    }
}
