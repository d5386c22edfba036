/*
 * Sends the precinct tab's two requests through one PrecinctBuildingsApi created in the
 * constructor, and reports their progress as events on the default EventBus instead of returning
 * results. Each call posts its loading event synchronously before subscribing. A success or
 * failure event follows later from the ResultObserver callback. The account name from BaseModel is
 * URL-encoded and sent together with its type on both requests.
 */
package com.evlenor.guanjia.module.work.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.evlenor.guanjia.module.work.event.PrecinctBuildListEvent;
import com.evlenor.guanjia.module.work.event.SyncDataEvent;
import com.evlenor.guanjia.precinct.buildings.PrecinctBuildingsApi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Requests of the precinct (辖区) tab: the account's building list and the precinct data sync.
 * Both post their event with status 1 when the request starts, 2 on success and 3 with the
 * message on failure, the values WorkTabFragment switches on.
 */
public class WorkPresenter extends BaseModel {

    /**
     * These three values are the only statuses this class puts on its events.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;

    /**
     * Created once per presenter and shared by both requests.
     */
    private final PrecinctBuildingsApi service;

    public WorkPresenter(Context context, String name, int type) {
        super(context, name, type);
        // The service is bound to the client that NetClient.getShortRetrofit returns.
        service = NetClient.getShortRetrofit().create(PrecinctBuildingsApi.class);
    }

    /**
     * Loads one page of the account's buildings (the tab asks for one page of 10000, i.e. all).
     */
    public void getPrecinctBuildList(int size, int number) {
        // Kept in a final local so the anonymous observer below can post to the same bus.
        final EventBus eventBus = EventBus.getDefault();
        PrecinctBuildListEvent start = new PrecinctBuildListEvent();
        start.setStatus(STATE_LOADING);
        // Every event of one call carries the requested page, so a subscriber can match loading,
        // data and failure events to the page it asked for.
        start.setPage(number);
        eventBus.post(start);

        Map<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("number", number);
        // subscribeOn moves the request onto NetClient's scheduler. The method returns as soon as
        // it has subscribed, before any response arrives.
        service.getAccountHouse(params, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BuildingSubPageBean>() {
                    @Override
                    public void showMessage(String message) {
                        // Each outcome posts a new event object rather than reusing start, so an
                        // event a subscriber already received is never changed afterwards.
                        PrecinctBuildListEvent event = new PrecinctBuildListEvent();
                        event.setStatus(STATE_FAILURE);
                        event.setPage(number);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(BuildingSubPageBean data) {
                        PrecinctBuildListEvent event = new PrecinctBuildListEvent();
                        event.setStatus(STATE_SUCCESS);
                        event.setPage(number);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Asks the server to sync the account's precinct data; action is sent as statisticsPageAction.
     */
    public void syncData(String action) {
        // Uses the same loading, success and failure sequence as the building list, but its events
        // carry no page.
        final EventBus eventBus = EventBus.getDefault();
        SyncDataEvent start = new SyncDataEvent();
        start.setStatus(STATE_LOADING);
        eventBus.post(start);

        // action goes through the same URL encoding as the account name.
        service.syncAccountDetail(UrlUtils.encodeUrl(getName()), getType(), UrlUtils.encodeUrl(action))
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        SyncDataEvent event = new SyncDataEvent();
                        event.setStatus(STATE_FAILURE);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        SyncDataEvent event = new SyncDataEvent();
                        event.setStatus(STATE_SUCCESS);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }
}
