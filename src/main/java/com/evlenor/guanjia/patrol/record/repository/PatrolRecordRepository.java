/*
 * Fetches patrol-record pages and reports progress only through EventBus, not through return
 * values. Each loadPage call first posts a started event synchronously. It then sends the search
 * request on NetClient's scheduler and posts either a data event or a failure event carrying the
 * same page number. The activity tells these apart by type code, so the three codes used here must
 * stay equal to the ones it switches on.
 */
package com.evlenor.guanjia.patrol.record.repository;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.record.api.PatrolRecordApi;
import com.evlenor.guanjia.patrol.record.event.GetPatrolRecordEvent;
import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PatrolRecordRepository extends BaseModel {
    /**
     * Retrofit proxy for the search endpoint, created when the repository is constructed.
     */
    private PatrolRecordApi service = NetClient.getShortRetrofit().create(PatrolRecordApi.class);

    public PatrolRecordRepository(Context context) {
        // Without statistics, the header values become an empty name and level 0.
        this(context, "", 0);
    }

    public PatrolRecordRepository(Context context, String statisticsName, int statisticsLevel) {
        super(context, statisticsName, statisticsLevel);
    }

    /**
     * 分页获取 走动记录
     *
     * @param page 页码
     * @param size 页面大小
     */
    public void loadPage(final int page, final int size) {
        final EventBus bus = EventBus.getDefault();
        final GetPatrolRecordEvent event = new GetPatrolRecordEvent();
        // request started
        event.setType(2147483646);
        event.setPage(page);
        // Posted before the request is made, so the activity stamps the start time before any
        // reply can arrive.
        bus.post(event);

        // The page number goes in under index and the page size under size; the activity passes 1
        // for the first page.
        Map map = new HashMap();
        map.put("index", page);
        map.put("size", size);

        // The page name is encoded before it becomes a header value; results are posted from the
        // scheduler's thread, and the activity's MAIN thread mode moves handling onto the UI
        // thread.
        service.searchPatrolList(map, UrlUtils.encodeUrl(getName()), getStatisticsLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<PatrolRecordEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        // 接口调用失败
                        final GetPatrolRecordEvent event = new GetPatrolRecordEvent();
                        // Failure events carry no data, only the message in extra, which the
                        // activity shows as a toast.
                        event.setType(2147483644);
                        event.setExtra(message);
                        event.setPage(page);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageBean<PatrolRecordEntity> data) {
                        final GetPatrolRecordEvent event = new GetPatrolRecordEvent();
                        // data received
                        event.setType(2147483645);
                        // Server execution time taken from getResult(), or 0 when there is no
                        // result.
                        event.setTimestamp(getResult() != null ? getResult().getServerExecuteTime() : 0L);
                        event.setData(data);
                        event.setPage(page);
                        bus.post(event);
                    }
                });
    }

}
