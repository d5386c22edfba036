/*
 * Runs the app's launch sequence: consent to the privacy policy, signature verification, an update
 * check, a splash "scene", an optional timed ad image, and finally a jump to the guide, main or
 * login screen. Most steps are asynchronous, and each handler starts the next one. A
 * SignatureEvent leads to a version check, whose VersionCheckEvent leads to dispatchSplashScene.
 * Its CheckSceneDataEvent either routes to a scene or falls back to splashModel.loadAd, whose
 * AdEvent shows the ad and its countdown. The dialogs, the presenter, the countdown timer and the
 * isPause flag are the state these handlers share, and onDestroy releases it.
 */
package com.evlenor.guanjia.module.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.utils.ImageLoader;
import com.evlenor.guanjia.cache.text.TextPageCache;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.h5.BrowserManager;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.scene.ISceneProvider;
import com.evlenor.guanjia.corelib.module.scene.event.CheckSceneDataEvent;
import com.evlenor.guanjia.corelib.module.scene.event.GetSceneDataEvent;
import com.evlenor.guanjia.corelib.module.scene.event.SceneTextEvent;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.corelib.privacy.PrivacyDialog;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.corelib.update.bean.VersionCheckEntity;
import com.evlenor.guanjia.corelib.update.event.VersionCheckEvent;
import com.evlenor.guanjia.databinding.SplashActivityBinding;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.newguide.GuideActivity;
import com.evlenor.guanjia.module.splash.bean.AdBean;
import com.evlenor.guanjia.module.splash.event.AdEvent;
import com.evlenor.guanjia.module.splash.event.SignatureEvent;
import com.evlenor.guanjia.module.splash.presenter.SplashPresenter;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * dispatchSplashScene and both scene handlers pass this same path to
 * RouteNavigator.buildSchemeUrl, so scene requests and their replies are matched on the resulting
 * string.
 */
@Route(path = "/main/splash")
public class SplashActivity extends BaseActivity {

    /**
     * Also used as the version-check request tag and as the "launchTag" bundle value, so
     * onVersionCheckEvent can drop replies meant for other screens.
     */
    private static final String TAG = SplashActivity.class.getSimpleName();

    private SplashActivityBinding bind;
    /**
     * Stays null until initAppServices runs, which happens only after the privacy policy is
     * accepted; the signature retry and continueWithoutScene return early while it is null.
     */
    private SplashPresenter splashModel;
    /**
     * Created only once an ad image is on screen, so it is null on every path that skips the ad;
     * onResume and releaseCountDown check for that.
     */
    private CountDownTimer cdTimer;
    private PrivacyDialog privacyDialog;
    private CommonDialog privacyReconfirmDialog;
    private CommonDialog illegalSignaltureDialog; // 非法签名弹框
    private CommonDialog checkSignaltureFailDialog; // 检查签名失败弹框

