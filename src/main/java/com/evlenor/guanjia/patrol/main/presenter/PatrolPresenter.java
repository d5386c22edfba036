/*
 * Runs the patrol home screen: it turns EventBus cache events into view updates, toasts and
 * analytics, and drives starting, continuing, suspending and ending a patrol through PatrolManager
 * and the model. Each EventBus handler runs on the main thread and returns at once when the view
 * is null or destroyed. Ending follows a fixed chain: clearMarkers stops position upload and reads
 * local points, the points are uploaded when needed, locateEndPoint takes a final fix, and
 * handleStopPatrolEvent reports the server result. The static PatrolTiming fields are shared
 * state: each step writes timestamps, and the success handlers read them to log durations. Five
 * loading flags, together with startTime and serverDuration, let the page-load statistics fire
 * only after every related request has finished.
 */
package com.evlenor.guanjia.patrol.main.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.presenter.BasePresenter;
import com.evlenor.guanjia.baselib.utils.ImageUtils;
import com.evlenor.guanjia.baselib.utils.compress.ImageCompressCallbackAdapter;
import com.evlenor.guanjia.baselib.utils.compress.ImageCompressor;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.d.permission.GpsStatusChecker;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.module.patrol.cache.EventPatrolDuration;
import com.evlenor.guanjia.corelib.module.patrol.cache.PatrolRecordCache;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.common.PatrolSignPointEntity;
import com.evlenor.guanjia.patrol.common.PatrolTaskPointEntity;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddResultEvent;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeletedEvent;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.patrol.logging.PatrolLogger;
import com.evlenor.guanjia.patrol.logging.PatrolTiming;
import com.evlenor.guanjia.patrol.main.cache.CurMonthPatrolCache;
import com.evlenor.guanjia.patrol.main.cache.HousesDistrictCache;
import com.evlenor.guanjia.patrol.main.cache.LocationCache;
import com.evlenor.guanjia.patrol.main.cache.MapZoomCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolActionCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolBeanCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolDetailCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolModeCache;
import com.evlenor.guanjia.patrol.main.cache.PatrolStatusCache;
import com.evlenor.guanjia.patrol.main.cache.SubTaskListCache;
import com.evlenor.guanjia.patrol.main.cache.TodayTaskListCache;
import com.evlenor.guanjia.patrol.main.cache.UploadLocationCache;
import com.evlenor.guanjia.patrol.main.data.CurMonthPatrolEntity;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;
import com.evlenor.guanjia.patrol.main.data.TasksMapEntity;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;
import com.evlenor.guanjia.patrol.main.model.PatrolPresenterImpl;
import com.evlenor.guanjia.patrol.main.model.PatrolView;
import com.evlenor.guanjia.patrol.main.view.PatrolHomeView;
import com.evlenor.guanjia.patrol.manager.PatrolManager;
import com.evlenor.guanjia.patrol.manager.PatrolPermissionHelper;
import com.evlenor.guanjia.patrol.manager.databases.PatrolRecordRoomDatabase;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;
import com.evlenor.guanjia.patrol.manager.event.PatrolPointChangeEvent;
import com.evlenor.guanjia.patrol.manager.event.StepChangeEvent;
import com.evlenor.guanjia.patrol.manager.event.UploadPositionEvent;
import com.evlenor.guanjia.patrol.result.PatrolResultActivity;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view is a PatrolHomeView and the model is the PatrolPresenterImpl built in createModel. Most
 * interface methods only forward to the model, and the EventBus handlers below consume the
 * results.
 */
public class PatrolPresenter extends BasePresenter<PatrolHomeView, PatrolView> implements PatrolMainView {
    /**
     * Created in the constructor, then released and set to null in destroy, which is why
     * showSignDialog and moveToCurrentLocation check it for null.
     */
    private PatrolPermissionHelper permissionHelper;
    private final String tag = PatrolPresenter.class.getSimpleName();
    /**
     * Owned by this presenter: refreshMap stops and replaces any previous client before creating a
     * new one, and destroy stops and releases the last one.
     */
    private AMapLocationClient locationClient;
    /**
     * Each flag is set true on its request's start event and false on failure or success. The
     * first three gate reportStartedStats and the last two gate reportNotStartedStats, so a report
     * waits until the whole group has settled.
     */
    private boolean continuePatrolLoading = false;
    private boolean subTaskLoading = false ;
    private boolean tasksMapLoading = false;
    private boolean curMonthLoading = false;
    private boolean todayTaskLoading = false;
    /**
     * Read once at construction, so a later change to the global debug setting has no effect on
     * this presenter; it only gates the Log.i call in clearMarkers.
     */
    private boolean debugEnabled;
    /**
     * Reset in showLoading and subtracted from the current time when a page-load report is sent,
     * giving the total front-end time for that load.
     */
    private long startTime = 0 ;
    /**
     * Largest server time seen since the last showLoading. It keeps the maximum because the
     * requests run side by side.
     */
    private long serverDuration = 0 ;

    public PatrolPresenter(Context context, PatrolHomeView view) {
        super(context, view);
        // Registration must be paired with the unregister in destroy, or the bus keeps this
        // presenter and its view reachable after the screen is gone.
        EventBus.getDefault().register(this);
        permissionHelper = new PatrolPermissionHelper(context);
        debugEnabled = GlobalConfigs.getInstance().isDebug();
    }

    /**
     * Sends the not-started page-load event once both the month statistics and the today-task
     * requests have finished. Example: month replies with server time 300 and today with 500; the
     * first reply only records 300 and returns because the other flag is still set, and the second
     * raises serverDuration to 500 and reports. If a reply arrives before the other request's
     * start event has set its flag, the report is sent at that moment.
     */
    private void reportNotStartedStats(long serverTime) {
        if (serverTime > serverDuration) {
            serverDuration = serverTime;
        }

        if (curMonthLoading || todayTaskLoading) {
            return;
        }

        // While a patrol runs nothing is reported here; that state is covered by
        // reportStartedStats.
        if (PatrolManager.getInstance().isPatroling()) {
            // 走动开启中
        } else {
            long time = System.currentTimeMillis() - startTime;
            Map<String, Object> value = new HashMap<>();
            value.put("服务执行时间", serverDuration);
            value.put("前端总执行时间", time);
            ZhugeTracker.trackEventWithProps("走动首页-未开始", value);
        }
    }

