/*
 * Reacts to screenshot events from the default EventBus by offering a floating feedback button on
 * the top resumed activity. Unless settings turn capture info off, and once storage permission is
 * granted, the screenshot file is rewritten with a strip of account, app version, device and time
 * drawn beneath it before the button appears. The button hides itself after five seconds. Tapping
 * it opens the feedback proxy route with the image path. If no user is logged in, the tap instead
 * stores the path and sends the user to login, and sendPendingFeedback resumes later. Shared state
 * is the current activity, the two inflated bindings and the pending path.
 */
package com.evlenor.guanjia.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.baselib.screencapture.ScreenshotCache;
import com.evlenor.guanjia.baselib.utils.ImageUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.settings.ISettingsProvider;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.feedback.databinding.FeedbackCaptureEntranceBinding;
import com.evlenor.guanjia.feedback.databinding.FeedbackCaptureInfoLayoutBinding;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One static instance serves all callers. All its view work relies on activity having been set by
 * handleScreenCaptureEvent first.
 */
public class FeedbackHelper {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 入口页面
     */
    private FeedbackCaptureEntranceBinding entranceBinding;
    /**
     * 截屏信息
     */
    private FeedbackCaptureInfoLayoutBinding infoBinding;

    /**
     * The activity whose content view hosts the overlays. hideEntrance clears it, so it is only
     * valid between a screenshot event and the next hide.
     */
    private BaseActivity activity;

    /**
     * Created once and reused so cancelMainTask can remove the same Runnable that was posted.
     */
    private Runnable hideTask;

    /**
     * Screenshot path kept while the user logs in; sendPendingFeedback consumes it and clears it.
     */
    private String pendingImagePath;

