/*
 * Runs the patrol currently in progress as a single shared instance. It holds the patrol's id,
 * timing and suspend flag, runs a one-second duration timer, takes location fixes and filters
 * them, and stores accepted points in a local Room database. A repeating task uploads the stored
 * points together with the step count. Server state arrives through EventBus events and is merged
 * by updatePatrolValue, which rebuilds the categorized point lists from the server positions plus
 * any local points not yet sent. Database work runs on Schedulers.single(), and location and
 * upload results are applied on the main thread. start asks for location permission before
 * startInner runs, and stop tears down the timer, service and location, clears the lists and
 * deletes the user's local points.
 */
package com.evlenor.guanjia.patrol.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.common.step.StepCounter;
import com.evlenor.guanjia.common.step.StepEvent;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.location.LocationCacheManager;
import com.evlenor.guanjia.corelib.module.patrol.cache.EventPatrolDuration;
import com.evlenor.guanjia.corelib.module.patrol.cache.PatrolRecordCache;
import com.evlenor.guanjia.corelib.module.patrol.cache.PatrolSettingCache;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.common.PatrolSignPointEntity;
import com.evlenor.guanjia.patrol.common.PatrolTaskPointEntity;
import com.evlenor.guanjia.patrol.logging.PatrolLogger;
import com.evlenor.guanjia.patrol.manager.databases.PatrolRecordRoomDatabase;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;
import com.evlenor.guanjia.patrol.manager.event.CheckCurrentPatrolEvent;
import com.evlenor.guanjia.patrol.manager.event.PatrolPointChangeEvent;
import com.evlenor.guanjia.patrol.manager.event.StepChangeEvent;
import com.evlenor.guanjia.patrol.manager.event.UploadPositionEvent;
import com.evlenor.guanjia.patrol.manager.model.PatrolPresenter;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

/**
 * @description: 巡逻管理类
 */
@ClassId("PatrolManager")
public class PatrolManager {

    /**
     * Server error code that handleUploadPositionEvent treats as the patrol having already ended
     * on the server. On this code it re-queries the patrol state instead of scheduling another
     * upload.
     */
    public static final String PATROL_END_ERROR_CODE = "11101";
    /**
     * Created anew on every start call. cleanPermissionHelper releases the previous helper before
     * it is replaced, and stop also releases it.
     */
    private PatrolPermissionHelper permissionHelper;
    /**
     * Presenter used for the server requests (fetchPosition, uploadLocations, loadIndex) and for
     * step bookkeeping, which every call keys by the current patrolId.
     */
    private PatrolPresenter model;

    private final String TAG = PatrolManager.class.getSimpleName();
    /**
     * Read once in the constructor; it only gates the Log.i line in the periodic upload check.
     */
    private boolean isDebug;

    /**
     * Created lazily by getInstance and cleared by destroy, after which getInstance builds a fresh
     * instance with empty state and a new EventBus registration.
     */
    private static PatrolManager sInstance;
    private Context context;

    /**
     * Zero means no patrol is loaded: stop resets it to 0, and hasPatrol only accepts server beans
     * with an id above 0.
     */
    private long patrolId;
    private long patrolStartTime; // 巡逻开始时间
    /**
     * Milliseconds. updatePatrolValue sets it from the server's timeLong, and each duration timer
     * tick then adds 1000.
     */
    private long patrolDurationTime;// 巡逻时长
    private boolean isSuspend; // 巡逻是否暂停
    /**
     * Copied from the server's stopTimeLong; hasSuspendPatrol treats any value above 0 as a
     * suspended patrol. stop does not reset it.
     */
    private long patrolSuspendTime; // 巡逻暂停时长
    /**
     * Non-null only while a timer is running; stopDurationTimer cancels it and sets it back to
     * null.
     */
    private Timer patrolDurationTimer;
    private AMapLocationClient aMapLocationClient;
    /**
     * Set true only by updatePatrolValue and false only by stop. It gates step counting,
     * auto-suspend and the choice between start and update in handleCheckCurrentPatrolEvent.
     */
    private boolean isPatroling;// 是否在巡逻
    /**
     * Taken from the server bean. The reminder only fires when this is true and subTaskStatus is
     * 1, and markHasShowRemind clears it so the dialog is not shown again on the next tick.
     */
    private boolean shouldRemindEndPatrol;// 是否该提示结束巡逻
    private int subTaskStatus;
    /**
     * Built lazily by scheduleNextUpload and reused for every cycle. stopUpload sets it to null,
     * so the next schedule builds a fresh one.
     */
    private Runnable uploadPositionRunnable;
    /**
     * Checked when a cycle is posted, after the database read and again in the result handler.
     * Clearing it therefore stops the upload loop at whichever stage it has reached.
     */
    private boolean isStartUploadPosition = false;
    /**
     * Becomes true when filterCategoryDatas meets a start-type position. It is reset before each
     * rebuild in updatePatrolValue and on stop.
     */
    private boolean isPositionsDataInit = false;
    private CommonDialog remindEndPatrolDialog;

    // 表现为线路图、散点图、签到点和任务点的数据
    private List<PatrolBean.SpatrolPositionsBean> allPoints = Collections.synchronizedList(new ArrayList<>());
    /**
     * Coordinates of every point in order, including event, sign and task points as well as timed
     * fixes. checkPosition measures the new fix's distance from the last entry here. allPoints
     * above keeps the full position beans that these lists are derived from.
     */
    private List<LatLng> latLngs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Only insert-type points; each of these also appears in latLngs.
     */
    private List<LatLng> eventLatLngs = Collections.synchronizedList(new ArrayList<>());
    private List<PatrolSignPointEntity> signPointEntities = Collections.synchronizedList(new ArrayList<>());
    private List<PatrolTaskPointEntity> taskPointEntities = Collections.synchronizedList(new ArrayList<>());

