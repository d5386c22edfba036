/*
 * Sends patrol requests through PatrolApi and reports each outcome by posting cache-entry objects
 * on the default EventBus instead of returning values. Every request method follows the same
 * sequence: it posts a loading entry, sends the call with the URL-encoded name and getType3() from
 * BaseModel, then posts a success or failure entry of the same cache class. Some cache classes use
 * the 1/2/3 status codes and the rest use the Integer.MAX_VALUE-based codes, so each subscriber
 * must compare against the scheme of the class it receives. The chosen district is held in memory
 * and its id is also written to SharedPreferences; task id and district name fall back to the
 * logged-in user's info.
 */
package com.evlenor.guanjia.patrol.main.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.patrol.main.api.PatrolApi;
import com.evlenor.guanjia.patrol.main.cache.CurMonthPatrolCache;
import com.evlenor.guanjia.patrol.main.cache.HousesDistrictCache;
import com.evlenor.guanjia.patrol.main.cache.LocationCache;
import com.evlenor.guanjia.patrol.main.cache.MapZoomCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolActionCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolBeanCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolModeCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolStartCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolStatusCache;
import com.evlenor.guanjia.patrol.main.cache.SubTaskListCache;
import com.evlenor.guanjia.patrol.main.cache.TodayTaskListCache;
import com.evlenor.guanjia.patrol.main.cache.UploadLocationCache;
import com.evlenor.guanjia.patrol.main.data.CurMonthPatrolEntity;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;
import com.evlenor.guanjia.patrol.main.data.TasksMapEntity;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;
import com.evlenor.guanjia.patrol.manager.PatrolManager;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;
import com.evlenor.guanjia.support.BitmapUtil;
import com.evlenor.guanjia.route.ProviderRouter;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The only request-independent state is selectedDistrict. Every call builds fresh cache entries,
 * so overlapping requests of the same kind each post their own loading and result entries.
 */
public class PatrolPresenterImpl extends BaseModel implements PatrolView {
    private static final String TAG = "b";

    /**
     * The preferences file and key are shared by saveSelectedPrecinct and getCurrentTaskName;
     * renaming either makes a previously stored id unreachable.
     */
    private static final String PREFS_NAME = "Patrol";
    private static final String KEY_SELECT_PRECINCT_ID = "KEY_SELECT_PRECINCT_ID";
    /**
     * Built once per instance from the short-timeout Retrofit client and reused by every request
     * method.
     */
    private PatrolApi patrolApi = NetClient.getShortRetrofit().create(PatrolApi.class);
    /**
     * Null until setCurrentDistrict runs. It is not reloaded from preferences on construction, so
     * a new instance resolves getCurrentTaskId from user info while getCurrentTaskName can still
     * return a persisted id.
     */
    private HousesDistrict selectedDistrict;

    public PatrolPresenterImpl(Context context) {
        // Uses an empty name and type 0. getName() is URL-encoded into every request this class
        // sends.
        this(context, "", 0);
    }

    public PatrolPresenterImpl(final Context context, String name, int type) {
        super(context, name, type);
    }

    /**
     * Fetches the houses-district list and posts HousesDistrictCache entries using the 1/2/3
     * status scheme.
     */
    @Override
    public void onPatrolStarted() {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<List<HousesDistrict>, String> cacheEntry = new HousesDistrictCache();
        // 1 = loading, 2 = success, 3 = failure
        cacheEntry.setStatus(1);
        // The loading entry is posted before the request starts, so subscribers see it before any
        // result entry for the same call.
        bus.post(cacheEntry);

        patrolApi.getHousesDistrictList(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<HousesDistrict>>() {
                    @Override
                    public void onDataReceived(List<HousesDistrict> result) {
                        // Each outcome gets a new entry rather than reusing the loading one;
                        // changing that object would alter an event subscribers have already
                        // received.
                        CacheEntry<List<HousesDistrict>, String> cacheResult = new HousesDistrictCache();
                        cacheResult.setStatus(2);
                        cacheResult.setData(result);
                        bus.post(cacheResult);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<List<HousesDistrict>, String> cacheResult = new HousesDistrictCache();
                        cacheResult.setStatus(3);
                        cacheResult.setError(message);
                        bus.post(cacheResult);
                    }
                });
    }

