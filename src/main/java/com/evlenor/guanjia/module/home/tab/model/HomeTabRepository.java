/*
 * Loads the home tab's data over HTTP and reports each result through the default EventBus rather
 * than by return value. Every load method posts a loading event and starts a Retrofit call on
 * NetClient's Rx scheduler. When the call ends it posts a new event of the same class, holding
 * either the data or the failure message. Banner, menu-entrance and remind results are also stored
 * as Gson JSON in the default MMKV store, so the cached* methods can return the last good copy and
 * the default* methods can supply placeholders before any data exists. Weather takes two steps: a
 * location lookup, then the weather request.
 */
package com.evlenor.guanjia.module.home.tab.model;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.tab.api.HomeApi;
import com.evlenor.guanjia.module.home.tab.event.GetBannerListEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeExtraEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeOtherEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeTaskEvent;
import com.evlenor.guanjia.module.home.tab.event.GetMenuEntranceEvent;
import com.evlenor.guanjia.module.home.tab.event.GetPendingInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetPendingJobOrdersEvent;
import com.evlenor.guanjia.module.home.tab.event.GetRemindListEvent;
import com.evlenor.guanjia.module.home.tab.event.GetUserGridInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetUserInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetVacationStatusEvent;
import com.evlenor.guanjia.module.home.tab.event.GetWeatherInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeMiscEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeSundryEvent;
import com.evlenor.guanjia.module.home.tab.data.BannerEntity;
import com.evlenor.guanjia.module.home.tab.data.CommonEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.HomeTaskEntity;
import com.evlenor.guanjia.module.home.tab.data.MainEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.MenuEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.PendingInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.RemindEntity;
import com.evlenor.guanjia.module.home.tab.data.UserGridInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.VacationStatusEntity;
import com.evlenor.guanjia.module.home.tab.data.WeatherInfoEntity;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.user.api.AccountDetailService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 事件状态：MAX_VALUE - 1 加载中，MAX_VALUE - 2 成功，MAX_VALUE - 3 失败
public class HomeTabRepository extends BaseModel {

    /**
     * Created once in the constructor. Every request method except loadUserInfo goes through this
     * proxy.
     */
    private HomeApi homeApi;
    /**
     * Only loadUserInfo uses this proxy, for the account-detail request.
     */
    private AccountDetailService userApi;
    /**
     * MMKV key shared by saveMenuEntrance and cachedMenuEntrance, so the read side always finds
     * what the write side stored.
     */
    private final String menuEntranceKey ="KEY_MENU_ENTRANCE_DATA";
    /**
     * MMKV key shared by saveRemind and cachedRemind.
     */
    private final String remindKey ="KEY_REMIND_DATA";
    private final String bannerKey ="KEY_BANNER_DATA";
    /**
     * One Gson instance serves all cache reads and writes. It is the only other object built in
     * the constructor besides the two API proxies.
     */
    private Gson gson;

    /**
     * Delegates with an empty name and type 0, which BaseModel then holds for the getName() and
     * getType3() values sent with every request.
     */
    public HomeTabRepository(Context context) {
        this(context, "", 0);
    }

    /**
     * Both proxies come from NetClient.getShortRetrofit(), so user-info and home requests share
     * that client's setup.
     */
    public HomeTabRepository(Context context, String name, int type) {
        super(context, name, type);
        homeApi = NetClient.getShortRetrofit().create(HomeApi.class);
        userApi = NetClient.getShortRetrofit().create(AccountDetailService.class);
        gson = new Gson();
    }