    /**
     * Used by appendLocalPositions to merge local and server positions; see
     * initPositionsComparator for the ordering.
     */
    private Comparator<PatrolBean.SpatrolPositionsBean> positionsComparator;

    private PatrolManager() {
        context = Utils.getApp().getApplicationContext();
        model = new PatrolPresenter(context);
        EventBus.getDefault().register(this);
        initPositionsComparator();
        isDebug = GlobalConfigs.getInstance().isDebug();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from both constructing one.
     */
    public static PatrolManager getInstance() {
        if (sInstance == null) {
            synchronized (PatrolManager.class) {
                if (sInstance == null) {
                    sInstance = new PatrolManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Unregisters first, then runs the full stop, which still posts PatrolRecordCache for other
     * subscribers.
     */
    private void clean() {
        EventBus.getDefault().unregister(this);
        stop();
    }

    private void cleanPermissionHelper() {
        if (permissionHelper != null) {
            permissionHelper.release();
            permissionHelper = null;
        }
    }

    public static void destroy() {
        if (sInstance != null) {
            synchronized (PatrolManager.class) {
                if (sInstance != null) {
                    sInstance.clean();
                    sInstance = null;
                }
            }
        }
    }

    /**
     * Returns 0 when the id cannot be read. A null provider makes the ternary yield null and getId
     * throws a NullPointerException; a non-numeric id throws a NumberFormatException. Both are
     * caught, so the method returns 0 in either case.
     */
    private long getUserId() {
        long userId = 0;
        try {
            IUserProvider userProvider = ProviderRouter.getUserProvider();
            userId = Long.parseLong((userProvider != null ? userProvider.getUserInfo() : null).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * 追加本地的需要继续上传的点位
     *
     * @param patrolBean
     */
    private void appendLocalPositions(PatrolBean patrolBean, FlowableEmitter emitter) throws Exception {
        // Runs on the single database thread. It reads the unsent points saved for the current
        // patrolId and turns each one into a TYPE_TIME position whose created text is formatted
        // from the stored timestamp. These are appended to the server bean.
        try {
            PatrolRecordRoomDatabase db = PatrolRecordRoomDatabase.getInstance(context);
            List<PatrolLocationPointEntity> entities = db.dao().queryByPatrolId(patrolId);
            if (entities != null && !entities.isEmpty()) {
                for (PatrolLocationPointEntity entity : entities) {
                    PatrolBean.SpatrolPositionsBean position = new PatrolBean.SpatrolPositionsBean();
                    position.setType(PatrolBean.SpatrolPositionsBean.TYPE_TIME);
                    position.setLatitude(entity.getLatitude());
                    position.setLongitude(entity.getLongitude());
                    position.setCreated(DateUtils.formatDateTime(entity.getTimestamp()));
                    patrolBean.addPosition(position);
                }
                // Local points are appended after the server's positions, so sorting by created
                // text interleaves the two sets in the order that string comparison gives.
                Collections.sort(patrolBean.getPositionVos(), positionsComparator);
            }
            // The bean is emitted even when there are no local rows, so the server positions are
            // still applied on the main thread.
            emitter.onNext(patrolBean);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Orders positions by their created text. Null or empty values sort first: comparing "" with
     * any non-empty value returns -1, and two empty values compare as equal.
     */
    private void initPositionsComparator() {
        positionsComparator = new Comparator<PatrolBean.SpatrolPositionsBean>() {
            @Override
            public int compare(PatrolBean.SpatrolPositionsBean o1, PatrolBean.SpatrolPositionsBean o2) {
                if (TextUtils.isEmpty(o1.getCreated())) {
                    if (TextUtils.isEmpty(o2.getCreated())) {
                        return 0;
                    } else {
                        return -1;
                    }
                } else {
                    if (TextUtils.isEmpty(o2.getCreated())) {
                        return 1;
                    } else {
                        return o1.getCreated().compareTo(o2.getCreated());
                    }
                }
            }
        };
    }

    /**
     * 根据配置判断当前定位模式是否选择低功耗模式
     *
     * @return
     */
    private boolean configToUseLowAccuracyLocation() {
        // With no config or no patrol config the mode stays 0 and high accuracy is kept. Any
        // non-zero mode selects battery saving.
        int patrolLocationMode = 0;
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = configEntity != null ? configEntity.getPatrolConfig() : null;
        if (patrolConfig != null) {
            patrolLocationMode = patrolConfig.getPatrolLocationMode();
        }
        if (patrolLocationMode != 0) {
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void deleteAllUserLocationPoints() {
        // All database work in this class runs on Schedulers.single(), so inserts, queries and
        // deletes run one at a time and in submission order. Errors are swallowed here. The user
        // is read now: on logout the session is cleared before the delete runs.
        final long userId = getUserId();
        // queryLocationPoints performs the delete for the captured user; the deleted count and any
        // error are discarded by the empty consumers.
        Flowable.create(emitter -> {
            queryLocationPoints(userId, emitter);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * 过滤出对应类型的数据
     */
    private void filterCategoryDatas(List<PatrolBean.SpatrolPositionsBean> positions) {
        // Rebuilds the four derived lists from scratch and leaves allPoints untouched. Every
        // position adds its coordinates to latLngs, and its type decides whether it also goes into
        // the event, sign or task list. A null list leaves all four empty.
        this.latLngs.clear();
        this.eventLatLngs.clear();
        this.signPointEntities.clear();
        this.taskPointEntities.clear();
        if (positions != null) {
            for (PatrolBean.SpatrolPositionsBean position : positions) {
                LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());
                this.latLngs.add(latLng);
                // Start-type points go only into latLngs and mark the data as containing the
                // patrol's start. This method only ever sets the flag to true; callers reset it.
                if (PatrolBean.SpatrolPositionsBean.TYPE_START.equals(position.getType())) {
                    isPositionsDataInit = true;
                } else if (PatrolBean.SpatrolPositionsBean.TYPE_INSERT.equals(position.getType())) {
                    this.eventLatLngs.add(new LatLng(position.getLatitude(), position.getLongitude()));
                } else if (PatrolBean.SpatrolPositionsBean.TYPE_SIGN.equals(position.getType())) {
                    PatrolSignPointEntity signPointEntity = new PatrolSignPointEntity();
                    signPointEntity.setId(position.getOrderId());
                    signPointEntity.setLatLng(new LatLng(position.getLatitude(), position.getLongitude()));
                    signPointEntity.setUrl(position.getUrl());
                    signPointEntities.add(signPointEntity);
                } else if (PatrolBean.SpatrolPositionsBean.TYPE_TASK.equals(position.getType())) {
                    PatrolTaskPointEntity taskPointEntity = new PatrolTaskPointEntity();
                    taskPointEntity.setId(position.getOrderId());
                    taskPointEntity.setLatLng(new LatLng(position.getLatitude(), position.getLongitude()));
                    taskPointEntity.setUrl(position.getUrl());
                    taskPointEntities.add(taskPointEntity);
                }
            }
        }
    }

    /**
     * 根据暂停状态暂停或继续巡逻，并通知状态变化
     */
    private void handleSuspendStatusUpdate() {
        // Called only when updatePatrolValue sees the server's suspend flag differ from the local
        // one, so the timer and service change state once per transition.
        if (isSuspend) {
            suspendPatrol();
        } else {
            continuePatrol();
        }
        EventBus.getDefault().post(new PatrolRecordCache());
    }

    /**
     * 判断是否有正在进行的巡逻
     *
     * @return
     */
    public boolean hasPatrol(PatrolBean bean) {
        return bean != null && bean.getId() > 0;
    }

    /**
     * True while suspended, and also whenever the server has reported any suspended time for the
     * patrol.
     */
    public boolean hasSuspendPatrol() {
        return isSuspend() || patrolSuspendTime > 0;
    }

    /**
     * Failed fixes (null or non-zero error code) are only logged. A good fix is cached, then
     * passed to checkPosition with an address made by concatenating province, city and district.
     */
    private void onLocationResult(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            String message = "定位失败，返回为空";
            PatrolLogger.log("PatrolManager - startLocation - " + message);
        } else if (aMapLocation.getErrorCode() != 0) {
            String message = "定位失败，错误码：" + aMapLocation.getErrorCode() + "," +
                    "错误信息：" + aMapLocation.getLocationDetail();
            PatrolLogger.log("PatrolManager - startLocation - " + message);
        } else {
            PatrolLogger.log("PatrolManager - startLocation - 定位成功:" + aMapLocation.toString());
            // 缓存本次定位结果
            LocationCacheManager.getInstance(Utils.getApp()).saveLocation(aMapLocation);
            String address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
            checkPosition(aMapLocation, address);
        }
    }

    /**
     * Runs on a background thread and is ignored when no patrol is loaded. It sets the suspend
     * flag and suspends directly rather than going through handleSuspendStatusUpdate, and stores
     * that the auto-suspend tip should be shown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleEventPatrolAutoSuspend(PatrolSettingCache event) {
        if (!isPatroling) {
            return;
        }
        isSuspend = true;
        suspendPatrol();
        saveShowAutoSuspendTips(true);
        EventBus.getDefault().post(new PatrolRecordCache());
    }

    /**
     * 计算当前已经走步的步数，用于定时器上传
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleStepEvent(StepEvent event) {
        if (!isPatroling()) {
            return;
        }
        if (model == null) {
            return;
        }
        // The counter reports a running total, and the stored last reading is used as the base.
        // Example: last 1000, now 1030 gives offset 1000, an increase of 30, and 30 added to the
        // current count. On the first event (last 0) the increase is 0. If the counter drops below
        // the last reading (now 20 against 1000), the offset becomes 20, the increase is 0 and 20
        // becomes the new base.
        long counterSteps = event.getStepCounter();

        long lastRecordStepCount = model.getLastRecordStep(patrolId);
        // 当前步数小于上次记录步数时，将本次步数作为递增基数
        long offsetStepCount = (lastRecordStepCount == 0 ||
                counterSteps < lastRecordStepCount) ? counterSteps : lastRecordStepCount;

        // 保存本次步数用于下次计算差值
        model.setLastRecordStep(patrolId, counterSteps);
        long stepIncreaseNumber = counterSteps - offsetStepCount;
        long currentStepCount = model.getCurrentStep(patrolId);
        // The patrol's step total only grows while it is not suspended; listeners get the new
        // total, not the increase.
        if (!isSuspend()) {
            model.setCurrentStep(patrolId, stepIncreaseNumber + currentStepCount);
            // 通知步数变化
            StepChangeEvent stepChangeEvent = new StepChangeEvent();
            stepChangeEvent.setCurrentStepCount(stepIncreaseNumber + currentStepCount);
            EventBus.getDefault().post(stepChangeEvent);
        }
    }

    /**
     * Runs on the main thread. Status 3 means the upload failed, status 2 means it succeeded, and
     * any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void handleUploadPositionEvent(UploadPositionEvent event) {
        switch (event.getStatus()) {
            case 3:
                String error = event.getMessage();
                BaseBean baseBean = event.getBaseBean();
                String code = baseBean != null ? baseBean.getCode() : null;
                // For the ended-patrol code, no next upload is scheduled here; the loop resumes
                // only when scheduleNextUpload is called again, for example by
                // startUploadPosition.
                PatrolLogger.log("PatrolManager - 定时定位判断与上传 - 上传服务器失败 - code :" + code + ", error :" + error);
                // 11101:巡更已完成
                if (code != null && code.equals(PATROL_END_ERROR_CODE)) {
                    // 重新请求当前巡更状态
                    checkToCurrentPatrol("", 0);
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showShort(error);
                    }
                } else {
                    // Other failures retry after the normal interval. The points stay in the
                    // database and go out with the next batch.
                    scheduleNextUpload();
                }
                break;
            case 2:
                PatrolLogger.log("PatrolManager - 定时定位判断与上传 - 上传服务器成功");
                PatrolBean patrolBean = event.getData();
                // The server's reply is applied like any fresh patrol state, including duration,
                // suspend flag and positions.
                updatePatrolValue(patrolBean);

                // Only the rows that were sent are deleted, by id, so points saved while the
                // request was in flight remain for the next upload.
                List<PatrolLocationPointEntity> entities = event.getEntities();
                if (entities != null && !entities.isEmpty()) {
                    Flowable.create(emitter -> {
                        deleteUploadedPoints(entities, emitter);
                    }, BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.single())
                            .observeOn(Schedulers.io())
                            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                }
                // Uploads are chained: the next cycle is posted only after this one finishes, so
                // requests do not overlap.
                scheduleNextUpload();
                break;
        }
    }

    // 当前巡逻是否暂停
    public boolean isSuspend() {
        return isSuspend;
    }

    /**
     * 标记已经提示
     */
    public void markHasShowRemind() {
        // Clearing the flag stops later timer ticks from showing the reminder again; the model's
        // fetchWindowRemind is then called.
        shouldRemindEndPatrol = false;
        if (model != null) {
            model.fetchWindowRemind();
        }
    }

    /**
     * Stored through the model; shouldShowAutoSuspendTips reads it back. The flag is set by
     * auto-suspend and cleared by continuePatrol.
     */
    public void saveShowAutoSuspendTips(boolean showAutoSuspendTips) {
        model.setShowAutoSuspendTips(showAutoSuspendTips);
    }

    /**
     * Uses the configured upload interval, or the default when no patrol config exists. Any
     * pending run is cancelled first, so repeated calls leave at most one queued task, and nothing
     * is posted once uploading has been stopped.
     */
    public void scheduleNextUpload() {
        long interval = ConfigEntity.PatrolConfig.DEFAULT_UPLOAD_LOCATION_INTERVAL;
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = configEntity != null ? configEntity.getPatrolConfig() : null;
        if (patrolConfig != null) {
            interval = patrolConfig.getUploadLocationInterval();
        }
        if (uploadPositionRunnable == null) {
            uploadPositionRunnable = new Runnable() {
                // Reads every saved row for the patrolId current at run time. If uploading has
                // stopped in the meantime it emits an error instead, and the error consumer's
                // scheduleNextUpload then posts nothing.
                private void loadPositions(FlowableEmitter emitter) throws Exception {
                    try {
                        PatrolRecordRoomDatabase db = PatrolRecordRoomDatabase.getInstance(context);
                        List<PatrolLocationPointEntity> entities = db.dao().queryByPatrolId(patrolId);
                        if (isStartUploadPosition) {
                            emitter.onNext(entities);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("上传停止"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }

                @SuppressLint("CheckResult")
                @Override
                public void run() {
                    // The database read runs on the single thread; the upload decision runs on the
                    // main thread.
                    Flowable.<List<PatrolLocationPointEntity>>create(emitter -> {
                        loadPositions(emitter);
                    }, BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<PatrolLocationPointEntity>>() {
                                @Override
                                public void accept(List<PatrolLocationPointEntity> entities) throws Exception {
                                    if (!isStartUploadPosition) {
                                        return;
                                    }
                                    if (model == null) {
                                        return;
                                    }
                                    // An upload is sent when there is at least one point or a
                                    // non-zero step total; for example, 0 points and 120 steps
                                    // still uploads. The step value is the patrol's cumulative
                                    // total.
                                    int points = entities != null ? entities.size() : 0;
                                    long steps = getCurrentStepCount();
                                    boolean needUpload = (points > 0 || steps > 0) ? true : false;
                                    if (isDebug) {
                                        Log.i(TAG, "点位步数定时检查上传 点位：" + points + "，步数：" + steps);
                                    }
                                    if (needUpload) {
                                        // This branch does not reschedule; the next cycle is
                                        // posted from handleUploadPositionEvent once the result
                                        // arrives.
                                        model.uploadLocations(entities, steps);
                                    } else {
                                        // Nothing to send, so the task waits another interval.
                                        scheduleNextUpload();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    e.printStackTrace();
                                    // Read errors, including the stopped-upload error, lead back
                                    // to scheduleNextUpload, which only posts again while
                                    // uploading is active.
                                    scheduleNextUpload();
                                }
                            });
                }
            };
        }
        // Cancelling before posting keeps a single pending run even when a success event and a
        // retry both call this.
        ThreadUtils.cancelWorkTask(uploadPositionRunnable);
        if (isStartUploadPosition) {
            ThreadUtils.postWorkerDelayed(uploadPositionRunnable, interval);
        }
    }

    // 是否应该自动暂停提示
    public boolean shouldShowAutoSuspendTips() {
        // Shown only while the patrol is suspended and the stored flag from auto-suspend is still
        // set.
        return (isSuspend() && model.getShowAutoSuspendTips());
    }

    /**
     * 显示到达结束巡逻时间弹窗
     */
    public void showEndPatrolRemindDialog() {
        // Does nothing if the dialog is already showing or no BaseActivity is on top. The minutes
        // shown use integer division: 3,725,000 ms / 60,000 gives 62.
        if (remindEndPatrolDialog != null && remindEndPatrolDialog.isShowing()) {
            return;
        }
        BaseActivity activity = ActivityStackUtils.getTopBaseActivity();
        if (activity == null) {
            return;
        }
        String content = "已走动" + (patrolDurationTime / (60 * 1000)) + "分钟，本次走动时长已达标。" +
                "如已完成巡查SOP中的所有内容，建议结束走动节省电量";

        remindEndPatrolDialog = new CommonDialog(activity, true);
        remindEndPatrolDialog.setTitleText("提示");
        remindEndPatrolDialog.setCloseVisibility(View.GONE);
        remindEndPatrolDialog.setContentText(content);
        remindEndPatrolDialog.setOkText("好的");
        remindEndPatrolDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                hideEndPatrolRemindDialog();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                hideEndPatrolRemindDialog();
            }
        });
        remindEndPatrolDialog.show();
    }

    /**
     * Both permission callbacks go on to startInner, so patrol state is loaded whichever callback
     * the helper invokes.
     */
    public void start(PatrolBean bean) {
        cleanPermissionHelper();
        permissionHelper = new PatrolPermissionHelper(context);
        permissionHelper.onLocationProvidersChanged();
        permissionHelper.requestLocationPermission(true, new PatrolPermissionHelper.PermissionCallback() {
            @Override
            public void onFinished() {
                startInner(bean);
            }

            @Override
            public void onResult(String[] permissions) {
                startInner(bean);
            }
        });
    }

    /**
     * Stopping the timer before starting it prevents two timers from both adding 1000 per second.
     * This matters when updatePatrolValue has already resumed the patrol through continuePatrol,
     * which starts a timer of its own. The timer and the service only start when the patrol is not
     * suspended.
     */
    private void startInner(PatrolBean bean) {
        updatePatrolValue(bean);
        StepCounter.getInstance(context).requestPermissionAndStart();
        stopDurationTimer();
        if (!isSuspend()) {
            startDurationTimer();
            startPatrolService();
        }
        EventBus.getDefault().post(new PatrolRecordCache());
    }

    /**
     * Creates a new Timer without cancelling an existing one, so callers must stop the old timer
     * first or the duration will grow by 2000 per second. The first tick runs immediately, and
     * ticks run on the Timer's own thread.
     */
    public void startDurationTimer() {
        patrolDurationTimer = new Timer();
        patrolDurationTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                {// 更新本地时间，用于实现计时
                    // With a server timeLong of 60,000 the immediate first tick makes it 61,000,
                    // and it grows by 1000 every second after that.
                    patrolDurationTime += 1000;
                }

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reminder check and dialog run on the main thread. markHasShowRemind
                        // clears the flag right after showing, so the dialog appears once per
                        // reminder.
                        if (isNeedToRemindEndPatrol()) {
                            showEndPatrolRemindDialog();
                            markHasShowRemind();
                        }
                    }
                });

                // 每次更新 EventPatrolDuration 事件
                EventPatrolDuration event = new EventPatrolDuration();
                event.setPatrolDurationTime(patrolDurationTime);
                EventBus.getDefault().post(event);
            }
        }, 0, 1000);
    }

    /**
     * Does nothing while a client is already running. The privacy calls are made before the client
     * is built, as the location library expects. Exceptions are only printed.
     */
    public void startLocation() {
        if (aMapLocationClient != null && aMapLocationClient.isStarted()) {
            return;
        }
        try {
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);
            aMapLocationClient = new AMapLocationClient(context);

            //初始化AMapLocationClientOption对象
            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
            // High accuracy is the default, and the config can switch it to battery saving.
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            if (configToUseLowAccuracyLocation()) {
                aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            }

            // The fix interval comes from config, or the default when no patrol config exists.
            long interval = ConfigEntity.PatrolConfig.DEFAULT_LOCATION_INTERVAL;
            ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
            ConfigEntity.PatrolConfig patrolConfig = configEntity != null ? configEntity.getPatrolConfig() : null;
            if (patrolConfig != null) {
                interval = patrolConfig.getLocationInterval();
            }

            aMapLocationClientOption.setInterval(interval);
            aMapLocationClient.setLocationOption(aMapLocationClientOption);

            aMapLocationClient.setLocationListener(aMapLocation -> onLocationResult(aMapLocation));

            aMapLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started as a foreground service through ContextCompat, which picks the right start call for
     * the platform level.
     */
    public void startPatrolService() {
        Intent intent = new Intent(context, PatrolService.class);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * The flag is set before scheduling because scheduleNextUpload only posts while it is true.
     */
    public void startUploadPosition() {
        isStartUploadPosition = true;
        startLocation();
        scheduleNextUpload();
    }

    /**
     * Tears down the step counter, service, location and upload loop, then resets the patrol
     * fields and clears the point lists. patrolSuspendTime keeps its last value. The local point
     * rows for the current user are then deleted, whichever patrol they belong to.
     */
    public void stop() {
        StepCounter.getInstance(context).stopListening();
        stopPatrolService();
        stopUploadPosition();

        // 重置所有巡逻变量
        isPatroling = false;
        patrolId = 0;
        patrolStartTime = 0;
        patrolDurationTime = 0;
        isSuspend = false;
        stopDurationTimer();
        shouldRemindEndPatrol = false;
        subTaskStatus = 0;
        hideEndPatrolRemindDialog();

        allPoints.clear();
        latLngs.clear();
        eventLatLngs.clear();
        signPointEntities.clear();
        taskPointEntities.clear();
        isPositionsDataInit = false;
        cleanPermissionHelper();
        // 删除当前用户本地的点位缓存
        deleteAllUserLocationPoints();
        EventBus.getDefault().post(new PatrolRecordCache());
    }

    /**
     * Safe to call when no timer exists; after cancel the field is null, so startDurationTimer
     * creates a new one.
     */
    public void stopDurationTimer() {
        if (patrolDurationTimer != null) {
            patrolDurationTimer.cancel();
            patrolDurationTimer = null;
        }
    }

    /**
     * Destroys the client so the next startLocation builds a new one with the current config. Only
     * a started client is stopped and released.
     */
    public void stopLocation() {
        try {
            if (aMapLocationClient != null && aMapLocationClient.isStarted()) {
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
                aMapLocationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPatrolService() {
        context.stopService(new Intent(context, PatrolService.class));
    }

    /**
     * Drops the pending run and the runnable itself, so scheduleNextUpload has to rebuild it.
     */
    public void stopUpload() {
        if (uploadPositionRunnable != null) {
            ThreadUtils.cancelWorkTask(uploadPositionRunnable);
            uploadPositionRunnable = null;
        }
    }

    /**
     * The flag is cleared first so a database read or result already in flight sees upload as
     * stopped.
     */
    public void stopUploadPosition() {
        isStartUploadPosition = false;
        stopLocation();
        stopUpload();
    }

    /**
     * Stops only the timer and the service; location and uploads keep running during a suspension.
     */
    public void suspendPatrol() {
        stopDurationTimer();
        stopPatrolService();
    }

    /**
     * 更新本地巡更数据，用于巡更计时等
     */
    @SuppressLint("CheckResult")
    public void updatePatrolValue(PatrolBean bean) {
        // Null beans are ignored. Otherwise the server's id, start time, duration and suspend time
        // overwrite the local values, and the running timer continues from the new duration.
        if (bean == null) {
            return;
        }
        List<PatrolBean.SpatrolPositionsBean> positions = bean.getPositionVos();
        int points = positions != null ? positions.size() : 0;
        String log = "PatrolManager - updatePatrolValue - 服务器定位点数量:" + points;
        PatrolLogger.log(log);
        isPatroling = true;

        patrolId = bean.getId();
        patrolStartTime = DateUtils.parseDateTime(bean.getStartDate());
        patrolDurationTime = bean.getTimeLong();

        // Only a change of the suspend flag triggers suspend or resume, so repeated beans with the
        // same flag do not restart the timer or service.
        if (isSuspend != bean.isSuspend()) {
            isSuspend = bean.isSuspend();
            handleSuspendStatusUpdate();
        }

        patrolSuspendTime = bean.getStopTimeLong();
        // 接口步数大于本地缓存步数则采用
        long stepNumber = bean.getStepNumber();
        // The larger of the server and local step counts wins. For example, server 500 and local
        // 520 keeps 520, while server 600 and local 520 stores 600.
        long localStepNumber = model.getCurrentStep(patrolId);
        if (stepNumber > localStepNumber) {
            model.setCurrentStep(patrolId, stepNumber);
        }

        shouldRemindEndPatrol = bean.shouldRemindEndPatrol();
        subTaskStatus = bean.getSubTaskStatus();
        // The point lists are rebuilt only when the server sends at least one position; otherwise
        // the existing in-memory lists are kept.
        if (points > 0) {
            Flowable.<PatrolBean>create(emitter -> {
                appendLocalPositions(bean, emitter);
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PatrolBean>() {
                        @Override
                        public void accept(PatrolBean patrolBean) throws Exception {
                            // 更新数据
                            isPositionsDataInit = false;
                            // allPoints is replaced wholesale by the server's positions plus
                            // unsent local points, so event, sign or task points added locally
                            // remain only if the server returned them.
                            allPoints.clear();
                            List<PatrolBean.SpatrolPositionsBean> allPositions =
                                    patrolBean.getPositionVos();
                            allPoints.addAll(allPositions);
                            // 对巡逻线路点进行归类
                            filterCategoryDatas(allPositions);
                            // Posted after the lists are rebuilt, so listeners read the new data.
                            EventBus.getDefault().post(new PatrolPointChangeEvent());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 检查定位精度和前后两点距离，满足条件时记录点位
     *
     * @param aMapLocation
     */
    private void checkPosition(AMapLocation aMapLocation, String address) {

        // Applies three filters in order. A fix less accurate than the threshold is dropped. If a
        // previous point exists, the fix is also dropped when its distance to that point is below
        // the minimum or above the maximum. With limits of 10 and 500 metres, 5 m or 600 m is
        // dropped and 50 m is recorded. The first point is checked for accuracy only.
        int locationAccuracy = ConfigEntity.PatrolConfig.DEFAULT_LOCATION_ACCURACY;
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = configEntity != null ? configEntity.getPatrolConfig() : null;
        if (patrolConfig != null) {
            locationAccuracy = patrolConfig.getLocationAccuracy();
        }
        String log = "PatrolManager - recordPosition - 定位精度：" + aMapLocation.getAccuracy() + "米";
        PatrolLogger.log(log);
        String message = null;
        if (aMapLocation.getAccuracy() > locationAccuracy) {
            message = "定位精度大于" + locationAccuracy + "米，不记录：" + aMapLocation.getAccuracy() + "米";
            log = "PatrolManager - recordPosition - " + message;
            PatrolLogger.log(log);
            return;
        }

        float lastDistance = 0;
        int shortestRecordDistance = ConfigEntity.PatrolConfig.DEFAULT_LOCATION_MIN_DISTANCE;
        int longestRecordDistance = ConfigEntity.PatrolConfig.DEFAULT_LOCATION_MAX_DISTANCE;
        // The last entry may be an event, sign or task point as well as a timed fix. A fix is
        // appended here only after its database insert completes, so a fix that arrives before
        // then is compared with the point before it.
        if (latLngs.size() > 0) {
            LatLng lastPoint = latLngs.get(latLngs.size() - 1);
            LatLng currentPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // 前后两点相减
            lastDistance =
                    AMapUtils.calculateLineDistance(lastPoint, currentPoint);

            log = "PatrolManager - recordPosition - 前后两点距离：" + lastDistance + "米";
            PatrolLogger.log(log);
            // The configured distance limits are read only when a previous point exists; otherwise
            // the defaults are left unused.
            if (patrolConfig != null) {
                shortestRecordDistance = patrolConfig.getLocationMinDistance();
                longestRecordDistance = patrolConfig.getLocationMaxDistance();
            }
            if (lastDistance < shortestRecordDistance) {
                message = "前后两点距离不足" + shortestRecordDistance + "米，不记录：" + lastDistance + "米";
                log = "PatrolManager - recordPosition - " + message;
                PatrolLogger.log(log);
                return;
            } else if (lastDistance > longestRecordDistance) {
                message = "前后两点距离超过" + longestRecordDistance + "米，不记录" + lastDistance + "米";
                log = "PatrolManager - recordPosition - " + message;
                PatrolLogger.log(log);
                return;
            }
        }
        // 满足条件，进行记录
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        message = "定时定位判断通过，进行记录：" + latLng.toString() + "，定位精度：" + aMapLocation.getAccuracy()
                + "，前后两点距离：" + lastDistance + "米";
        log = "PatrolManager - recordPosition - " + message;
        PatrolLogger.log(log);
        addPosition(latLng, address);
    }

    /**
     * The point is saved to the database first. Only on success, and on the main thread, is it
     * appended to allPoints and latLngs. As a TYPE_TIME point it adds nothing to the event, sign
     * or task lists. A failed insert leaves memory unchanged.
     */
    @SuppressLint("CheckResult")
    public void addPosition(LatLng latLng, String address) {
        Flowable.<PatrolLocationPointEntity>create(emitter -> {
            saveLocationPoint(address, latLng, emitter);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PatrolLocationPointEntity>() {
                    @Override
                    public void accept(PatrolLocationPointEntity entity) throws Exception {
                        PatrolBean.SpatrolPositionsBean position =
                                new PatrolBean.SpatrolPositionsBean();
                        position.setPatrolId(patrolId);
                        position.setType(PatrolBean.SpatrolPositionsBean.TYPE_TIME);
                        position.setLatitude(entity.getLatitude());
                        position.setLongitude(entity.getLongitude());
                        position.setCreated(DateUtils.formatDateTime(entity.getTimestamp()));
                        allPoints.add(position);
                        latLngs.add(new LatLng(entity.getLatitude(),
                                entity.getLongitude()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Updates the in-memory lists only; nothing is written to the local database. A null position
     * is ignored.
     */
    public void addEventLatLng(long orderId, LatLng latLng, String created) {
        if (latLng == null) {
            return;
        }
        PatrolBean.SpatrolPositionsBean position =
                new PatrolBean.SpatrolPositionsBean();
        position.setPatrolId(patrolId);
        position.setOrderId(orderId);
        position.setType(PatrolBean.SpatrolPositionsBean.TYPE_INSERT);
        position.setLatitude(latLng.latitude);
        position.setLongitude(latLng.longitude);
        position.setCreated(created);
        allPoints.add(position);

        latLngs.add(latLng);
        eventLatLngs.add(latLng);
    }

    /**
     * In-memory only. The position bean takes the entity's id as orderId, so deleteEventLatLng can
     * later remove it by that id.
     */
    public void addTaskPoint(PatrolTaskPointEntity patrolTaskPointEntity,
            String created) {
        if (patrolTaskPointEntity == null) {
            return;
        }
        LatLng latLng = patrolTaskPointEntity.getLatLng();
        PatrolBean.SpatrolPositionsBean position =
                new PatrolBean.SpatrolPositionsBean();
        position.setPatrolId(patrolId);
        position.setOrderId(patrolTaskPointEntity.getId());
        position.setType(PatrolBean.SpatrolPositionsBean.TYPE_TASK);
        position.setLatitude(latLng.latitude);
        position.setLongitude(latLng.longitude);
        position.setCreated(created);
        position.setUrl(patrolTaskPointEntity.getUrl());
        allPoints.add(position);
        latLngs.add(latLng);
        taskPointEntities.add(patrolTaskPointEntity);
    }

    /**
     * Same as addTaskPoint, but for sign points and signPointEntities.
     */
    public void addSignPoint(PatrolSignPointEntity patrolSignPointEntity,
            String created) {
        if (patrolSignPointEntity == null) {
            return;
        }
        LatLng latLng = patrolSignPointEntity.getLatLng();
        PatrolBean.SpatrolPositionsBean position =
                new PatrolBean.SpatrolPositionsBean();
        position.setPatrolId(patrolId);
        position.setOrderId(patrolSignPointEntity.getId());
        position.setType(PatrolBean.SpatrolPositionsBean.TYPE_SIGN);
        position.setLatitude(latLng.latitude);
        position.setLongitude(latLng.longitude);
        position.setCreated(created);
        position.setUrl(patrolSignPointEntity.getUrl());
        allPoints.add(position);
        latLngs.add(latLng);
        signPointEntities.add(patrolSignPointEntity);
    }

    /**
     * Removes every allPoints entry with this orderId, whatever its type. It walks backward so
     * removals do not shift indices that are still to be visited, then rebuilds the derived lists.
     */
    public void deleteEventLatLng(long id) {
        for (int i = allPoints.size() - 1; i >= 0; i--) {
            if (allPoints.get(i).getOrderId() == id) {
                allPoints.remove(i);
            }
        }
        filterCategoryDatas(allPoints);
    }

    public void checkToCurrentPatrol(String token, int isDebugPatrol) {
        model.fetchPosition(token, isDebugPatrol);
    }

    public void checkToCurrentPatrolNoPositions() {
        model.loadIndex();
    }

    /**
     * Clears the step records of the current patrolId; after stop that id is 0.
     */
    public void cleanStepCount() {
        if (model != null) {
            model.clearStepRecords(patrolId);
        }
    }

    /**
     * Starts a timer without stopping an existing one, so it relies on the patrol having been
     * suspended, which stops the timer. It also resets the auto-suspend tip.
     */
    public void continuePatrol() {
        startDurationTimer();
        startPatrolService();
        // 重置自动暂停提示状态
        saveShowAutoSuspendTips(false);
    }

    /**
     * The getters return the live lists, so changes made here later are visible to callers, and
     * changes made by callers alter this manager's state.
     */
    public List<PatrolBean.SpatrolPositionsBean> getAllPoints() {
        return allPoints;
    }

    public long getCurrentStepCount() {
        return model.getCurrentStep(patrolId);
    }

    public List<LatLng> getEventLatLngs() {
        return eventLatLngs;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    /**
     * Formats the locally counted duration, which includes ticks since the last server update.
     */
    public String getPatrolDurationTimeString() {
        return DateUtils.formatDuration(patrolDurationTime);
    }

    public long getPatrolId() {
        return this.patrolId;
    }

    public long getPatrolStartTime() {
        return patrolStartTime;
    }

    public long getPatrolSuspendTime() {
        return patrolSuspendTime;
    }

    public List<PatrolSignPointEntity> getSignPointEntities() {
        return signPointEntities;
    }

    public List<PatrolTaskPointEntity> getTaskPointEntities() {
        return taskPointEntities;
    }

    /**
     * Reconciles local state with the server. An active server patrol starts a patrol if none is
     * loaded, otherwise it updates the loaded one. No server patrol stops a loaded one. Failures
     * are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCurrentPatrolEvent(CheckCurrentPatrolEvent event) {
        PatrolBean patrolBean = null;
        switch (event.getStatus()) {
            case 2:
                PatrolLogger.log("PatrolManager - 请求服务器查看是否有正在进行的走动成功");
                patrolBean = event.getData();
                if (hasPatrol(patrolBean)) {
                    PatrolLogger.log("PatrolManager - 当前有走动");
                    if (!isPatroling) {
                        start(patrolBean);
                    } else {
                        updatePatrolValue(patrolBean);
                    }
                } else {
                    PatrolLogger.log("PatrolManager - 当前没有走动");
                    if (isPatroling) {
                        stop();
                    }
                }
                break;
            case 3:
                String error = event.getMessage();
                PatrolLogger.log("PatrolManager - 请求服务器查看是否有正在进行的走动失败 - " + error);
                break;
        }
    }

    /**
     * Example: with a 30-minute setting the reminder is due once the duration reaches 1,800,000
     * ms, and only when the server asked for it and subTaskStatus is 1.
     */
    public boolean isNeedToRemindEndPatrol() {
        if (!shouldRemindEndPatrol || subTaskStatus != 1) {
            return false;
        }
        // 从配置文件获取当前走动时长的提示结束时长
        int minutes = ConfigEntity.PatrolConfig.DEFAULT_PATROL_END_REMIND_TIME;
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = configEntity != null ? configEntity.getPatrolConfig() : null;
        if (patrolConfig != null) {
            minutes = patrolConfig.getPatrolEndRemindTime();
        }

        return patrolDurationTime >= minutes * 60 * 1000;
    }

    /**
     * Strictly greater than the configured minutes. With 20 minutes, exactly 1,200,000 ms is not
     * yet enough, but 1,201,000 ms is.
     */
    public boolean isPatrolTimeEnough() {
        int minutes = ConfigEntity.PatrolConfig.DEFAULT_PATROL_END_MIN;
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = configEntity != null ? configEntity.getPatrolConfig() : null;
        if (patrolConfig != null) {
            minutes = patrolConfig.getPatrolEndMin();
        }
        // 走动时长超过配置的分钟数即为时长足够
        return patrolDurationTime > minutes * 60 * 1000;
    }

    /**
     * The Hermes annotations give this class and this method the ids that the library uses for its
     * cross-process calls.
     */
    @MethodId("isPatroling")
    public boolean isPatroling() {
        return isPatroling;
    }

    public boolean isPositionsDataInit() {
        return isPositionsDataInit;
    }

    /**
     * Exceptions from dismiss are printed and swallowed; the field is cleared only after a
     * successful dismiss.
     */
    public void hideEndPatrolRemindDialog() {
        try {
            if (remindEndPatrolDialog != null) {
                remindEndPatrolDialog.dismiss();
                remindEndPatrolDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the ids of the uploaded rows and deletes exactly those. It emits the dao's result,
     * which the caller ignores.
     */
    private void deleteUploadedPoints(List<PatrolLocationPointEntity> data, FlowableEmitter emitter) throws Exception {
        try {
            PatrolRecordRoomDatabase db = PatrolRecordRoomDatabase.getInstance(context);
            List<Long> ids = new ArrayList<>();
            for (PatrolLocationPointEntity entity : data) {
                ids.add(entity.getId());
            }
            emitter.onNext(db.dao().deleteByIds(ids));
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * 删除当前用户所有点位
     *
     * @param emitter
     * @throws Exception
     */
    private void queryLocationPoints(long userId, FlowableEmitter emitter) throws Exception {
        try {
            PatrolRecordRoomDatabase db = PatrolRecordRoomDatabase.getInstance(context);
            // This removes every local point for the given user, not only those of one patrol.
            // If the user id cannot be read, the id used is 0.
            emitter.onNext(db.dao().deleteByUserId(userId));
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * 保存当前点位信息到本地数据库
     *
     * @param address
     * @param latLng
     * @param emitter
     * @throws Exception
     */
    private void saveLocationPoint(String address, LatLng latLng, FlowableEmitter emitter) throws Exception {
        // The user id and patrolId are read when the insert runs on the database thread. The
        // timestamp is the current time, and appendLocalPositions and addPosition later format it
        // as the point's created text.
        try {
            PatrolRecordRoomDatabase roomDatabase = PatrolRecordRoomDatabase.getInstance(context);
            com.evlenor.guanjia.patrol.manager.databases.dao.PatrolLocationPointDao dao = roomDatabase.dao();
            PatrolLocationPointEntity patrolLocationPointEntity = new PatrolLocationPointEntity();
            patrolLocationPointEntity.setUserId(getUserId());
            patrolLocationPointEntity.setPatrolId(patrolId);
            patrolLocationPointEntity.setAddress(address);
            patrolLocationPointEntity.setLatitude(latLng.latitude);
            patrolLocationPointEntity.setLongitude(latLng.longitude);
            patrolLocationPointEntity.setTimestamp(System.currentTimeMillis());
            dao.insert(patrolLocationPointEntity);

            emitter.onNext(patrolLocationPointEntity);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
