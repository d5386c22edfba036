package com.evlenor.guanjia.module.plus.common.request;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs one backend call and reports it on the EventBus through the given event, the way the plus
 * models do: the event is posted with the start code, then again with the success code and the
 * data, or with the failure code and the message.
 */
public final class EventRequest {

    /** The codes most screens use: Integer.MAX_VALUE - 1, - 2, - 3. */
    public static final int START = CacheEntry.TYPE_START;
    public static final int SUCCESS = CacheEntry.TYPE_SUCCESS;
    public static final int FAILURE = CacheEntry.TYPE_FAILURE;

    private EventRequest() {
    }

    /** With the MAX_VALUE codes. */
    public static <T> void send(CacheEntry<T, String> event, Flowable<BaseBean<T>> call) {
        send(event, call, START, SUCCESS, FAILURE);
    }

    public static <T> void send(final CacheEntry<T, String> event, Flowable<BaseBean<T>> call,
                                int start, final int success, final int failure) {
        final EventBus bus = EventBus.getDefault();
        event.setType(start);
        bus.post(event);
        call.subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<T>() {
                    @Override
                    public void onDataReceived(T data) {
                        event.setType(success);
                        event.setData(data);
                        event.setServerTime(getResult() == null ? 0 : getResult().getServerExecuteTime());
                        bus.post(event);
                    }

                    @Override
                    public void showMessage(String message) {
                        event.setType(failure);
                        event.setMessage(message);
                        bus.post(event);
                    }
                });
    }
}
