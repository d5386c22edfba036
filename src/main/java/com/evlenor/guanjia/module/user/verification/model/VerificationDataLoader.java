/*
 * Wraps each verification and affiliation request of VerificationApi in a method that reports
 * progress over the default EventBus instead of returning a value. Every method follows one
 * pattern: it posts a start event, builds any request parameters, subscribes to the Retrofit call
 * on NetClient's scheduler, and then the ResultObserver posts either a failure event carrying the
 * message or a success event carrying the data. Each request has its own event class, so
 * subscribers tell requests apart by class and phases apart by the type code. Some events also
 * echo a call argument (the init flag, the keyword or an ID number) so a subscriber can match a
 * response to the call that produced it. The only state kept between calls is the shared api
 * proxy, so the methods can be called in any order.
 */
package com.evlenor.guanjia.module.user.verification.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.verification.api.VerificationApi;
import com.evlenor.guanjia.module.user.verification.data.AccountBelongStatusEntity;
import com.evlenor.guanjia.module.user.verification.data.AccountVerificationEntity;
import com.evlenor.guanjia.module.user.verification.data.BelongResultEntity;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.IdCardEntity;
import com.evlenor.guanjia.module.user.verification.data.JcptBelongEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.evlenor.guanjia.module.user.verification.data.StaffInfoEntity;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;
import com.evlenor.guanjia.module.user.verification.event.CheckAccountBelongStatusEvent;
import com.evlenor.guanjia.module.user.verification.event.CheckAccountVerificationEvent;
import com.evlenor.guanjia.module.user.verification.event.CheckNeedChooseIDNumEvent;
import com.evlenor.guanjia.module.user.verification.event.CommitBelongEvent;
import com.evlenor.guanjia.module.user.verification.event.GetAreaOrProjectEvent;
import com.evlenor.guanjia.module.user.verification.event.GetBelongResultEvent;
import com.evlenor.guanjia.module.user.verification.event.GetCommonSystemEvent;
import com.evlenor.guanjia.module.user.verification.event.GetCompanyEvent;
import com.evlenor.guanjia.module.user.verification.event.GetIDNumEvent;
import com.evlenor.guanjia.module.user.verification.event.GetJcptBelongEvent;
import com.evlenor.guanjia.module.user.verification.event.GetPersonnelEvent;
import com.evlenor.guanjia.module.user.verification.event.GetStaffInfoEvent;
import com.evlenor.guanjia.module.user.verification.event.GetSystemStationListEvent;
import com.evlenor.guanjia.module.user.verification.event.EmptyObjectEvent;
import com.evlenor.guanjia.module.user.verification.event.UpdateIDNumEvent;
import com.evlenor.guanjia.module.user.verification.event.EmptyVoidEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//事件状态: 2147483646 请求开始, 2147483645 成功, 2147483644 失败
public class VerificationDataLoader extends BaseModel {

    /**
     * Retrofit proxy shared by every method in this class. It is created once in the constructor
     * from NetClient's short Retrofit instance and never reassigned, so all requests here go
     * through that client.
     */
    private VerificationApi api;

    public VerificationDataLoader(Context context) {
        super(context);
        api = NetClient.getShortRetrofit().create(VerificationApi.class);
    }

