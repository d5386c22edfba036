/*
 * Requests one page of unhandled wrong/empty-number records through ErrorEmptyApi.getRecords and
 * reports it only as UnHandleRecordEvent posts on the default EventBus. A call posts a start event
 * at once, then the observer posts the page or the message. Every event carries the requested
 * page, so the list can tell a first-page reload from a later page.
 */
package com.evlenor.guanjia.module.home.errorempty.list.unhandle.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.errorempty.api.ErrorEmptyApi;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.errorempty.list.unhandle.event.UnHandleRecordEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages through the 未处理 records. Every event carries the page it answers.
 */
public class UnHandleRecordPresenter extends BaseModel {

    private ErrorEmptyApi api = NetClient.getShortRetrofit().create(ErrorEmptyApi.class);

    public UnHandleRecordPresenter(Context context, String name, int type) {
        super(context, name, type);
    }

    /**
     * page is final for the callbacks; despite the get in its name the method returns nothing, and
     * the records arrive only as an event.
     */
    public void getUnhandleRecords(final int page, int size) {
        final EventBus bus = EventBus.getDefault();
        UnHandleRecordEvent start = new UnHandleRecordEvent();
        start.setCode(2147483646);
        // UnHandleRecordEvent declares no field of its own, so the page goes in through setPage
        // from its CacheEntry base, where the handled list uses its own pageNum field.
        start.setPage(page);
        bus.post(start);

        Map<String, Object> body = new HashMap<>();
        body.put("state", ErrorEmptyRecordEntity.STATE_UNHANDLE);
        body.put("page", page);
        body.put("size", size);
        api.getRecords(body, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<ErrorEmptyRecordEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        UnHandleRecordEvent event = new UnHandleRecordEvent();
                        // The message stage keeps the page too, so a failed page 2 load can be
                        // told from a failed first-page reload.
                        event.setCode(2147483644);
                        event.setPage(page);
                        event.setMessage(message);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageBean<ErrorEmptyRecordEntity> data) {
                        UnHandleRecordEvent event = new UnHandleRecordEvent();
                        event.setCode(2147483645);
                        event.setPage(page);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }
}
