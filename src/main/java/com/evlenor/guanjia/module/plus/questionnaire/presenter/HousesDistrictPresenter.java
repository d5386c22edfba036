/*
 * Fetches the district list and reports progress over the default EventBus. One
 * HousesDistrictResult is posted when the request starts, then posted again with its type changed
 * on success or failure. Because the same instance is reposted, a subscriber that keeps a
 * reference will see it change.
 */
package com.evlenor.guanjia.module.plus.questionnaire.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.questionnaire.api.HousesDistrictApi;
import com.evlenor.guanjia.module.plus.questionnaire.result.HousesDistrictResult;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 问卷调查控制类
 *
 */
public class HousesDistrictPresenter extends BaseModel {
    private static final String TAG = "a";
    private HousesDistrictApi districtApi;

    public HousesDistrictPresenter(Context context) {
        this(context, "", 0);
    }

    /**
     * name and type3 are passed to BaseModel. loadHousesDistrict reads them back through getName()
     * and getType3() and sends them as the statisticsPageName header (URL-encoded) and the
     * statisticsPageLevel header.
     */
    public HousesDistrictPresenter(Context context, String name, int type3) {
        super(context, name, type3);
        districtApi = NetClient.getShortRetrofit().create(HousesDistrictApi.class);
    }

    /**
     * 请求小区获取小区
     */
    public void loadHousesDistrict() {
        final EventBus bus = EventBus.getDefault();
        final HousesDistrictResult result = new HousesDistrictResult();
        // 请求开始
        result.setType(2147483646);
        bus.post(result);
        districtApi.fetchHousesDistrictList(UrlUtils.encodeUrl(this.getName()), this.getType3()).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<HousesDistrict>>() {
            @Override
            public void onDataReceived(List<HousesDistrict> houseList) {
                result.setData(houseList);
                // 请求成功
                result.setType(2147483645);
                bus.post(result);
            }

            @Override
            public void showMessage(String msg) {
                // 请求失败
                result.setType(2147483644);
                // On failure only type and extra change and data is not set, so subscribers must
                // read the error message from extra.
                result.setExtra(msg);
                bus.post(result);
            }
        });
    }
}
