/*
 * Requests one page of handled wrong/empty-number records through ErrorEmptyApi.getRecords and
 * reports it only as HandleListEvent posts on the default EventBus. A call posts a start event at
 * once, then the observer posts the page or the message. All three events carry the requested page
 * number, so a list can tell a first-page reload from a later page.
 */
package com.evlenor.guanjia.module.home.errorempty.list.handle.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.errorempty.api.ErrorEmptyApi;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.errorempty.list.handle.event.HandleListEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages through the 已处理 records. Every event carries the page it answers.
 */
public class HandleListPresenter extends BaseModel {

    private ErrorEmptyApi api = NetClient.getShortRetrofit().create(ErrorEmptyApi.class);

    public HandleListPresenter(Context context, String name, int type) {
        super(context, name, type);
    }

    /**
     * page is final because both observer callbacks copy it into their events; size is only sent
     * in the body.
     */
    public void loadRecords(final int page, int size) {
        final EventBus bus = EventBus.getDefault();
        HandleListEvent start = new HandleListEvent();
        start.setCode(2147483646);
        // Stamped even on the start event, so answers for pages 1 and 2 that arrive out of order
        // can each be matched to their request.
        start.setPageNum(page);
        bus.post(start);

        Map<String, Object> body = new HashMap<>();
        // The state value is the only field that sets this request apart from the unhandled
        // list's, which puts STATE_UNHANDLE with the same page and size keys.
        body.put("state", ErrorEmptyRecordEntity.STATE_HANDLE);
        body.put("page", page);
        body.put("size", size);
        api.getRecords(body, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<ErrorEmptyRecordEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        HandleListEvent event = new HandleListEvent();
                        event.setCode(2147483644);
                        event.setPageNum(page);
                        event.setMessage(message);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageBean<ErrorEmptyRecordEntity> data) {
                        HandleListEvent event = new HandleListEvent();
                        event.setCode(2147483645);
                        event.setPageNum(page);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }
}
