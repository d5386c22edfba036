/*
 * Loads one patrol record by id and reports progress on the default EventBus rather than through
 * callbacks. fetchDetail first posts a LOADING PatrolResultEvent, then subscribes to the request
 * on NetClient's scheduler. The observer later posts either a FAILURE event with the message or a
 * SUCCESS event with the PatrolBean and the server time. Subscribers tell the three events apart
 * by their state number.
 */
package com.evlenor.guanjia.patrol.result.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.result.api.PatrolResultApi;
import com.evlenor.guanjia.patrol.result.event.PatrolResultEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PatrolResultPresenter extends BaseModel {

    /**
     * Created with the presenter from NetClient's getShortRetrofit instance and reused for every
     * fetch.
     */
    private PatrolResultApi api = NetClient.getShortRetrofit().create(PatrolResultApi.class);

    public PatrolResultPresenter(Context context) {
        // Falls back to an empty page name and level 0 for the statistics headers.
        this(context, "", 0);
    }

    public PatrolResultPresenter(Context context, String statisticsPageName, int statisticsPageLevel) {
        super(context, statisticsPageName, statisticsPageLevel);
    }

    public void fetchDetail(long id) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> loading = new PatrolResultEvent();
        // Posted before the request is made, so LOADING always comes ahead of the SUCCESS or
        // FAILURE event for the same fetch.
        loading.o(PatrolResultEvent.LOADING);
        bus.post(loading);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The page name passes through UrlUtils.encodeUrl before it becomes a header value; the
        // level is sent as is.
        api.getAll(map, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<PatrolBean, String> loading = new PatrolResultEvent();
                        loading.o(PatrolResultEvent.FAILURE);
                        loading.l(message);
                        bus.post(loading);
                    }

                    @Override
                    public void onDataReceived(PatrolBean t) {
                        CacheEntry<PatrolBean, String> loading = new PatrolResultEvent();
                        loading.o(PatrolResultEvent.SUCCESS);
                        // The server time falls back to 0 when the observer holds no result
                        // object.
                        loading.j(getResult() != null ? getResult().getServerExecuteTime() : 0);
                        loading.k(t);
                        bus.post(loading);
                    }
                });
    }
}
