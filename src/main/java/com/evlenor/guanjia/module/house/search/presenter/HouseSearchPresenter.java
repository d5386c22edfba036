/*
 * Runs one keyword house search through HouseSearchApi and reports it only as HouseSearchEvent
 * posts on the default EventBus, using the status field where the wrong/empty-number presenters
 * use a code. The events carry neither keyword nor mode, so a subscriber has no field to match an
 * answer to an older or newer search.
 */
package com.evlenor.guanjia.module.house.search.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.house.search.api.HouseSearchApi;
import com.evlenor.guanjia.module.house.search.model.HouseSearchEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * House search of SearchHouseActivity. Posts HouseSearchEvent with status 1 when the request
 * starts, then 2 with the houses or 3 with the message.
 */
public class HouseSearchPresenter extends BaseModel {

    /**
     * Final and built once per presenter; every search call reuses it.
     */
    private final HouseSearchApi api = NetClient.getShortRetrofit().create(HouseSearchApi.class);

    public HouseSearchPresenter(Context context) {
        // Without a page name and level, the statistics headers are built from an empty name and
        // level 0.
        this(context, "", 0);
    }

    public HouseSearchPresenter(Context context, String name, int type) {
        super(context, name, type);
    }

    public void search(String keyword, int mode) {
        final EventBus eventBus = EventBus.getDefault();
        HouseSearchEvent start = new HouseSearchEvent();
        start.setStatus(1);
        eventBus.post(start);

        // The keyword is sent as given, with no trimming or empty check here, so an empty keyword
        // still goes out as a request.
        Map<String, Object> body = new HashMap<>();
        body.put("keyword", keyword);
        body.put("mode", mode);
        api.searchHouse(body, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<HouseEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        HouseSearchEvent event = new HouseSearchEvent();
                        // Status 3 events carry only the message; their data stays unset.
                        event.setStatus(3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<HouseEntity> data) {
                        HouseSearchEvent event = new HouseSearchEvent();
                        event.setStatus(2);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }
}
