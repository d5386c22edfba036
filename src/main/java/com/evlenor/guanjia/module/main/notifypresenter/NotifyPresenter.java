/*
 * Fetches the timed-out task, or marks a task read, through NotifyTaskApi. Results are reported as
 * CacheEntry events on the default EventBus rather than returned. Each call first posts an event
 * typed MAX_VALUE - 1 before the request starts, then subscribes on NetClient's scheduler. The
 * ResultObserver then posts MAX_VALUE - 3 with the message text, or MAX_VALUE - 2 with the
 * response data. Subscribers tell the two operations apart by event class: NotifyEntityCache or
 * TaskReadCache.
 */
package com.evlenor.guanjia.module.main.notifypresenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.main.notify.data.NotifyEntity;
import com.evlenor.guanjia.module.main.notifyapi.NotifyTaskApi;
import com.evlenor.guanjia.module.main.notifycache.NotifyEntityCache;
import com.evlenor.guanjia.module.main.notifycache.TaskReadCache;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotifyPresenter extends BaseModel {

    /**
     * Created once from NetClient.getShortRetrofit() at construction; both methods share this
     * proxy.
     */
    private NotifyTaskApi api = NetClient.getShortRetrofit().create(NotifyTaskApi.class);

    public NotifyPresenter(Context context) {
        super(context);
    }

    public void loadNotifications() {
        final EventBus eventBus = EventBus.getDefault();

        CacheEntry<NotifyEntity, String> cache = new NotifyEntityCache();
        // MAX_VALUE - 1 is posted before the request is made; markTaskRead uses the same three
        // codes.
        cache.setType(Integer.MAX_VALUE - 1);

        eventBus.post(cache);

        api.getTimeoutTask().subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<NotifyEntity>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<NotifyEntity, String> cache = new NotifyEntityCache();
                        // The message code carries the text in extra and leaves data unset.
                        cache.setType(Integer.MAX_VALUE - 3);
                        cache.setExtra(message);

                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(NotifyEntity data) {
                        CacheEntry<NotifyEntity, String> cache = new NotifyEntityCache();
                        // The data code carries the response entity; extra stays unset.
                        cache.setType(Integer.MAX_VALUE - 2);
                        cache.setData(data);

                        eventBus.post(cache);
                    }
                });

    }

    /**
     * Uses the same event sequence as loadNotifications but posts TaskReadCache instances, so
     * NotifyEntityCache subscribers do not receive them.
     */
    public void markTaskRead(long id) {

        final EventBus eventBus = EventBus.getDefault();

        CacheEntry<Object, String> cache = new TaskReadCache();
        cache.setType(Integer.MAX_VALUE - 1);

        eventBus.post(cache);

        Map<String, Object> params = new HashMap<>();
        // The long id is autoboxed into the body map, e.g. id 42 becomes {id=42}.
        params.put("id", id);
        api.readTimeoutTask(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<Object, String> cache = new TaskReadCache();
                        cache.setType(Integer.MAX_VALUE - 3);
                        cache.setExtra(message);

                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        CacheEntry<Object, String> cache = new TaskReadCache();
                        cache.setType(Integer.MAX_VALUE - 2);
                        cache.setData(data);

                        eventBus.post(cache);
                    }
                });
    }
}