    /**
     * Set to true only when an ad click's route actually arrives; onResume reads it to leave the
     * splash after the user returns from the ad target.
     */
    private boolean isPause;  // Activity是否处于暂停状态

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        // 判断是否已经接受隐私政策
        if(PrivacyManager.getInstance().isAccepted()) {
            initAppServices();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * 初始化App服务
     */
    private void initAppServices() {
        splashModel = new SplashPresenter(getApplicationContext());
        // All signing certificates' SHA-1 values are joined with commas (for example two
        // signatures A and B become "A,B"); the reply arrives as a SignatureEvent, which starts
        // the rest of the chain.
        splashModel.verifySignature(TextUtils.join(",", AppUtils.getAppSignaturesSHA1()));

        // 刷新App的配置信息
        ConfigManager.getInstance(getApplicationContext()).refreshConfig();

        IReactNativeProvider reactNativeProvider = ProviderRouter.getReactNativeProvider();
        // A missing provider just skips the cache clear instead of failing the launch.
        if(reactNativeProvider != null) {
            reactNativeProvider.clearCache();
        }

        // 启动浏览器相关服务
        BrowserManager.getInstance(getApplicationContext()).startBrowserService(null);
    }

    /**
     * 隐藏签名错误对话框
     */
    private void dismissSignatureFailDialog() {
        // Each dismiss helper also nulls its field, so a second call, such as the one from
        // onDestroy after a button already closed the dialog, does nothing.
        if (checkSignaltureFailDialog != null) {
            checkSignaltureFailDialog.dismiss();
            checkSignaltureFailDialog = null;
        }
    }

    private void dismissIllegalSignatureDialog() {
        if (illegalSignaltureDialog != null) {
            illegalSignaltureDialog.dismiss();
            illegalSignaltureDialog = null;
        }
    }

    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    private void dismissPrivacyReconfirmDialog() {
        if (privacyReconfirmDialog != null) {
            privacyReconfirmDialog.dismiss();
            privacyReconfirmDialog = null;
        }
    }

    /** 检查是否需要升级
     */
    private void checkAppUpdate(){
        IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
        if(appUpdateProvider != null) {
            // The reply is a VersionCheckEvent carrying this tag; onVersionCheckEvent ignores
            // replies with any other tag.
            appUpdateProvider.checkVersion(TAG);
        }
    }

    /**
     * 隐私政策协议弹出框
     */
    private void showPrivacyDialog() {
        // Stops a second copy from stacking when the reconfirm dialog's "view again" button
        // reopens this one.
        if(privacyDialog != null && privacyDialog.isShowing()) {
            return;
        }
        privacyDialog = new PrivacyDialog(this);
        // Declining never closes the screen directly; it swaps to the reconfirm dialog, and the
        // two dialogs alternate until the user agrees or leaves.
        privacyDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPrivacyDialog();
                showPrivacyReconfirmDialog();
            }
        });

        privacyDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button works only with the consent box ticked; otherwise a toast
                // appears, the dialog shakes and stays open.
                if(!privacyDialog.isChecked()) {
                    // 没有勾选同意复选框
                    ToastUtils.showShort(R.string.user_login_choose_privacy_tips);
                    privacyDialog.shake();
                    return;
                }

                dismissPrivacyDialog();
                // Consent is stored before App.startServices and initAppServices run;
                // postSplashEvent is called only on this first-consent path, not from onCreate.
                PrivacyManager.getInstance().setAccepted(true);
                App.getApp().startServices();
                initAppServices();
                postSplashEvent();
            }
        });
        privacyDialog.show();
    }

    /**
     * 二次确认展示隐私弹框
     */
    private void showPrivacyReconfirmDialog() {
        if(privacyReconfirmDialog != null && privacyReconfirmDialog.isShowing()) {
            return;
        }
        privacyReconfirmDialog = new CommonDialog(this);
        privacyReconfirmDialog.setContentText("您需要同意本隐私政策后才能继续使用大管家。若您不同意隐私政策，很遗憾我们将无法为您提供服务。");
        privacyReconfirmDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        privacyReconfirmDialog.setCancelText("退出应用");
        privacyReconfirmDialog.setOkText("再次查看");
        privacyReconfirmDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                // 再次查看隐私政策
                dismissPrivacyReconfirmDialog();
                showPrivacyDialog();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                // 退出应用
                dismissPrivacyReconfirmDialog();
                // Only this activity finishes here, whereas both signature dialogs end the whole
                // app through AppUtils.exitApp.
                finish();
            }
        });
        privacyReconfirmDialog.show();
    }

    /**
     * 发送SPLASH EVENT
     */
    private void postSplashEvent() {
        try {
            // The activity's simple name is wrapped in a TextPageCache and posted on
            // HermesEventBus; any exception is printed and swallowed so the consent flow still
            // continues.
            CacheEntry<String, String> splash = new TextPageCache();
            splash.setData(getClass().getSimpleName());
            HermesEventBus.getDefault().post(splash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These base-class hooks return false to turn off the quick-menu entrance, the security info
     * view and the debug panel on this screen.
     */
    @Override
    protected boolean shouldQuickMenuEntrance() {
        return false;
    }

    @Override
    protected boolean shouldAddSecurityInfoView() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1000 re-runs the update check, which re-enters the
        // VersionCheckEvent flow.
        if (requestCode == 1000) {
            checkAppUpdate();
        }
    }

    /**
     * 签名校验失败的弹框
     */
    private void showSignatureFailDialog() {
        // On this dialog the cancel button retries verification and the ok button exits the app,
        // the reverse of the button roles in the privacy reconfirm dialog.
        checkSignaltureFailDialog = new CommonDialog(this);
        checkSignaltureFailDialog.setContentText("网络信号差，请稍后再试");
        checkSignaltureFailDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        checkSignaltureFailDialog.setCancelText("重试");
        checkSignaltureFailDialog.setOkText("退出应用");
        checkSignaltureFailDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                dismissSignatureFailDialog();
                AppUtils.exitApp();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                // With no presenter, the retry click returns before dismissing, so the dialog
                // stays on screen.
                if (splashModel == null) {
                    return;
                }
                // The check is resent before the dialog closes; a later failure event builds a
                // fresh dialog through showSignatureFailDialog.
                splashModel.verifySignature(TextUtils.join(",", AppUtils.getAppSignaturesSHA1()));
                dismissSignatureFailDialog();
            }
        });

        checkSignaltureFailDialog.show();
    }

    /**
     * 非法签名弹框
     */
    private void showIllegalSignatureDialog() {
        // Both buttons close the dialog and exit the app, so an illegal signature ends the launch
        // sequence.
        illegalSignaltureDialog = new CommonDialog(this, true);
        illegalSignaltureDialog.setContentText("您的APP是非官方渠道下载，请通过官方渠道下载大管家应用");
        illegalSignaltureDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        illegalSignaltureDialog.setCancelText("退出应用");
        illegalSignaltureDialog.setOkText("退出应用");
        illegalSignaltureDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                dismissIllegalSignatureDialog();
                AppUtils.exitApp();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                dismissIllegalSignatureDialog();
                AppUtils.exitApp();
            }
        });

        illegalSignaltureDialog.show();
    }

    /**
     * 显示及用户升级对话框
     * @param versionCheckEntity 版本检测结果
     */
    private void showUpdateDialog(VersionCheckEntity versionCheckEntity) {
        IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
        if(appUpdateProvider != null) {
            // The launch continues to the scene step only when this update dialog is dismissed;
            // with no update provider, this method starts no further step.
            appUpdateProvider.showUpdateDialog(this, versionCheckEntity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dispatchSplashScene();
                }
            });
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers use a non-Activity context such as the application
     * context.
     */
    public static void start5(Context context) {
        Intent mainIntent = new Intent(context, SplashActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }

    /** 返回false不显示调试面板
     *
     */
    @Override
    protected boolean shouldShowDebugPanel() {
        return false;
    }

    /**
     * 跳转到登录页或者主页
     */
    private void goToNextPage() {
        // 跳转到登录页或者主页
        if (GuideActivity.isFirstGuide()) {
            GuideActivity.start(this);
            GlobalConfigs.getInstance().setAppFirstLaunch(true);
        } else {
            if(SessionManager.getInstance().isLoggedIn()) {
                MainActivity.start(SplashActivity.this);
                overridePendingTransition(0, 0);
            } else {
                CombineLoginActivity.launch(this);
            }
        }
        finish();
    }

    /** 签名检测事件
     *
     * @param signatureEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckSignatureEvent(SignatureEvent signatureEvent) {
        if(isDestroy()) {
            return;
        }
        // Only these two status values act; any other value is ignored.
        switch (signatureEvent.getStatus()) {
            case 2147483644:
                // 检测签名失败
                showSignatureFailDialog();
                break;
            case 2147483645:
                // 签名校验完成，判断签名是否非法，如果是官方下载渠道则检查更新
                boolean signatureLegal = signatureEvent.getData();
                // Only a legal signature moves on to the update check; an illegal one leads to a
                // dialog whose buttons both exit.
                if(signatureLegal) {
                    checkAppUpdate();
                } else {
                    showIllegalSignatureDialog();
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    /** 广告事件处理
     * @param adEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAd(final AdEvent adEvent) {
        if(isDestroy()) {
            return;
        }
        // Status 3 skips straight to the next page and status 2 passes the event's data to showAd;
        // other statuses leave the screen as it is.
        int status = adEvent.getStatus();
        switch (status) {
            case 3:
                goToNextPage();
                break;

            case 2:
                showAd(adEvent.getData());
                break;

            default:
                // do nothing
                break;
        }
    }

    /**
     * 开始广告初始倒计时
     * @param splashAd
     */
    private void startAdCountDown(final AdBean splashAd) {
        bind.adFrame.setVisibility(View.VISIBLE);
        // The label starts at the full wait in seconds, for example a wait of 5 shows "5  |  跳过".
        bind.skipButton.setText(splashAd.getWait() + "  |  跳过");
        // The 1000L factor makes the product a long, so the millisecond total cannot overflow int.
        // Ticks come every second and the label truncates, so 4980 ms remaining shows 4.
        cdTimer = new CountDownTimer(splashAd.getWait() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                bind.skipButton.setText(millisUntilFinished / 1000 + "  |  跳过");
            }

            @Override
            public void onFinish() {
                goToNextPage();
            }
        }.start();
        // Both listeners are attached only after cdTimer is assigned, which is why skipAd can use
        // the timer without a null check.
        bind.adImage.setOnClickListener(v -> onAdClick(splashAd, v));
        bind.skipButton.setOnClickListener(v -> skipAd(v));
    }

    /** 处理广告点击事件
     *
     * @param splashAd 广告信息
     * @param v 视图
     */
    private void onAdClick(AdBean splashAd, View v) {
        String cmd = splashAd.getCommand();
        // An ad without a command ignores the click, and the countdown keeps running.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        RouteNavigator.navigateByUriWithCallback(cmd, getApplicationContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Stopping the timer keeps it from navigating while the ad target is showing;
                // isPause then lets onResume move on when the user comes back.
                if (cdTimer != null) {
                    cdTimer.cancel();
                }
                isPause = true;
            }
        });
    }

    /**
     * 跳过广告
     * @param v
     */
    private void skipAd(View v) {
        // After cancelling, onFinish is called by hand so skipping uses the same goToNextPage path
        // as letting the timer run out.
        cdTimer.cancel();
        cdTimer.onFinish();
    }

    /**
     * 显示广告
     * @param splashAd
     */
    private void showAd(final AdBean splashAd) {
        // No ad data means the ad step is skipped entirely.
        if (splashAd == null) {
            goToNextPage();
            return;
        }
        // A disabled ad's image is still fetched into Glide's cache with preload, but the splash
        // moves on right away without showing it.
        if (!splashAd.isEnable()) {
            String url = splashAd.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getApplicationContext()).load(url).preload();
            }
            goToNextPage();
            return;
        }
        final String adUrl = splashAd.getUrl();
        // An enabled ad whose image fails to load also moves on; a successful load shows the image
        // and then starts the countdown.
        ImageLoader.loadImage(this, adUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadFailed() {
                goToNextPage();
            }

            @Override
            public void onResourceReady(Drawable drawable) {
                showAdImage(drawable, splashAd);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // All four dialogs, the countdown and any update dialog are released before
        // super.onDestroy, so no dialog outlives the activity.
        dismissPrivacyDialog();
        dismissPrivacyReconfirmDialog();
        dismissIllegalSignatureDialog();
        dismissSignatureFailDialog();
        releaseCountDown();
        IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
        if(appUpdateProvider != null) {
            appUpdateProvider.dismissDialog();
        }
        super.onDestroy();
    }

    /**
     * 释放相关资源
     */
    private void releaseCountDown() {
        // Cleanup errors are printed and swallowed so onDestroy still reaches super.onDestroy.
        try {
            if (cdTimer != null) {
                cdTimer.cancel();
            }
            bind.adImage.setImageDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从广告跳转页返回时直接进入下一页
        if (isPause && cdTimer != null) {
            cdTimer.cancel();
            goToNextPage();
        }
    }

    /** 显示广告的图片
     * @param drawable 广告图片
     * @param splashAd 广告内容
     */
    private void showAdImage(Drawable drawable, AdBean splashAd) {
        bind.adImage.setImageDrawable(drawable);
        // The image is set first and the countdown starts 200 ms later through the view's message
        // queue, so the timer begins after the image is in place.
        bind.adImage.postDelayed(() -> startAdCountDown(splashAd), 200);
    }

    /**
     * 版本升级事件
     * @param versionCheckEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionCheckEvent(VersionCheckEvent versionCheckEvent) {
        if (isDestroy()) {
            return;
        }
        String requestTag = versionCheckEvent.getRequestTag();
        // An empty tag or another requester's tag means the event belongs to a different caller
        // and is dropped.
        if (TextUtils.isEmpty(requestTag) || !requestTag.equals(TAG)) {
            return;
        }
        int status = versionCheckEvent.getStatus();
        // Status 2 with data shows the update dialog, and dismissing it continues the chain.
        // Status 2 without data, and status 3, go straight to the scene step. Any other status
        // stops the chain here.
        switch (status) {
            case 2:
                VersionCheckEntity versionCheckEntity = versionCheckEvent.getData();
                if (versionCheckEntity != null) {
                    Log.i(TAG, "检测到新版本" + versionCheckEntity.getPrevVersion());
                    showUpdateDialog(versionCheckEntity);
                } else {
                    Log.i(TAG, "已是最新版本无需升级");
                    dispatchSplashScene();
                }
                break;
            case 3:
                dispatchSplashScene();
                break;
            default:
                break;
        }
    }

    /**
     * 场景展示事件
     * @param event 场景结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSceneDataEvent(GetSceneDataEvent event) {
        if(isDestroy()) {
            return;
        }
        String getKeyId = event.getAction();
        String requestKeyId = RouteNavigator.buildSchemeUrl("/main/splash", null);
        // A null action or an action built for another path means the reply is for a different
        // scene request.
        if(getKeyId == null || !getKeyId.equals(requestKeyId)) {
            return;
        }
        int status = event.getStatus();
        switch (status) {
            case 2147483645:
                // 展示APP闪屏场景
                SceneEntity sceneEntity = event.getData();
                ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
                if(sceneProvider != null) {
                    sceneProvider.showScene(getKeyId, sceneEntity);
                }
                break;

            case 2147483644:
                // This falls back to the normal ad flow.
                continueWithoutScene();
                break;

            default:
                // do nothing
                break;
        }
    }

    /**
     * 检测是否有APP闪屏场景
     * @param sceneDataEvent 场景结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckSceneDataEvent(CheckSceneDataEvent sceneDataEvent) {
        if(isDestroy()) {
            return;
        }
        String checkKeyId = sceneDataEvent.getAction();
        String requestKeyId = RouteNavigator.buildSchemeUrl("/main/splash", null);
        if(checkKeyId == null || !checkKeyId.equals(requestKeyId)) {
            return;
        }
        int status = sceneDataEvent.getStatus();
        switch (status) {
            case 2147483644:
                continueWithoutScene();
                break;

            case 2147483645:
                final SceneEntity entity = sceneDataEvent.getData();
                // A missing entity or an empty command both fall back to the ad flow instead of
                // routing.
                String cmd = null;
                if(entity != null) {
                    cmd = entity.getCommand();
                }
                if(TextUtils.isEmpty(cmd)) {
                    continueWithoutScene();
                } else {
                    Bundle bundle = new Bundle();
                    // The target receives this activity's TAG under "launchTag".
                    bundle.putString("launchTag", TAG);
                    RouteNavigator.navigateByUriWithBundle(cmd, getApplicationContext(), bundle, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // 通知场景管理器已经展示场景成功
                            ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
                            if(sceneProvider != null) {
                                // On a successful route the scene is closed by its id, and the
                                // splash waits for a SceneTextEvent instead of navigating itself.
                                sceneProvider.closeScene(entity.getId());
                            }
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            // 展示场景失败后继续后续操作
                            continueWithoutScene();
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            // 路由查找不到
                            continueWithoutScene();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示场景结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void handleSceneCloseEvent(SceneTextEvent event) {
        if(isDestroy()) {
            return;
        }
        goToNextPage();
    }

    /**
     * 展示场景失败时继续后续操作
     */
    private void continueWithoutScene() {
        // This guard matches the retry handler's: without a presenter there is no ad to load and
        // the screen stays as it is.
        if(splashModel == null) {
            return;
        }
        splashModel.loadAd();
    }

    /**
     * 执行展示闪屏相关操作，具体流程：
     * 先检测闪屏场景，如果有则展示闪屏场景，如果没有则继续普通流程即展示闪屏广告
     */
    private void dispatchSplashScene() {
        // The key is built from the same path that both scene handlers compare against; with no
        // scene provider no check is requested and the ad step is never started from here.
        String cmd = RouteNavigator.buildSchemeUrl("/main/splash", null);
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if(sceneProvider != null) {
            sceneProvider.checkScene(cmd);
        }
    }

}
