/*
 * Runs three server queries: the filter options, one page of the user's jobs, and one order by id.
 * Each query reports its outcome only through events on the default EventBus. Each load method
 * first posts a pre-request event and then starts the request on NetClient's Rx scheduler. Its
 * ResultObserver then posts either a success event carrying the data or a failure event carrying
 * the error message. Every request also sends the URL-encoded name and the type given to the
 * constructor. The job-list and order events repeat their request parameters, so a subscriber can
 * match a result to the call that produced it.
 */
package com.evlenor.guanjia.module.home.mineitem.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.mineitem.api.MineItemApi;
import com.evlenor.guanjia.module.home.mineitem.data.QueryFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.data.QueryOrderEntity;
import com.evlenor.guanjia.module.home.mineitem.model.MineItemEvent;
import com.evlenor.guanjia.module.home.mineitem.model.QueryFilterEvent;
import com.evlenor.guanjia.module.home.mineitem.model.QueryOrderEvent;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineItemPresenter extends BaseModel {

    /**
     * Each presenter builds its own API proxy from NetClient's getShortRetrofit client when it is
     * constructed.
     */
    private MineItemApi api = NetClient.getShortRetrofit().create(MineItemApi.class);

    public MineItemPresenter(Context context) {
        // Defaults to an empty name and type 0; these are still encoded and sent with every
        // request.
        this(context, "", 0);
    }

    public MineItemPresenter(Context context, String name, int type) {
        super(context, name, type);
    }

    /**
     * Takes no query arguments beyond name and type; calling it twice starts two requests, and
     * each one posts its own result event.
     */
    public void loadFilters() {
        EventBus bus = EventBus.getDefault();
        QueryFilterEvent cacheEvent = new QueryFilterEvent();
        // event state codes: 2147483646 before the request, 2147483645 on success, 2147483644 on failure
        cacheEvent.setType(2147483646);
        // Posted before the request is subscribed, so it precedes this call's success or failure
        // event on the bus.
        bus.post(cacheEvent);

        // subscribe starts the request, and subscribeOn moves it onto NetClient's scheduler, so
        // this method returns without waiting for the response.
        api.queryTypeStatus(UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<QueryFilterEntity>() {
                    @Override
                    public void showMessage(String errMsg) {
                        // On failure only the message is attached and the event's data stays
                        // unset.
                        QueryFilterEvent event = new QueryFilterEvent();
                        event.setType(2147483644);
                        event.setExtra(errMsg);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(QueryFilterEntity entity) {
                        // On success the whole entity, holding both option lists, becomes the
                        // event data.
                        QueryFilterEvent event = new QueryFilterEvent();
                        event.setType(2147483645);
                        event.setData(entity);
                        bus.post(event);
                    }
                });
    }

    /**
     * page and size are always sent, while each string filter is sent only when it is neither null
     * nor empty.
     */
    public void loadJobMsgs(int page, int size, String tagType, String searchKey,
                            String orderType, String orderStatus, String sortType) {
        EventBus bus = EventBus.getDefault();
        // The pre-request event carries the same parameters that the later result event will
        // carry, so subscribers can pair the two.
        MineItemEvent cacheEvent = new MineItemEvent();
        cacheEvent.setType(2147483646);
        cacheEvent.setPage(page);
        cacheEvent.setTagType(tagType);
        cacheEvent.setSearchKey(searchKey);
        cacheEvent.setOrderType(orderType);
        cacheEvent.setOrderStatus(orderStatus);
        cacheEvent.setSortType(sortType);
        bus.post(cacheEvent);

        // For example, page 1, size 20, a null searchKey and sortType "asc" produce a map holding
        // only page, size and sortType.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        if (!TextUtils.isEmpty(tagType)) map.put("tagType", tagType);
        if (!TextUtils.isEmpty(searchKey)) map.put("searchKey", searchKey);
        if (!TextUtils.isEmpty(orderType)) map.put("orderType", orderType);
        if (!TextUtils.isEmpty(orderStatus)) map.put("orderStatus", orderStatus);
        if (!TextUtils.isEmpty(sortType)) map.put("sortType", sortType);
        api.queryMyBusiness(map, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<JobMsgBean>>() {
                    @Override
                    public void showMessage(String errMsg) {
                        // Failure events keep every request parameter so the error can be matched
                        // to the query that caused it.
                        MineItemEvent event = new MineItemEvent();
                        event.setType(2147483644);
                        event.setExtra(errMsg);
                        event.setPage(page);
                        event.setTagType(tagType);
                        event.setSearchKey(searchKey);
                        event.setOrderType(orderType);
                        event.setOrderStatus(orderStatus);
                        event.setSortType(sortType);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageBean<JobMsgBean> bean) {
                        MineItemEvent event = new MineItemEvent();
                        event.setType(2147483645);
                        // The page is passed to JobMsgParser.parseJobMsgPage before it is
                        // attached, so subscribers receive it only after that call returns.
                        JobMsgParser.parseJobMsgPage(bean);
                        event.setData(bean);
                        event.setPage(page);
                        event.setTagType(tagType);
                        event.setSearchKey(searchKey);
                        event.setOrderType(orderType);
                        event.setOrderStatus(orderStatus);
                        event.setSortType(sortType);
                        bus.post(event);
                    }
                });
    }

    /**
     * The orderId goes into the request and into every event posted for it, so several concurrent
     * lookups stay distinguishable.
     */
    public void loadOrder(long orderId) {
        EventBus bus = EventBus.getDefault();
        QueryOrderEvent cacheEvent = new QueryOrderEvent();
        cacheEvent.setType(2147483646);
        cacheEvent.setOrderId(orderId);
        bus.post(cacheEvent);

        api.queryOrderById(orderId, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<QueryOrderEntity>() {
                    @Override
                    public void showMessage(String errMsg) {
                        QueryOrderEvent event = new QueryOrderEvent();
                        event.setType(2147483644);
                        event.setExtra(errMsg);
                        event.setOrderId(orderId);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(QueryOrderEntity entity) {
                        // The success event carries the entity, whose isPending reports whether
                        // isProcess equals 1.
                        QueryOrderEvent event = new QueryOrderEvent();
                        event.setType(2147483645);
                        event.setData(entity);
                        event.setOrderId(orderId);
                        bus.post(event);
                    }
                });
    }
}
