/*
 * Loads a building's floors for a customer and reports progress only through the default EventBus,
 * never through a return value. Each call creates one HouseListStates object and posts it with
 * state 1 before the request starts. When the result observer reports back, the same object is
 * changed and posted again, with state 2 and the floor list or with state 3 and a message.
 * HouseFloorPresenterImpl turns these states into loading, data and error views.
 */
package com.evlenor.guanjia.module.precinct.houselist.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.precinct.houselist.api.HouseListApi;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.houselist.state.HouseListStates;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class HouseFloorModelImpl extends BaseModel implements HouseFloorModel {
    private HouseListApi api;

    public HouseFloorModelImpl(Context context) {
        this(context, "", 0);
    }

    public HouseFloorModelImpl(Context context, String name, int level) {
        super(context, name, level);
        // The Retrofit service is built once here and reused by every load.
        api = NetClient.getShortRetrofit().create(HouseListApi.class);
    }

    @Override
    public void loadHouseFloors(long buildingId, long customerId) {
        final EventBus eventBus = EventBus.getDefault();
        final HouseListStates states = new HouseListStates();
        // Every HouseListStates subscriber on the bus receives these posts, not only the presenter
        // that started this request.
        states.setState(1);
        eventBus.post(states);
        HashMap<String, Object> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("customerId", customerId);
        // The statistics name is URL-encoded before it is sent with the level; both come from the
        // constructor, and the one-argument constructor fills them with an empty name and 0.
        api.searchCustomerAccHouse(map, UrlUtils.encodeUrl(getName()), getLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<HouseFloorEntity>>() {
            @Override
            public void showMessage(String message) {
                states.setState(3);
                states.setMessage(message);
                eventBus.post(states);
            }

            @Override
            public void onDataReceived(List<HouseFloorEntity> data) {
                states.setState(2);
                states.setData(data);
                eventBus.post(states);
            }
        });
    }
}
