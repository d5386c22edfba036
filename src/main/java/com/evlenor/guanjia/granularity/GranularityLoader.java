/*
 * Wraps two ApiService requests in an event protocol. Each load method first posts a loading entry
 * on the default EventBus and runs the request on NetClient's Rx scheduler. It then posts either a
 * failure entry carrying the message or a success entry carrying the response data.
 * loadGranularity uses StringStore entries and loadSummary uses StringRepository entries, so
 * subscribers tell the two flows apart by class and the state by the type code.
 */
package com.evlenor.guanjia.granularity;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.common.analytics.api.ApiService;
import com.evlenor.guanjia.common.analytics.store.StringRepository;
import com.evlenor.guanjia.common.analytics.store.StringStore;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GranularityLoader extends BaseModel {

    private ApiService api;

    public GranularityLoader(Context mContext) {
        super(mContext);
        // One ApiService is built per loader from NetClient's short Retrofit client and reused by
        // both load methods.
        api = NetClient.getShortRetrofit().create(ApiService.class);
    }

    /**
     * 加载粒度详情
     *
     * @param id 粒度id
     */
    public void loadGranularity(long id) {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<Object, String> entity = new StringStore();
        // 加载中
        entity.setType(2147483646);
        // Posted on the calling thread before the request is subscribed, so subscribers always see
        // the loading state ahead of any result.
        eventBus.post(entity);
        Map<String, Object> params = new HashMap<>();
        // A single parameter, e.g. id 42 gives {granularityId=42}.
        params.put("granularityId", id);
        // Only subscribeOn is set, so this code does not move the callbacks, or the events they
        // post, onto the main thread.
        api.addPointDetail(params).subscribeOn(NetClient.getRxScheduler()).subscribe(new
                ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<Object, String> entity = new StringStore();
                        // 失败
                        entity.setType(2147483644);
                        // The failure message travels in extra; data stays unset.
                        entity.setExtra(message);
                        eventBus.post(entity);
                    }

                    @Override
                    public void onDataReceived(Object object) {
                        CacheEntry<Object, String> entity = new StringStore();
                        // 成功
                        entity.setType(2147483645);
                        entity.setData(object);
                        eventBus.post(entity);
                    }
                });
    }

    public void loadSummary() {
        final EventBus eventBus = EventBus.getDefault();
        // Same sequence as loadGranularity, but with StringRepository entries and no request
        // parameters.
        CacheEntry<Object, String> entry = new StringRepository();
        // 加载中
        entry.setType(2147483646);
        eventBus.post(entry);
        api.loadLoginParams().subscribeOn(NetClient.getRxScheduler()).subscribe(new
                ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<Object, String> entity = new StringRepository();
                        // 失败
                        entity.setType(2147483644);
                        entity.setExtra(message);
                        eventBus.post(entity);
                    }

                    @Override
                    public void onDataReceived(Object object) {
                        CacheEntry<Object, String> entity = new StringRepository();
                        // 成功
                        entity.setType(2147483645);
                        entity.setData(object);
                        eventBus.post(entity);
                    }
                });
    }

}
