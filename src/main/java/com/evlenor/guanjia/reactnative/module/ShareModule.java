/*
 * Exposes sharing to WeChat and WeCom to JavaScript. Each method posts its work to the main
 * thread, shows a toast and stops if the target app is missing, and stops silently when there is
 * no top BaseActivity. It then hands the content to the Umeng share helpers for WeChat or to
 * WeWorkShare for WeCom. The two image methods download the picture with Glide on an IO thread and
 * save it as a PNG under the public Pictures directory, then share that file path back on the main
 * thread while a loading dialog covers the wait. The WeCom methods fill empty corp ID, agent ID
 * and schema arguments from GlobalConfigs, and the WeCom mini-program share is delegated to
 * WeworkShareTask.
 */
package com.evlenor.guanjia.reactnative.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.ImageUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.support.InstalledAppChecker;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.evlenor.guanjia.reactnative.R;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 分享模块
 *
 */
public class ShareModule extends ReactContextBaseJavaModule {

    public ShareModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * JavaScript reaches the module by this name, AppShareModule, which differs from the class
     * name.
     */
    @NonNull
    @Override
    public String getName() {
        return "AppShareModule";
    }

    /**
     * Shares a web page card. Scene 0 sends it to a WeChat chat and any other value sends it to
     * WeChat Moments, so 1 and 2 both go to Moments. The installed-app check comes before the
     * activity lookup, so a missing app gets a toast even when there is no activity.
     */
    @ReactMethod
    public void shareH5ToWechat(final String title, final String description, final String webpageUrl, final String imageUrl, final int scene) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InstalledAppChecker.isWeChatInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wechat_tips);
                    return;
                }
                BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                SHARE_MEDIA shareMedia = scene == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                UmengShare.shareWebPage(currentActivity, title, description, webpageUrl, imageUrl, shareMedia);
            }
        });
    }

    /**
     * Shares a link card to WeCom using the application context of the top activity, not the
     * activity itself. Each of corpId, agentId and appSchema that is null or empty is replaced by
     * the app-level value from GlobalConfigs. For example, corpId "" with agentId given uses the
     * configured corp ID and the given agent ID.
     */
    @ReactMethod
    public void shareH5ToWework(final String title, final String description, final String webpageUrl, final String imageUrl, String corpId, String agentId, String appSchema) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // This checks for WeCom, not WeChat, and shows the WeCom install tip.
                if (!InstalledAppChecker.isWeComInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wework_tips);
                    return;
                }
                Activity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                String corpId1 = !TextUtils.isEmpty(corpId) ? corpId : GlobalConfigs.getInstance().getCorpId();
                // Falls back to the app agent ID and schema. The mini-program share in
                // WeworkBitmapConsumer falls back to the mini-program agent ID and schema instead.
                String agentId1 = !TextUtils.isEmpty(agentId) ? agentId : GlobalConfigs.getInstance().getAppAgentId();
                String appSchema1 = !TextUtils.isEmpty(appSchema) ? appSchema : GlobalConfigs.getInstance().getAppSchema();
                WeWorkShare.shareLinkToWeWork(currentActivity.getApplicationContext(), corpId1, agentId1, appSchema1, imageUrl, title, description, webpageUrl);
            }
        });
    }

    /**
     * Downloads imageUrl, stores it as a local PNG and shares that file to WeChat, to a chat for
     * scene 0 and to Moments otherwise. The loading dialog shown before the download is hidden by
     * both the success consumer and the error consumer, so it does not stay up when Glide or the
     * file save throws.
     */
    @SuppressLint("CheckResult")
    @ReactMethod
    public void shareImgToWechat(final String imageUrl, final int scene) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InstalledAppChecker.isWeChatInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wechat_tips);
                    return;
                }
                BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                LoadingDialogUtils.showTopLoading();
                // The emitter is subscribed on an IO thread because Glide's submit().get() blocks
                // until the bitmap is decoded.
                Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        try {
                            // The top activity is looked up again here because this runs later
                            // than the check above, and on another thread.
                            BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                            Bitmap bitmap = Glide.with(currentActivity).asBitmap().load(imageUrl).submit().get();
                            String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            // The file name is the current time in milliseconds followed by .png,
                            // so successive shares write new files instead of overwriting one;
                            // nothing here deletes them.
                            String fileName = System.currentTimeMillis() + ".png";
                            String filePath = rootPath + File.separator + fileName;
                            ImageUtils.saveAsPng(bitmap, filePath);
                            emitter.onNext(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in loading or saving reaches the error consumer below,
                            // which only hides the dialog, so the user gets no message.
                            emitter.onError(e);
                        }
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String filePath) throws Exception {
                                // The dialog is hidden first so it goes away even when the
                                // activity lookup below returns null.
                                LoadingDialogUtils.hideTopLoading();
                                // The activity is looked up once more because the screen shown
                                // before the download may have changed by now.
                                BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                                if (currentActivity == null) {
                                    return;
                                }
                                SHARE_MEDIA shareMedia = scene == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                                UmengShare.shareLocalImage(currentActivity, filePath, shareMedia);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialogUtils.hideTopLoading();
                            }
                        });
            }
        });
    }

    /**
     * Follows the same download-and-save path as shareImgToWechat but sends the saved PNG to
     * WeCom. Empty corp ID, agent ID and schema fall back to the app-level GlobalConfigs values,
     * and a null or empty title becomes a fixed default title.
     */
    @SuppressLint("CheckResult")
    @ReactMethod
    public void shareImgToWework(final String imageUrl, final String title, String corpId, String agentId, String appSchema) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InstalledAppChecker.isWeComInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wework_tips);
                    return;
                }
                BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                LoadingDialogUtils.showTopLoading();
                Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        try {
                            BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                            Bitmap bitmap = Glide.with(currentActivity).asBitmap().load(imageUrl).submit().get();
                            String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            String fileName = System.currentTimeMillis() + ".png";
                            String filePath = rootPath + File.separator + fileName;
                            ImageUtils.saveAsPng(bitmap, filePath);
                            emitter.onNext(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String filePath) throws Exception {
                                LoadingDialogUtils.hideTopLoading();
                                Activity currentActivity = ActivityStackUtils.getTopBaseActivity();
                                if (currentActivity == null) {
                                    return;
                                }
                                // These fallbacks are resolved only after the download, on the
                                // main thread, so GlobalConfigs is read at share time.
                                String corpId1 = !TextUtils.isEmpty(corpId) ? corpId : GlobalConfigs.getInstance().getCorpId();
                                String agentId1 = !TextUtils.isEmpty(agentId) ? agentId : GlobalConfigs.getInstance().getAppAgentId();
                                String appSchema1 = !TextUtils.isEmpty(appSchema) ? appSchema : GlobalConfigs.getInstance().getAppSchema();
                                String title1 = !TextUtils.isEmpty(title) ? title : "分享图片";
                                WeWorkShare.shareImageToWeWork(currentActivity.getApplicationContext(), corpId1, agentId1, appSchema1, title1, filePath);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialogUtils.hideTopLoading();
                            }
                        });
            }
        });
    }

    /**
     * Shares a mini-program card, always to a WeChat chat because there is no scene argument. The
     * thumbnail is wrapped in a UMImage built from imageUrl and is not downloaded in this method,
     * and preview is passed straight to UmengShare.
     */
    @ReactMethod
    public void shareMiniProgramToWechat(final String title, final String description, final String webpageUrl, final String path, final String imageUrl, final boolean preview) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InstalledAppChecker.isWeChatInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wechat_tips);
                    return;
                }
                BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                UMImage image = new UMImage(currentActivity, imageUrl);
                UmengShare.shareMiniProgram(currentActivity, title, description, webpageUrl, path, image, SHARE_MEDIA.WEIXIN, preview);
            }
        });
    }

    /**
     * 分享小程序到【企业微信】
     */
    @SuppressLint("CheckResult")
    @ReactMethod
    public void shareMiniProgramToWework(final String title, final String path, final String description, final String webpageUrl, final String bitmapUrl, String corpId, String agentId, String appSchema) {
        // The arguments are reordered for the task constructor: bitmapUrl becomes the image URL,
        // appSchema the schema, and path the page path that WeworkShareTask keeps as pagePath. The
        // task then performs the install check, the download and the share.
        ThreadUtils.runOnMainThread(new WeworkShareTask(this, bitmapUrl, corpId, agentId, appSchema, title, description, webpageUrl, path));
    }

    /**
     * Shares plain text, always to a WeChat chat.
     */
    @ReactMethod
    public void shareTextToWechat(final String text) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InstalledAppChecker.isWeChatInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wechat_tips);
                    return;
                }
                BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                UmengShare.shareText(currentActivity, text, SHARE_MEDIA.WEIXIN);
            }
        });
    }

    /**
     * Shares plain text to WeCom, with the same fallbacks to GlobalConfigs for empty arguments as
     * shareH5ToWework.
     */
    @ReactMethod
    public void shareTextToWework(final String text, String corpId, String agentId, String appSchema) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InstalledAppChecker.isWeComInstalled()) {
                    ToastUtils.showShort(R.string.reactnative_share_install_wework_tips);
                    return;
                }
                Activity currentActivity = ActivityStackUtils.getTopBaseActivity();
                if (currentActivity == null) {
                    return;
                }
                String corpId1 = !TextUtils.isEmpty(corpId) ? corpId : GlobalConfigs.getInstance().getCorpId();
                String agentId1 = !TextUtils.isEmpty(agentId) ? agentId : GlobalConfigs.getInstance().getAppAgentId();
                String appSchema1 = !TextUtils.isEmpty(appSchema) ? appSchema : GlobalConfigs.getInstance().getAppSchema();
                WeWorkShare.shareTextToWeWork(currentActivity.getApplicationContext(), corpId1, agentId1, appSchema1, text);
            }
        });
    }

}
