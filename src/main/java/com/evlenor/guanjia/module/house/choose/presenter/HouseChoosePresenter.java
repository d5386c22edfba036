/*
 * Builds the filter option lists for choosing houses, keeps the arrears toggle and its tip text in
 * an MMKV store, and starts network loads whose progress it reports only through events. Each load
 * first posts a start or loading event on the default EventBus, subscribes the Retrofit call on
 * NetClient's Rx scheduler, and then posts a success event carrying data or a failure event
 * carrying the message. Subscribers tell the loads apart by the CacheEntry subclass that is
 * posted. The tag list is rebuilt on every call, while the patrol, visit and examine lists are
 * built once and then reused. The name and type given to the constructor go out with every
 * request.
 */
package com.evlenor.guanjia.module.house.choose.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.house.choose.api.HouseChooseApi;
import com.evlenor.guanjia.module.house.choose.bean.HouseFilterEntity;
import com.evlenor.guanjia.module.house.choose.bean.TagEntity;
import com.evlenor.guanjia.module.house.choose.bean.VacantHouseEntity;
import com.evlenor.guanjia.module.house.choose.cache.BuildingSubCache;
import com.evlenor.guanjia.module.house.choose.cache.HouseFloorListCache;
import com.evlenor.guanjia.module.house.choose.cache.SwitchOffTipsCache;
import com.evlenor.guanjia.module.house.choose.cache.TagListCache;
import com.evlenor.guanjia.module.house.choose.cache.VacantHouseCache;
import com.evlenor.guanjia.module.precinct.houselist.api.HouseListApi;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseChoosePresenter extends BaseModel {

    /**
     * MMKV store id that all four arrears getters and setters share, so the toggle and the tip
     * text persist across presenter instances.
     */
    private static final String CHOOSE_CACHE_ID         = "house_choose";

    /**
     * 欠费设置相关的
     */
    private static final String KEY_ARREARS_OPEN        = "key_arrears_open";
    /**
     * Holds the server-supplied tip; until loadArrearsOffTips stores one, getArrearsOffTips falls
     * back to its built-in default text.
     */
    private static final String KEY_ARREARS_OFF_TIPS    = "key_arrears_off_tips";

    /**
     * The patrol, examine and visit lists are created lazily on first access and never rebuilt
     * afterwards.
     */
    private List<HouseFilterEntity> patrolFilters;
    private List<HouseFilterEntity> examineFilters;
    private List<HouseFilterEntity> visitFilters;

    /**
     * Replaced by a new list each time buildTagFilters runs.
     */
    private List<HouseFilterEntity> tagFilters;

    private HouseListApi   houseListApi;

    private HouseChooseApi chooseApi;

    /**
     * Returns the stored text, or the built-in default when nothing has been saved yet.
     */
    public String getArrearsOffTips() {
        return MMKV.mmkvWithID(CHOOSE_CACHE_ID).getString(KEY_ARREARS_OFF_TIPS,
                "关闭查看所有欠费后，只显示“正常催缴”、“重点催缴”、“其他需催缴”标签，普通欠费将不显示。");
    }

    /**
     * Defaults to true when the toggle has never been set; loadHouseListByTag reads it on every
     * request as displayAllTag.
     */
    public boolean isArrearsOpen() {
        return MMKV.mmkvWithID(CHOOSE_CACHE_ID).getBoolean(KEY_ARREARS_OPEN, true);
    }

    /**
     * Passes an empty name and type 0, so requests from this instance carry those values.
     */
    public HouseChoosePresenter(Context context) {
        this(context, "", 0);
    }

    public HouseChoosePresenter(Context context, String name, int type) {
        super(context, name, type);

        // Both APIs are created from the same short Retrofit client, and every load method goes
        // through one of them.
        houseListApi = NetClient.getShortRetrofit().create(HouseListApi.class);
        chooseApi = NetClient.getShortRetrofit().create(HouseChooseApi.class);
    }

    /**
     * 添加tag筛选首项
     *
     * @param list 标签集合
     */
    public List<HouseFilterEntity> buildTagFilters(List<TagEntity> list) {
        // A fresh list on each call means a list returned earlier is left as it was, but the field
        // now points at the new one.
        tagFilters = new ArrayList<>();

        tagFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_all), HouseFilterEntity.VALUE_ALL));
        tagFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_collection_arrears), HouseFilterEntity.VALUE_COLLECTION_ARREARS));

        // With a null or empty list only the two fixed entries are returned; for example, two tags
        // give four entries: All (0), arrears (1), then each tag with -1.
        if (list != null && !list.isEmpty()) {
            for (TagEntity entity : list) {
                // Every tag entry shares VALUE_TAG, so the entries are told apart only by the
                // attached TagEntity, which getTagCode exposes.
                HouseFilterEntity filterEntity = new HouseFilterEntity(entity.getTagName(), HouseFilterEntity.VALUE_TAG);
                filterEntity.setTagEntity(entity);
                tagFilters.add(filterEntity);
            }
        }
        return tagFilters;
    }

    /**
     * 巡查模式
     */
    public List<HouseFilterEntity> getPatrolFilters() {

        // Later calls return this same instance, so any change a caller makes to the list persists
        // for later callers.
        if (patrolFilters == null) {
            patrolFilters = new ArrayList<>();
            patrolFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_all), HouseFilterEntity.VALUE_ALL));
            // VALUE_VACANT_WAIT is 1, the same number as the 90-day and arrears values, so the
            // server has to read it in the context of patrol.
            patrolFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_wait_patrol), HouseFilterEntity.VALUE_VACANT_WAIT));
            patrolFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_already_patrol), HouseFilterEntity.VALUE_VACANT_ALREADY));
        }

        return patrolFilters;
    }

    /**
     * 巡访模式
     */
    public List<HouseFilterEntity> getVisitFilters() {

        // Built once, with All (0) followed by the three period values 1, 2 and 3.
        if (visitFilters == null) {
            visitFilters = new ArrayList<>();
            visitFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_all), HouseFilterEntity.VALUE_ALL));
            visitFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_visit_90), HouseFilterEntity.VALUE_VISIT_90));
            visitFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_visit_half_year), HouseFilterEntity.VALUE_VISIT_HALF_YEAR));
            visitFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_visit_year), HouseFilterEntity.VALUE_VISIT_YEAR));
        }

        return visitFilters;
    }

    /**
     * 审核模式
     */
    public List<HouseFilterEntity> getExamineFilters() {

        // Unlike the visit list, this one starts with the examine value 4 instead of All, and then
        // lists the same three periods.
        if (examineFilters == null) {
            examineFilters = new ArrayList<>();
            examineFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_examine), HouseFilterEntity.VALUE_VISIT_EXAMINE));
            examineFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_visit_90), HouseFilterEntity.VALUE_VISIT_90));
            examineFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_visit_half_year), HouseFilterEntity.VALUE_VISIT_HALF_YEAR));
            examineFilters.add(new HouseFilterEntity(context.getString(R.string.house_choose_filter_visit_year), HouseFilterEntity.VALUE_VISIT_YEAR));
        }

        return examineFilters;
    }

    /**
     * Overwrites the stored tip; loadArrearsOffTips calls this on success, before it posts its
     * event.
     */
    public void setArrearsOffTips(String tips) {
        MMKV.mmkvWithID(CHOOSE_CACHE_ID).putString(KEY_ARREARS_OFF_TIPS, tips);
    }


    /**
     * Only persists the flag; it affects the next loadHouseListByTag request, not any list already
     * loaded.
     */
    public void setArrearsOpen(boolean open) {
        MMKV.mmkvWithID(CHOOSE_CACHE_ID).putBoolean(KEY_ARREARS_OPEN, open);
    }

    /**
     * 加载标签
     */
    public void loadTags() {
        final EventBus eventBus = EventBus.getDefault();
        // The start event is its own object; both callbacks below post fresh TagListCache
        // instances, so none of these events changes after it is posted.
        final CacheEntry<List<TagEntity>, String> cache = new TagListCache();
        // TYPE_START is used before the request, TYPE_SUCCESS with data and TYPE_FAILURE with a
        // message. The other loads that do not use HouseFloorListCache use the same three values.
        cache.setType(CacheEntry.TYPE_START);
        eventBus.post(cache);

        // The page name is URL-encoded before it is sent, and the type goes along unchanged.
        houseListApi.getTagInfo(UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<TagEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        // A new instance is used here, so a subscriber still holding the start
                        // event does not see its type change.
                        CacheEntry<List<TagEntity>, String> cache = new TagListCache();
                        cache.setType(CacheEntry.TYPE_FAILURE);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(List<TagEntity> list) {
                        CacheEntry<List<TagEntity>, String> cache = new TagListCache();
                        cache.setType(CacheEntry.TYPE_SUCCESS);
                        cache.setData(list);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * 加载楼栋楼层房号
     *
     * @param buildingId 楼栋id
     */
    public void loadBuildingSub(long buildingId) {
        // Follows the same start, success and failure pattern as loadTags, but reports through
        // BuildingSubCache events.
        final EventBus eventBus = EventBus.getDefault();

        CacheEntry<BuildingSubPageBean.BuildingSubBean, String> cache = new BuildingSubCache();
        cache.setType(CacheEntry.TYPE_START);
        eventBus.post(cache);

        // The building id is the only parameter besides the page name and type.
        houseListApi.getBuildingInfo(buildingId, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BuildingSubPageBean.BuildingSubBean>() {
                    @Override
                    public void showMessage(String message) {
                        CacheEntry<BuildingSubPageBean.BuildingSubBean, String> cache = new BuildingSubCache();
                        cache.setType(CacheEntry.TYPE_FAILURE);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(BuildingSubPageBean.BuildingSubBean bean) {
                        // The bean is posted exactly as the server returned it.
                        CacheEntry<BuildingSubPageBean.BuildingSubBean, String> cache = new BuildingSubCache();
                        cache.setType(CacheEntry.TYPE_SUCCESS);
                        cache.setData(bean);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * 查看楼盘下的相关房号
     *
     * @param buildingId    楼盘id
     * @param taskVisit     巡访筛选值
     * @param isArrears     是否已欠费
     * @param filterArrears 是否筛选欠费
     * @param tagCode       标签编码
     */
    public void loadHouseListByTag(long buildingId, int taskVisit, boolean isArrears, boolean filterArrears, String tagCode) {
        // Posts TYPE_LOADING, sends a query built from the arguments and the stored arrears
        // toggle, and then posts TYPE_SUCCESS or TYPE_FAILED.
        final EventBus eventBus = EventBus.getDefault();
        // A single instance is posted for loading and then mutated and reposted with the result,
        // so any subscriber that kept the loading event will see its type and data change.
        final HouseFloorListCache cache = new HouseFloorListCache();
        cache.setType(HouseFloorListCache.TYPE_LOADING);
        eventBus.post(cache);

        HashMap<String, Object> map = new HashMap<>();
        map.put("buildingId", buildingId);
        // customerId is always sent as -1 from this method.
        map.put("customerId", -1);
        // A negative taskVisit leaves the key out entirely; for example, -1 sends no taskVisit,
        // while VALUE_ALL (0) is sent as 0.
        if (taskVisit >= 0) {
            map.put("taskVisit", taskVisit);
        }
        map.put("isArrears", isArrears);
        map.put("filterArrears", filterArrears);
        // A null or empty code leaves the key out; the All and arrears options give null from
        // getTagCode, so they send no tagCode.
        if (!TextUtils.isEmpty(tagCode)) {
            map.put("tagCode", tagCode);
        }
        // Read from MMKV at request time, so it is true when the toggle has never been set.
        map.put("displayAllTag", isArrearsOpen());

        houseListApi.searchCustomerAccHouse(map, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<HouseFloorEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        // Reuses the loading instance posted above, as explained at its creation.
                        cache.setType(HouseFloorListCache.TYPE_FAILED);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(List<HouseFloorEntity> list) {
                        cache.setType(HouseFloorListCache.TYPE_SUCCESS);
                        cache.setData(list);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * 查看楼盘下的相关房号
     *
     * @param buildingId    楼盘id
     * @param taskVisit     巡访筛选值
     * @param isArrears     是否已欠费
     * @param filterArrears 是否筛选欠费
     * @param mode          筛选类型
     */
    public void loadHouseListByMode(long buildingId, int taskVisit, boolean isArrears, boolean filterArrears, int mode) {
        // Builds the same base query as loadHouseListByTag but calls a different endpoint, always
        // sends mode, and sends neither tagCode nor displayAllTag.
        final EventBus eventBus = EventBus.getDefault();
        // The same single instance is mutated from loading to the result, as in
        // loadHouseListByTag.
        final HouseFloorListCache cache = new HouseFloorListCache();
        cache.setType(HouseFloorListCache.TYPE_LOADING);
        eventBus.post(cache);

        HashMap<String, Object> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("customerId", -1);
        // Same rule as before: a negative taskVisit is not sent.
        if (taskVisit >= 0) {
            map.put("taskVisit", taskVisit);
        }
        map.put("isArrears", isArrears);
        map.put("filterArrears", filterArrears);
        // mode is always included, with no range check, and is passed exactly as given.
        map.put("mode", mode);


        houseListApi.searchVisitAccHouse(map, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<HouseFloorEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        // Subscribers get the same HouseFloorListCache class for both list loads,
                        // so the event type alone does not show which one finished.
                        cache.setType(HouseFloorListCache.TYPE_FAILED);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(List<HouseFloorEntity> list) {
                        cache.setType(HouseFloorListCache.TYPE_SUCCESS);
                        cache.setData(list);
                        eventBus.post(cache);
                    }
                });
    }


    /**
     * 查看楼盘下的空置房号
     */
    public void loadVacantHouses(long buildingId, int taskVisit) {
        // Uses the base CacheEntry type codes through VacantHouseCache, not the
        // HouseFloorListCache codes, and sends no arrears fields.
        final EventBus eventBus = EventBus.getDefault();

        CacheEntry<VacantHouseEntity, String> cache = new VacantHouseCache();
        cache.setType(CacheEntry.TYPE_START);
        eventBus.post(cache);

        HashMap<String, Object> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("customerId", -1);
        // Same rule as the list loads: a negative taskVisit is left out of the query.
        if (taskVisit >= 0) {
            map.put("taskVisit", taskVisit);
        }

        houseListApi.getVacantHouses(map, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<VacantHouseEntity>() {
                    @Override
                    public void showMessage(String message) {
                        // Start and result events are separate instances here, as in loadTags.
                        CacheEntry<VacantHouseEntity, String> cache = new VacantHouseCache();
                        cache.setType(CacheEntry.TYPE_FAILURE);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(VacantHouseEntity entity) {
                        CacheEntry<VacantHouseEntity, String> cache = new VacantHouseCache();
                        cache.setType(CacheEntry.TYPE_SUCCESS);
                        cache.setData(entity);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Sends only the building id, and reports through the same HouseFloorListCache events and
     * single mutated instance as the two other list loads.
     */
    public void loadBuildingHouses(long buildingId) {
        final EventBus eventBus = EventBus.getDefault();
        final HouseFloorListCache cache = new HouseFloorListCache();
        cache.setType(HouseFloorListCache.TYPE_LOADING);
        eventBus.post(cache);

        HashMap<String, Object> map = new HashMap<>();
        map.put("buildingId", buildingId);

        // No taskVisit, arrears flags or displayAllTag are sent on this request.
        houseListApi.searchCustomerAccHouseNew(map, UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<HouseFloorEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        cache.setType(HouseFloorListCache.TYPE_FAILED);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(List<HouseFloorEntity> list) {
                        // On success the same instance posted as loading now carries TYPE_SUCCESS
                        // and the list.
                        cache.setType(HouseFloorListCache.TYPE_SUCCESS);
                        cache.setData(list);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * 加载查看全部欠费的提示信息
     */
    public void loadArrearsOffTips() {
        // Fetches the tip text, saves it to MMKV on success, and posts SwitchOffTipsCache events
        // with the base CacheEntry type codes.
        final EventBus eventBus = EventBus.getDefault();
        final CacheEntry<String, String> cache = new SwitchOffTipsCache();
        cache.setType(CacheEntry.TYPE_START);
        eventBus.post(cache);

        // Only this load uses chooseApi; the endpoint takes just the statistics headers.
        chooseApi.getSwitchOffTips(UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void showMessage(String message) {
                        // A failure leaves the stored tip untouched, so getArrearsOffTips still
                        // returns the last saved text or the default.
                        CacheEntry<String, String> cache = new SwitchOffTipsCache();
                        cache.setType(CacheEntry.TYPE_FAILURE);
                        cache.setExtra(message);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(String tips) {
                        // The tip is stored before the success event is posted, so a subscriber
                        // that calls getArrearsOffTips while handling the event already gets the
                        // new text.
                        setArrearsOffTips(tips);

                        CacheEntry<String, String> cache = new SwitchOffTipsCache();
                        cache.setType(CacheEntry.TYPE_SUCCESS);
                        cache.setData(tips);
                        eventBus.post(cache);
                    }
                });
    }
}
