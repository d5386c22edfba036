/*
 * Ends the camera process once no activities remain and later restarts the camera service, through
 * one process-wide instance. scheduleKillProcess posts a delayed main-thread task; if still no
 * activity exists five minutes later, it stores a pending flag in multi-process MMKV, posts a
 * CameraCache event over HermesEventBus and kills its own process. Either EventBus event it
 * subscribes to runs scheduleStartService. While the flag is set, privacy is accepted and the app
 * is in the foreground, that method starts CameraService two seconds later and clears the flag.
 * Other public methods delegate to CameraMarkPresenter or CameraFileUtils.
 */
package com.evlenor.guanjia.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.camera.cache.CameraCache;
import com.evlenor.guanjia.camera.main.presenter.CameraMarkPresenter;
import com.evlenor.guanjia.camera.main.util.CameraFileUtils;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.cache.text.TextDiskCache;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class CameraManager {
    /**
     * Created lazily by getInstance; only the context passed on the first call is ever kept.
     */
    private static CameraManager instance = null;
    private final String tag = CameraManager.class.getSimpleName();
    /**
     * Key in the MMKV store named by tag; being stored on disk rather than in a field lets the
     * flag outlive the killed process.
     */
    private final String delayStartKey = "KEY_DELAY_TO_START_PROCESS";
    /**
     * 5 * 60 * 1000 = 300000 ms between scheduleKillProcess and the recheck inside killTask.
     */
    private final long killDelayMillis = 5 * 60 * 1000;// 暂留5分钟
    /**
     * Wait before starting the service, after which the flag and foreground state are checked
     * again.
     */
    private final long delayStartMillis = 2000;

    private Context context;
    /**
     * Reused across calls so cancelMainTask can remove the copy already queued; cancelKillProcess
     * sets it back to null.
     */
    private Runnable killTask;
    private CameraMarkPresenter helper;
    /**
     * Read once in the constructor, so later changes to the debug setting do not reach an existing
     * instance.
     */
    private boolean logEnabled;

    private CameraManager(Context context){
        this.context = context;
        this.helper = new CameraMarkPresenter(context);
        this.logEnabled = GlobalConfigs.getInstance().isDebug();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Three gates before posting: the pending flag, privacy acceptance and AppUtils.isAppForeground().
     */
    private void scheduleStartService(){
        // 无需启动时直接返回
        if (!isDelayStartPending()){
            return;
        }
        // 未同意隐私政策
        if(!PrivacyManager.getInstance().isAccepted()){
            return;
        }
        if (!AppUtils.isAppForeground()){
            return;
        }
        ThreadUtils.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟执行过程中已经被清除有效标志
                if (!isDelayStartPending()){
                    return;
                }
                if (!AppUtils.isAppForeground()) return;
                // A null action starts CameraService with a plain intent; the flag is cleared
                // afterwards even if the start fails, because startCameraService catches its own
                // exceptions.
                startCameraService(null);
                setDelayStartPending(false);
            }
        }, delayStartMillis);
    }

    /**
     * Runs off the main thread; the event's contents are unused, it only triggers the gated start.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleAppBackToForegroudEvent(TextDiskCache event){
        scheduleStartService();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleDelayStartServiceEvent(CameraCache event){
        scheduleStartService();
    }

    public static CameraManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CameraManager.class) {
                if (instance == null) {
                    instance = new CameraManager(context);
                }
            }
        }
        return instance;
    }

    private boolean hasNoActivities(){
        List<Activity> activities = ActivityUtils.getActivityList();
        // A null list counts as zero activities.
        int count = activities == null ? 0 : activities.size();
        return count <= 0;
    }

    public void clearCache(){
        // Passes an empty string to the presenter's refreshTemplateList.
        helper.refreshTemplateList("");
    }

    /**
     * @param obsObjectId
     * @return 图片时间戳
     */
    public long getCacheSize(String obsObjectId){
        // Delegates to CameraFileUtils.parseTimestamp, so the result is that parsed value for the
        // given id.
        return  CameraFileUtils.parseTimestamp(obsObjectId);
    }

    public synchronized boolean isDelayStartPending(){
        // Opens the MMKV store named by tag in multi-process mode on every call; an unset key
        // reads as false.
        return MMKV.mmkvWithID(tag, MMKV.MULTI_PROCESS_MODE).getBoolean(delayStartKey, false);
    }

    public synchronized void setDelayStartPending(boolean pending){
        MMKV.mmkvWithID(tag, MMKV.MULTI_PROCESS_MODE).putBoolean(delayStartKey, pending);
    }

    public boolean isCached(String path){
       return CameraFileUtils.isCameraFile(path);
    }

    public void startCacheService(){
        startCameraService("ACTION_CACHE_TEMPLATE");
    }

    /**
     * 启动相机服务
     * @param action
     */
    public void startCameraService(String action){
        try{
            // With no context nothing is started and nothing is reported.
            if (context == null) return;
            Intent intent = new Intent(context, CameraService.class);
            if (!TextUtils.isEmpty(action)){
                intent.setAction(action);
            }
            // Any exception thrown while starting the service is caught and only printed.
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 申请结束进程，清除正在进行的任务
     */
    public void scheduleKillProcess(){
        if (logEnabled) LogUtils.d("CameraManager - start to check kill camera process");
        // 还有存活的界面，无需结束进程
        if (!hasNoActivities()) {
            if (logEnabled) LogUtils.d("CameraManager - no need to kill camera process");
            return;
        }
        if (logEnabled) LogUtils.d("CameraManager - delay to kill camera process");
        if (null == killTask) {
            killTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        // 5分钟后无任何存活界面，结束进程
                        if (hasNoActivities()) {
                            if (logEnabled) LogUtils.d("CameraManager - kill camera process");
                            // Set before the process dies so that a later scheduleStartService
                            // passes its first gate.
                            setDelayStartPending(true);
                            HermesEventBus.getDefault().post(new CameraCache());
                            HermesEventBus.getDefault().destroy();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // Removing before reposting means repeated calls restart the five-minute wait instead of
        // queueing several tasks.
        ThreadUtils.cancelMainTask(killTask);
        ThreadUtils.postMainDelayed(killTask, killDelayMillis);
    }

    /**
     * 取消延迟结束进程的任务
     */
    public void cancelKillProcess(){
        if (logEnabled) LogUtils.d("CameraManager - stop to check kill camera process");
        if (null != killTask){
            ThreadUtils.cancelMainTask(killTask);
            // Cleared so the next scheduleKillProcess builds a fresh Runnable.
            killTask = null;
        }
    }

}
