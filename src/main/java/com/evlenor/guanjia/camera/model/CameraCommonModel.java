/*
 * Drives the camera screen's location, watermark-template, house-info and nearby-place lookups and
 * reports each outcome as an event on the default EventBus instead of returning it. Network calls
 * go through a Retrofit API created in the constructor and run on the NetClient Rx scheduler. Each
 * request first posts a pending event and later a success or failure event of the same class.
 * Location runs as a continuous AMap client whose first good fix restarts it with different
 * options. A self-rescheduling refresh loop keeps a template current; destroy stops both the
 * location client and that loop.
 */
package com.evlenor.guanjia.camera.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.camera.api.CameraApi;
import com.evlenor.guanjia.camera.cache.HouseInfoCache;
import com.evlenor.guanjia.camera.cache.LocationRefreshCache;
import com.evlenor.guanjia.camera.cache.MarkTemplateCache;
import com.evlenor.guanjia.camera.cache.MarkTemplateDetailCache;
import com.evlenor.guanjia.camera.cache.SearchPOIEvent;
import com.evlenor.guanjia.camera.common.data.GetHouseEntity;
import com.evlenor.guanjia.camera.common.data.LocationEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.POIEntity;
import com.evlenor.guanjia.camera.watermark.WatermarkHelper;
import com.evlenor.guanjia.camera.main.util.CameraLog;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.location.LocationCacheManager;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Reuses the status codes 2147483646 (pending), 2147483645 (success) and 2147483644 (failure) on
 * every posted event, so subscribers switch on the type and never on return values.
 */
public class CameraCommonModel extends BaseModel {
    private String logTag = CameraCommonModel.class.getSimpleName();
    private final String templateIdKey = "KEY_LAST_TEMPLATE_ID";
    private final String projectIdKey = "KEY_LAST_PROJECT_ID";
    private CameraApi apiService;
    private AMapLocationClient locationClient;
    /**
     * Set by the first fix that yields a non-empty display address. While false and
     * batterySaveMode is false, startLocation picks Battery_Saving mode.
     */
    private boolean firstLocated = false;
    /**
     * Private with no setter, so the second-location statistics event fires at most once per model
     * instance.
     */
    private boolean secondLocated = false;
    private boolean batterySaveMode = false;
    /**
     * Reset on every startLocation, so after the restart that follows the first fix, the second
     * fix's time is measured from that restart.
     */
    private long locationStartTime;
    private long locationEndTime;
    /**
     * One Runnable reused by every scheduleRefresh call. It reads refreshTargetId when it runs, so
     * the most recently scheduled id is the one refreshed.
     */
    private Runnable refreshTask;
    private long refreshTargetId;
    private boolean statsEnabled = false;


    public CameraCommonModel(Context context) {
        this(context, "", 0);
    }


    public CameraCommonModel(Context context, String name, int type) {
        super(context, name, type);
        apiService = NetClient.getShortRetrofit().create(CameraApi.class);
    }

