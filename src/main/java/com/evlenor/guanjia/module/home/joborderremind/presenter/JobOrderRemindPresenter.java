/*
 * Requests one page of unprocessed job orders and reports progress on the default EventBus.
 * loadJobOrders first posts a start event, then sends index, size and type to JobOrderApi on the
 * network scheduler. The ResultObserver callbacks then post either a failure event with the server
 * message or a success event with the parsed page. Every event carries the requested page, so
 * subscribers can match results to their own request.
 */
package com.evlenor.guanjia.module.home.joborderremind.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.joborderremind.api.JobOrderApi;
import com.evlenor.guanjia.module.home.joborderremind.model.NotifyJobOrderEvent;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobOrderRemindPresenter extends BaseModel {
    private JobOrderApi api = NetClient.getShortRetrofit().create(JobOrderApi.class);

    public JobOrderRemindPresenter(Context context) {
        super(context);
    }

    // Event types: 2147483646 request started, 2147483644 failed, 2147483645 succeeded
    public void loadJobOrders(int type, int page, int size) {
        EventBus eventBus = EventBus.getDefault();
        NotifyJobOrderEvent event = new NotifyJobOrderEvent();

        // Posted on the calling thread before the request is subscribed, so a subscriber can show
        // a loading state before any result arrives.
        event.setType(2147483646);
        event.setPage(page);
        eventBus.post(event);

        // The page argument is sent under the key "index", so loadJobOrders(5, 2, 20) sends index
        // 2, size 20 and type 5.
        Map map = new HashMap<>();
        map.put("index", page);
        map.put("size", size);
        map.put("type", type);

        // Each callback builds a new event instead of reusing the start event, so instances that
        // were already posted are never changed.
        api.searchUnprocessedJobOrders(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<JobMsgBean>>() {
                    @Override
                    public void showMessage(String message) {
                        NotifyJobOrderEvent failEvent = new NotifyJobOrderEvent();
                        failEvent.setType(2147483644);
                        failEvent.setExtra(message);
                        failEvent.setPage(page);
                        eventBus.post(failEvent);
                    }

                    @Override
                    public void onDataReceived(PageBean<JobMsgBean> data) {
                        // The page goes through JobMsgParser before the success event is built, so
                        // subscribers only receive it after that step.
                        JobMsgParser.parseJobMsgPage(data);

                        NotifyJobOrderEvent dataEvent = new NotifyJobOrderEvent();
                        dataEvent.setType(2147483645);
                        dataEvent.setData(data);
                        dataEvent.setPage(page);
                        eventBus.post(dataEvent);
                    }
                });
    }

}