    /**
     * Counterpart of reportNotStartedStats for a running patrol. It waits for the continue-info,
     * sub-task and task-map requests to finish and reports only while PatrolManager says a patrol
     * is active.
     */
    private void reportStartedStats(long serverTime) {
        if (serverTime > serverDuration) {
            serverDuration = serverTime;
        }

        if (continuePatrolLoading || subTaskLoading || tasksMapLoading) {
            return;
        }

        if (PatrolManager.getInstance().isPatroling()) {
            // 走动开启中
        } else {
            return ;
        }

        long time = System.currentTimeMillis() - startTime;
        Map<String, Object> value = new HashMap<>();
        value.put("服务执行时间", serverDuration);
        value.put("前端总执行时间", time);

        String statisticsKey = "走动首页-";
        // The event key depends on the suspend state at reporting time, so one load is counted
        // either as paused or as in progress.
        if (PatrolManager.getInstance().isSuspend()) {
            statisticsKey += "暂停中";
        } else {
            statisticsKey += "进行中";
        }
        ZhugeTracker.trackEventWithProps(statisticsKey, value);
    }

    // 开始上传定位点
    private void startUploadingPosition() {
        // Called on each failure path of the ending chain, so the position upload that
        // clearMarkers stopped starts again and the patrol keeps recording.
        PatrolManager.getInstance().startUploadPosition();
    }

    /**
     * 启动走动失败
     * @param message 失败原因
     */
    private void onStartPatrolFailed(String message) {
        // Shared by the server-error case and the null-data case of handleStartPatrolEvent. It
        // only logs, tracks and toasts; hiding the dialog and the step-two report are left to the
        // caller.
        PatrolLogger.log("PatrolActivity - 开启走动 - 开启全新走动 - 请求服务器开启走动失败 - " + message);
        Map<String, String> value = new HashMap<>();
        value.put("状态", "失败");
        ZhugeTracker.trackEventWithProps("走动管理-开启走动管理", value);
        ToastUtils.showShort(message);
    }

    // 本地数据库位置点批量上传完成
    private void onLocalPointsUploaded() {
        // Reached after a successful upload and also after an upload failure whose code is not
        // 11101, so the end-point fix is attempted even when the local points could not be sent.
        PatrolLogger.log("PatrolActivity - 结束走动 - 上传本地数据库定位点完成");
        locateEndPoint();
    }

    /**
     * 更新地图定位精度
     * @param location 精度信息
     */
    private void updateAccuracy(AMapLocation location) {
        // Location callbacks from the client can still arrive while the screen is being torn down,
        // so the view is checked first.
        if (view == null || view.isDestroy()) {
            return;
        }
        float accuracy = location.getAccuracy();
        view.setProgress(accuracy);
    }

    // 加载本地定位点
    private void loadLocalPoints(FlowableEmitter<List<PatrolLocationPointEntity>> emitter) throws Exception {
        try {
            // Runs on the subscribing scheduler; clearMarkers subscribes on Schedulers.single().
            // It emits exactly one list for the current patrol id and completes, and any database
            // exception goes to onError instead of escaping.
            List<PatrolLocationPointEntity> list = PatrolRecordRoomDatabase.getInstance(context).dao().queryByPatrolId(PatrolManager.getInstance().getPatrolId());
            emitter.onNext(list);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    // 加载本地定位点数量
    private void loadLocalPointsSync(FlowableEmitter<Integer> emitter) throws Exception {
        try {
            // Same pattern as loadLocalPoints but emits only the row count; the only caller
            // subscribes with empty consumers, so the count and any error are dropped.
            int count = PatrolRecordRoomDatabase.getInstance(context).dao().countByPatrolId(PatrolManager.getInstance().getPatrolId());
            emitter.onNext(count);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    // 请求定位结束点
    private void locateEndPoint() {
        PatrolLogger.log("PatrolActivity - 结束走动 - 进行结束点定位");
        view.showLoadingDialog();

        // Start of the end-point fix interval; handleStopPatrolEvent logs endLocateEndTime minus
        // this value.
        PatrolTiming.endLocateBeginTime = System.currentTimeMillis();
        LocationUtils.requestLocation(context, new LocationUtils.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                PatrolTiming.endLocateEndTime = System.currentTimeMillis();
                PatrolTiming.endLocateAccuracy = location.getAccuracy();
                PatrolTiming.endLocateType = location.getLocationType();
                PatrolLogger.log("PatrolActivity - 结束走动 - 结束点定位成功");

                // Starts the screenshot interval just before the view receives the location;
                // handleStopPatrolEvent subtracts it from endScreenshotEndTime.
                PatrolTiming.endScreenshotBeginTime = System.currentTimeMillis();
                view.updateLocation(location);
            }

            @Override
            public void onLocationFailed(int errorCode, String errorInfo) {
                PatrolLogger.log("PatrolActivity - 结束走动 - 结束点定位失败 -" + errorInfo);
                ToastUtils.showShort(errorInfo);

                // A failed fix aborts the ending: position upload resumes, the dialog closes and
                // step three is reported as not submitted with the location error text.
                startUploadingPosition();
                view.hideLoadingDialog();

                reportEndPatrolStats(0, errorInfo);
            }
        });
    }

    // 请求定位开始点
    private void locateStartPoint() {
        // When this check returns true the method only calls moveToCurrentLocation and returns, so
        // no start point is requested and no loading dialog is shown.
        boolean gpsOpenState = GpsStatusChecker.check(context);
        if (gpsOpenState) {
            moveToCurrentLocation();
            return;
        }

        view.showLoadingDialog();
        PatrolLogger.log("PatrolActivity - 开启走动 - 开启全新走动 - 进行开始点定位");

        // Start of the start-point fix interval, which handleStartPatrolEvent logs as the location
        // time.
        PatrolTiming.startLocateBeginTime = System.currentTimeMillis();
        LocationUtils.requestLocation(context, new LocationUtils.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                PatrolTiming.startLocateEndTime = System.currentTimeMillis();
                PatrolTiming.startLocateAccuracy = location.getAccuracy();
                PatrolTiming.startLocateType = location.getLocationType();
                PatrolLogger.log("PatrolActivity - 开启走动 - 开启全新走动 - 开始点定位成功，请求服务器开启走动");

                // The start marker is titled with the detailed address of the fix; the model
                // receives the title and the coordinate.
                String title = LocationUtils.getDetailAddress(location);
                LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
                model.addEventMarker(title, center);
            }

            @Override
            public void onLocationFailed(int errorCode, String errorInfo) {
                PatrolLogger.log("PatrolActivity - 开启走动 - 开启全新走动 - 开始点定位失败 -" + errorInfo);
                ToastUtils.showShort(errorInfo);
                view.hideLoadingDialog();

                reportStartPatrolStats(0, errorInfo);
            }
        });
    }

