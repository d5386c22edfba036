/*
 * Runs the entrance-menu network calls and reports their progress on the default EventBus instead
 * of returning results. Each of the three public methods follows the same order: it posts an event
 * with type 2147483646, starts the request on NetClient's Rx scheduler, and then, from the
 * ResultObserver callbacks, posts a new event of the same class. That event has type 2147483644
 * and the message text, or type 2147483645 and the response data. Subscribers tell the operation
 * apart by event class (GetHomeExtraEvent, AllEntranceEvent, SaveEntranceEvent) and the stage by
 * type.
 */
package com.evlenor.guanjia.module.home.entrance.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.entrance.api.EntranceApi;
import com.evlenor.guanjia.module.home.entrance.event.AllEntranceEvent;
import com.evlenor.guanjia.module.home.entrance.event.SaveEntranceEvent;
import com.evlenor.guanjia.module.home.entrance.data.AllEntranceEntity;
import com.evlenor.guanjia.module.home.entrance.data.EntranceEntity;
import com.evlenor.guanjia.module.home.tab.api.HomeApi;
import com.evlenor.guanjia.module.home.tab.event.GetHomeExtraEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Despite its name this is a BaseModel: it sends requests and reports every stage as an event
 * through bus.post, never by return value.
 */
public class EntrancePresenter extends BaseModel {
    /**
     * Both proxies are created once in the constructor from NetClient.getShortRetrofit() and are
     * reused by every request this object makes.
     */
    private EntranceApi menuApi;
    private HomeApi tabApi;

    public EntrancePresenter(Context context) {
        super(context);
        menuApi = NetClient.getShortRetrofit().create(EntranceApi.class);
        tabApi = NetClient.getShortRetrofit().create(HomeApi.class);
    }

    /**
     * Sends a recently-used record for the menu id, together with getName() passed through
     * UrlUtils.encodeUrl and getType3(), both taken from the BaseModel side of this class.
     */
    public void loadTabMenus(long id) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<Object, String> extraEvent = new GetHomeExtraEvent();
        // This event is posted before the request is started, so it is always the first of the
        // events for this call.
        extraEvent.setType(2147483646);
        bus.post(extraEvent);
        tabApi.addRecentlyUsedRecord(id, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String msg) {
                        // A fresh event is built here because calling setType on extraEvent would
                        // change the object already posted for the earlier stage.
                        CacheEntry<Object, String> event = new GetHomeExtraEvent();
                        event.setType(2147483644);
                        // The text travels in extra, while onDataReceived uses setData, so a
                        // subscriber reads the field that matches the type.
                        event.setExtra(msg);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        CacheEntry<Object, String> event = new GetHomeExtraEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }

    public void loadMenus() {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<AllEntranceEntity, String> event = new AllEntranceEvent();
        event.setType(2147483646);
        bus.post(event);
        // The request takes no arguments, and the whole AllEntranceEntity response is forwarded
        // unchanged in the data event.
        menuApi.fetchAllMenus()
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AllEntranceEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        CacheEntry<AllEntranceEntity, String> event = new AllEntranceEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(AllEntranceEntity data) {
                        CacheEntry<AllEntranceEntity, String> event = new AllEntranceEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }

    /**
     * Saves the user's menu selection by id. A null or empty myMenus does not stop the call; the
     * request is still sent, with an empty list as its body.
     */
    public void saveMenus(List<EntranceEntity> myMenus) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<Object, String> event = new SaveEntranceEvent();
        event.setType(2147483646);
        bus.post(event);
        // Ids keep the list order and duplicates are kept as they are. For example, entries with
        // ids 7, 3, 7 produce the body [7, 3, 7].
        List<Long> ids = new ArrayList<>();
        if (myMenus != null && !myMenus.isEmpty()) {
            int size = myMenus.size();
            for (int i = 0; i < size; i++) {
                ids.add(myMenus.get(i).getId());
            }
        }
        // Only the id list is sent, so any other field of EntranceEntity, such as isDrag or the
        // name, is not saved by this request.
        menuApi.saveMyMenus(ids)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String msg) {
                        CacheEntry<Object, String> event = new SaveEntranceEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        CacheEntry<Object, String> event = new SaveEntranceEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }


}
