/*
 * Loads one wrong/empty-number record and submits its corrected number through ErrorEmptyApi, and
 * reports each call only through posts on the default EventBus, never through a return value. Both
 * methods keep the same order: a start event first, then the request on NetClient's Rx scheduler,
 * then an event from the observer's callbacks. loadDetail posts GetDetailEvent and updateNumber
 * posts UpdateErrorEmptyNumEvent, so subscribers tell the two calls apart by event type and the
 * stage by code.
 */
package com.evlenor.guanjia.module.home.errorempty.detail.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.errorempty.api.ErrorEmptyApi;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.errorempty.detail.event.GetDetailEvent;
import com.evlenor.guanjia.module.home.errorempty.detail.event.UpdateErrorEmptyNumEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads one record and submits its corrected number. Every stage goes out on the default
 * EventBus: 2147483646 before the request, 2147483645 on success, 2147483644 with the message.
 */
public class DetailPresenter extends BaseModel {

    /**
     * Built from NetClient.getShortRetrofit() when the presenter is constructed and shared by both
     * methods.
     */
    private ErrorEmptyApi api = NetClient.getShortRetrofit().create(ErrorEmptyApi.class);

    public DetailPresenter(Context context, String name, int type) {
        super(context, name, type);
    }

    public void loadDetail(long id) {
        // Held final so the anonymous observer below posts its later stages on the same bus.
        final EventBus bus = EventBus.getDefault();
        GetDetailEvent start = new GetDetailEvent();
        // Integer.MAX_VALUE - 1, posted before the request is even built, so a subscriber sees the
        // start stage before any result of this call.
        start.setCode(2147483646);
        bus.post(start);

        // Only subscribeOn is set and no observeOn moves the callbacks, so subscribers that touch
        // views choose their own EventBus thread mode.
        api.getDetail(id, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<ErrorEmptyRecordEntity>() {
                    @Override
                    public void showMessage(String message) {
                        // A new event for each stage, so a subscriber that kept the start event
                        // does not see it change; Integer.MAX_VALUE - 3 goes with the message
                        // text.
                        GetDetailEvent event = new GetDetailEvent();
                        event.setCode(2147483644);
                        event.setMessage(message);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(ErrorEmptyRecordEntity data) {
                        GetDetailEvent event = new GetDetailEvent();
                        event.setCode(2147483645);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }

    /**
     * @param action the button the user pressed, sent along for the record's history
     */
    public void updateNumber(long id, String rightNum, String remark, String action) {
        final EventBus bus = EventBus.getDefault();
        UpdateErrorEmptyNumEvent start = new UpdateErrorEmptyNumEvent();
        start.setCode(2147483646);
        bus.post(start);

        // The body carries action alongside id, rightNum and remark, and HashMap takes each key
        // even when its value is null.
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("rightNum", rightNum);
        body.put("remark", remark);
        body.put("action", action);
        api.updateNumber(body, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        UpdateErrorEmptyNumEvent event = new UpdateErrorEmptyNumEvent();
                        event.setCode(2147483644);
                        event.setMessage(message);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        // The update answer is an untyped Object passed on as it came; the code,
                        // not the data, marks success.
                        UpdateErrorEmptyNumEvent event = new UpdateErrorEmptyNumEvent();
                        event.setCode(2147483645);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }
}
