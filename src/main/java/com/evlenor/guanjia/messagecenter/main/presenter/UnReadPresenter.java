package com.evlenor.guanjia.messagecenter.main.presenter;

import com.evlenor.guanjia.baselib.utils.UrlUtils;
import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.messagecenter.main.api.MessageCenterApi;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;
import com.evlenor.guanjia.messagecenter.main.event.UnReadCache;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the message centre's unread counts for the home tab and posts UnReadCache: start
 * (MAX_VALUE-1), success with the counts (-2), failure with the message (-3).
 */
public class UnReadPresenter extends BaseModel {
    private final MessageCenterApi api = NetClient.getShortRetrofit().create(MessageCenterApi.class);

    public UnReadPresenter(Context context, String name, int level) {
        super(context, name, level);
    }

    private static void post(int type, MessageUnReadEntity data, String message) {
        UnReadCache cache = new UnReadCache();
        cache.setWhat(type);
        cache.setData(data);
        cache.setExtra(message);
        EventBus.getDefault().post(cache);
    }

    public void loadUnReadCount() {
        post(CacheEntry.TYPE_START, null, null);
        api.getUnReadCount(UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<MessageUnReadEntity>() {
                    @Override
                    public void showMessage(String message) {
                        post(CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(MessageUnReadEntity data) {
                        post(CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }
}
