/*
 * Runs the memo detail requests and reports them on the default EventBus instead of returning
 * results. Each method posts a loading event and starts the call on NetClient's Rx scheduler. It
 * then posts the same event again as success or failure. Listeners read data on success and the
 * message from extra on failure.
 */
package com.evlenor.guanjia.module.plus.memo.memodetail.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memodetail.api.MemoDetailApi;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.GetMemoDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class MemoDetailPresenter extends BaseModel {

    private MemoDetailApi api;

    public MemoDetailPresenter(Context context) {
        super(context);
        api = NetClient.getShortRetrofit().create(MemoDetailApi.class);
    }

    // 删除备忘录
    public void deleteMemo(final long id) {
        final EventBus eventBus = EventBus.getDefault();
        // One instance serves the whole request: it is posted here as loading, then changed and
        // posted again, so a listener that keeps it sees its type change.
        final DeleteMemoEvent event = new DeleteMemoEvent();
        event.setType(DeleteMemoEvent.STATUS_LOADING);
        eventBus.post(event);
        // Headers come from the base model's page name, URL-encoded, and its page level. Only
        // subscribeOn is set, so these callbacks are not moved to the main thread; the record
        // screen's listener asks EventBus for MAIN delivery.
        api.deleteMemo(id, UrlUtils.encodeUrl(getName()), getPageLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String o) {
                        event.setType(DeleteMemoEvent.STATUS_SUCCESS);
                        // The response string is ignored; the requested id becomes the data so the
                        // record list can remove the matching row.
                        event.setData(id);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        event.setType(DeleteMemoEvent.STATUS_FAILURE);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    // 获取备忘录详情
    public void getMemoDetail(long id) {
        final EventBus eventBus = EventBus.getDefault();
        final GetMemoDetailEvent event = new GetMemoDetailEvent();
        event.setType(GetMemoDetailEvent.STATUS_LOADING);
        eventBus.post(event);
        api.getMemoDetail(id, UrlUtils.encodeUrl(getName()), getPageLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<MemoEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        event.setType(GetMemoDetailEvent.STATUS_FAILURE);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(MemoEntity o) {
                        event.setType(GetMemoDetailEvent.STATUS_SUCCESS);
                        event.setData(o);
                        eventBus.post(event);
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