    /**
     * A loading event is built and handed to eventBus.post before the request. A new GetUserInfoEvent
     * is then built for the failure or the success outcome. Subscribers tell the three apart only
     * by status.
     */
    public void loadUserInfo(){
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<UserInfo, String> loadingEvent = new GetUserInfoEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE -1);
        eventBus.post(loadingEvent);
        // Like every request in this class, it sends the URL-encoded getName() value plus
        // getType3(). Only subscribeOn is applied, so the callbacks below run on whatever thread
        // the observable delivers on.
        userApi.showAccountDetail(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.<UserInfo>getRxScheduler())
                .subscribe(new ResultObserver<UserInfo>() {
                    // Failure path: the text handed over by ResultObserver is passed on unchanged,
                    // and the event's data stays unset.
                    @Override
                    public void showMessage(String message) {

                        final CacheEntry<UserInfo, String> event = new GetUserInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(UserInfo entity) {
                        final CacheEntry<UserInfo, String> event = new GetUserInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //查询轮播图
    public void loadBanners(){
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<List<BannerEntity>, String> loadingEvent = new GetBannerListEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE -1);
        // The loading event goes out before the request is subscribed, so it is posted before
        // either outcome event can be.
        eventBus.post(loadingEvent);
        homeApi.getBanners(UrlUtils.encodeUrl(getName()),getType3()).subscribeOn(NetClient.<List<BannerEntity>>getRxScheduler())
                .subscribe(new ResultObserver<List<BannerEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<List<BannerEntity>,String> event = new GetBannerListEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<BannerEntity> entity) {
                        // Saving comes before posting, so a subscriber that reads cachedBanners()
                        // on success already sees the new list. On failure nothing is written and
                        // the previous cache survives.
                        saveBanners(entity);
                        final CacheEntry<List<BannerEntity>,String> event = new GetBannerListEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Returns a one-element list whose only entry is flagged default. It lets the banner view have
     * content before network or cache data arrives.
     */
    public List<BannerEntity> defaultBanners(){
        List<BannerEntity> list = new ArrayList<>();
        BannerEntity entity = new BannerEntity();
        entity.setDefault(true);
        list.add(entity);
        return list;
    }

    /**
     * Builds placeholder menus: 4 focus entries and 15 other entries, each list flagged default.
     */
    public MenuEntranceEntity defaultMenuEntrance(){
        MenuEntranceEntity menuEntranceEntity = new MenuEntranceEntity();
        List<MainEntranceEntity> list = new ArrayList<>();
        MainEntranceEntity entity = new MainEntranceEntity();
        entity.setDefault(true);
        // One MainEntranceEntity instance is added four times, so the list holds four references
        // to the same object. A change made through any slot shows in all four. The 15-entry loop
        // below works the same way.
        for (int i=0;i<4;i++){
            list.add(entity);
        }
        menuEntranceEntity.setFocusMenus(list);
        List<CommonEntranceEntity> list2 = new ArrayList<>();
        CommonEntranceEntity entity2 = new CommonEntranceEntity();
        entity2.setDefault(true);
        for (int i=0;i<15;i++){
            list2.add(entity2);
        }
        menuEntranceEntity.setOtherMenus(list2);
        return menuEntranceEntity;
    }

    /**
     * Same single-placeholder shape as defaultBanners, for the remind list.
     */
    public List<RemindEntity> defaultRemind(){
        List<RemindEntity> list = new ArrayList<>();
        RemindEntity entity = new RemindEntity();
        entity.setDefault(true);
        list.add(entity);
        return list;
    }

    /**
     * Returns null when the key is absent, when the stored string is empty, or when parsing
     * throws. Callers must handle null and may fall back to defaultBanners().
     */
    public List<BannerEntity> cachedBanners() {
        try {
            MMKV kv = MMKV.defaultMMKV();
            // This literal must stay equal to the one saveBanners writes under, or reads will
            // never find the stored list.
            String bannerKey = "KEY_BANNER_DATA";
            String json = kv.getString(bannerKey, null);
            if (!TextUtils.isEmpty(json)) {
                // A TypeToken is needed because List<BannerEntity>.class cannot be written;
                // without the element type, Gson would not build BannerEntity objects.
                Type type = new TypeToken<List<BannerEntity>>() {
                }.getType();
                return gson.fromJson(json, type);
            }
        } catch (Exception e) {
            // Any MMKV or Gson exception is only printed, and the method falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null list is ignored, so a null response keeps the previous cache. An empty list is stored
     * as "[]", which cachedBanners later returns as an empty list rather than null.
     */
    private void saveBanners(List<BannerEntity> banners) {
        if (banners == null) {
            return;
        }
        try {
            MMKV kv = MMKV.defaultMMKV();
            String bannerKey = "KEY_BANNER_DATA";
            String value = gson.toJson(banners);
            kv.putString(bannerKey, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MenuEntranceEntity is not generic, so its class literal is enough for Gson here. The null
     * rules match cachedBanners.
     */
    public MenuEntranceEntity cachedMenuEntrance() {
        try {
            MMKV kv = MMKV.defaultMMKV();
            String json = kv.getString(menuEntranceKey, null);
            if (!TextUtils.isEmpty(json)) {
                return gson.fromJson(json, MenuEntranceEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads what saveRemind wrote under remindKey. It returns null when the key is missing, the
     * value is empty or parsing fails, and a stored "[]" comes back as an empty list.
     */
    public List<RemindEntity> cachedRemind() {
        try {
            MMKV kv = MMKV.defaultMMKV();
            String json = kv.getString(remindKey, null);
            if (!TextUtils.isEmpty(json)) {
                // A TypeToken keeps the RemindEntity element type, which a raw List class would
                // lose.
                Type type = new TypeToken<List<RemindEntity>>() {
                }.getType();
                return gson.fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null input leaves the earlier menu cache in place. Exceptions are printed and swallowed, as
     * in saveBanners.
     */
    private void saveMenuEntrance(MenuEntranceEntity data) {
        if (data == null) {
            return;
        }
        try {
            MMKV kv = MMKV.defaultMMKV();
            String value = gson.toJson(data);
            kv.putString(menuEntranceKey, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same rules as saveMenuEntrance: null is skipped, and errors are printed without reaching the
     * caller.
     */
    private void saveRemind(List<RemindEntity> data) {
        if (data == null) {
            return;
        }
        try {
            MMKV kv = MMKV.defaultMMKV();
            String value = gson.toJson(data);
            kv.putString(remindKey, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询菜单
    public void loadMenuEntrance(){
        // Follows the same loading, then success-or-failure pattern as loadBanners, and caches
        // successful results under menuEntranceKey.
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<MenuEntranceEntity,String> loadingEvent = new GetMenuEntranceEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.getMenuEntrances(UrlUtils.encodeUrl(getName()),getType3())
                .subscribeOn(NetClient.<MenuEntranceEntity>getRxScheduler())
                .subscribe(new ResultObserver<MenuEntranceEntity>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<MenuEntranceEntity,String> event = new GetMenuEntranceEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(MenuEntranceEntity entity) {
                        // Caching first means cachedMenuEntrance() already returns this entity
                        // when subscribers get the success event.
                        saveMenuEntrance(entity);
                        final CacheEntry<MenuEntranceEntity,String> event = new GetMenuEntranceEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //查询待办信息
    public void loadPendingInfo(final boolean onlyRefreshInfo){
        // Nothing is cached for pending info. The only extra state is the onlyRefreshInfo flag,
        // which travels with the events.
        final EventBus eventBus = EventBus.getDefault();
        final GetPendingInfoEvent loadingEvent = new GetPendingInfoEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        // The flag is copied onto all three events, so a subscriber can tell which kind of call a
        // result answers even when two calls overlap.
        loadingEvent.setOnlyRefreshInfo(onlyRefreshInfo);
        eventBus.post(loadingEvent);
        homeApi.getPendingInfo(UrlUtils.encodeUrl(getName()),getType3())
                .subscribeOn(NetClient.<PendingInfoEntity>getRxScheduler())
                .subscribe(new ResultObserver<PendingInfoEntity>() {
                    @Override
                    public void showMessage(String message) {
                        final GetPendingInfoEvent event = new GetPendingInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        // The failure event also carries the flag, so the same branch that started
                        // the call can handle its error.
                        event.setOnlyRefreshInfo(onlyRefreshInfo);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(PendingInfoEntity entity) {
                        final GetPendingInfoEvent event = new GetPendingInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setOnlyRefreshInfo(onlyRefreshInfo);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //查询天气
    private void loadWeather(String latitude,String longitude){
        // Posts no loading event of its own. loadWeatherByLocation posts that before looking up
        // the location, so a direct call would produce only an outcome event.
        final EventBus eventBus = EventBus.getDefault();
        // Latitude and longitude travel as strings in a query map, in the form String.valueOf
        // gives them.
        Map<String,String> params = new HashMap<>();
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        homeApi.getWeather(params,UrlUtils.encodeUrl(getName()),getType3())
                .subscribeOn(NetClient.<WeatherInfoEntity>getRxScheduler())
                .subscribe(new ResultObserver<WeatherInfoEntity>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<WeatherInfoEntity,String> event = new GetWeatherInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(WeatherInfoEntity entity) {
                        final CacheEntry<WeatherInfoEntity,String> event = new GetWeatherInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //查询待办详情
    public void loadJobMsgPage(final int pageIndex, int pageSize, String typeCode) {
        // Shorthand for the four-argument form with firstInit set to false.
        loadJobMsgPage(pageIndex, pageSize, typeCode, false);
    }

    /**
     * Each of the three events repeats pageIndex and firstInit. A subscriber can then tell which
     * page a result or failure belongs to when several page loads overlap.
     */
    public void loadJobMsgPage(final int pageIndex, int pageSize, String typeCode, final boolean firstInit) {
        final EventBus eventBus = EventBus.getDefault();
        final GetPendingJobOrdersEvent loadingEvent = new GetPendingJobOrdersEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        loadingEvent.setPage(pageIndex);
        loadingEvent.setFirstInit(firstInit);
        eventBus.post(loadingEvent);

        // The server keys are page, size and workOrderType. The two ints are boxed into Integer
        // values, and pageIndex is sent as given, with no shift between 0-based and 1-based
        // counting.
        Map<String,Object> params = new HashMap<>();
        params.put("page",pageIndex);
        params.put("size",pageSize);
        params.put("workOrderType",typeCode);
        homeApi.getProcessDetails(params, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.<PageBean<JobMsgBean>>getRxScheduler())
                .subscribe(new ResultObserver<PageBean<JobMsgBean>>() {
                    @Override
                    public void showMessage(String message) {
                        final GetPendingJobOrdersEvent event = new GetPendingJobOrdersEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        event.setPage(pageIndex);
                        event.setFirstInit(firstInit);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(PageBean<JobMsgBean> entity) {
                        // The page goes through JobMsgParser before the event is built, and the
                        // same entity object is then posted. Subscribers see it only after parsing
                        // has run.
                        JobMsgParser.parseJobMsgPage(entity);
                        final GetPendingJobOrdersEvent event = new GetPendingJobOrdersEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        event.setPage(pageIndex);
                        event.setFirstInit(firstInit);
                        eventBus.post(event);
                    }
                });
    }

    //查询提醒
    public void loadRemind(){
        // Follows the loadBanners pattern, with remindKey as the cache slot.
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<List<RemindEntity>,String> loadingEvent = new GetRemindListEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.getRemindList(UrlUtils.encodeUrl(getName()),getType3())
                .subscribeOn(NetClient.<List<RemindEntity>>getRxScheduler())
                .subscribe(new ResultObserver<List<RemindEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<List<RemindEntity>,String> event = new GetRemindListEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<RemindEntity> entity) {
                        // Writes the list before the success event. A null list writes nothing,
                        // and an empty one is stored as "[]".
                        saveRemind(entity);
                        final CacheEntry<List<RemindEntity>,String> event = new GetRemindListEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //查询用户网格信息
    public void loadUserGrid(){
        // Grid info is requested with only the common name and type pair, and the result is posted
        // without caching.
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<UserGridInfoEntity,String> loadingEvent = new GetUserGridInfoEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.getUserGridInfo(UrlUtils.encodeUrl(getName()),getType3())
                .subscribeOn(NetClient.<UserGridInfoEntity>getRxScheduler())
                .subscribe(new ResultObserver<UserGridInfoEntity>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<UserGridInfoEntity,String> event = new GetUserGridInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(UserGridInfoEntity entity) {
                        final CacheEntry<UserGridInfoEntity,String> event = new GetUserGridInfoEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //查询首页任务
    public void loadHomeTask() {
        // Home tasks follow the same uncached pattern as loadUserGrid, posting GetHomeTaskEvent
        // for all three states.
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<HomeTaskEntity, String> loadingEvent = new GetHomeTaskEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.getHomeTasks(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.<HomeTaskEntity>getRxScheduler())
                .subscribe(new ResultObserver<HomeTaskEntity>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<HomeTaskEntity, String> event = new GetHomeTaskEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(HomeTaskEntity entity) {
                        final CacheEntry<HomeTaskEntity, String> event = new GetHomeTaskEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(entity);
                        eventBus.post(event);
                    }
                });
    }

    //置顶
    public void updateTopFlag(long id, int groupFlag, int topFlag) {
        // Posts GetHomeOtherEvent with an Object payload. Subscribers recognise this result by the
        // event class, because several methods here send plain Object data.
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<Object, String> loadingEvent = new GetHomeOtherEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        // The long id is boxed as a Long, and both flags as Integer. All three go to checkTopTask
        // as one map, with values passed as given and not checked.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("groupFlag",groupFlag);
        params.put("topFlag",topFlag);
        homeApi.checkTopTask(params,UrlUtils.encodeUrl(getName()),getType3())
                .subscribeOn(NetClient.<Object>getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<Object, String> event = new GetHomeOtherEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        final CacheEntry<Object, String> event = new GetHomeOtherEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }

    public void queryByType(int type) {
        final EventBus eventBus = EventBus.getDefault();
        // The call behind this method is confirmNotice, and its results come as GetHomeMiscEvent,
        // which keeps them apart from the other Object-typed results.
        final CacheEntry<Object, String> loadingEvent = new GetHomeMiscEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        Map<String,Object> map = new HashMap<>();
        // The type parameter goes into the map under key "type" and is not checked.
        map.put("type",type);
        homeApi.confirmNotice(map,UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.<Object>getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<Object, String> event = new GetHomeMiscEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        final CacheEntry<Object, String> event = new GetHomeMiscEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Tells the server the vacation/schedule notice has been shown, so it is not shown again:
     * the same staffgrid/scheduleData/isNotice call as loadCommonEntrance below.
     */
    public void reportVacationNoticeShown() {
        // Delegates entirely, so its results arrive as GetHomeSundryEvent. Subscribers cannot tell
        // these events from those of a direct loadCommonEntrance call.
        loadCommonEntrance();
    }

    /**
     * Despite its name, this sends checkScheduleNotice and posts GetHomeSundryEvent. The Object
     * payload is forwarded without being read.
     */
    public void loadCommonEntrance() {
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<Object, String> loadingEvent = new GetHomeSundryEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.checkScheduleNotice(UrlUtils.encodeUrl(getName()),  getType3())
                .subscribeOn(NetClient.<Object>getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        final CacheEntry<Object, String> event = new GetHomeSundryEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        final CacheEntry<Object, String> event = new GetHomeSundryEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }


    public void readMessage(long id) {
        final EventBus eventBus = EventBus.getDefault();
        // Sends the id to addRecentlyUsedRecord and reports through GetHomeExtraEvent. The
        // response is passed on as an Object, and nothing is cached.
        final CacheEntry<Object, String> loadingEvent = new GetHomeExtraEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.addRecentlyUsedRecord(id,UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.<Object>getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<Object, String> event = new GetHomeExtraEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        CacheEntry<Object, String> event = new GetHomeExtraEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }


    public void loadVacationStatus() {
        final EventBus eventBus = EventBus.getDefault();
        // Calls getWorkStatus and posts the VacationStatusEntity as received. It shares the
        // three-state event pattern and keeps no state between calls.
        final CacheEntry<VacationStatusEntity, String> loadingEvent = new GetVacationStatusEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        homeApi.getWorkStatus(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.<VacationStatusEntity>getRxScheduler())
                .subscribe(new ResultObserver<VacationStatusEntity>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<VacationStatusEntity, String> event = new GetVacationStatusEvent();
                        event.setStatus(Integer.MAX_VALUE - 3);
                        event.setMessage(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(VacationStatusEntity data) {
                        CacheEntry<VacationStatusEntity, String> event = new GetVacationStatusEvent();
                        event.setStatus(Integer.MAX_VALUE - 2);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Posts the weather loading event itself, then hands over to the location callback. Only a
     * successful location fix leads to the network request in loadWeather.
     */
    public void loadWeatherByLocation(){
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<WeatherInfoEntity, String> loadingEvent = new GetWeatherInfoEvent();
        loadingEvent.setStatus(Integer.MAX_VALUE - 1);
        eventBus.post(loadingEvent);
        // context comes from BaseModel, since this class declares no such field.
        LocationUtils.requestLocation(context, new LocationUtils.LocationCallback() {
            @Override
            public void onLocationFailed(int errorCode, String errorInfo) {
                // A location failure becomes a weather failure event with fixed text. The
                // subscriber sees the same event class as a failed weather request and cannot tell
                // the two apart by class.
                CacheEntry<WeatherInfoEntity, String> event = new GetWeatherInfoEvent();
                event.setStatus(Integer.MAX_VALUE - 3);
                event.setMessage("定位失败");
                eventBus.post(event);
            }

            @Override
            public void onLocationSuccess(AMapLocation location) {
                // The doubles become decimal strings through String.valueOf. For example, a
                // latitude of 31.2304 is sent as "31.2304".
                loadWeather(String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()));
            }
        });
    }

}
