/*
 * Wraps each request of GridHandoverApi. A public method builds the arguments, calls post() to
 * announce the start and get an observer, then subscribes that observer to the Retrofit Flowable
 * on NetClient's scheduler. The observer turns the answer into another instance of the same event
 * class, holding either the data or the failure message, and posts it on the default EventBus.
 * Screens therefore learn results only by subscribing to those event classes. Every request also
 * sends the model's URL-encoded page name and its level as statistics headers.
 */
package com.evlenor.guanjia.module.grid.handover.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.grid.handover.api.GridHandoverApi;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverInfoEntity;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverResultEntity;
import com.evlenor.guanjia.module.grid.handover.bean.GridStatusEntity;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;
import com.evlenor.guanjia.module.grid.handover.bean.VerifyStaffEntity;
import com.evlenor.guanjia.module.grid.handover.event.CheckIdCardNumEvent;
import com.evlenor.guanjia.module.grid.handover.event.GridHandoverEvent;
import com.evlenor.guanjia.module.grid.handover.event.GridStatusEvent;
import com.evlenor.guanjia.module.grid.handover.event.HandoverInfoEvent;
import com.evlenor.guanjia.module.grid.handover.event.HandoverResultEvent;
import com.evlenor.guanjia.module.grid.handover.event.QueryStaffEvent;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid handover requests. Each call posts its event three times over its life: 2147483646 when it
 * starts, then 2147483645 with the data or 2147483644 with the message, the codes the screens
 * switch on.
 */
public class GridHandoverModel extends BaseModel {

    /**
     * Built once per model from NetClient.getShortRetrofit() and shared by every request method.
     */
    private final GridHandoverApi api = NetClient.getShortRetrofit().create(GridHandoverApi.class);

    /**
     * For callers without a statistics page, this passes an empty name and level 0 on to
     * BaseModel.
     */
    public GridHandoverModel(Context context) {
        this(context, "", 0);
    }

    public GridHandoverModel(Context context, String pageName, int pageLevel) {
        super(context, pageName, pageLevel);
    }

    /**
     * Page names can hold Chinese text, which an HTTP header value cannot carry as-is, so the name
     * is URL-encoded before it goes into statisticsPageName.
     */
    private String pageName() {
        return UrlUtils.encodeUrl(getName());
    }

    /**
     * Posts the start event, then subscribes so that the same event class carries the outcome.
     */
    private <T, E extends CacheEntry<T, String>> ResultObserver<T> post(final Class<E> type) {
        final EventBus eventBus = EventBus.getDefault();
        // The start event is posted synchronously on the caller's thread before the request is
        // created, so subscribers see it before any outcome.
        eventBus.post(newEvent(type, CacheEntry.TYPE_START, null, null));
        // showMessage receives the failure text and onDataReceived the data, and each builds a
        // fresh event. No observeOn is applied here, so these posts happen on whatever thread the
        // Flowable delivers on, and subscribers must choose their own thread mode.
        return new ResultObserver<T>() {
            @Override
            public void showMessage(String message) {
                eventBus.post(newEvent(type, CacheEntry.TYPE_FAILURE, null, message));
            }

            @Override
            public void onDataReceived(T data) {
                eventBus.post(newEvent(type, CacheEntry.TYPE_SUCCESS, data, null));
            }
        };
    }

