/*
 * Fetches building data from the precinct API and reports progress through EventBus instead of
 * return values. Each load method posts a loading event first, then subscribes to the network call
 * on NetClient's scheduler and posts a second event on success or failure. loadBuildings posts a
 * fresh GetPrecinctBuildingsEvent each time, tagged with page and type. loadSubPages reuses one
 * BuildingSubPageEvent for both of its posts. Results reach only subscribers on the default bus.
 */
package com.evlenor.guanjia.module.house.precinct.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.precinct.buildings.PrecinctBuildingsApi;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.house.precinct.data.PrecinctBuildingsEntity;
import com.evlenor.guanjia.module.house.precinct.event.BuildingSubPageEvent;
import com.evlenor.guanjia.module.house.precinct.event.GetPrecinctBuildingsEvent;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * data requester
 */
public class PrecinctDataRequester extends BaseModel {

    /**
     * Created once per instance from NetClient's short Retrofit client and shared by both load
     * methods.
     */
    private PrecinctBuildingsApi service;

    public PrecinctDataRequester(Context context) {
        this(context, "", 0);
    }

    public PrecinctDataRequester(Context context, String name, int type) {
        super(context, name, type);
        service = NetClient.getShortRetrofit().create(PrecinctBuildingsApi.class);
    }

    public void loadBuildings(int size, int number, int mode, int type) {
        EventBus eventBus = EventBus.getDefault();
        // start loading
        GetPrecinctBuildingsEvent eventPack = new GetPrecinctBuildingsEvent();
        // Loading uses its own literal status values, unlike the constants in
        // BuildingSubPageEvent, so subscribers must compare against these exact numbers.
        eventPack.setStatus(2147483646);
        // Page and type are copied onto every event, so a listener can match concurrent page loads
        // to their results.
        eventPack.setPage(number);
        eventPack.setType(type);
        eventBus.post(eventPack);

        Map<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("number", number);
        params.put("mode", mode);
        // A negative type such as TYPE_ALL leaves the parameter out of the request entirely, while
        // 1 or 2 is sent.
        if (type >= 0) {
            params.put("type", type);
        }

        service.getAccountHouseNew(params, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PrecinctBuildingsEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        // request failed
                        GetPrecinctBuildingsEvent eventPack = new GetPrecinctBuildingsEvent();
                        // Failure carries the observer's message so subscribers can show it, plus
                        // the same page and type as the loading event.
                        eventPack.setStatus(2147483644);
                        eventPack.setMessage(msg);
                        eventPack.setPage(number);
                        eventPack.setType(type);
                        eventBus.post(eventPack);
                    }

                    @Override
                    public void onDataReceived(PrecinctBuildingsEntity data) {
                        // request succeeded
                        GetPrecinctBuildingsEvent eventPack = new GetPrecinctBuildingsEvent();
                        // The success value sits between the loading and failure values. Data is
                        // the whole entity, holding both jurisdiction sub-pages.
                        eventPack.setStatus(2147483645);
                        eventPack.setData(data);
                        eventPack.setPage(number);
                        eventPack.setType(type);
                        eventBus.post(eventPack);
                    }
                });
    }


    /**
     * Unlike loadBuildings, this sends no type and tags events with no page. Listeners can tell
     * overlapping calls apart only by instance.
     */
    public void loadSubPages(int size, int number, int mode) {
        EventBus eventBus = EventBus.getDefault();
        // start loading
        BuildingSubPageEvent event = new BuildingSubPageEvent();
        // This same instance is mutated and reposted in the callbacks. A subscriber that keeps the
        // loading event later sees it switch to success or failure.
        event.setStatus(BuildingSubPageEvent.STATE_LOADING);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("number", number);
        params.put("mode", mode);
        service.getAccountHouse(params, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BuildingSubPageBean>() {
                    @Override
                    public void showMessage(String msg) {
                        event.setStatus(BuildingSubPageEvent.STATE_FAILURE);
                        event.setMessage(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(BuildingSubPageBean data) {
                        event.setStatus(BuildingSubPageEvent.STATE_SUCCESS);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }


}