    /**
     * Private so callers go through getInstance. Registering here means the instance receives
     * ScreenshotCache events from creation on.
     */
    private FeedbackHelper(final Context context) {
        this.context = context;
        // 注册订阅者
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @SuppressLint("CheckResult")
    private void saveCapture(final String path) {
        // Any strip left from an earlier capture is removed first. A fresh one is then attached so
        // it is measured before composeScreenshot draws it.
        removeInfoView();
        showInfoView();
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                try {
                    // 合成图片
                    Bitmap composeScreenshot = composeScreenshot(path);
                    // 保存
                    ImageUtils.saveAsPng(composeScreenshot, path);
                } catch (Exception e) {
                    // Failures are only logged and the path is still emitted, so the button
                    // appears even when the file was left unchanged.
                    e.printStackTrace();
                }
                // 发射出去
                emitter.onNext(path);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String path) throws Exception {
                // The strip only existed to be drawn into the image, so it is taken off screen
                // once saving ends.
                removeInfoView();
                // 刷新相册&通知相册数据变更
                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                // 显示入口
                showEntranceAndScheduleHide(path);
            }
        });
    }

    private void removeInfoView() {
        try {
            // Both checks are needed because the strip may never have been inflated and the
            // activity may already have been cleared by hideEntrance.
            if (null != activity && null != infoBinding) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup content = decorView.findViewById(android.R.id.content);
                content.removeView(infoBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap composeScreenshot(String path) {
        Bitmap screenshot = BitmapFactory.decodeFile(path);
        int width = screenshot.getWidth();
        int height = screenshot.getHeight();
        // 创建空的混合图
        Bitmap mixtureBitmap = Bitmap.createBitmap(width, infoBinding.getRoot().getMeasuredHeight() + height, Bitmap.Config.ARGB_8888);
        // 混合图画布
        Canvas mixtureCanvas = new Canvas(mixtureBitmap);
        // 绘制截图和其他图片
        mixtureCanvas.drawBitmap(screenshot, 0, 0, new Paint());
        mixtureCanvas.save();
        // Shifting the canvas down by the screenshot height makes the strip draw directly below
        // it; save and restore undo the shift.
        mixtureCanvas.translate(0, height);
        infoBinding.getRoot().draw(mixtureCanvas);
        mixtureCanvas.restore();
        if (null != screenshot && !screenshot.isRecycled()) {
            screenshot.recycle();
        }
        return mixtureBitmap;
    }

    public static FeedbackHelper getInstance(final Context context) {
        // Double-checked locking. Only the context from the first call is kept, and later contexts
        // are ignored.
        if (null == instance) {
            synchronized (FeedbackHelper.class) {
                if (null == instance) {
                    instance = new FeedbackHelper(context);
                }
            }
        }
        return instance;
    }

    private static FeedbackHelper instance;

    private void openFeedbackProxy(final String path) {
        try {
            Map<String, String> param = new HashMap<>();
            // The path is URL-encoded as UTF-8 so it can be passed as a single parameter value in
            // the scheme URL.
            param.put("image", URLEncoder.encode(path, "UTF-8"));
            RouteNavigator.navigate(RouteNavigator.buildSchemeUrl("/feedback/proxy", param));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleEntranceHide() {
        try {
            if (null == hideTask) {
                hideTask = new Runnable() {
                    @Override
                    public void run() {
                        hideEntrance();
                    }
                };
            }
            // Cancelling before posting restarts the timer, so each new display gets a full five
            // seconds.
            ThreadUtils.cancelMainTask(hideTask);
            ThreadUtils.postMainDelayed(hideTask, 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FeedbackHelper obtain(Context context) {
        // 单例模式
        return getInstance(context);
    }

    private void showInfoView() {
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup content = decorView.findViewById(android.R.id.content);
            // Inflated with no parent; the strip is sized by its own measure call below.
            infoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feedback_capture_info_layout, null, false);
            IUserProvider userProvider = ProviderRouter.getUserProvider();
            String account = null == userProvider ? null : userProvider.getUserId();
            // A missing or empty user id shows a fixed not-logged-in label instead.
            if (TextUtils.isEmpty(account)) {
                account = "未登录";
            }
            // 设置账号
            infoBinding.account.setText(String.format(context.getString(R.string.feedback_capture_info_account), account));
            // 设置当前版本号
            infoBinding.version.setText(String.format(context.getString(R.string.feedback_capture_info_version), com.blankj.utilcode.util.AppUtils.getAppVersionName()));
            // 设置设备信息
            String deviceInfo = Build.BRAND + " " + Build.MODEL + " Android" + android.os.Build.VERSION.RELEASE;
            infoBinding.deviceInfo.setText(String.format(context.getString(R.string.feedback_capture_info_device_info), deviceInfo));
            // 设置截图时间
            infoBinding.time.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
            // 子布局设置高度为填充parent
            infoBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            content.addView(infoBinding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, infoBinding.getRoot().getMeasuredHeight()));
        } catch (Exception e) {
            // If activity is null, the first line throws, the exception is only logged and no
            // strip is added.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    private void onPermissionGranted(String path, List permissions) {
        // The granted list is unused; only the path matters.
        saveCapture(path);
    }

    @SuppressWarnings("unused")
    private void onPermissionDenied(String path, List permissions) {
        // Without permission the screenshot is left as taken and only the button is shown.
        showEntranceAndScheduleHide(path);
    }

    private void hideEntrance() {
        try {
            if (null != entranceBinding && null != activity && !activity.isDestroy()) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup content = decorView.findViewById(android.R.id.content);
                content.removeView(entranceBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally so a failed removal still drops the activity reference. Showing
            // anything again needs a new screenshot event.
            activity = null;
        }
    }

    private void showEntrance(final String path) {
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup content = decorView.findViewById(android.R.id.content);
            // A previous button is removed first so repeated calls do not stack buttons on the
            // content view.
            if (null != entranceBinding) {
                content.removeView(entranceBinding.getRoot());
            }
            // Passing content as parent with attach set to false lets the root get FrameLayout
            // params without being added yet.
            entranceBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feedback_capture_entrance, content, false);
            entranceBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 记录埋点
                        ZhugeTracker.trackEvent("\u622a\u5c4f-\u70b9\u51fb\u95ee\u9898\u53cd\u9988\u6309\u94ae");
                        // 1. 隐藏选项
                        hideEntrance();
                        // 2.前往登录
                        IUserProvider userProvider = ProviderRouter.getUserProvider();
                        if (null == userProvider || !userProvider.isLogin()) {
                            // 暂存数据再跳转
                            pendingImagePath = path;
                            ToastUtils.showLong(R.string.feedback_first_login_tips);
                            // Login is opened only when the top activity is not already the login
                            // screen, and every activity is finished first.
                            BaseActivity baseActivity = ActivityStackUtils.getTopBaseActivity();
                            Class<?> currentActivityClass;
                            if (null == baseActivity) {
                                currentActivityClass = null;
                            } else {
                                currentActivityClass = baseActivity.getClass();
                            }
                            Class<?> loginActivityClass;
                            if (null == userProvider) {
                                loginActivityClass = null;
                            } else {
                                loginActivityClass = userProvider.getLoginClass();
                            }
                            // A null top activity also counts as not being on the login screen.
                            if (null == currentActivityClass || !(currentActivityClass.equals(loginActivityClass))) {
                                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                                ARouter.getInstance().build("/login/combine").navigation();
                            }
                        } else {
                            // 3.进入意见反馈
                            openFeedbackProxy(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The button is 36 dp tall with wrap width, pinned to the right edge and vertically
            // centred, with a 50 dp top margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36.0F));
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            layoutParams.topMargin = SizeUtils.dp2px(50.0F);
            content.addView(entranceBinding.getRoot(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEntranceAndScheduleHide(String path) {
        showEntrance(path);
        scheduleEntranceHide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleScreenCaptureEvent(final ScreenshotCache cache) {
        BaseActivity baseActivity = ActivityStackUtils.getTopBaseActivity();
        if (null != baseActivity && baseActivity.isResume()) {
            // 记录埋点
            ZhugeTracker.trackEvent("\u622a\u5c4f-APP\u524d\u53f0\u663e\u793a\u6309\u94ae\u7684\u622a\u5c4f\u6b21\u6570");
            // A pending hide from the previous screenshot is cancelled so its timer cannot remove
            // the new button early.
            if (null != hideTask) {
                ThreadUtils.cancelMainTask(hideTask);
            }
            // hideEntrance clears activity, so the new activity must be assigned after this call,
            // not before.
            hideEntrance();
            activity = baseActivity;
            // 文件路径
            final String path = cache.getPath();
            ISettingsProvider settingsProvider = ProviderRouter.getSettingsProvider();
            // A missing settings provider is treated as capture info being enabled.
            if (null == settingsProvider || settingsProvider.isCaptureInfoEnabled()) {
                // 申请读写权限后才保存
                com.yanzhenjie.permission.AndPermission.with(context).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted((list) -> onPermissionGranted(path, list)).onDenied((list) -> onPermissionDenied(path, list)).start();
            } else {
                // 不保存截图，直接显示入口
                showEntranceAndScheduleHide(path);
            }
        }
    }

    public void sendPendingFeedback() {
        // Clearing after use makes this one-shot: later calls do nothing until another login
        // redirect stores a path.
        if (!TextUtils.isEmpty(pendingImagePath)) {
            openFeedbackProxy(pendingImagePath);
            pendingImagePath = null;
        }
    }
}