    /**
     * Creates the event by reflection, so each event class needs an accessible no-argument
     * constructor. The event classes used here have one. If instantiation fails, an
     * IllegalStateException reaches the caller; for the start event, that caller is the public
     * request method.
     */
    private static <T, E extends CacheEntry<T, String>> E newEvent(Class<E> type, int code, T data, String message) {
        try {
            E event = type.newInstance();
            event.setType(code);
            event.setData(data);
            event.setExtra(message);
            return event;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 获取网格状态 (account screen). */
    public void loadGridStatus() {
        // Uses the same request and the same GridStatusEvent as requestGridStatus, so listeners
        // cannot tell which screen asked.
        requestGridStatus();
    }

    /** 获取网格状态 (user info screen). */
    public void requestGridStatus() {
        // post() runs before the request is built, so the start event goes out before the call
        // begins.
        ResultObserver<GridStatusEntity> observer = post(GridStatusEvent.class);
        api.getGridStatus(pageName(), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }

    /** 获取交接信息 */
    public void getGridHandoverInfo() {
        ResultObserver<GridHandoverInfoEntity> observer = post(HandoverInfoEvent.class);
        api.getHandoverInfo(pageName(), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }

    /** 按手机号查询管家 */
    public void queryStaffByPhone(String phone) {
        // The result list may be empty or hold several staff members, and it is passed on
        // unfiltered.
        ResultObserver<List<StaffEntity>> observer = post(QueryStaffEvent.class);
        api.queryStaffByPhone(phone, pageName(), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }

    /** 校验身份证号 */
    public void checkIdCardNum(String idCardNum) {
        ResultObserver<Object> observer = post(CheckIdCardNumEvent.class);
        api.checkIdCardNum(idCardNum, pageName(), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }

    /**
     * 发起交接审核. The new housekeeper is either an existing staff member (staff) or a person
     * entered by hand (verifyStaff); the one that is null is left out of the body.
     */
    public void commitGridHandover(StaffEntity staff, VerifyStaffEntity verifyStaff, String handoverTime,
                                   int reason, String detail) {
        // Example: with staff set and verifyStaff null, the body holds emplId, emplName,
        // emplMobilePhoneNum, infoId, handoverTime, reason and detail, with no newStaff key. With
        // both null, only the last three are sent. With both set, both parts go in.
        Map<String, Object> body = new HashMap<>();
        if (staff != null) {
            body.put("emplId", staff.getEmplId());
            body.put("emplName", staff.getEmplName());
            body.put("emplMobilePhoneNum", staff.getEmplMobilePhoneNum());
            body.put("infoId", staff.getInfoId());
        }
        if (verifyStaff != null) {
            Map<String, Object> person = new HashMap<>();
            person.put("name", verifyStaff.getName());
            person.put("sex", verifyStaff.getSex());
            person.put("phone", verifyStaff.getPhone());
            person.put("creditNo", verifyStaff.getCreditNo());
            // The company, personnel and system keys appear only when a value was chosen. areas
            // and stations are always sent as lists, empty when nothing was picked.
            if (verifyStaff.getCompany() != null) {
                person.put("company", verifyStaff.getCompany().getCode());
            }
            if (verifyStaff.getPersonnel() != null) {
                person.put("personnel", verifyStaff.getPersonnel().getCode());
            }
            List<String> areas = new ArrayList<>();
            if (verifyStaff.getAreaDatas() != null) {
                for (CompanyAreaProjectEntity area : verifyStaff.getAreaDatas()) {
                    areas.add(area.getCode());
                }
            }
            person.put("areas", areas);
            if (verifyStaff.getSystem() != null) {
                person.put("system", verifyStaff.getSystem().getDdValue());
            }
            List<String> stations = new ArrayList<>();
            if (verifyStaff.getStations() != null) {
                for (SystemStationEntity station : verifyStaff.getStations()) {
                    stations.add(station.getDdValue());
                }
            }
            person.put("stations", stations);
            body.put("newStaff", person);
        }
        body.put("handoverTime", handoverTime);
        body.put("reason", reason);
        body.put("detail", detail);
        ResultObserver<String> observer = post(GridHandoverEvent.class);
        api.commitGridHandover(body, pageName(), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }

    /** 查询交接结果 */
    public void queryGridHandoverResult(String applyId) {
        ResultObserver<GridHandoverResultEntity> observer = post(HandoverResultEvent.class);
        api.getHandoverResult(applyId, pageName(), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }
}
