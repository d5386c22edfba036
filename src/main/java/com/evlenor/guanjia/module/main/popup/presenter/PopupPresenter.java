/*
 * Fetches popup data through a Retrofit PopupApi and reports each stage as an EventBus event
 * instead of returning it. Each load posts a started entry, then either a failed entry carrying
 * the message or a succeeded entry carrying the data. Both loads use the same three type codes, so
 * subscribers tell them apart by event class: PopupPageCache for the popup list and ObjectCache
 * for a page fetched by key.
 */
package com.evlenor.guanjia.module.main.popup.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.main.popup.data.PopupEntity;
import com.evlenor.guanjia.module.main.popupapi.PopupApi;
import com.evlenor.guanjia.module.main.popup.cache.ObjectCache;
import com.evlenor.guanjia.module.main.popup.cache.PopupPageCache;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 调用弹框消息接口
 */
public class PopupPresenter extends BaseModel {
    private PopupApi api = NetClient.getShortRetrofit().create(PopupApi.class);

    public PopupPresenter(Context context) {
        super(context);
    }

    public void loadPopups() {
        // 2147483646: request started
        PopupPageCache loading = new PopupPageCache();
        loading.setType(2147483646);
        // This is posted on the caller's thread before the request is subscribed, so it goes out
        // ahead of any result.
        EventBus.getDefault().post(loading);
        Map<String, Object> params = new HashMap<>();
        // Asks for page index 1 with up to 10000 items, so a single request covers the popup list
        // up to that size.
        params.put("index", 1);
        params.put("size", 10000);
        // The request runs on NetClient's scheduler, and no observeOn is applied here, so this
        // code does not move the callbacks onto the main thread.
        api.getPopupList(params)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageEntity<PopupEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        // 2147483644: request failed
                        PopupPageCache failed = new PopupPageCache();
                        failed.setType(2147483644);
                        // The failure text travels in extra, and data is left unset.
                        failed.setExtra(message);
                        EventBus.getDefault().post(failed);
                    }

                    @Override
                    public void onDataReceived(PageEntity<PopupEntity> data) {
                        // 2147483645: request succeeded
                        PopupPageCache success = new PopupPageCache();
                        success.setType(2147483645);
                        success.setData(data);
                        EventBus.getDefault().post(success);
                    }
                });
    }


    /**
     * Loads whatever the API returns for the key as an untyped object, posting the same started,
     * failed and succeeded codes as loadPopups but wrapped in ObjectCache.
     */
    public void loadByKey(String key) {
        ObjectCache loading = new ObjectCache();
        loading.setType(2147483646);
        EventBus.getDefault().post(loading);
        api.getPageByUrl(key)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        ObjectCache failed = new ObjectCache();
                        failed.setType(2147483644);
                        failed.setExtra(message);
                        EventBus.getDefault().post(failed);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        ObjectCache success = new ObjectCache();
                        success.setType(2147483645);
                        success.setData(data);
                        EventBus.getDefault().post(success);
                    }
                });
    }
}
