/*
 * Loads one page of job records for a house and reports progress through the default EventBus
 * instead of a callback. loadJobMessages posts a JobRecordStates marked loading and sends the
 * paged request on the network scheduler. It then changes that same object to success, with the
 * parsed page, or to error, with the message, and posts it again. Callers learn the outcome only
 * by subscribing to JobRecordStates and matching its index to the page they asked for.
 */
package com.evlenor.guanjia.module.precinct.housedetail.record.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.precinct.housedetail.api.HouseCustomerApi;
import com.evlenor.guanjia.module.precinct.housedetail.record.state.JobRecordStates;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户/房间--作业记录相关
 *
 */
public class JobRecordPresenter extends BaseModel {

    /**房间落户相关接口*/
    private HouseCustomerApi houseDetailApi = NetClient.getShortRetrofit().create(HouseCustomerApi.class);

    /**
     * 获取房间/客户 作业记录
     *
     * @param startPage 开始页数
     * @param size      分页数量
     * @param houseId   房间Id
     */
    public void loadJobMessages(int startPage, int size, long houseId) {
        EventBus eventBus = EventBus.getDefault();
        // One instance is shared by every post of this call, so a subscriber that keeps the
        // loading event will see its type, data and extra change later.
        JobRecordStates states = new JobRecordStates();
        // The index field carries the requested page index; the load state goes in type.
        states.setIndex(startPage);
        states.setType(JobRecordStates.STATE_LOADING);
        eventBus.post(states);
        // Body shape: for startPage 2, size 20 and houseId 88 the request sends {index: 2, size:
        // 20, param: {houseId: 88}}.
        Map<String,Object> param = new HashMap<>();
        param.put("index", startPage);
        param.put("size", size);
        Map<String, Object> byParam = new HashMap<>();
        byParam.put("houseId", houseId);
        param.put("param", byParam);
        // The BaseModel name is URL-encoded before it is passed along with its type.
        houseDetailApi.findMessages(param, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageBean<JobMsgBean>>() {
                                @Override
                                public void showMessage(String message) {
                                    states.setType(JobRecordStates.STATE_ERROR);
                                    states.setExtra(message);
                                    eventBus.post(states);
                                }

                                @Override
                                public void onDataReceived(PageBean<JobMsgBean> bean) {
                                    // The page goes through JobMsgParser before it is stored, so
                                    // subscribers receive the parsed bean.
                                    JobMsgParser.parseJobMsgPage(bean);
                                    states.setType(JobRecordStates.STATE_SUCCESS);
                                    states.setData(bean);
                                    eventBus.post(states);
                                }
                            }
                );
    }

    public JobRecordPresenter(Context context) {
        // Delegates with an empty name and type 0.
        this(context, "", 0);
    }

    public JobRecordPresenter(Context context, String name, int type) {
        super(context, name, type);
    }
}