    /**
     * Calls getIndex and posts PatrolBeanCache entries with the 1/2/3 scheme. showPatrolEnded
     * calls the same endpoint but posts PatrolActionCache with the large-value scheme and the
     * server time.
     */
    @Override
    public void onPatrolStopped() {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new PatrolBeanCache();
        cacheEntry.setStatus(1);
        bus.post(cacheEntry);

        patrolApi.getIndex(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {
                    @Override
                    public void onDataReceived(PatrolBean result) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolBeanCache();
                        cacheEntry1.setStatus(2);
                        cacheEntry1.setData(result);
                        bus.post(cacheEntry1);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolBeanCache();
                        cacheEntry1.setStatus(3);
                        cacheEntry1.setError(message);
                        bus.post(cacheEntry1);
                    }
                });
    }

    @Override
    public String getCurrentTaskId() {
        // Resolution order: the in-memory selection first, then the user's houses-district id. The
        // result is null when there is no selection, no provider, or no user info.
        String housesDistrictId = null;
        if (selectedDistrict != null) {
            housesDistrictId = String.valueOf(selectedDistrict.getId());
        } else {
            IUserProvider provider = ProviderRouter.getUserProvider();
            UserInfo userInfo = provider != null ? provider.getUserInfo() : null;
            if (userInfo != null) {
                housesDistrictId = userInfo.getHousesDistrictId();
            }
        }
        return housesDistrictId;
    }

    @Override
    public HousesDistrict getCurrentDistrict() {
        return selectedDistrict;
    }

    /**
     * Uploads a batch of recorded location points together with a step count, and posts
     * UploadLocationCache entries using the 1/2/3 scheme.
     */
    @Override
    public void showLocationPoints(List<PatrolLocationPointEntity> locationPointEntityList, long step) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new UploadLocationCache();
        cacheEntry.setStatus(1);
        bus.post(cacheEntry);

        List<Object> points = new ArrayList<>();
        // A null or empty list is not an early exit: the request is still sent, with "[]" as the
        // json part and the step value.
        if (locationPointEntityList != null && !locationPointEntityList.isEmpty()) {
            for (PatrolLocationPointEntity entity : locationPointEntityList
            ) {
                // Each point becomes one map tagged position_type_time. For example, two points
                // produce a JSON array of two objects, each with id, area, latitude, longitude and
                // create. Because these are HashMaps, key order inside each object is not fixed.
                Map<String, Object> option = new HashMap<>();
                option.put("type", "position_type_time");
                option.put("id", entity.getId());
                option.put("area", entity.getAddress());
                option.put("latitude", entity.getLatitude());
                option.put("longitude", entity.getLongitude());
                option.put("create", DateUtils.formatDateTime(entity.getTimestamp()));
                points.add(option);
            }
        }
        // A form-encoded multipart body carries the Gson-serialized array in "json" and the step
        // as a decimal string in "step".
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", new Gson().toJson(points, List.class))
                .addFormDataPart("step", String.valueOf(step))
                .build();
        patrolApi.uploadLocation(body, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {
                    @Override
                    public void onDataReceived(PatrolBean result) {
                        UploadLocationCache cacheEntry = new UploadLocationCache();
                        cacheEntry.setStatus(2);
                        // The response wrapper from getResult() is attached on both success and
                        // failure, so a subscriber can inspect it even when only an error message
                        // is reported.
                        cacheEntry.setBaseBean(getResult());
                        cacheEntry.setData(result);
                        bus.post(cacheEntry);
                    }

                    @Override
                    public void showMessage(String message) {
                        UploadLocationCache cacheEntry = new UploadLocationCache();
                        cacheEntry.setStatus(3);
                        cacheEntry.setBaseBean(getResult());
                        cacheEntry.setError(message);
                        bus.post(cacheEntry);
                    }
                });
    }

    /**
     * Requests the sub-task list. The argument is sent as the projectId option, and
     * SubTaskListCache entries are posted using the large-value scheme.
     */
    @Override
    public void setStartTime(long duration) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<List<SubTaskEntity>, String> cacheEntry = new SubTaskListCache();
        // Integer.MAX_VALUE - 1 = requesting, - 2 = success, - 3 = failure
        cacheEntry.setStatus(2147483646);
        bus.post(cacheEntry);

        Map<String, Object> options = new HashMap<>();
        options.put("projectId", duration);
        patrolApi.getPatrolSubTasks(options, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<SubTaskEntity>>() {
                    @Override
                    public void onDataReceived(List<SubTaskEntity> result) {
                        CacheEntry<List<SubTaskEntity>, String> cacheResult = new SubTaskListCache();
                        cacheResult.setStatus(2147483645);
                        // The server execution time is copied from getResult() when present and
                        // falls back to 0 otherwise; subscribers cannot tell a missing time from a
                        // real zero.
                        cacheResult.setServerTime(getResult() != null ? getResult().getServerExecuteTime() : 0);
                        cacheResult.setData(result);
                        bus.post(cacheResult);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<List<SubTaskEntity>, String> cacheResult = new SubTaskListCache();
                        cacheResult.setStatus(2147483644);
                        cacheResult.setError(message);
                        bus.post(cacheResult);
                    }
                });
    }

    /**
     * Calls continuePatrol and posts PatrolCache entries using the large-value scheme; the success
     * entry carries no server time.
     */
    @Override
    public void refreshTasks() {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new PatrolCache();
        cacheEntry.setStatus(2147483646);
        bus.post(cacheEntry);

        patrolApi.continuePatrol(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {
                    @Override
                    public void onDataReceived(PatrolBean result) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolCache();
                        cacheEntry1.setStatus(2147483645);
                        cacheEntry1.setData(result);
                        bus.post(cacheEntry1);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolCache();
                        cacheEntry1.setStatus(2147483644);
                        cacheEntry1.setError(message);
                        bus.post(cacheEntry1);
                    }
                });

    }

    /**
     * Calls stopPatrol and posts PatrolStatusCache entries using the large-value scheme.
     */
    @Override
    public void refreshIndex() {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new PatrolStatusCache();
        cacheEntry.setStatus(2147483646);
        bus.post(cacheEntry);

        patrolApi.stopPatrol(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {
                    @Override
                    public void onDataReceived(PatrolBean result) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolStatusCache();
                        cacheEntry1.setStatus(2147483645);
                        cacheEntry1.setData(result);
                        bus.post(cacheEntry1);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolStatusCache();
                        cacheEntry1.setStatus(2147483644);
                        cacheEntry1.setError(message);
                        bus.post(cacheEntry1);
                    }
                });
    }

    /**
     * Calls getIndex again, but reports through PatrolActionCache, and its success entry also
     * carries the server execution time.
     */
    @Override
    public void showPatrolEnded() {

        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new PatrolActionCache();
        cacheEntry.setStatus(2147483646);
        bus.post(cacheEntry);

        patrolApi.getIndex(UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {
                    @Override
                    public void onDataReceived(PatrolBean result) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolActionCache();
                        cacheEntry1.setStatus(2147483645);
                        cacheEntry1.setServerTime(getResult() != null ? getResult().getServerExecuteTime() : 0);
                        cacheEntry1.setData(result);
                        bus.post(cacheEntry1);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<PatrolBean, String> cacheEntry1 = new PatrolActionCache();
                        cacheEntry1.setStatus(2147483644);
                        cacheEntry1.setError(message);
                        bus.post(cacheEntry1);
                    }
                });
    }

    /**
     * Requests map task markers for a zoom level and posts MapZoomCache entries using the
     * large-value scheme.
     */
    @Override
    public void setMapZoomLevel(final float zoomLevel) {
        final EventBus bus = EventBus.getDefault();
        MapZoomCache cacheEntry = new MapZoomCache();
        cacheEntry.setStatus(2147483646);
        // The zoom level goes on the loading, success and failure entries alike, so a subscriber
        // can tell which requested level a response belongs to when several requests overlap.
        cacheEntry.setMapZoomLevel(zoomLevel);
        bus.post(cacheEntry);

        Map<String, Object> options = new HashMap<>();
        // The float zoom level is sent as the "gather" option without rounding.
        options.put("gather", zoomLevel);

        this.patrolApi.getPatrolTasksMap(options, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<TasksMapEntity>>() {
                    @Override
                    public void onDataReceived(List<TasksMapEntity> result) {
                        MapZoomCache cacheResult = new MapZoomCache();
                        cacheResult.setStatus(2147483645);
                        cacheResult.setMapZoomLevel(zoomLevel);
                        cacheResult.setServerTime(getResult() != null ? getResult().getServerExecuteTime() : 0);
                        cacheResult.setData(result);
                        bus.post(cacheResult);

                    }

                    @Override
                    public void showMessage(String message) {
                        MapZoomCache cacheResult = new MapZoomCache();
                        cacheResult.setStatus(2147483644);
                        cacheResult.setMapZoomLevel(zoomLevel);
                        cacheResult.setError(message);
                        bus.post(cacheResult);
                    }
                });
    }

    /**
     * Stores the selection in memory and persists its id. Passing null clears only the in-memory
     * field; the stored id remains, and getCurrentTaskName keeps returning it.
     */
    @Override
    public void setCurrentDistrict(HousesDistrict district) {
        this.selectedDistrict = district;
        if (district != null) {
            // The write runs on a worker thread, so a getCurrentTaskName call made immediately
            // afterward can still read the previous id.
            saveSelectedPrecinct(String.valueOf(district.getId()));
        }
    }

    /**
     * Returns a district id, not a name: the id persisted in preferences, or the user's
     * houses-district id when nothing is stored. An empty stored string counts as absent. A null
     * context returns null before any fallback is tried.
     */
    @Override
    public String getCurrentTaskName() {
        if (context == null) {
            return null;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        String precinctId = settings.getString(KEY_SELECT_PRECINCT_ID, null);
        if (TextUtils.isEmpty(precinctId)) {
            IUserProvider provider = ProviderRouter.getUserProvider();
            UserInfo userInfo = provider != null ? provider.getUserInfo() : null;
            if (userInfo != null) {
                precinctId = userInfo.getHousesDistrictId();
            }
        }
        return precinctId;
    }

    /**
     * Supplies projectName for the upload bodies: the selected district's name first, otherwise
     * the user's district name, otherwise null.
     */
    public String getDistrictName() {
        if (selectedDistrict != null) {
            return selectedDistrict.getName();
        }
        IUserProvider provider = ProviderRouter.getUserProvider();
        UserInfo userInfo = provider != null ? provider.getUserInfo() : null;
        return userInfo != null ? userInfo.getHousesDistrictName() : null;
    }

    /**
     * Requests today's task list. The argument is sent as projectId, and TodayTaskListCache
     * entries are posted using the large-value scheme with the server time.
     */
    @Override
    public void setElapsedTime(long distanceTime) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<List<TodayTaskEntity>, String> cacheEntry = new TodayTaskListCache();
        cacheEntry.setStatus(2147483646);
        bus.post(cacheEntry);

        Map<String, Object> options = new HashMap<>();
        options.put("projectId", distanceTime);

        patrolApi.getPatrolTasks(options, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<TodayTaskEntity>>() {
                    @Override
                    public void onDataReceived(List<TodayTaskEntity> result) {
                        CacheEntry<List<TodayTaskEntity>, String> cacheResult = new TodayTaskListCache();
                        cacheResult.setStatus(2147483645);
                        cacheResult.setServerTime(getResult() != null ? getResult().getServerExecuteTime() : 0);
                        cacheResult.setData(result);
                        bus.post(cacheResult);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<List<TodayTaskEntity>, String> cacheResult = new TodayTaskListCache();
                        cacheResult.setStatus(2147483644);
                        cacheResult.setError(message);
                        bus.post(cacheResult);
                    }
                });
    }

    /**
     * Requests monthly patrol counts. The argument is sent as projectId, and CurMonthPatrolCache
     * entries are posted using the large-value scheme with the server time.
     */
    @Override
    public void setPatrolDuration(long precinct) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<CurMonthPatrolEntity, String> cacheEntry = new CurMonthPatrolCache();
        cacheEntry.setStatus(2147483646);
        bus.post(cacheEntry);

        Map<String, Object> options = new HashMap<>();
        options.put("projectId", precinct);

        patrolApi.findCountByMonth(options, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<CurMonthPatrolEntity>() {
                    @Override
                    public void onDataReceived(CurMonthPatrolEntity result) {
                        CacheEntry<CurMonthPatrolEntity, String> cacheResult = new CurMonthPatrolCache();
                        cacheResult.setStatus(2147483645);
                        cacheResult.setServerTime(getResult() != null ? getResult().getServerExecuteTime() : 0);
                        cacheResult.setData(result);
                        bus.post(cacheResult);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<CurMonthPatrolEntity, String> cacheResult = new CurMonthPatrolCache();
                        cacheResult.setStatus(2147483644);
                        cacheResult.setError(message);
                        bus.post(cacheResult);
                    }
                });
    }

    /**
     * Sends the position_type_end record, with an optional photo, to endPatrol and posts
     * PatrolModeCache entries using the 1/2/3 scheme. latLng is dereferenced directly, so it must
     * not be null.
     */
    @Override
    public void addPhotoMarker(String address, LatLng latLng, String imageFile, Bitmap image) {

        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new PatrolModeCache();
        cacheEntry.setStatus(1);
        bus.post(cacheEntry);

        Map<String, Object> options = new HashMap<>();
        // Unlike the start and sign records, this one also carries the patrolId from
        // PatrolManager. projectId and projectName are resolved through getCurrentTaskId and
        // getDistrictName at the moment of the call.
        options.put("type", "position_type_end");
        options.put("area", address);
        options.put("latitude", latLng.latitude);
        options.put("longitude", latLng.longitude);
        options.put("create", DateUtils.formatDateTime(System.currentTimeMillis()));
        options.put("projectId", getCurrentTaskId());
        options.put("projectName", getDistrictName());
        options.put("patrolId", PatrolManager.getInstance().getPatrolId());

        RequestBody imgBody = null;
        // A non-empty file path takes precedence over the bitmap. The bitmap path compresses it in
        // memory and labels it image/png. When both are absent, no file part is added and only the
        // json part is sent.
        if (!android.text.TextUtils.isEmpty(imageFile)) {
            imgBody = RequestBody.create(MediaType.parse("image/*"), new File(imageFile));
        } else if (image != null) {
            byte[] data = BitmapUtil.compressToBytes(image, 100);
            imgBody = RequestBody.create(MediaType.parse("image/png"), data);
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", new Gson().toJson(options, Map.class));
        if (imgBody != null) {
            // The part's filename is the current millisecond time plus ".png", whatever the file's
            // real format.
            builder.addFormDataPart("file", System.currentTimeMillis() + ".png", imgBody);
        }
        MultipartBody body = builder.build();

        // The failure and success handlers are declared in reverse order compared with most
        // methods here; only the status code and payload differ between them.
        patrolApi.endPatrol(body, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {

                    @Override
                    public void showMessage(String message) {

                        CacheEntry<PatrolBean, String> cacheEntry = new PatrolModeCache();
                        cacheEntry.setStatus(3);
                        cacheEntry.setError(message);
                        bus.post(cacheEntry);

                    }

                    @Override
                    public void onDataReceived(PatrolBean result) {

                        CacheEntry<PatrolBean, String> cacheEntry = new PatrolModeCache();
                        cacheEntry.setStatus(2);
                        cacheEntry.setData(result);
                        bus.post(cacheEntry);
                    }
                });
    }

    /**
     * Persists the selected precinct id under KEY_SELECT_PRECINCT_ID off the calling thread. A
     * null context makes the write a silent no-op.
     */
    public void saveSelectedPrecinct(final String id) {
        ThreadUtils.runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(KEY_SELECT_PRECINCT_ID, id);
                // commit() writes synchronously, which is acceptable here because the write runs
                // on a worker thread and never blocks the caller.
                editor.commit();
            }
        });
    }

    /**
     * Uploads a position_type_sign record with a photo file to uploadPhotoCache and posts
     * LocationCache entries using the large-value scheme. The coordinates are repeated on every
     * entry.
     */
    @Override
    public void updateLocation(AMapLocation location, String imageName) {

        final EventBus bus = EventBus.getDefault();
        LocationCache cacheResult1 = new LocationCache();
        cacheResult1.setStatus(2147483646);
        cacheResult1.setLatitude(location.getLatitude());
        cacheResult1.setLongitude(location.getLongitude());
        bus.post(cacheResult1);

        // The timestamp is formatted once, so the "create" field sent to the server and the value
        // set with setCreated on success are the same string.
        final String photoTime = DateUtils.formatDateTime(System.currentTimeMillis());
        Map<String, Object> options = new HashMap<>();
        options.put("type", "position_type_sign");
        options.put("area", LocationUtils.getDetailAddress(location));
        options.put("latitude", location.getLatitude());
        options.put("longitude", location.getLongitude());
        options.put("create", photoTime);
        options.put("projectId", getCurrentTaskId());
        options.put("projectName", getDistrictName());

        // The file part is built unconditionally. A null imageName makes new File throw before any
        // request is sent, which leaves only the loading entry posted.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), new File(imageName));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", new Gson().toJson(options, Map.class))
                .addFormDataPart("file", System.currentTimeMillis() + ".png", imgBody)
                .build();

        patrolApi.uploadPhotoCache(body, UrlUtils.encodeUrl(getName()), getType3())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolEventEntity>() {

                    @Override
                    public void showMessage(String message) {

                        // The failure entry carries the coordinates and the error but no creation
                        // time.
                        LocationCache cacheEntry = new LocationCache();
                        cacheEntry.setStatus(2147483644);
                        cacheEntry.setLatitude(location.getLatitude());
                        cacheEntry.setLongitude(location.getLongitude());
                        cacheEntry.setError(message);
                        bus.post(cacheEntry);
                    }

                    @Override
                    public void onDataReceived(PatrolEventEntity result) {
                        LocationCache cacheResult = new LocationCache();
                        cacheResult.setStatus(2147483645);
                        cacheResult.setCreated(photoTime);
                        cacheResult.setLatitude(location.getLatitude());
                        cacheResult.setLongitude(location.getLongitude());
                        cacheResult.setData(result);
                        bus.post(cacheResult);
                    }
                });
    }

    /**
     * Sends a single position_type_start record to startPatrol and posts PatrolStartCache entries
     * using the 1/2/3 scheme. latLng must not be null.
     */
    @Override
    public void addEventMarker(String address, LatLng latLng) {

        final EventBus bus = EventBus.getDefault();
        CacheEntry<PatrolBean, String> cacheEntry = new PatrolStartCache();
        cacheEntry.setStatus(1);
        bus.post(cacheEntry);

        // The record is wrapped in a one-element list, so the json part is an array, as in
        // showLocationPoints, rather than the single object used by the end and sign uploads.
        List<Object> events = new ArrayList<>();
        Map<String, Object> opertion = new HashMap<>();
        opertion.put("type", "position_type_start");
        opertion.put("area", address);
        opertion.put("latitude", latLng.latitude);
        opertion.put("longitude", latLng.longitude);
        opertion.put("create", DateUtils.formatDateTime(System.currentTimeMillis()));
        opertion.put("projectId", getCurrentTaskId());
        opertion.put("projectName", getDistrictName());
        opertion.put("stopType", 1);
        events.add(opertion);

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", new Gson().toJson(events, List.class))
                .build();

        // startPatrol takes an extra argument beyond the name and type: a fixed text label,
        // URL-encoded just like the name.
        patrolApi.startPatrol(body, UrlUtils.encodeUrl(getName()),
                getType3(),
                UrlUtils.encodeUrl("开始走动"))
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PatrolBean>() {

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<PatrolBean, String> cacheEntry = new PatrolStartCache();
                        cacheEntry.setStatus(3);
                        cacheEntry.setError(message);
                        bus.post(cacheEntry);
                    }

                    @Override
                    public void onDataReceived(PatrolBean result) {
                        CacheEntry<PatrolBean, String> cacheEntry = new PatrolStartCache();
                        cacheEntry.setStatus(2);
                        cacheEntry.setData(result);
                        bus.post(cacheEntry);
                    }
                });
    }
}
