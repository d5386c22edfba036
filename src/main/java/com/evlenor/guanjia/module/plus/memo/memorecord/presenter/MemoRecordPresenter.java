/*
 * Loads one page of memo history and reports it through the default EventBus as
 * GetMemoRecordEvent. Each call posts a start event and sends index and size as the POST body on
 * NetClient's Rx scheduler. It then posts a new event for success or failure. Every event carries
 * the requested page, so the subscriber knows whether to replace or append.
 */
package com.evlenor.guanjia.module.plus.memo.memorecord.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.memo.memorecord.api.MemoRecordApi;
import com.evlenor.guanjia.module.plus.memo.memorecord.data.MemoRecordEntity;
import com.evlenor.guanjia.module.plus.memo.memorecord.event.GetMemoRecordEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemoRecordPresenter extends BaseModel {

    private MemoRecordApi api;

    public MemoRecordPresenter(Context context) {
        super(context);
        api = NetClient.getShortRetrofit().create(MemoRecordApi.class);
    }

    public void loadRecords(final int page, int pageSize) {
        final EventBus eventBus = EventBus.getDefault();
        final GetMemoRecordEvent event = new GetMemoRecordEvent();
        // 开始
        event.setType(2147483646);
        event.setPage(page);
        eventBus.post(event);

        // Example: loadRecords(3, 20) sends {index=3, size=20} and tags all three events with page
        // 3.
        Map params = new HashMap();
        params.put("index", page);
        params.put("size", pageSize);

        api.getMemoRecord(params)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<MemoRecordEntity>>() {

                    @Override
                    public void showMessage(String msg) {
                        // A fresh event is made for each outcome, unlike the start event, and the
                        // captured page is copied in; msg becomes the extra shown as a toast.
                        final GetMemoRecordEvent event = new GetMemoRecordEvent();
                        // 失败
                        event.setType(2147483644);
                        event.setExtra(msg);
                        event.setPage(page);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageBean<MemoRecordEntity> entity) {
                        final GetMemoRecordEvent event = new GetMemoRecordEvent();
                        // 成功
                        event.setType(2147483645);
                        event.setData(entity);
                        event.setPage(page);
                        eventBus.post(event);
                    }
                });
    }
}