    //获取归属状态
    public void loadAccountBelongStatus() {
        // The bus is held in a final local so the anonymous observer below can post to the same
        // instance once the call completes.
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<AccountBelongStatusEntity, String> cacheEntry = new CheckAccountBelongStatusEvent();
        cacheEntry.setType(2147483646);
        // The start event is posted synchronously, before the request is subscribed, so it goes
        // out ahead of any failure or success event for this call.
        eventBus.post(cacheEntry);
        // subscribeOn only moves the request onto NetClient's scheduler. No observeOn is applied
        // here, so this code does not switch the observer callbacks, or the posts they make, to
        // any other thread.
        api.getInProgressOrganApprove().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<AccountBelongStatusEntity>() {
            @Override
            public void showMessage(String message) {
                // A fresh event is built for each phase instead of reusing the start event. A
                // subscriber that kept the earlier event therefore never sees its type or payload
                // change underneath it.
                CacheEntry<AccountBelongStatusEntity, String> cacheEntry = new CheckAccountBelongStatusEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(AccountBelongStatusEntity data) {
                CacheEntry<AccountBelongStatusEntity, String> cacheEntry = new CheckAccountBelongStatusEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    //获取用户认证信息
    public void loadAccountVerification() {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<AccountVerificationEntity, String> cacheEntry = new CheckAccountVerificationEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        ResultObserver<AccountVerificationEntity> observer = new ResultObserver<AccountVerificationEntity>() {
            @Override
            public void showMessage(String message) {
                CheckAccountVerificationEvent cacheEntry = new CheckAccountVerificationEvent();
                cacheEntry.setType(2147483644);
                // When the observer holds a BaseBean, its code and data are copied onto the
                // failure event, so a subscriber can branch on the server's result code and not
                // only on the message. When getResult() returns null, the event carries just the
                // message.
                BaseBean<AccountVerificationEntity> result = getResult();
                if (result != null) {
                    cacheEntry.setResultCode(result.getCode());
                    cacheEntry.setData(result.getData());
                }
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(AccountVerificationEntity data) {
                CacheEntry<AccountVerificationEntity, String> cacheEntry = new CheckAccountVerificationEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        };
        // Without an access token the name is null, and getLabel is still called with null rather
        // than the request being skipped.
        AccessTokenInfo info = SessionManager.getInstance().getAccessToken();
        String accountName = info != null ? info.getName() : null;
        api.getLabel(accountName).subscribeOn(NetClient.getRxScheduler()).subscribe(observer);
    }

    /**
     * Follows the same flow as loadAccountVerification. The difference is that its failure event
     * carries only the result code, not the response data.
     */
    public void loadVerificationStatus() {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<Object, String> cacheEntry = new CheckNeedChooseIDNumEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        api.getAccountNeedChooseCreditNo().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<Object>() {

            @Override
            public void showMessage(String message) {
                CheckNeedChooseIDNumEvent cacheEntry = new CheckNeedChooseIDNumEvent();
                cacheEntry.setType(2147483644);
                BaseBean<Object> result = getResult();
                if (result != null) {
                    cacheEntry.setResultCode(result.getCode());
                }
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(Object data) {
                CacheEntry<Object, String> cacheEntry = new CheckNeedChooseIDNumEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    //提交归属
    public void loadRegionOrgans(String level, String code, int isProjectManager) {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<String, String> cacheEntry = new CommitBelongEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        // Only arguments that carry a value are sent. TextUtils.isEmpty drops both null and ""
        // strings, and a negative isProjectManager drops that key. Example: level null, code
        // "310000" and isProjectManager -1 give {regionCode=310000}, while isProjectManager 0
        // gives {regionCode=310000, isProjectManager=0}.
        Map<String, Object> smap = new HashMap<>();
        if (!TextUtils.isEmpty(level)) {
            smap.put("organLevel", level);
        }
        if (!TextUtils.isEmpty(code)) {
            smap.put("regionCode", code);
        }
        if (isProjectManager >= 0) {
            smap.put("isProjectManager", isProjectManager);
        }
        api.commitOrganApprove(smap).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<String>() {

            @Override
            public void showMessage(String message) {
                CacheEntry<String, String> cacheEntry = new CommitBelongEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(String data) {
                CacheEntry<String, String> cacheEntry = new CommitBelongEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    //获取公司地区项目信息 - search
    public void searchCompanyAreaProjects(String code, String type, String keyword) {
        final EventBus eventBus = EventBus.getDefault();
        GetAreaOrProjectEvent event = new GetAreaOrProjectEvent();
        event.setType(2147483646);
        // The keyword is copied onto the start, failure and success events. This lets a subscriber
        // tell which search a result belongs to when several searches are in flight.
        event.setKeyword(keyword);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("orgId", code);
        }
        // Unlike type and code, name is always put into the map, even when the keyword is null or
        // empty.
        map.put("name", keyword);
        api.getCompanyAreaProjects(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<CompanyAreaProjectEntity>>() {
            @Override
            public void showMessage(String msg) {
                GetAreaOrProjectEvent event = new GetAreaOrProjectEvent();
                event.setType(2147483644);
                event.setExtra(msg);
                // keyword is read inside this callback, so the parameter must stay effectively
                // final.
                event.setKeyword(keyword);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(List<CompanyAreaProjectEntity> data) {
                GetAreaOrProjectEvent event = new GetAreaOrProjectEvent();
                event.setType(2147483645);
                event.setData(data);
                event.setKeyword(keyword);
                eventBus.post(event);
            }
        });
    }

    //获取审核结果
    public void loadBelongResult(String id) {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<BelongResultEntity, String> cacheEntry = new GetBelongResultEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        // id is passed through without any check, so a null or empty id still sends the request.
        api.getOrganApproveDetails(id).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<BelongResultEntity>() {
            @Override
            public void showMessage(String message) {
                CacheEntry<BelongResultEntity, String> cacheEntry = new GetBelongResultEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(BelongResultEntity data) {
                CacheEntry<BelongResultEntity, String> cacheEntry = new GetBelongResultEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    public void loadSystemStations(final boolean init) {
        final EventBus eventBus = EventBus.getDefault();
        GetCommonSystemEvent event = new GetCommonSystemEvent();
        event.setType(2147483646);
        // init is echoed on every event of this call, so each subscriber gets back the same flag
        // the method was called with, whatever the outcome.
        event.setInit(init);
        eventBus.post(event);
        api.getOftenSysTypes().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<SystemStationEntity>>() {

            @Override
            public void showMessage(String msg) {
                GetCommonSystemEvent event = new GetCommonSystemEvent();
                event.setType(2147483644);
                event.setInit(init);
                event.setExtra(msg);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(List<SystemStationEntity> data) {
                GetCommonSystemEvent event = new GetCommonSystemEvent();
                event.setType(2147483645);
                event.setInit(init);
                event.setData(data);
                eventBus.post(event);
            }
        });
    }

    //获取公司地区项目信息
    public void loadCompanyAreaProjects(final boolean init) {
        final EventBus eventBus = EventBus.getDefault();
        GetCompanyEvent event = new GetCompanyEvent();
        event.setType(2147483646);
        event.setInit(init);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        // Uses the same endpoint as searchCompanyAreaProjects but fixes type to "company" and
        // sends no orgId or name. It also reports through GetCompanyEvent rather than
        // GetAreaOrProjectEvent, so results of the two calls arrive as different event classes.
        map.put("type", "company");
        api.getCompanyAreaProjects(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<CompanyAreaProjectEntity>>() {

            @Override
            public void showMessage(String msg) {
                GetCompanyEvent event = new GetCompanyEvent();
                event.setType(2147483644);
                event.setInit(init);
                event.setExtra(msg);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(List<CompanyAreaProjectEntity> data) {
                GetCompanyEvent event = new GetCompanyEvent();
                event.setType(2147483645);
                event.setInit(init);
                event.setData(data);
                eventBus.post(event);
            }
        });
    }

    //获取有效身份类型
    public void loadIdCards() {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<List<IdCardEntity>, String> cacheEntry = new GetIDNumEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        api.getAccountCreditNos().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<IdCardEntity>>() {
            @Override
            public void showMessage(String message) {
                CacheEntry<List<IdCardEntity>, String> cacheEntry = new GetIDNumEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(List<IdCardEntity> data) {
                CacheEntry<List<IdCardEntity>, String> cacheEntry = new GetIDNumEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    public void loadJcptBelong() {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<JcptBelongEntity, String> cacheEntry = new GetJcptBelongEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        // Takes no parameters and follows the same start, failure and success sequence, carrying a
        // JcptBelongEntity on success.
        api.getJcptOrgan().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<JcptBelongEntity>() {
            @Override
            public void showMessage(String message) {
                CacheEntry<JcptBelongEntity, String> cacheEntry = new GetJcptBelongEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(JcptBelongEntity data) {
                CacheEntry<JcptBelongEntity, String> cacheEntry = new GetJcptBelongEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    //获取人员分类
    public void loadPersonnelList(final boolean init) {
        final EventBus eventBus = EventBus.getDefault();
        GetPersonnelEvent event = new GetPersonnelEvent();
        event.setType(2147483646);
        event.setInit(init);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        // Requests dictionary entries of type "manningType". As in loadSystemStations, init is
        // echoed on each event.
        map.put("type", "manningType");
        api.getPersonnelDictionary(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<PersonnelEntity>>() {

            @Override
            public void showMessage(String msg) {
                GetPersonnelEvent event = new GetPersonnelEvent();
                event.setType(2147483644);
                event.setInit(init);
                event.setExtra(msg);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(List<PersonnelEntity> data) {
                GetPersonnelEvent event = new GetPersonnelEvent();
                event.setType(2147483645);
                event.setInit(init);
                event.setData(data);
                eventBus.post(event);
            }
        });
    }

    //获取员工信息
    public void loadStaffInfo(String id, String postId) {
        final EventBus eventBus = EventBus.getDefault();
        GetStaffInfoEvent event = new GetStaffInfoEvent();
        event.setType(2147483646);
        // The id is attached to each event as idcardNo so a subscriber can match the staff info to
        // the number that was looked up. postId goes only to the request.
        event.setIdcardNo(id);
        eventBus.post(event);
        api.getStaffInfoBySfzhm(id, postId).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<StaffInfoEntity>() {
            @Override
            public void showMessage(String msg) {
                GetStaffInfoEvent event = new GetStaffInfoEvent();
                event.setType(2147483644);
                event.setIdcardNo(id);
                event.setExtra(msg);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(StaffInfoEntity data) {
                GetStaffInfoEvent event = new GetStaffInfoEvent();
                event.setType(2147483645);
                event.setIdcardNo(id);
                event.setData(data);
                eventBus.post(event);
            }
        });
    }

    //获取常用系统字典列表
    public void loadSystemStationList() {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<List<SystemStationEntity>, String> cacheEntry = new GetSystemStationListEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        // Calls getPostTypes, whereas loadSystemStations calls getOftenSysTypes. Both yield
        // SystemStationEntity lists, but this method posts GetSystemStationListEvent, so the two
        // results reach subscribers as different classes.
        api.getPostTypes().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<SystemStationEntity>>() {

            @Override
            public void showMessage(String message) {
                CacheEntry<List<SystemStationEntity>, String> cacheEntry = new GetSystemStationListEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(List<SystemStationEntity> data) {
                CacheEntry<List<SystemStationEntity>, String> cacheEntry = new GetSystemStationListEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    //保存用户信息
    public void saveUserInfo(String code, String fullname, int userType, String mobile, String publicNum, CompanyAreaProjectEntity company,
                             PersonnelEntity parameter, List<CompanyAreaProjectEntity> region, SystemStationEntity system, List<SystemStationEntity> postion) {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<Object, String> cacheEntry = new EmptyObjectEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        // Parameters map to keys by position, not by name: code is sent as telephone, userType as
        // sex and publicNum as creditNo. These five keys are always present, even when their
        // values are null.
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", code);
        map.put("userName", fullname);
        map.put("sex", userType);
        map.put("mobilePhone", mobile);
        map.put("creditNo", publicNum);
        // Optional arguments add keys only when present. company and parameter each contribute a
        // code and a name, and system contributes its ddText and ddValue. region and postion are
        // added only when non-empty, so a null or empty list leaves its key out entirely.
        if (company != null) {
            map.put("orgId", company.getCode());
            map.put("orgName", company.getName());
        }
        if (parameter != null) {
            map.put("organCode", parameter.getCode());
            map.put("organName", parameter.getName());
        }
        if (region != null && !region.isEmpty()) {
            map.put("region", region);
        }
        if (system != null) {
            map.put("oftenSysName", system.getDdText());
            map.put("oftenSysType", system.getDdValue());
        }
        if (postion != null && !postion.isEmpty()) {
            map.put("position", postion);
        }
        // The region and postion values are the list objects themselves, not converted here, so
        // whatever conversion they get happens in submitEmployee.
        api.submitEmployee(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<Object>() {
            @Override
            public void showMessage(String message) {
                CacheEntry<Object, String> cacheEntry = new EmptyObjectEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(Object data) {
                CacheEntry<Object, String> cacheEntry = new EmptyObjectEvent();
                cacheEntry.setType(2147483645);
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }

    //核对证件号码
    public void checkCreditNo(String publicNum) {
        final EventBus eventBus = EventBus.getDefault();
        UpdateIDNumEvent event = new UpdateIDNumEvent();
        event.setType(2147483646);
        // publicNum is echoed as idNum on every event so a subscriber knows which number a result
        // refers to. The same value goes to updateCreditNo under the creditNo key.
        event.setIdNum(publicNum);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        map.put("creditNo", publicNum);
        api.updateCreditNo(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<Object>() {
            @Override
            public void showMessage(String msg) {
                UpdateIDNumEvent event = new UpdateIDNumEvent();
                event.setType(2147483644);
                event.setIdNum(publicNum);
                event.setExtra(msg);
                eventBus.post(event);
            }

            @Override
            public void onDataReceived(Object data) {
                UpdateIDNumEvent event = new UpdateIDNumEvent();
                event.setType(2147483645);
                event.setIdNum(publicNum);
                event.setData(data);
                eventBus.post(event);
            }
        });
    }

    //核对多证件号码
    public void checkIdCardRange(String number, String postId) {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<Object, String> cacheEntry = new EmptyVoidEvent();
        cacheEntry.setType(2147483646);
        eventBus.post(cacheEntry);
        Map<String, Object> map = new HashMap<>();
        // number is sent under sfzhm and postId under sfzhmEnd. Both keys are always put, even
        // when their values are null.
        map.put("sfzhm", number);
        map.put("sfzhmEnd", postId);
        api.verifySfzhm(map).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<Object>() {
            @Override
            public void showMessage(String message) {
                CacheEntry<Object, String> cacheEntry = new EmptyVoidEvent();
                cacheEntry.setType(2147483644);
                cacheEntry.setExtra(message);
                eventBus.post(cacheEntry);
            }

            @Override
            public void onDataReceived(Object data) {
                CacheEntry<Object, String> cacheEntry = new EmptyVoidEvent();
                cacheEntry.setType(2147483645);
                // The success payload is whatever the response held, typed only as Object, so a
                // subscriber has to check its type before using it.
                cacheEntry.setData(data);
                eventBus.post(cacheEntry);
            }
        });
    }
}