    /**
     * Page name and level default to an empty string and 0 when the view is gone. A result of 1 is
     * recorded as yes and any other value as no, and the failure reason is added only when it is
     * non-empty.
     */
    private void reportEndPatrolStats(int endResult, String endErrorInfo) {
        Map<String, Object> value = new HashMap<>();
        value.put("任务名称", "走动");
        String currentPageName = "";
        int levelOfStartingPoint = 0;
        if (view != null) {
            currentPageName = view.getStatisticsName();
            levelOfStartingPoint = view.getStatisticsLevel();
        }
        value.put("当前页面名称", currentPageName);
        value.put("页面所属层级", levelOfStartingPoint);
        value.put("是否提交成功", endResult == 1 ? "是" : "否");
        if (!TextUtils.isEmpty(endErrorInfo)) {
            value.put("失败原因", endErrorInfo);
        }
        ZhugeTracker.trackEventWithProps("任务步骤三(结束)提交", value);
    }

    /**
     * Unlike reportEndPatrolStats, the result goes into the event as the raw int (1 or 0) rather
     * than as yes or no.
     */
    private void reportStartPatrolStats(int startResult, String startErrorInfo) {
        Map<String, Object> value = new HashMap<>();
        value.put("任务名称", "走动");
        String currentPageName = "";
        int levelOfStartingPoint = 0;
        if (view != null) {
            currentPageName = view.getStatisticsName();
            levelOfStartingPoint = view.getStatisticsLevel();
        }
        value.put("当前页面名称", currentPageName);
        value.put("页面所属层级", levelOfStartingPoint);
        value.put("是否成功", startResult);
        if (!TextUtils.isEmpty(startErrorInfo)) {
            value.put("失败原因", startErrorInfo);
        }
        ZhugeTracker.trackEventWithProps("任务步骤二(中间)提交", value);
    }

    @Override
    public void showLoading() {
        // Without a selected district nothing is loaded and the timers are not reset.
        HousesDistrict entity = getDistrict();
        if (entity == null) {
            return;
        }

        // Restarting both counters here makes each later page-load report measure only this load.
        startTime = System.currentTimeMillis();
        serverDuration = 0;

        boolean patroling = PatrolManager.getInstance().isPatroling();
        if (patroling) {
            startLocation();
            setPatrolId(entity.getId());
            // 18 is used only when the view is gone; otherwise the view's current progress value
            // becomes the zoom passed to the model.
            float zoom = 18 ;
            if (view != null) {
                zoom = view.getProgress();
            }
            setZoom(zoom);
        } else {
            // When no patrol is running, the district id goes to both setTaskId and setBuildingId,
            // which forward it to model.setPatrolDuration and model.setElapsedTime.
            setTaskId(entity.getId());
            setBuildingId(entity.getId());
        }
    }

