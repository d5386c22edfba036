/*
 * Sends the photo edit network requests and reports them only through EventBus, since every load
 * method returns void. Each method first posts an event with the started status, then subscribes
 * to the matching PhotoApi call on NetClient's Rx scheduler. On error it posts a new event of the
 * same class with the failed status and the message; on data it posts one with the succeeded
 * status and the data. The building request also copies its tag, page, search key and type onto
 * all three events.
 */
package com.evlenor.guanjia.camera.edit.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.camera.common.data.HouseFloorEntity;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;
import com.evlenor.guanjia.camera.edit.api.PhotoApi;
import com.evlenor.guanjia.camera.edit.data.GetBuildingEntity;
import com.evlenor.guanjia.camera.edit.event.GetBuildingsEvent;
import com.evlenor.guanjia.camera.edit.event.GetHousesEvent;
import com.evlenor.guanjia.camera.edit.event.GetProjectsEvent;
import com.evlenor.guanjia.corelib.network.BaseSubscriber;
import com.evlenor.guanjia.corelib.network.NetClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditPresenter extends BaseModel {

    private PhotoApi api;

    public EditPresenter(Context context) {
        super(context);
        // Built once per presenter from the Retrofit instance that NetClient.getShortRetrofit
        // returns.
        api = NetClient.getShortRetrofit().create(PhotoApi.class);
    }

    public void loadProjects() {
        final EventBus eventBus = EventBus.getDefault();
        final GetProjectsEvent event = new GetProjectsEvent();
        // request started
        event.setStatus(2147483646);
        // Posted on the caller's thread before the request is made, so listeners see the started
        // status before any result.
        eventBus.post(event);

        // No observeOn is applied here, so receivers that touch views must ask EventBus for
        // main-thread delivery, as the building dialog does.
        api.getProjects()
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new BaseSubscriber<List<ProjectEntity>>() {

                    @Override
                    public void showMessage(String errorMsg) {
                        // A fresh event is built for each outcome, so an instance that was already
                        // posted is never changed afterwards.
                        final GetProjectsEvent errorEvent = new GetProjectsEvent();
                        // request failed
                        errorEvent.setStatus(2147483644);
                        errorEvent.setExtra(errorMsg);
                        eventBus.post(errorEvent);
                    }

                    @Override
                    public void onDataReceived(List<ProjectEntity> entities) {
                        final GetProjectsEvent successEvent = new GetProjectsEvent();
                        // request succeeded
                        successEvent.setStatus(2147483645);
                        successEvent.setData(entities);
                        eventBus.post(successEvent);
                    }
                });
    }

    /**
     * Same started, failed, succeeded sequence as loadProjects. The events carry no request
     * details, so a listener cannot tell two overlapping calls apart.
     */
    public void loadHouses(long buildingId) {
        final EventBus eventBus = EventBus.getDefault();
        final GetHousesEvent event = new GetHousesEvent();
        event.setStatus(2147483646);
        eventBus.post(event);

        api.getHouseFloorInfoList(buildingId)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new BaseSubscriber<List<HouseFloorEntity>>() {

                    @Override
                    public void showMessage(String errorMsg) {
                        final GetHousesEvent errorEvent = new GetHousesEvent();
                        errorEvent.setStatus(2147483644);
                        errorEvent.setExtra(errorMsg);
                        eventBus.post(errorEvent);
                    }

                    @Override
                    public void onDataReceived(List<HouseFloorEntity> entities) {
                        final GetHousesEvent successEvent = new GetHousesEvent();
                        successEvent.setStatus(2147483645);
                        successEvent.setData(entities);
                        eventBus.post(successEvent);
                    }
                });
    }

    /**
     * requestTag, page, searchKey and type are echoed on every event; projectId, pageSize and
     * applicationScene only go into the body.
     */
    public void loadBuildings(final String requestTag, long projectId, String applicationScene, final String searchKey,
                              final int page, int pageSize, int type) {
        final EventBus eventBus = EventBus.getDefault();
        final GetBuildingsEvent event = new GetBuildingsEvent();
        event.setStatus(2147483646);
        event.setPage(page);
        event.setSearchKey(searchKey);
        event.setRequestTag(requestTag);
        event.setType(type);
        eventBus.post(event);

        // Body keys: projectId, index and size always; applicationScene and content only when
        // non-empty; type only when zero or more. Example: loadBuildings(tag, 7, null, "A", 2, 20,
        // -1) sends projectId 7, content A, index 2, size 20 and no type.
        Map param = new HashMap();
        param.put("projectId", projectId);

        if (!TextUtils.isEmpty(applicationScene)) {
            param.put("applicationScene", applicationScene);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            param.put("content", searchKey);
        }
        param.put("index", page);
        param.put("size", pageSize);
        if (type >= 0) {
            param.put("type", type);
        }

        api.getBuildingList(param)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new BaseSubscriber<GetBuildingEntity>() {

                    @Override
                    public void showMessage(String errorMsg) {
                        // Carries the request details so the listener can end the right tab's
                        // load-more and ignore other tags.
                        final GetBuildingsEvent errorEvent = new GetBuildingsEvent();
                        errorEvent.setStatus(2147483644);
                        errorEvent.setPage(page);
                        errorEvent.setSearchKey(searchKey);
                        errorEvent.setRequestTag(requestTag);
                        errorEvent.setType(type);
                        errorEvent.setExtra(errorMsg);
                        eventBus.post(errorEvent);
                    }

                    @Override
                    public void onDataReceived(GetBuildingEntity entity) {

                        // The whole response, with both pages, is attached; the listener uses page
                        // and type to pick which lists to update.
                        final GetBuildingsEvent successEvent = new GetBuildingsEvent();
                        successEvent.setStatus(2147483645);
                        successEvent.setPage(page);
                        successEvent.setSearchKey(searchKey);
                        successEvent.setRequestTag(requestTag);
                        successEvent.setType(type);
                        successEvent.setData(entity);
                        eventBus.post(successEvent);
                    }
                });
    }
}
