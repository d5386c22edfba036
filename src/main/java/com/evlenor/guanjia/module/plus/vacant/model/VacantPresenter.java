/*
 * Wraps two Retrofit services, both built from NetClient.getShortRetrofit(), and reports each call
 * through EventBus events instead of return values. Each public method posts a start event and
 * subscribes to the request. It then posts either a failure event with the error text in extra or
 * a success event with the response in data. Saving a visit uses VacantSaveEvent and loading a
 * house uses VacantHouseEvent, so subscribers tell the three stages apart only by the event's type
 * code.
 */
package com.evlenor.guanjia.module.plus.vacant.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.house.info.HouseInfoApi;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.vacant.api.VacantVisitApi;
import com.evlenor.guanjia.module.plus.vacant.event.VacantHouseEvent;
import com.evlenor.guanjia.module.plus.vacant.event.VacantSaveEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VacantPresenter extends BaseModel {
    private HouseInfoApi houseApi;
    private VacantVisitApi vacantApi;

    public VacantPresenter(Context context) {
        // With no page name and level, the statistics headers are sent as an empty name and level
        // 0.
        this(context, "", 0);
    }

    public VacantPresenter(Context context, String name, int type3) {
        super(context, name, type3);
        houseApi = NetClient.getShortRetrofit()
                .create(HouseInfoApi.class);
        vacantApi = NetClient.getShortRetrofit()
                .create(VacantVisitApi.class);
    }

    /**
     * 提交走访详情
     */
    public void submitVisitDetail(Map params) {
        final EventBus eventBus = EventBus.getDefault();
        VacantSaveEvent event = new VacantSaveEvent();
        // 请求开始
        event.setType(2147483646);
        // Posted before the request is subscribed, so listeners get the start event ahead of any
        // result.
        eventBus.post(event);
        // The page name is URL-encoded before it goes into a header. Only subscribeOn is applied,
        // so the result events below are posted from whatever thread delivers the response and are
        // not switched to the main thread here. Subscribers handle threading through their own
        // EventBus mode.
        vacantApi.saveVacantVisitDetail(params, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String errorMsg) {
                        VacantSaveEvent event = new VacantSaveEvent();
                        // 请求失败
                        event.setType(2147483644);
                        event.setExtra(errorMsg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object bean) {
                        VacantSaveEvent event = new VacantSaveEvent();
                        // 请求成功
                        event.setType(2147483645);
                        event.setData(bean);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 加载户信息
     */
    public void loadHouseInfo(long houseId) {
        final EventBus eventBus = EventBus.getDefault();
        VacantHouseEvent event = new VacantHouseEvent();
        // 请求开始
        event.setType(2147483646);
        eventBus.post(event);

        // Same start, failure and success flow as submitVisitDetail. The house request also sends
        // the base model's extra, URL-encoded.
        houseApi.getHouseInfo(houseId, UrlUtils.encodeUrl(getName()), getType3(), UrlUtils.encodeUrl(getExtra()))
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<HouseInfoBean>() {
                    @Override
                    public void showMessage(String errorMsg) {
                        VacantHouseEvent event = new VacantHouseEvent();
                        // 请求失败
                        event.setType(2147483644);
                        event.setExtra(errorMsg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(HouseInfoBean bean) {
                        VacantHouseEvent event = new VacantHouseEvent();
                        // 请求成功
                        event.setType(2147483645);
                        event.setData(bean);
                        eventBus.post(event);
                    }
                });
    }
}