    @Override
    public void hideLoading() {
        // Compares the current position with the last tracked point. If there is no tracked point
        // or no current location, it goes straight to clearMarkers.
        List<LatLng> list = PatrolManager.getInstance().getLatLngs();
        if (list == null || list.isEmpty()) {
            clearMarkers();
            return;
        }

        Location location = view.getCurrentLocation();
        if (location == null) {
            clearMarkers();
            return;
        }

        // The last entry of the tracked list is the most recent point.
        LatLng endPoint = list.get(list.size() - 1);
        LatLng curPoint = new LatLng(location.getLatitude(), location.getLongitude());
        // 当前定位点到最后一个定位点的距离(米)
        float realDistance = AMapUtils.calculateLineDistance(endPoint, curPoint);

        ConfigEntity config = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = null;
        if (config != null) {
            patrolConfig = config.getPatrolConfig();
        }

        // When no config is loaded, both the speed per second and the minimum end distance fall
        // back to the PatrolConfig defaults.
        int walkingSpeed = patrolConfig != null ? patrolConfig.getDistancePerSecond() : ConfigEntity.PatrolConfig.DEFAULT_DISTANCE_PER_SECOND;
        int minLimitDistance = patrolConfig != null ? patrolConfig.getEndLimitDistance() : ConfigEntity.PatrolConfig.DEFAULT_END_LIMIT_DISTANCE;
        int limitDistance = 0;

        // 根据定位点计算时间差得到距离
        try {
            List<PatrolBean.SpatrolPositionsBean> allPoints = PatrolManager.getInstance().getAllPoints();
            if (allPoints != null && !allPoints.isEmpty()) {
                PatrolBean.SpatrolPositionsBean lastPoint = allPoints.get(allPoints.size() - 1);
                // Distance a walker could have covered since the last point was stored. Example:
                // the last point is 60 s old and the speed is 2, so limitDistance is 60 * 2 = 120.
                // If parsing fails or there are no points, it stays 0 and only minLimitDistance
                // applies.
                long created = DateUtils.parseDateTime(lastPoint.getCreated());
                // 按照走路速度计算距离
                limitDistance = (int) ((System.currentTimeMillis() - created) / 1000f * walkingSpeed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: with minLimitDistance 50 and limitDistance 120 the threshold is 120, so a gap
        // of 100 m proceeds to clearMarkers while a gap of 300 m is shown to the user instead.
        if (realDistance <= Math.max(minLimitDistance, limitDistance)) {
            clearMarkers();
        } else {
            // 换算为千米，保留两位小数
            float showDistance = (float) Math.round(realDistance / 10f) / 100f;
            // Example of the conversion: 1234.5 m / 10 = 123.45, rounded to 123, / 100 = 1.23 km;
            // that value is what view.setMapZoom receives.
            view.setMapZoom(showDistance);
        }
    }

    @Override
    public void startPatrol() {
        model.onPatrolStarted();
    }

    @Override
    public void setTitle(String imagePath) {
        // When this check returns true, only moveToCurrentLocation runs and the image is neither
        // compressed nor signed.
        boolean gpsOpenState = GpsStatusChecker.check(context);
        if (gpsOpenState) {
            moveToCurrentLocation();
            return;
        }

        view.showLoadingDialog();
        // The app's external pictures directory is created on demand because the compressor writes
        // its output there.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdirs();
        }

        String targetDir = file.getAbsolutePath() ;

        // signBeginTime and the compress and locate timestamps set in this chain are read by
        // handleDoSignEvent to log and report the sign-in durations.
        PatrolTiming.signBeginTime = System.currentTimeMillis();
        PatrolTiming.signCompressBeginTime = System.currentTimeMillis();
        // The image is compressed first and the location is taken only after compression succeeds.
        // Either failure shows a toast and closes the dialog, and no sign-in is sent.
        ImageCompressor.compressImage(context, imagePath, targetDir, 200, new ImageCompressCallbackAdapter() {
            @Override
            public void onSuccess(String filePath, String compressFilePath) {
                super.onSuccess(filePath, compressFilePath);
                PatrolTiming.signCompressEndTime = System.currentTimeMillis();
                PatrolTiming.signLocateBeginTime = System.currentTimeMillis();
                LocationUtils.requestLocation(context, new LocationUtils.LocationCallback() {
                    @Override
                    public void onLocationSuccess(AMapLocation location) {
                        PatrolTiming.signLocateEndTime = System.currentTimeMillis();
                        PatrolTiming.signLocateAccuracy = location.getAccuracy();
                        PatrolTiming.signLocateType = location.getLocationType();
                        // The model gets the fix together with the compressed file path, not the
                        // original image path.
                        model.updateLocation(location, compressFilePath);
                    }

                    @Override
                    public void onLocationFailed(int errorCode, String errorInfo) {
                        ToastUtils.showShort(errorInfo);
                        view.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(String filePath, Throwable e) {
                super.onError(filePath, e);
                ToastUtils.showShort("图片压缩失败");
                view.hideLoadingDialog();
            }
        });
    }

    @Override
    public long getPatrolDuration() {
        // Parses the model's current task id as a number. A null or non-numeric id makes
        // Long.valueOf throw, and 0 is returned instead.
        long patrolId = 0;
        try {
            String currentTaskId = model.getCurrentTaskId();
            patrolId = Long.valueOf(currentTaskId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return patrolId;
    }

    @Override
    public void destroy() {
        // Unregistering first stops bus events from reaching the view while the location client
        // and permission helper are being released; super.destroy runs last.
        EventBus.getDefault().unregister(this);

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }

        if (permissionHelper != null) {
            permissionHelper.release();
            permissionHelper = null;
        }

        super.destroy();
    }

    @Override
    public HousesDistrict getDistrict() {
        return model.getCurrentDistrict();
    }

    @Override
    public void showLocationPoints(List<PatrolLocationPointEntity> points, long steps) {
        model.showLocationPoints(points, steps);
    }

    @Override
    public PatrolPresenterImpl createModel() {
        // Uses view.getStatisticsName and getStatisticsLevel, so the view must already be set when
        // the model is created.
        return new PatrolPresenterImpl(context, view.getStatisticsName(), view.getStatisticsLevel());
    }

    @Override
    public void setPatrolId(long id) {
        // Forwards the id to model.setStartTime; showLoading passes the district id here while a
        // patrol is running.
        model.setStartTime(id);
    }

    @Override
    public void showEmpty() {
        model.refreshTasks();
    }

    @Override
    public void stopLocation() {
        model.refreshIndex();
    }

    @Override
    public void startLocation() {
        // Forwards to model.showPatrolEnded; showLoading calls this first when a patrol is
        // running.
        model.showPatrolEnded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleContinuePatrolEvent(PatrolCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Result of continuing a patrol. On success the current view location, if any, is added as
        // a position before the returned patrol data is applied.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                view.showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                view.hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            case CacheEntry.TYPE_SUCCESS:
                view.hideLoadingDialog();
                ToastUtils.showShort("开始继续走动！");
                PatrolBean bean = event.getData();
                Location location = view.getCurrentLocation();
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // An empty string is passed as the second argument when the current location
                    // is recorded.
                    PatrolManager.getInstance().addPosition(latLng, "");
                }
                PatrolManager.getInstance().updatePatrolValue(bean);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDoSignEvent(LocationCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                view.showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                view.hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            case CacheEntry.TYPE_SUCCESS:
                // The marker and the timing report share one try block, so a bad coordinate string
                // or a timing error skips them without stopping the view updates after the block.
                try {
                    // 本地添加打卡点标记
                    PatrolEventEntity bean = event.getData();
                    if (bean != null) {
                        PatrolSignPointEntity reporter = new PatrolSignPointEntity();
                        reporter.setId(bean.getId());
                        // Latitude and longitude arrive as strings and are parsed with
                        // Double.valueOf; a non-numeric value throws and is caught below. The
                        // first image, if any, becomes the marker URL.
                        reporter.setLatLng(new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude())));
                        List<String> images = bean.getImages();
                        reporter.setUrl(images == null || images.isEmpty() ? null : images.get(0));
                        PatrolManager.getInstance().addSignPoint(reporter, bean.getCreated());
                    }

                    PatrolTiming.signEndTime = System.currentTimeMillis();
                    long totalTime = PatrolTiming.signEndTime - PatrolTiming.signBeginTime;
                    long compressTime = PatrolTiming.signCompressEndTime - PatrolTiming.signCompressBeginTime;
                    long locateTime = PatrolTiming.signLocateEndTime - PatrolTiming.signLocateBeginTime;
                    PatrolLogger.log("PatrolPresenter - 打卡成功 - 总时长：" + totalTime + ", 图片压缩：" + compressTime + ", 定位：" + locateTime + ", 定位精度：" + PatrolTiming.signLocateAccuracy + ", 定位类型：" + PatrolTiming.signLocateType);

                    Map<String, Object> value = new HashMap<>();
                    value.put("EVA_Total_Time", totalTime);
                    value.put("EVA_Compress_Time", compressTime);
                    value.put("EVA_Location_Time", locateTime);
                    value.put("EVA_Location_Accuracy", PatrolTiming.signLocateAccuracy);
                    value.put("EVA_Location_Type", String.valueOf(PatrolTiming.signLocateType));
                    EventReporter.reportRawEvent("EVA_PatrolDosign", value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Outside the try, so statistics refresh, the dialog closes and the map is shown
                // even when building the marker failed.
                view.showStatistics();
                view.hideLoadingDialog();
                view.showMap();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventPatrolDuration(EventPatrolDuration event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // This event only hides the statistics view and carries no data that is read.
        view.hideStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventPatrolEventAddSuccess(PatrolEventAddResultEvent event) {
        try {
            if (view == null || view.isDestroy()) {
                return;
            }

            // A null entity means there is nothing to place, so the statistics are not refreshed
            // either.
            PatrolEventEntity bean = event.getEntity();
            if (bean == null) {
                return;
            }

            // Coordinate strings that do not parse throw and are caught below, so a bad event only
            // skips the map marker.
            LatLng latLng = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
            String created = bean.getCreated();
            PatrolManager.getInstance().addEventLatLng(bean.getId(), latLng, created);
            view.showStatistics();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventPatrolEventDeleteSuccess(PatrolEventDeletedEvent event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        view.showStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventPatrolStatus(PatrolRecordCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // After refreshing these parts of the view it reruns showLoading, which resets the load
        // timers and reloads data for the current district.
        view.showStatistics();
        view.showSignSuccess();
        view.showNoTask();
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAuthProjectsEvent(HousesDistrictCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }


        // Status 1 shows the loading dialog, 3 shows the error message, and 2 selects a district
        // from the returned list.
        switch (event.getStatus()) {
            case 1:
                view.showLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getMessage());
                view.hideLoadingDialog();
                break;
            case 2:
                List<HousesDistrict> data = event.getData();
                HousesDistrict district = null;
                if (data != null && !data.isEmpty()) {
                    district = data.get(0);
                    // The first district is the default; when the model's current task name equals
                    // a district id written as a string, that district is selected instead.
                    // Example: name "42" with ids [7, 42] selects 42.
                    String currentTaskName = model.getCurrentTaskName();
                    if (!TextUtils.isEmpty(currentTaskName)) {
                        for (HousesDistrict d1 : data) {
                            if (currentTaskName.equals(String.valueOf(d1.getId()))) {
                                district = d1;
                                break;
                            }
                        }
                    }
                    district.setSelect(true);
                    setDistrict(district);
                    showLoading();
                }
                // Runs for an empty or null list too, in which case the view gets no selected
                // district and showLoading is not called.
                view.showDistricts(data, district);
                view.hideLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCurMonthPatrolDataEvent(CurMonthPatrolCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Month statistics count toward the not-started page report; the flag is cleared before
        // reporting so this request no longer blocks it.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                curMonthLoading = true;
                break;
            case CacheEntry.TYPE_FAILURE:
                curMonthLoading = false;
                ToastUtils.showShort(event.getMessage());
                reportNotStartedStats(event.getServerTime());
                break;
            case CacheEntry.TYPE_SUCCESS:
                curMonthLoading = false;
                CurMonthPatrolEntity entity = event.getData();
                view.showMonthStatistics(entity);
                reportNotStartedStats(event.getServerTime());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCurrentPatrolEvent(PatrolBeanCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Status 2 decides between resuming an existing patrol through checkToCurrentPatrol and
        // starting a new one with locateStartPoint; status 3 counts as a failed step two.
        switch (event.getStatus()) {
            case 1:
                view.showLoadingDialog();
                break;
            case 3:
                String errorInfo = event.getMessage();
                PatrolLogger.log("PatrolActivity - 开启走动 - 请求服务器查看是否有正在进行的走动失败 - " + errorInfo);
                ToastUtils.showShort("启动走动失败:" + errorInfo);
                view.hideLoadingDialog();
                reportStartPatrolStats(0, errorInfo);
                break;
            case 2:
                PatrolBean bean = event.getData();
                view.hideLoadingDialog();
                if (PatrolManager.getInstance().hasPatrol(bean)) {
                    PatrolLogger.log("PatrolActivity - 开启走动 - 存在正在进行的走动");
                    PatrolManager.getInstance().checkToCurrentPatrol(view.getStatisticsName(), view.getStatisticsLevel());
                } else {
                    PatrolLogger.log("PatrolActivity - 开启走动 - 不存在正在进行的走动");
                    locateStartPoint();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCurrentPatrolInfoEvent(PatrolDetailCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Continue-info counts toward the started page report through continuePatrolLoading.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                continuePatrolLoading = true;
                break;
            case CacheEntry.TYPE_FAILURE:
                continuePatrolLoading = false;
                ToastUtils.showShort(event.getMessage());
                reportStartedStats(event.getServerTime());
                break;
            case CacheEntry.TYPE_SUCCESS:
                continuePatrolLoading = false;
                PatrolBean bean = event.getData();
                // The server data is applied to PatrolManager before the view shows it.
                PatrolManager.getInstance().updatePatrolValue(bean);
                view.showPatrolInfo(bean);
                reportStartedStats(event.getServerTime());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPatrolSubTaskEvent(SubTaskListCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Sub-task loading counts toward the started page report through subTaskLoading.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                subTaskLoading = true;
                break;
            case CacheEntry.TYPE_FAILURE:
                subTaskLoading = false;
                ToastUtils.showShort(event.getMessage());
                reportStartedStats(event.getServerTime());
                break;
            case CacheEntry.TYPE_SUCCESS:
                subTaskLoading = false;
                List<SubTaskEntity> data = event.getData();
                view.showSubTasks(data);
                reportStartedStats(event.getServerTime());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPatrolTasksMapEvent(MapZoomCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                tasksMapLoading = true;
                break;
            case CacheEntry.TYPE_FAILURE:
                tasksMapLoading = false;
                ToastUtils.showShort(event.getMessage());
                reportStartedStats(event.getServerTime());
                break;
            case CacheEntry.TYPE_SUCCESS:
                tasksMapLoading = false;
                // Tasks are drawn only when the zoom level the response was made for is within 0.5
                // of the view's current value. Example: current 16.2 and response 16.0 differ by
                // 0.2 and are drawn; a response for 15.5 differs by 0.7 and is dropped. The report
                // is sent in either case.
                float progress = view.getProgress();
                float level = event.getMapZoomLevel();
                float desLevel = 0.5f;
                if (Math.abs(progress - level) < desLevel) {
                    List<TasksMapEntity> data = event.getData();
                    view.showTasksOnMap(data);
                }
                reportStartedStats(event.getServerTime());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetTodayTaskEvent(TodayTaskListCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Today's tasks count toward the not-started page report through todayTaskLoading.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                todayTaskLoading = true;
                break;
            case CacheEntry.TYPE_FAILURE:
                todayTaskLoading = false;
                ToastUtils.showShort(event.getMessage());
                reportNotStartedStats(event.getServerTime());
                break;
            case CacheEntry.TYPE_SUCCESS:
                todayTaskLoading = false;
                List<TodayTaskEntity> data = event.getData();
                view.showTodayTasks(data);
                reportNotStartedStats(event.getServerTime());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        String name = event.getEventName();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // Only the patrolTaskSubmit event is handled; any other name is ignored.
        if (name.equals("patrolTaskSubmit")) {
            try {
                JSONObject json = event.getParams() ;
                // Missing or empty coordinates end handling silently, and no task point is added.
                String latitude = json.optString("latitude", null) ;
                String longitude = json.optString("longitude", null) ;
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    return ;
                }
                // A missing id becomes 0, and the first entry of images, if present, becomes the
                // point URL.
                long id = json.optLong("id", 0L) ;
                JSONArray images = json.optJSONArray("images") ;

                PatrolTaskPointEntity p = new PatrolTaskPointEntity() ;
                p.setId(id);
                p.setLatLng(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                String createdUrl = images != null && images.length() > 0 ? images.getString(0) : null ;
                p.setUrl(createdUrl);

                // The point's time is the local time at arrival, not a time sent by the page.
                String created = DateUtils.formatDateTime(System.currentTimeMillis());
                PatrolManager.getInstance().addTaskPoint(p, created);
                view.showStatistics();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePatrolPointChangeEvent(PatrolPointChangeEvent event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        view.showStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStartPatrolEvent(PatrolActionCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Status 1 shows the loading dialog, 3 is a server error, and 2 is a reply that still has
        // to carry patrol data to count as success.
        switch (event.getStatus()) {
            case 1:
                view.showLoadingDialog();
                break;
            case 3:
                // 一、调用走动开启接口服务异常
                String errorMsg = event.getMessage();
                onStartPatrolFailed(errorMsg);
                view.hideLoadingDialog();
                reportStartPatrolStats(0, errorMsg);
                break;
            case 2:
                // 1、调用走动开启接口成功
                PatrolBean patrolData = event.getData();
                if (patrolData != null) {
                    reportStartPatrolStats(1, null);
                    // The total runs from startPatrolBeginTime, which this class never sets, so it
                    // holds whatever value earlier code stored there.
                    PatrolTiming.startPatrolEndTime = System.currentTimeMillis();
                    long locateTime = PatrolTiming.startLocateEndTime - PatrolTiming.startLocateBeginTime;
                    long totalTime = PatrolTiming.startPatrolEndTime - PatrolTiming.startPatrolBeginTime;
                    PatrolLogger.log("PatrolActivity - 开启走动 - 开启全新走动 - 请求服务器开启走动成功");
                    PatrolLogger.log("PatrolActivity - 开启走动 - 总时长:" + totalTime + ", 定位时长:" + locateTime + ", 定位精度：" + PatrolTiming.startLocateAccuracy + ", 定位类型：" + PatrolTiming.startLocateType);

                    Map<String, Object> value = new HashMap<>();
                    value.put("EVA_Total_Time", totalTime);
                    value.put("EVA_Location_Time", locateTime);
                    value.put("EVA_Location_Accuracy", PatrolTiming.startLocateAccuracy);
                    value.put("EVA_Location_Type", String.valueOf(PatrolTiming.startLocateType));
                    EventReporter.reportRawEvent("EVA_PatrolStart", value);

                    Map<String, String> value1 = new HashMap<>();
                    value1.put("状态", "成功");
                    ZhugeTracker.trackEventWithProps("走动管理-开启走动管理", value1);

                    // 2、将走动信息缓存，并开启走动
                    PatrolManager.getInstance().start(patrolData);
                } else {
                    PatrolLogger.log("PatrolActivity - 开启走动 - 开启全新走动 - 请求服务器开启走动失败 - bean is null");
                    onStartPatrolFailed("启动走动失败");
                    reportStartPatrolStats(0, "bean is null");
                }
                // Reached on both the success and the null-data path, so the dialog always closes
                // for status 2.
                view.hideLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepChangeEvent(StepChangeEvent event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        long currentStepCount = event.getCurrentStepCount();
        // The current step count from the event is handed to view.setStartTime.
        view.setStartTime(currentStepCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStopPatrolEvent(PatrolModeCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Status 3 means the server did not end the patrol: failure is tracked, the position
        // upload resumes and the screen stays open. Status 2 ends the patrol and closes the
        // screen.
        switch (event.getStatus()) {
            case 1:
                view.showLoadingDialog();
                break;
            case 3:
                // 一、后台服务异常
                String errorMsg = event.getMessage();
                PatrolLogger.log("PatrolActivity - 结束走动 - 请求服务器结束走动失败 - " + errorMsg);

                Map<String, String> value = new HashMap<>();
                value.put("状态", "失败");
                ZhugeTracker.trackEventWithProps("走动管理-结束走动管理", value);

                reportEndPatrolStats(0, errorMsg);

                view.hideRefreshing();
                ToastUtils.showShort(errorMsg);
                startUploadingPosition();
                view.hideLoadingDialog();
                break;
            case 2:
                // Each duration subtracts the start stamp written by an earlier step of the ending
                // chain from its matching end stamp.
                PatrolTiming.endPatrolEndTime = System.currentTimeMillis();
                long totalTime = PatrolTiming.endPatrolEndTime - PatrolTiming.endPatrolBeginTime;
                long uploadTime = PatrolTiming.endUploadEndTime - PatrolTiming.endUploadBeginTime;
                long screenshotTime = PatrolTiming.endScreenshotEndTime - PatrolTiming.endScreenshotBeginTime;
                long imageTime = PatrolTiming.endImageEndTime - PatrolTiming.endImageBeginTime;
                long locateTime = PatrolTiming.endLocateEndTime - PatrolTiming.endLocateBeginTime;
                // clearMarkers resets endUploadEndTime to 0 and only a successful upload sets it,
                // so when no upload happened the upload time is reported as 0 instead of a
                // negative difference.
                uploadTime = PatrolTiming.endUploadEndTime > 0 ? uploadTime : 0;
                PatrolLogger.log("PatrolActivity - 结束走动 - 请求服务器结束走动成功返回");
                PatrolLogger.log("PatrolActivity - 结束走动 - 总时长：" + totalTime + ", 点位上传：" + uploadTime + ", 截屏：" + screenshotTime + ", 图片处理：" + imageTime + ", 定位：" + locateTime + ", 定位精度：" + PatrolTiming.endLocateAccuracy + ", 定位类型：" + PatrolTiming.endLocateType);

                Map<String, Object> value1 = new HashMap<>();
                value1.put("EVA_Total_Time", totalTime);
                value1.put("EVA_Upload_Time", uploadTime);
                value1.put("EVA_Screenshot_Time", screenshotTime);
                value1.put("EVA_ImgHandle_Time", imageTime);
                value1.put("EVA_Location_Time", locateTime);
                value1.put("EVA_Location_Accuracy", PatrolTiming.endLocateAccuracy);
                value1.put("EVA_Location_Type", String.valueOf(PatrolTiming.endLocateType));
                EventReporter.reportRawEvent("EVA_PatrolEnd", value1);

                Map<String, Object> value2 = new HashMap<>();
                value2.put("前端总执行时间", totalTime);
                ZhugeTracker.trackEventWithProps("走动结束", value2);

                reportEndPatrolStats(1, null);

                // 清除当前走路步数统计
                PatrolManager.getInstance().cleanStepCount() ;
                // 停止该次走动的缓存
                PatrolManager.getInstance().stop() ;

                // Step counts and the patrol cache are cleared before the data is read, so even a
                // reply without data leaves no running patrol behind.
                PatrolBean patrolData = event.getData();
                if (patrolData != null) {
                    ToastUtils.showShort("走动结束成功");
                    long patrolId = patrolData.getId();
                    // 跳转走动结果页
                    PatrolResultActivity.start(context, String.valueOf(patrolId));
                } else {
                    ConfigEntity config = ConfigManager.getInstance(context).getConfig();
                    ConfigEntity.PatrolConfig patrolConfig = null;
                    if (config != null) {
                        patrolConfig = config.getPatrolConfig();
                    }
                    // A reply without data is treated as too short a patrol, and the toast shows
                    // the configured minimum, or 5 when no config is loaded.
                    int minDis = patrolConfig != null ? patrolConfig.getPatrolEndMin() : 5;
                    ToastUtils.showShort("未超过" + minDis + "分钟，走动无效");
                }
                view.hideLoadingDialog();
                // The screen is finished on both branches of a server success.
                view.finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSuspendPatrolEvent(PatrolStatusCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Suspending only updates PatrolManager with the returned data; the view is not refreshed
        // here.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                view.showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                String errorMsg = event.getMessage();
                view.hideLoadingDialog();
                ToastUtils.showShort(errorMsg);
                break;
            case CacheEntry.TYPE_SUCCESS:
                view.hideLoadingDialog();
                ToastUtils.showShort("暂停走动成功！");
                PatrolBean bean = event.getData();
                PatrolManager.getInstance().updatePatrolValue(bean);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadPatrolLocationEvent(UploadLocationCache event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Status 3 is a failed upload of local points and status 2 a successful one. Both close
        // the dialog before choosing the next step.
        switch (event.getStatus()) {
            case 1:
                view.showLoadingDialog();
                break;
            case 3:
                view.hideLoadingDialog();
                String errorMsg = event.getMessage();
                BaseBean bean = event.getBaseBean();
                String errorCode = null;
                if (bean != null) {
                    errorCode = bean.getCode();
                }
                PatrolLogger.log("PatrolActivity - 结束走动 - 上传本地数据库定位点失败 -" + errorMsg);
                // 本地定位点批量上传失败
                if (errorCode != null && errorCode.equals("11101")) {
                    // With server code 11101 the ending chain stops: PatrolManager switches back
                    // to the current patrol and the message is shown only when it is non-empty.
                    // Any other code continues to the end-point fix.
                    PatrolManager.getInstance().checkToCurrentPatrol(view.getStatisticsName(), view.getStatisticsLevel());
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showShort(errorMsg);
                    }
                } else {
                    ToastUtils.showShort(errorMsg);
                    onLocalPointsUploaded();
                }
                break;
            case 2:
                // Marks the end of the upload interval; this non-zero value is what makes
                // handleStopPatrolEvent report a real upload time.
                PatrolTiming.endUploadEndTime = System.currentTimeMillis();
                PatrolLogger.log("PatrolActivity - 结束走动 - 上传本地数据库定位点成功");

                view.hideLoadingDialog();
                PatrolBean patrolBean = event.getData();
                if (patrolBean != null) {
                    // 更新走动状态
                    PatrolManager.getInstance().updatePatrolValue(patrolBean);
                    view.showPatrolInfo(patrolBean);
                }

                // Counts the remaining local points on the single scheduler; both consumers are
                // empty, so the result and any error are discarded.
                Flowable.<Integer>create(emitter -> loadLocalPointsSync(emitter), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.single())
                        .observeOn(Schedulers.io())
                        .subscribe(Functions.emptyConsumer(),
                        Functions.emptyConsumer());

                // The end-point fix starts at once and does not wait for the count above.
                onLocalPointsUploaded();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadPositionEvent(UploadPositionEvent event) {
        if (view == null || view.isDestroy()) {
            return;
        }

        // Only status 2 carries patrol data; the start and failure statuses of position uploads
        // are ignored here.
        int eventType = event.getStatus();
        if (eventType != 2) {
            return ;
        }

        PatrolBean bean = event.getData();
        if (bean != null){
            view.showPatrolInfo(bean);
        }
    }

    @Override
    public void setZoom(float zoomLevel) {
        model.setMapZoomLevel(zoomLevel);
    }

    @Override
    public void setDistrict(HousesDistrict district) {
        model.setCurrentDistrict(district);
    }

    @Override
    public void setBuildingId(long id) {
        model.setElapsedTime(id);
    }

    @Override
    public void setTaskId(long id) {
        model.setPatrolDuration(id);
    }

    @Override
    @SuppressLint("CheckResult")
    public void addMarker(String title, LatLng latLng, Bitmap bitmap) {
        // Shrinks the bitmap, saves it as PNG, compresses that file and hands the result path to
        // the model on the main thread. If any step fails, the model receives the original bitmap
        // instead of a path.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                PatrolTiming.endImageBeginTime = System.currentTimeMillis();
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Scales both sides to a quarter. Example: 1080x1920 becomes 270x480, one
                    // sixteenth of the pixels.
                    float densitySize = 0.25F;
                    Matrix matrix = new Matrix();
                    matrix.postScale(densitySize, densitySize);

                    Bitmap smallImage = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String targetDir = file.getAbsolutePath();
                    // The file name is the current time in milliseconds, so two captures in the
                    // same millisecond would write to the same file.
                    String targetFile = targetDir + File.separator + System.currentTimeMillis() + ".png";
                    // 保存成PNG
                    ImageUtils.saveAsPng(smallImage, targetFile);
                    // The synchronous compression must produce an existing file, otherwise the
                    // RuntimeException sends the flow to the error consumer.
                    int quality = 10;
                    File webpFile = ImageCompressor.compressImageSync(context, targetFile, targetDir, quality);
                    if (webpFile == null || !webpFile.exists()) {
                        throw new RuntimeException("图片处理失败");
                    }
                    // Both bitmaps are recycled only on success, after compression; on error the
                    // original bitmap is left intact because the fallback below still passes it to
                    // the model.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    if (!smallImage.isRecycled()) {
                        smallImage.recycle();
                    }
                    emitter.onNext(webpFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                // Runs after both the success and the error path, so the image-processing time is
                // always recorded. After onError the following onComplete has no effect because
                // the stream has already ended.
                PatrolTiming.endImageEndTime = System.currentTimeMillis();
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imagePath) throws Exception {
                        model.addPhotoMarker(title, latLng, imagePath, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Fallback marker that uses the unscaled bitmap and has no file path.
                        model.addPhotoMarker(title, latLng, null, bitmap);
                    }
                });
    }

    @Override
    public void refreshMap() {
        try {
            // Privacy consent is given to the AMap SDK before the client is created. Any exception
            // from setup is caught and logged.
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);
            // Any previous client is stopped and destroyed first, so repeated calls never leave
            // two clients reporting at the same time.
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
                locationClient = null;
            }
            locationClient = new AMapLocationClient(context);
            // Each fix only updates the view's progress value with its accuracy, through
            // updateAccuracy.
            locationClient.setLocationListener(location -> updateAccuracy(location));
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Fixes repeat every 3000 ms in high-accuracy mode until the client is stopped here
            // again or in destroy.
            option.setInterval(3000);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSignDialog() {
        if (permissionHelper != null) {
            // Both callbacks refresh the patrol state the same way; the list of denied permissions
            // is not inspected.
            permissionHelper.requestLocationPermission(false, new PatrolPermissionHelper.PermissionCallback() {
                @Override
                public void onResult(String[] deniedPermissions) {
                    if (view != null && !view.isDestroy()) {
                        view.refreshPatrolState();
                    }
                }

                @Override
                public void onFinished() {
                    if (view != null && !view.isDestroy()) {
                        view.refreshPatrolState();
                    }
                }
            });
        }
    }

    @Override
    public void onSignSuccess() {
        // Forwards to model.onPatrolStopped.
        model.onPatrolStopped();
    }

    @Override
    @SuppressLint("CheckResult")
    public void clearMarkers() {
        // Entry point of the ending chain. It also runs from hideLoading when the current position
        // is close enough to the last tracked point, or when either is missing.
        PatrolLogger.log("PatrolActivity - 手动结束走动");

        // The end timer starts before the destroyed check, so a call on a destroyed view still
        // overwrites endPatrolBeginTime.
        PatrolTiming.endPatrolBeginTime = System.currentTimeMillis();
        if (view.isDestroy()) {
            return;
        }
        view.showLoadingDialog();

        // Position uploads stop so the local point set does not change while it is read and sent;
        // every failure path restarts them with startUploadingPosition.
        PatrolManager.getInstance().stopUploadPosition();

        // Clearing the end stamp lets handleStopPatrolEvent tell whether an upload finished during
        // this run.
        PatrolTiming.endUploadBeginTime = System.currentTimeMillis();
        PatrolTiming.endUploadEndTime = 0L;

        // Reads the local points off the main thread on Schedulers.single() and decides on the
        // main thread whether an upload is needed.
        Flowable.<List<PatrolLocationPointEntity>>create(emitter -> loadLocalPoints(emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PatrolLocationPointEntity>>() {
                    @Override
                    public void accept(List<PatrolLocationPointEntity> locations) throws Exception {
                        int pointSize = locations != null ? locations.size() : 0;
                        long steps = PatrolManager.getInstance().getCurrentStepCount();
                        // An upload is needed when there is at least one local point or a positive
                        // step count, so steps are sent even with no points. Example: 0 points and
                        // 120 steps still upload.
                        boolean shouldUpload = pointSize > 0 || steps > 0;

                        if (debugEnabled) {
                            Log.i(tag, "走动结束点位步数检查上传 点位：" + pointSize + "，步数：" + steps);
                        }

                        // 查询本地数据库中是否存在定位点
                        if (!shouldUpload) {
                            // 无需上传，直接进行结束点定位
                            locateEndPoint();
                        } else {
                            PatrolLogger.log("PatrolActivity - 结束走动 - 本地数据库存在定位点，需要进行上传");
                            // 批量上传本地数据库定位点
                            showLocationPoints(locations, steps);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        // A failed query leaves the patrol running: uploads resume, the dialog
                        // closes and the user is asked to try again.
                        startUploadingPosition();
                        view.hideLoadingDialog();
                        ToastUtils.showShort("查询本地定位点出错，请稍后再试");
                    }
                });
    }

	@Override
	public void moveToCurrentLocation() {
		// After destroy the helper is null and this call does nothing.
		if (permissionHelper != null) {
			permissionHelper.onLocationProvidersChanged();
		}
	}
}