    /**
     * Turns one AMap callback into a LocationRefreshCache event. A null location, or a forced
     * failure from the debug provider, falls to the else branch and posts the fixed empty-result
     * message. An error code other than 0 posts a formatted error and returns early. Every other
     * path reaches the final post at the end.
     */
    private void onLocationResult(boolean isDebugMode, AMapLocation aMapLocation) {
        EventBus eventBus = EventBus.getDefault();
        LocationRefreshCache entry = new LocationRefreshCache();
        if (aMapLocation != null && !isLocationDebug()) {
            if (aMapLocation.getErrorCode() == 0) {
                String tempMessage = "";
                if (isDebugMode) {
                    tempMessage = "定位成功 - aMapLocation：" + aMapLocation;
                    Log.d(logTag, tempMessage);
                }
                LocationCacheManager.getInstance(Utils.getApp()).saveLocation(aMapLocation);

                LocationEntity locationEntity = new LocationEntity();
                int locationType = aMapLocation.getLocationType();
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                float accuracy = aMapLocation.getAccuracy();
                String address = aMapLocation.getAddress();
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String cityCode = aMapLocation.getCityCode();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                String streetNum = aMapLocation.getStreetNum();
                String adCode = aMapLocation.getAdCode();
                String aoiname = aMapLocation.getAoiName();
                String poiName = aMapLocation.getPoiName();
                String buildingId = aMapLocation.getBuildingId();
                String floor = aMapLocation.getFloor();
                int GPSStatus = aMapLocation.getGpsAccuracyStatus();
                // Builds the display address by concatenating province, city, district, street and
                // street number, skipping empty parts. The part without the place name is saved
                // before the separator is added.
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(province)) {
                    sb.append(province);
                }
                if (!TextUtils.isEmpty(city)) {
                    sb.append(city);
                }
                if (!TextUtils.isEmpty(district)) {
                    sb.append(district);
                }
                if (!TextUtils.isEmpty(street)) {
                    sb.append(street);
                }
                if (!TextUtils.isEmpty(streetNum)) {
                    sb.append(streetNum);
                }
                locationEntity.setDipplayAddressWithoutPoiName(sb.toString());
                // The separator goes in only when address text already exists. Example: province
                // "P", city "C" and poiName "X" give "PC·X"; with every address part empty and
                // poiName "X", the result is just "X".
                if (sb.length() > 0) {
                    sb.append("·");
                }
                if (!TextUtils.isEmpty(poiName)) {
                    sb.append(poiName);
                }
                locationEntity.setLongitude(lng);
                locationEntity.setLatitude(lat);
                locationEntity.setProvince(province);
                locationEntity.setCity(city);
                locationEntity.setCityCode(cityCode);
                locationEntity.setDistrict(district);
                locationEntity.setStreet(street);
                locationEntity.setStreetNum(streetNum);
                locationEntity.setPoiName(poiName);
                locationEntity.setAddress(address);
                locationEntity.setDisplayAddress(sb.toString());
                // An empty display address is posted with refreshing set and a message but no
                // data, and it does not count as a first or second fix.
                if (TextUtils.isEmpty(locationEntity.getDisplayAddress())) {
                    entry.setRefreshing(true);
                    entry.setExtra("获取地址信息失败，请稍后再试");
                } else {
                    entry.setData(locationEntity);
                    locationEndTime = System.currentTimeMillis();
                    long totalTime = locationEndTime - locationStartTime;
                    // The first usable fix restarts the client. Because firstLocated is now true,
                    // startLocation no longer chooses Battery_Saving, so later fixes use
                    // Hight_Accuracy. stopLocation nulls the client so startLocation does not
                    // return early.
                    if (!firstLocated) {
                        firstLocated = true;
                        stopLocation();
                        startLocation();
                        if (statsEnabled) {
                            CameraLog.info("CameraCommonModel firstLocationTime :" + totalTime + ", accuracy :" + accuracy + ", locationType :" + locationType);
                            CameraLog.info("CameraCommonModel aMapLocation :" + aMapLocation);
                            CameraLog.info("CameraCommonModel locationEntity.getDisplayAddress :" + locationEntity.getDisplayAddress());
                            Map<String, Object> eventMap = new HashMap<>();
                            eventMap.put("EVA_Total_Time", totalTime);
                            eventMap.put("EVA_Location_Accuracy", accuracy);
                            eventMap.put("EVA_Location_Type", String.valueOf(locationType));
                            EventReporter.reportRawEvent("EVA_CameraFirstLocation", eventMap);
                        }
                    } else if (!secondLocated) {
                        secondLocated = true;
                        if (statsEnabled) {
                            CameraLog.info("CameraCommonModel secondLocationTime :" + totalTime + ", accuracy :" + accuracy + ", locationType :" + locationType);
                            CameraLog.info("CameraCommonModel aMapLocation :" + aMapLocation);
                            CameraLog.info("CameraCommonModel locationEntity.getDisplayAddress :" + locationEntity.getDisplayAddress());
                            Map<String, Object> eventMap = new HashMap<>();
                            eventMap.put("EVA_Total_Time", totalTime);
                            eventMap.put("EVA_Location_Accuracy", accuracy);
                            eventMap.put("EVA_Location_Type", String.valueOf(locationType));
                            EventReporter.reportRawEvent("EVA_CameraSecondLocation", eventMap);
                        }
                    }
                }
            } else {
                // Reads errorCode and errorInfo only to fill the debug log below.
                int errorCode = aMapLocation.getErrorCode();
                String errorInfo = aMapLocation.getErrorInfo();
                String locationDetail = aMapLocation.getLocationDetail();
                String tempMessage = "";
                if (isDebugMode) {
                    tempMessage = "定位失败，错误码：" + aMapLocation.getErrorCode() + ",错误信息：" + aMapLocation.getErrorInfo() + ", 定位信息：" + locationDetail;
                    Log.d(logTag, tempMessage);
                }
                entry.setExtra(LocationUtils.formatLocationError(locationDetail));
                eventBus.post(entry);
                return;
            }
        } else {
            String tempMessage = "定位失败，返回为空";
            entry.setExtra(tempMessage);
        }
        eventBus.post(entry);
    }

    /**
     * Always false outside debug builds. In debug builds it returns the debug provider's
     * camera-location-fail switch, and false when no provider is registered.
     */
    public boolean isLocationDebug() {
        if (!GlobalConfigs.getInstance().isDebug()) {
            return false;
        }
        IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
        if (debugProvider != null) {
            return debugProvider.isCameraLocationFail();
        }
        return false;
    }

    /**
     * Writes the debug provider's camera-location-fail switch, which isLocationDebug reads to
     * force the failure path. It does nothing when no provider is registered.
     */
    public void setDebugLogEnabled(boolean enabled) {
        IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
        if (debugProvider != null) {
            debugProvider.setCameraLocationFail(enabled);
        }
    }

    /**
     * Returns 0 when no project id has been stored. The value is sent with every template request.
     */
    public long getLastProjectId() {
        return MMKV.defaultMMKV().getLong(projectIdKey, 0L);
    }

    public void setLastProjectId(long projectId) {
        MMKV.defaultMMKV().putLong(projectIdKey, projectId);
    }

    /**
     * Like the project id, this persists across launches in the default MMKV store and reads as 0
     * when never set.
     */
    public long getLastTemplateId() {
        return MMKV.defaultMMKV().getLong(templateIdKey, 0L);
    }

    public void setLastTemplateId(long templateId) {
        MMKV.defaultMMKV().putLong(templateIdKey, templateId);
    }

    /**
     * Posts the pending event synchronously before the request starts, so subscribers can show
     * progress even if the network fails at once.
     */
    public void fetchMarkTemplate(long templateId) {
        EventBus eventBus = EventBus.getDefault();
        MarkTemplateCache entry = new MarkTemplateCache();
        // 状态：2147483646 请求中，2147483645 成功，2147483644 失败
        entry.setType(2147483646);
        eventBus.post(entry);
        long projectId = getLastProjectId();
        apiService.getTemplateById(templateId, projectId, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<MarkTemplateEntity>() {
            @Override
            public void showMessage(String message) {
                MarkTemplateCache result = new MarkTemplateCache();
                result.setType(2147483644);
                result.setExtra(message);
                eventBus.post(result);
            }

            @Override
            public void onDataReceived(MarkTemplateEntity markTemplateEntity) {
                MarkTemplateCache result = new MarkTemplateCache();
                result.setType(2147483645);
                WatermarkHelper.classifyTemplateItems(markTemplateEntity);
                result.setData(markTemplateEntity);
                eventBus.post(result);
            }
        });
    }

    /**
     * Tags every event with customerCode so subscribers can match responses to the request that
     * caused them. Only hId is sent to the server.
     */
    public void fetchHouseInfo(String customerCode, long hId) {
        EventBus eventBus = EventBus.getDefault();
        HouseInfoCache cache = new HouseInfoCache();
        cache.setType(2147483646);
        cache.setKey(customerCode);
        eventBus.post(cache);

        apiService.getHouseInfoAndCustomer(hId, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<GetHouseEntity>() {
            @Override
            public void showMessage(String message) {
                HouseInfoCache result = new HouseInfoCache();
                result.setType(2147483644);
                result.setKey(customerCode);
                result.setExtra(message);
                eventBus.post(result);
            }

            @Override
            public void onDataReceived(GetHouseEntity getHouseEntity) {
                HouseInfoCache result = new HouseInfoCache();
                result.setType(2147483645);
                result.setKey(customerCode);
                result.setData(getHouseEntity);
                eventBus.post(result);
            }
        });
    }

    /**
     * Performs the same request as fetchMarkTemplate but posts MarkTemplateDetailCache events and
     * keeps itself alive through scheduleRefresh. It is also the method the shared refreshTask
     * runs.
     */
    public void refreshTemplate(long templateId) {
        EventBus eventBus = EventBus.getDefault();
        MarkTemplateDetailCache entry = new MarkTemplateDetailCache();
        entry.setType(2147483646);
        eventBus.post(entry);
        long projectId = getLastProjectId();
        apiService.getTemplateById(templateId, projectId, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<MarkTemplateEntity>() {
            @Override
            public void showMessage(String message) {
                MarkTemplateDetailCache result = new MarkTemplateDetailCache();
                result.setType(2147483644);
                result.setExtra(message);
                eventBus.post(result);
                // After a failure, the same template is retried 5000 ms later, and this repeats
                // until a success or cancelRefresh.
                scheduleRefresh(templateId, 5000);
            }

            @Override
            public void onDataReceived(MarkTemplateEntity markTemplateEntity) {
                MarkTemplateDetailCache result = new MarkTemplateDetailCache();
                result.setType(2147483645);
                WatermarkHelper.classifyTemplateItems(markTemplateEntity);
                result.setData(markTemplateEntity);
                eventBus.post(result);
                // Reschedules only when the template shows a time or date that needs updating. One
                // second is added to the helper's delay; for example, a 30000 ms delay yields a
                // refresh after 31000 ms. Otherwise the loop ends after this success.
                if (markTemplateEntity.shouldRefreshTimeOrDate()) {
                    long delayMillis = WatermarkHelper.getDelayMillis(markTemplateEntity);
                    delayMillis += 1000;
                    scheduleRefresh(templateId, delayMillis);
                }
            }
        });
    }

    /**
     * Searches for places matching keyword in city within range of the given point, one page at a
     * time. Every event carries keyword, city, page number and page size back, so subscribers can
     * discard answers to older queries.
     */
    public void searchPoi(String keyword, String city, int pageNum, int pageSize, double lat, double lng, int range) {
        EventBus eventBus = EventBus.getDefault();
        SearchPOIEvent entry = new SearchPOIEvent();
        entry.setType(2147483646);
        entry.setKeyword(keyword);
        entry.setCityCode(city);
        entry.setPageNum(pageNum);
        entry.setPageSize(pageSize);
        eventBus.post(entry);
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
            query.setPageSize(pageSize);
            query.setPageNum(pageNum);
            PoiSearch poiSearch = new PoiSearch(context, query);
            LatLonPoint point = new LatLonPoint(lat, lng);
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(point, range);
            poiSearch.setBound(bound);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    SearchPOIEvent result = new SearchPOIEvent();
                    // Treats result code 1000 as success. A successful search with no places posts
                    // null data rather than an empty list.
                    if (i == 1000) {
                        result.setType(2147483645);
                        ArrayList<PoiItem> poiItems = poiResult.getPois();
                        ArrayList<POIEntity> poiEntities = null;
                        if (poiItems != null && !poiItems.isEmpty()) {
                            poiEntities = new ArrayList<>();
                            for (PoiItem tempItem : poiItems) {
                                POIEntity tempEntity = new POIEntity();
                                tempEntity.setPoiItem(tempItem);
                                poiEntities.add(tempEntity);
                            }
                        }
                        result.setData(poiEntities);
                    } else {
                        result.setType(2147483644);
                        result.setExtra("搜索位置失败，请重试");
                    }
                    result.setKeyword(keyword);
                    result.setCityCode(city);
                    result.setPageNum(pageNum);
                    result.setPageSize(pageSize);
                    eventBus.post(result);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            SearchPOIEvent result = new SearchPOIEvent();
            result.setType(2147483644);
            result.setKeyword(keyword);
            result.setCityCode(city);
            result.setPageNum(pageNum);
            result.setPageSize(pageSize);
            result.setExtra("搜索位置失败，请重试");
            eventBus.post(result);
        }
    }

    public boolean getFirstLocated() {
        return firstLocated;
    }

    /**
     * Setting false makes the next startLocation choose Battery_Saving again (when batterySaveMode
     * is false) and lets the next usable fix restart the client and report first-location
     * statistics again.
     */
    public void setFirstLocated(boolean firstLocated) {
        this.firstLocated = firstLocated;
    }

    public boolean getBatterySaveMode() {
        return batterySaveMode;
    }

    /**
     * Read only by startLocation when it builds options. When true, the client never uses
     * Battery_Saving, so changing it affects only the next client created.
     */
    public void setBatterySaveMode(boolean batterySaveMode) {
        this.batterySaveMode = batterySaveMode;
    }

    public boolean getStatsEnabled() {
        return statsEnabled;
    }

    /**
     * Gates only the CameraLog lines and EventReporter events for the first and second fixes.
     * Location events are posted regardless.
     */
    public void setStatsEnabled(boolean statsEnabled) {
        this.statsEnabled = statsEnabled;
    }

    /**
     * Does nothing while a started client exists, so calling it twice does not create a second
     * client. The debug flag is read once here and captured by the listener for this client's
     * lifetime.
     */
    public void startLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            return;
        }
        try {
            boolean isDebugMode = GlobalConfigs.getInstance().isDebug();
            // The privacy flags are set before the client is constructed on every start.
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);
            locationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Starts in Hight_Accuracy and switches to Battery_Saving only for the first attempt
            // when batterySaveMode is off.
            if (!batterySaveMode && !firstLocated) {
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            }
            // 设置连续定位，定位间隔5s
            option.setInterval(5 * 1000);
            option.setHttpTimeOut(15 * 1000);
            locationClient.setLocationOption(option);
            // Marks the start time just before starting, so totalTime in onLocationResult covers
            // only this client's run.
            locationStartTime = System.currentTimeMillis();
            locationClient.setLocationListener(aMapLocation -> onLocationResult(isDebugMode, aMapLocation));
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys and drops the client so the next startLocation builds a new one with freshly chosen
     * options. It is safe to call when nothing is running.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * A delay of 0 makes scheduleRefresh run the refresh on a worker thread at once instead of
     * posting it delayed.
     */
    public void refreshNow(long templateId) {
        scheduleRefresh(templateId, 0);
    }

    /**
     * The target id is stored before cancelling, and any earlier posting of the shared task is
     * cancelled before the new one, so repeated calls replace the pending refresh rather than
     * stacking. Example: scheduling id 7 and then id 9 leaves one pending run, which refreshes 9.
     */
    public void scheduleRefresh(long templateId, long delayMillis) {
        refreshTargetId = templateId;
        cancelRefresh();
        if (refreshTask == null) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    refreshTemplate(refreshTargetId);
                }
            };
        }
        if (delayMillis <= 0) {
            ThreadUtils.runOnWorkerThread(refreshTask);
        } else {
            ThreadUtils.postWorkerDelayed(refreshTask, delayMillis);
        }
    }

    /**
     * Only cancels the posted refreshTask. A request already in flight can still finish and
     * schedule another refresh through refreshTemplate.
     */
    public void cancelRefresh() {
        if (refreshTask != null) {
            ThreadUtils.cancelWorkTask(refreshTask);
        }
    }

    @Override
    public void destroy() {
        stopLocation();
        cancelRefresh();
    }

}
