/*
 * Exposes native features to JavaScript running in a hosted web page. These cover routing,
 * title-bar and status-bar changes, the clipboard, device and token queries, WeChat and WeCom
 * sharing, speech recognition, location, saving to the album, analytics and event-bus
 * notifications. Android invokes @JavascriptInterface methods on a WebView background thread, so
 * methods that touch views or the host post their work to the main thread through ThreadUtils and
 * re-check the host there. The host reference is the shared state: getActivity, getWebView and the
 * loading helpers read it, and detach() clears it, which turns later calls and already-posted
 * runnables into no-ops. Results reach JavaScript as return values, through a DSBridge
 * CompletionHandler, or through DWebView.callHandler.
 */
package com.evlenor.guanjia.corelib.h5.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.utils.DeviceUtils;
import com.evlenor.guanjia.baselib.utils.ImageUtils;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.evlenor.guanjia.support.InstalledAppChecker;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.h5.H5WebHost;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SetMaskData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareH5ToWechatData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareH5ToWeworkData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareImgToWechatData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareImgToWeworkData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareMiniProgramToWechatData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareMiniProgramToWeworkData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareTextToWeworkData;
import com.evlenor.guanjia.corelib.h5.bean.H5ShareWeworkConfig;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.h5.message.H5StringBridgeHandler;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.corelib.xunfei.IXunFeiMutiProcessUtils;
import com.evlenor.guanjia.corelib.xunfei.SpeechRecognizerDialog;
import com.evlenor.guanjia.corelib.xunfei.XunFeiMutiProcessUtils;
import com.evlenor.lib.core.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

import xiaofei.library.hermes.Hermes;
import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * H5和native的桥接，供js调用native
 * 对H5暴露的接口不能混淆
 */
public class H5JsBridge {

    private static final String TAG = "b";

    /**
     * One Gson instance is reused to parse the JSON payloads for the menu, mask, file and share
     * methods. For a null or empty string fromJson returns null, and those methods treat that as
     * no data.
     */
    private Gson gson = new Gson();

    /**
     * Host page that supplies the activity, the WebView and the UI operations. It becomes null
     * after detach(), so methods check it before posting work and again inside the posted
     * runnable.
     */
    private H5WebHost page;


    /**
     * Keeps the host until detach() is called. A null host is tolerated, because every helper
     * getter below falls back to null.
     */
    public H5JsBridge(H5WebHost page) {
        this.page = page;
    }

    /**
     * These null-safe accessors return null instead of throwing when the host is gone, so callers
     * must test the result before using it.
     */
    private Activity getActivity() {
        return page != null ? page.getActivity() : null;
    }

    private Fragment getFragment() {
        return page != null ? page.getFragment() : null;
    }

    private WebView getWebView() {
        return page != null ? page.getWebView() : null;
    }

    /**
     * The loading helpers forward to the host only while it is attached. They must run on the main
     * thread, so the bridge methods and share flows call them from posted runnables or Rx
     * main-thread consumers.
     */
    private void hideLoading() {
        if (page != null) {
            page.hideLoadingDialog();
        }
    }

    private void showLoading() {
        if (page != null) {
            page.showLoadingDialog();
        }
    }

    /**
     * H5调用原生路由跳转
     *
     * @param uri 路由地址
     */
    @JavascriptInterface
    public void launch(String uri) {
        // A null or blank route is ignored; any other string goes to RouteNavigator unchanged and
        // on the calling thread.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        RouteNavigator.navigateByUri(uri);
    }

    @JavascriptInterface
    public void setPageTitle(String title) {
        // The text goes to the host's setSubtitle on the main thread. The early check avoids
        // posting work for a detached host. The second check inside run() covers detach()
        // happening while the runnable waits in the main queue.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setSubtitle(title);
            }
        });
    }

    /**
     * The color string from H5 is passed unchanged to the host's showMessage on the main thread.
     * No parsing or validation happens here.
     */
    @JavascriptInterface
    public void setTitleBarColor(String color) {
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
            }
            page.showMessage(color);
            }
        });
    }

    /**
     * Passes the raw color string to the host's setStatusBarColor on the main thread, using the
     * same double host check as the other setters.
     */
    @JavascriptInterface
    public void setStatusAndTitleBarColor(String color) {
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setStatusBarColor(color);
            }
        });
    }

    /**
     * The visible flag from H5 is forwarded as the host's back-enabled state: true enables it and
     * false disables it.
     */
    @JavascriptInterface
    public void updateTabbarState(final boolean visible) {
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setBackEnabled(visible);
            }
        });
    }

    /**
     * Uses the same posting pattern as the other color setters, but the color is routed to the
     * host's setToolbarColor.
     */
    @JavascriptInterface
    public void setStatusBarColor(String color) {
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                // The host's setToolbarColor colors the status bar; its setStatusBarColor colors both.
                page.setToolbarColor(color);
            }
        });
    }

    /**
     * Asks the host to go back rather than finishing the activity here, so the host's goBack
     * decides what closing means.
     */
    @JavascriptInterface
    public void closePage() {
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.goBack();
            }
        });
    }

    /**
     * Does not touch the host page, so it still works after detach(). When no update provider is
     * registered, the call does nothing.
     */
    @JavascriptInterface
    public void appCheckUpdate() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
                if (appUpdateProvider != null) {
                    appUpdateProvider.checkUpdate();
                }
            }
        });
    }

    /**
     * The string from H5 is handed to the host's setTitle on the main thread. This method
     * registers no back-press handling itself.
     */
    @JavascriptInterface
    public void takeOverBackPressed(final String title) {
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
            }
            page.setTitle(title);
            }
        });
    }


    @JavascriptInterface
    public void copyText(String string) {
        // An activity is needed to reach the clipboard service, so with no host the call does
        // nothing. The copy runs on the calling thread without posting.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(string);
        } catch (Exception e) {
            // 复制失败时忽略
        }
    }

    /**
     * Returned synchronously to JavaScript. The value is null when no user provider is registered.
     */
    @JavascriptInterface
    public String getAccessToken() {
        IUserProvider userProvider = ProviderRouter.getUserProvider();
        return userProvider != null ? userProvider.getToken() : null;
    }

    /**
     * Returns the device identifier synchronously from DeviceUtils. It is computed from the
     * application context, so it does not depend on an attached host.
     */
    @JavascriptInterface
    public String getMachineCode() {
        return DeviceUtils.getUniqueId(Utils.getApp());
    }

    /**
     * The number is passed to PhoneUtils.dial as given. Any exception is printed and not reported
     * back to H5.
     */
    @JavascriptInterface
    public void phoneCall(String mobile) {
        try {
            PhoneUtils.dial(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动指定包名的app，未安装时提示先安装
     * <p>
     * 示例：data = {"pkgName": "android.pkg.name", "appName": "APP NAME"};
     *
     * @param data
     */
    @JavascriptInterface
    public void openApp(String data) {
        // Parsing happens on the main thread. Malformed JSON or a launch failure lands in the
        // catch and is only printed. A missing appName falls back to "APP", so {"pkgName":"x"} for
        // an uninstalled package shows the toast 请先安装APP.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);
                    String appName = json.optString("appName", "APP");
                    String pkgName = json.optString("pkgName");
                    // Without a package name there is nothing to check or launch, so the call
                    // returns with no feedback.
                    if (TextUtils.isEmpty(pkgName)) {
                        return;
                    }
                    boolean installed = AppUtils.isAppInstalled(pkgName);
                    if (!installed) {
                        ToastUtils.showShort("请先安装" + appName);
                        return;
                    }
                    AppUtils.launchApp(pkgName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * H5触发刷新操作
     *
     * @param url
     */
    @JavascriptInterface
    public void reloadH5Data(String url) {
        // The url is handed to the host's openUrl on the main thread, so reloading means loading
        // whatever URL H5 supplies.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.openUrl(url);
            }
        });
    }

    /**
     * 把H5提交的数据通过事件总线发出
     *
     * @param data
     */
    @JavascriptInterface
    public void commitData(String data) {
        // Wraps the raw string without parsing it and posts it on the default HermesEventBus for
        // subscribers. This works even when the host is detached.
        H5StringBridgeHandler event = new H5StringBridgeHandler();
        event.setData(data);
        HermesEventBus.getDefault().post(event);
    }

    /**
     * 根据H5给的参数调起文件选择
     *
     * @param data
     */
    public void chooseFiles(final String data, final CompletionHandler<String> callback) {
        // Unlike its neighbours, this method carries no @JavascriptInterface annotation. It parses
        // ChooseFilesData on the main thread and passes it, with the completion handler, to the
        // host, which is responsible for completing it. On a parse error the exception is printed
        // and this method does not call the handler.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (page == null) {
                        return;
                    }
                    ChooseFilesData chooseFilesData = gson.fromJson(data, ChooseFilesData.class);
                    page.chooseFiles(chooseFilesData, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Drops the host reference. After this, later bridge calls and runnables still queued on the
     * main thread see null and return instead of touching the activity or the WebView.
     */
    public void detach() {
        this.page = null;
    }

    /**
     * 设置标题栏右侧菜单按钮
     *
     * @param data
     */
    @JavascriptInterface
    public void setMenuButton(String data) {
        if (page == null) {
            return;
        }
        // Parsing happens on the bridge thread before posting, with no catch. Malformed JSON
        // therefore throws out of this method, while null or empty input yields null and is
        // ignored.
        final H5MenuData menus = gson.fromJson(data, H5MenuData.class);
        if (menus == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setMenu(menus);
            }
        });
    }

    /**
     * 设置标题栏左侧按钮
     *
     * @param data
     */
    @JavascriptInterface
    public void setLeftButton(final String data) {
        if (page == null) {
            return;
        }
        // Follows the same parse-then-post pattern as setMenuButton. The parsed bean is final so
        // the main-thread runnable can capture it.
        final H5TitleLeftButtonData leftButton = gson.fromJson(data, H5TitleLeftButtonData.class);
        if (leftButton == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setLeftButton(leftButton);
            }
        });
    }

    /**
     * 设置页面遮罩
     *
     * @param data
     */
    @JavascriptInterface
    public void setMask(String data) {
        if (page == null) {
            return;
        }
        // A null result from Gson, for a null or empty string, stops here, so the host never
        // receives an empty mask object.
        final H5SetMaskData mask = gson.fromJson(data, H5SetMaskData.class);
        if (mask == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setMask(mask);
            }
        });
    }


    /**
     * 设置标题栏右侧选择菜单
     *
     * @param data
     */
    @JavascriptInterface
    public void setSelectMenu(String data) {
        if (page == null) {
            return;
        }
        // Parsed before the main-thread hop. The host's setSelectMenu receives the bean only if
        // the page is still attached when run() executes.
        final H5SelectMenuData selectMenu = gson.fromJson(data, H5SelectMenuData.class);
        if (selectMenu == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
                }
                page.setSelectMenu(selectMenu);
            }
        });
    }

    /**
     * 显示加载框
     */
    @JavascriptInterface
    public void showLoadingDialog() {
        // The private showLoading helper re-checks the host itself, so the runnable needs no
        // second page check.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
    }

    /**
     * 隐藏加载遮罩
     */
    @JavascriptInterface
    public void hideLoadingDialog() {
        // Mirror of showLoadingDialog. Nothing in this class times the dialog out, so H5 has to
        // call this to dismiss a dialog it showed.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    /**
     * 设置页面显示时的回调
     *
     * @param callback 页面显示时回调给H5的内容
     */
    @JavascriptInterface
    public void setPageShowCallback(final String callback) {
        // The string is passed at once to the host's callJsFunction on the main thread. This class
        // stores nothing to replay on later page-show events.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
            }
            page.callJsFunction(callback);
            }
        });
    }

    /**
     * 设置页面隐藏时的回调
     *
     * @param callback 页面隐藏时回调给H5的内容
     */
    @JavascriptInterface
    public void setPageHideCallback(final String callback) {
        // Passes the string to the host's evaluateScript on the main thread. Unlike
        // setPageShowCallback it uses evaluateScript rather than callJsFunction, and this class
        // keeps no copy of it.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                    return;
            }
            page.evaluateScript(callback);
            }
        });
    }

    /**
     * 调用分享组件分享H5到微信好友或朋友圈
     *
     * @param data type == 0代表发给好友，否则发到朋友圈
     */
    @JavascriptInterface
    public void shareH5ToWechat(final String data) {
        // The order of checks matters. The WeChat install check runs before parsing, so users
        // without WeChat get the install hint even for bad data. Null data then shows 分享数据有误, and
        // a missing activity aborts silently.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeChatInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                        return;
                    }
                    H5ShareH5ToWechatData shareData = gson.fromJson(data, H5ShareH5ToWechatData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // type 0 selects a chat share (WEIXIN); any other value, for example 1 or 2,
                    // selects Moments (WEIXIN_CIRCLE).
                    SHARE_MEDIA platform = shareData.getType() == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                    // NullSafeUtils turns null fields into empty strings before they reach
                    // UmengShare, so an absent icon or content is sent as an empty value.
                    UmengShare.shareWebPage(activity, NullSafeUtils.emptyIfNull(shareData.getUrl()), NullSafeUtils.emptyIfNull(shareData.getTitle()),
                            NullSafeUtils.emptyIfNull(shareData.getContent()), NullSafeUtils.emptyIfNull(shareData.getIcon()), platform);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享H5到企业微信客户
     *
     * @param data json
     */
    @JavascriptInterface
    public void shareH5ToWework(final String data) {
        // Mirrors shareH5ToWechat, but checks for WeCom and sends through WeWorkShare with the
        // application context instead of the activity.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeComInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wework_tips);
                        return;
                    }
                    H5ShareH5ToWeworkData shareData = gson.fromJson(data, H5ShareH5ToWeworkData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // All three credentials come either from the H5-supplied config object, even
                    // if some of its fields are null, or from GlobalConfigs. The two sources are
                    // never mixed within one share.
                    H5ShareWeworkConfig config = shareData.getConfig();
                    String corpId = config != null ? config.getCorpId() : GlobalConfigs.getInstance().getCorpId();
                    String agentId = config != null ? config.getAgentId() : GlobalConfigs.getInstance().getAppAgentId();
                    String schema = config != null ? config.getSchema() : GlobalConfigs.getInstance().getAppSchema();
                    WeWorkShare.shareLinkToWeWork(activity.getApplicationContext(), corpId, agentId, schema, shareData.getIcon(),
                            shareData.getUrl(), shareData.getTitle(), shareData.getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享图片到微信好友或朋友圈
     *
     * @param data type == 0代表发给好友，否则发到朋友圈
     */
    @JavascriptInterface
    public void shareImgToWechat(final String data) {
        // Work moves across three threads: validation on main, download and save on a worker
        // thread, then the share on main. The loading dialog shown here is hidden at the end of
        // the final runnable in both branches, so a failed download does not leave it up.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeChatInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                        return;
                    }
                    final H5ShareImgToWechatData shareData = gson.fromJson(data, H5ShareImgToWechatData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    showLoading();
                    ThreadUtils.runOnWorkerThread(new Runnable() {
                        @Override
                        public void run() {
                            String path = null;
                            boolean isSuccess = false;
                            try {
                                // Glide's submit().get() blocks until the bitmap is ready, which
                                // is why this runs on a worker thread. Any failure here, including
                                // a detached host, leaves isSuccess false and ends in the 下载分享图片失败
                                // toast.
                                Bitmap bitmap = Glide.with(getActivity()).asBitmap().load(shareData.getUrl()).submit().get();
                                File environmentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                String parent = environmentFile.getAbsolutePath();
                                // The file name is the current millisecond count, so a value of
                                // 123456 produces 123456.jpg in the public Pictures directory.
                                String fileName = System.currentTimeMillis() + ".jpg";
                                path = parent + File.separator + fileName;
                                FileOutputStream fos = new FileOutputStream(path);
                                // The stream is closed in finally even if compress throws. JPEG
                                // quality 100 applies the least compression.
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                } finally {
                                    fos.close();
                                }
                                isSuccess = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The values are copied into final locals so the main-thread runnable
                            // can capture them. Sharing needs both the success flag and a non-null
                            // path.
                            final String localPath = path;
                            final boolean flag = isSuccess;
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (flag && localPath != null) {
                                        try {
                                            Activity activity = getActivity();
                                            // Applies the same type rule as shareH5ToWechat: 0
                                            // means chat and anything else means Moments.
                                            SHARE_MEDIA platform = shareData.getType() == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                                            UmengShare.shareLocalImage(activity, localPath, platform);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showShort("图片分享失败");
                                        }
                                    } else {
                                        ToastUtils.showShort("下载分享图片失败");
                                    }
                                    hideLoading();
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享图片到企业微信
     *
     * @param data json
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void shareImgToWework(final String data) {
        // Uses an RxJava Flowable instead of ThreadUtils. Download and PNG save run on
        // Schedulers.io(), and the result is observed on the Android main thread, where the share
        // is sent.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeComInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wework_tips);
                        return;
                    }
                    final H5ShareImgToWeworkData shareData = gson.fromJson(data, H5ShareImgToWeworkData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // The loading dialog is hidden by both the success consumer and the error
                    // consumer below.
                    showLoading();
                    Flowable.create(new FlowableOnSubscribe<String>() {
                        @Override
                        public void subscribe(FlowableEmitter<String> e) throws Exception {
                            try {
                                // 获取图片
                                Bitmap bitmap = Glide.with(getActivity()).asBitmap().load(shareData.getUrl()).submit().get();
                                // 保存图片
                                File environmentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                String parent = environmentFile.getAbsolutePath();
                                // The name is millisecond-based, so 123456 gives 123456.png in the
                                // public Pictures directory, and the file is written through
                                // ImageUtils.saveAsPng.
                                String fileName = System.currentTimeMillis() + ".png";
                                String path = parent + File.separator + fileName;
                                ImageUtils.saveAsPng(bitmap, path);
                                // Emits the saved path. A download or save exception goes to
                                // onError, which the error consumer turns into the 下载分享图片失败 toast.
                                e.onNext(path);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                e.onError(e2);
                            }
                            e.onComplete();
                        }
                    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String filename) throws Exception {
                                    hideLoading();
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    H5ShareWeworkConfig config = shareData.getConfig();
                                    String corpId = config != null ? config.getCorpId() : GlobalConfigs.getInstance().getCorpId();
                                    String agentId = config != null ? config.getAgentId() : GlobalConfigs.getInstance().getAppAgentId();
                                    String schema = config != null ? config.getSchema() : GlobalConfigs.getInstance().getAppSchema();
                                    // Falls back to 分享图片 when H5 supplies no name, so WeCom always
                                    // receives a non-empty title.
                                    String title = !TextUtils.isEmpty(shareData.getName()) ? shareData.getName() : "分享图片";
                                    WeWorkShare.shareImageToWeWork(activity.getApplicationContext(), corpId, agentId, schema, title,
                                            filename);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    hideLoading();
                                    ToastUtils.showShort("下载分享图片失败");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享文本到微信好友
     */
    @JavascriptInterface
    public void shareTextToWechat(final String data) {
        // The raw data string is shared as the text itself, with no JSON parsing, and the target
        // is always WeChat chat (WEIXIN).
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeChatInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    UmengShare.shareText(activity, data, SHARE_MEDIA.WEIXIN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享文本到企业微信客户
     */
    @JavascriptInterface
    public void shareTextToWework(final String data) {
        // Unlike the WeChat text share, data here is JSON parsed into H5ShareTextToWeworkData, and
        // only its content field is sent.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeComInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wework_tips);
                        return;
                    }
                    H5ShareTextToWeworkData shareData = gson.fromJson(data, H5ShareTextToWeworkData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    H5ShareWeworkConfig config = shareData.getConfig();
                    String corpId = config != null ? config.getCorpId() : GlobalConfigs.getInstance().getCorpId();
                    String agentId = config != null ? config.getAgentId() : GlobalConfigs.getInstance().getAppAgentId();
                    String schema = config != null ? config.getSchema() : GlobalConfigs.getInstance().getAppSchema();
                    WeWorkShare.shareTextToWeWork(activity.getApplicationContext(), corpId, agentId, schema,
                            shareData.getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享小程序到微信好友
     *
     * @param data json
     */
    @JavascriptInterface
    public void shareMiniProgramToWechat(final String data) {
        // Shares to WeChat chat, and H5's isPreview flag is passed through unchanged to
        // UmengShare.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeChatInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                        return;
                    }
                    H5ShareMiniProgramToWechatData shareData = gson.fromJson(data, H5ShareMiniProgramToWechatData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The UMImage is built from the remote image URL. This method downloads
                    // nothing before handing it to the share call.
                    UMImage image = new UMImage(activity, shareData.getImageUrl());
                    UmengShare.shareMiniProgram(activity, shareData.getOriginalId(), shareData.getTitle(),
                            shareData.getDescription(), shareData.getPath(), image, SHARE_MEDIA.WEIXIN, shareData.isPreview());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 调用分享组件分享小程序到企业微信
     *
     * @param data json
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void shareMiniProgramToWework(final String data) {
        // Downloads the cover image on Schedulers.io() and hands the Bitmap itself, not a saved
        // file, to WeWorkShare on the main thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!InstalledAppChecker.isWeComInstalled()) {
                        ToastUtils.showShort(R.string.core_share_install_wework_tips);
                        return;
                    }
                    final H5ShareMiniProgramToWeworkData shareData = gson.fromJson(data, H5ShareMiniProgramToWeworkData.class);
                    if (shareData == null) {
                        ToastUtils.showShort("分享数据有误");
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    showLoading();
                    Flowable.create(new FlowableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(FlowableEmitter<Bitmap> e) throws Exception {
                            try {
                                // 获取图片
                                Bitmap bitmap = Glide.with(getActivity()).asBitmap().load(shareData.getImageUrl()).submit().get();
                                e.onNext(bitmap);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                e.onError(e2);
                            }
                            e.onComplete();
                        }
                    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    hideLoading();
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    // Captured once so the response handler below can use it for
                                    // its result toast.
                                    final Context applicationContext = activity.getApplicationContext();
                                    H5ShareWeworkConfig config = shareData.getConfig();
                                    String corpId = config != null ? config.getCorpId() : GlobalConfigs.getInstance().getCorpId();
                                    // For mini programs the fallback agent id and schema are the
                                    // mini-program values from GlobalConfigs, not the app values
                                    // used by the other WeCom shares.
                                    String agentId = config != null ? config.getAgentId() : GlobalConfigs.getInstance().getMiniProgramAgentId();
                                    String schema = config != null ? config.getSchema() : GlobalConfigs.getInstance().getMiniProgramSchema();
                                    WeWorkShare.shareMiniProgramToWeWork(applicationContext, corpId, agentId, schema, shareData.getOriginalId(),
                                            shareData.getDescription(), shareData.getPath(), bitmap, shareData.getTitle(),
                                            new IWWAPIEventHandler() {
                                                @Override
                                                public void handleResp(BaseMessage baseMessage) {
                                                    // Only a WWSimpleRespMessage with a non-empty errMsg
                                                    // produces a toast. Other message types and an empty
                                                    // errMsg are ignored.
                                                    if (baseMessage instanceof WWSimpleRespMessage) {
                                                        WWSimpleRespMessage respMessage = (WWSimpleRespMessage) baseMessage;
                                                        if (!TextUtils.isEmpty(respMessage.errMsg)) {
                                                            WeWorkShare.showResultToast(GlobalConfigs.getInstance().isDebug(), applicationContext, respMessage);
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    hideLoading();
                                    ToastUtils.showShort("下载分享图片失败");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 语音识别
     */
    @JavascriptInterface
    public void speechRecognition(final String data) {
        // data names the JavaScript handler that receives the result. The page must be hosted in a
        // DWebView, because results are pushed back through callHandler; otherwise the call
        // returns without starting anything.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (page == null) {
                return;
                }
                Activity activity = page.getActivity();
                if (activity == null) {
                    return;
                }
                WebView webView = page.getWebView();
                final DWebView dWebView = (webView != null && webView instanceof DWebView) ? (DWebView) webView : null;
                if (dWebView == null) {
                    return;
                }
                // 多进程工具
                final IXunFeiMutiProcessUtils speechUtils = Hermes.getUtilityClass(IXunFeiMutiProcessUtils.class);
                // Without the utility nothing can drive recognition, so the call returns before
                // the dialog is created or shown.
                if (speechUtils == null) {
                    return;
                }
                // 语音识别中
                final SpeechRecognizerDialog speechDialog = new SpeechRecognizerDialog(activity);
                // The cancel button stops recognition. This listener itself neither dismisses the
                // dialog nor destroys the recognizer.
                speechDialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (speechUtils != null) {
                            speechUtils.stopSpeechRecognition();
                        }
                    }
                });
                // The dialog is shown before recognition starts, so volume updates from the
                // callback have a view to drive.
                speechDialog.show();
                // 开始语音识别
                speechUtils.startSpeechRecognition(new XunFeiMutiProcessUtils.RecognitionCallback() {

                    @Override
                    public void onError2(String error) {
                        // Both result paths dismiss the dialog and destroy the recognizer before
                        // replying. If no handler name was given, they stop there without calling
                        // JavaScript.
                        if (speechDialog != null) {
                            speechDialog.dismiss();
                        }
                        if (speechUtils != null) {
                            speechUtils.destroySpeechRecognition();
                        }
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The error reply has the shape {"status":0,"error":"..."}; success below
                        // uses status 1 with a text field.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("status", 0);
                            json.put("error", error);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Passes the JSON string as the single argument to the H5 handler named by
                        // data, with no completion listener.
                        dWebView.callHandler(data, new String[]{json.toString()}, null);
                    }

                    @Override
                    public void onVolumeChanged2(float volume) {
                        if (speechDialog != null) {
                            speechDialog.setVolume(volume);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (speechDialog != null) {
                            speechDialog.dismiss();
                        }
                        if (speechUtils != null) {
                            speechUtils.destroySpeechRecognition();
                        }
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            // A success reply looks like {"status":1,"text":"你好"}.
                            json.put("status", 1);
                            json.put("text", result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dWebView.callHandler(data, new String[]{json.toString()}, null);
                    }
                });
            }
        });
    }

    /**
     * 获取手机相关信息
     * <p>
     * 结果包含：platform、version、deviceBrand、deviceModel
     *
     * @return json数据
     */
    @JavascriptInterface
    public String getPhoneInfos() {
        // Returned synchronously, for example {"platform":"ANDROID","version":"<app version
        // name>","deviceBrand":"...","deviceModel":"..."}. If a put fails, the partly filled
        // object is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "ANDROID");
            json.put("version", AppUtils.getAppVersionName());
            json.put("deviceBrand", Build.BRAND);
            json.put("deviceModel", Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 获取高德地图定位
     */
    @JavascriptInterface
    public void getLocation(final CompletionHandler<String> callback) {
        // This is an asynchronous DSBridge method: the result is delivered through
        // callback.complete, so a null callback or a missing activity ends the call before
        // location is requested.
        if (page == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null || callback == null) {
                    return;
                }
                LocationUtils.requestLocation(activity.getApplicationContext(), new LocationUtils.LocationCallback() {
                    @Override
                    public void onLocationSuccess(AMapLocation location) {
                        if (callback == null) {
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            // Code 0 marks success. A failure reply instead carries the locator's
                            // own code together with an error message.
                            json.put("code", 0);
                            int locationType = location.getLocationType();
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            float accuracy = location.getAccuracy();
                            float speed = location.getSpeed();
                            // This value appears in the JSON under the key apsAccuracyStatus but
                            // is read from getGpsAccuracyStatus.
                            int apsAccuracyStatus = location.getGpsAccuracyStatus();
                            String address = location.getAddress();
                            String country = location.getCountry();
                            String province = location.getProvince();
                            String city = location.getCity();
                            String district = location.getDistrict();
                            String street = location.getStreet();
                            String streetNum = location.getStreetNum();
                            String cityCode = location.getCityCode();
                            String adCode = location.getAdCode();
                            String aoiName = location.getAoiName();
                            String poiName = location.getPoiName();
                            String buildingId = location.getBuildingId();
                            String floor = location.getFloor();
                            json.put("locationType", locationType);
                            json.put("latitude", latitude);
                            json.put("longitude", longitude);
                            json.put("accuracy", accuracy);
                            json.put("speed", speed);
                            json.put("apsAccuracyStatus", apsAccuracyStatus);
                            json.put("address", address);
                            json.put("country", country);
                            json.put("province", province);
                            json.put("city", city);
                            json.put("district", district);
                            json.put("street", street);
                            json.put("streetNum", streetNum);
                            json.put("cityCode", cityCode);
                            json.put("adCode", adCode);
                            json.put("aoiName", aoiName);
                            json.put("poiName", poiName);
                            json.put("buildingId", buildingId);
                            json.put("floor", floor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // complete is called even if a put threw, so H5 receives whatever fields
                        // were added before the failure.
                        callback.complete(json.toString());
                    }

                    @Override
                    public void onLocationFailed(int code, String message) {
                        if (callback == null) {
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            // A failure reply looks like {"code":<locator
                            // code>,"error":<message>}.
                            json.put("code", code);
                            json.put("error", message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.complete(json.toString());
                    }
                });
            }
        });
    }

    /**
     * 保存图片（base64或网络图片）到相册
     *
     * @param data
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void saveImgToAlbum(final String data, final CompletionHandler<String> callback) {
        // Decoding, download and saving run on Schedulers.io(). The reply comes back on the main
        // thread through the completion handler as either {"code":0,"file":path} or
        // {"code":-1,"error":message}.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                try {
                    Context context = getActivity();
                    JSONObject json = new JSONObject(data);
                    Bitmap bitmap;
                    String base64 = json.optString("imgBase64");
                    // imgBase64 takes precedence over imgUrl when both are present. Only the
                    // segment after the first comma is decoded, so data:image/png;base64,AAAA
                    // decodes AAAA. Input without a comma throws ArrayIndexOutOfBoundsException
                    // and ends as code -1.
                    if (!TextUtils.isEmpty(base64)) {
                        byte[] decode = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
                        // BitmapFactory.decodeByteArray returns null when the bytes cannot be
                        // decoded as an image.
                        bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    } else {
                        String url = json.optString("imgUrl");
                        // Without base64 data, the URL is fetched with Glide, which blocks this io
                        // thread until the image is ready or loading fails.
                        bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                    }
                    File environmentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    String parent = environmentFile.getAbsolutePath();
                    String fileName = System.currentTimeMillis() + ".png";
                    String path = parent + File.separator + fileName;
                    // A false return is turned into an exception, so the error path reports 保存图片失败
                    // to H5 as code -1.
                    if (!ImageUtils.saveAsPng(bitmap, path)) {
                        throw new Exception("保存图片失败");
                    }
                    // The media-scanner broadcast lets gallery apps index the new file. It is sent
                    // only when the file exists and is non-empty.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File chooseFile = new File(path);
                    if (chooseFile.exists() && chooseFile.length() > 0) {
                        Uri localUri = Uri.fromFile(chooseFile);
                        intent.setData(localUri);
                        context.sendBroadcast(intent);
                    }
                    // The path is emitted only after the file has been saved and the scan
                    // requested, so H5 never receives a path for an unsaved file.
                    e.onNext(path);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // With a null handler the result is dropped, although the image has
                        // already been saved.
                        if (callback == null) {
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("code", 0);
                            json.put("file", path);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        callback.complete(json.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback == null) {
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("code", -1);
                            // getMessage() can be null, and in that case org.json's put removes
                            // the key, so the reply carries only the code.
                            json.put("error", throwable.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.complete(json.toString());
                    }
                });
    }

    /**
     * H5页面通知原生进行埋点
     *
     * @param data
     */
    @JavascriptInterface
    public void zhugeIOTrack(String data) {
        // A non-empty eventName is required. eventData is optional and is passed as null when it
        // is absent or not an object, so {"eventName":"click"} tracks click with no properties.
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject json = new JSONObject(data);
            String eventName = json.optString("eventName");
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            JSONObject eventData = json.optJSONObject("eventData");
            ZhugeSDK.getInstance().track(Utils.getApp(), eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * H5发出的通知事件，通过事件总线转发
     *
     * @param data
     */
    @JavascriptInterface
    public void sendH5NotifyEvent(String data) {
        // what defaults to an empty string and data to null, so {"data":{...}} posts an event with
        // an empty what. Input that is not a JSON object is printed and nothing is posted.
        try {
            JSONObject json = new JSONObject(data);
            String what = json.optString("what", "");
            JSONObject extra = json.optJSONObject("data");
            H5BridgeEvents bridgeEvent = new H5BridgeEvents();
            bridgeEvent.setData(what);
            bridgeEvent.setExtra(extra);
            HermesEventBus.getDefault().post(bridgeEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出Toast提示
     *
     * @param message
     */
    @JavascriptInterface
    public void toast(final String message) {
        // The host is checked on both sides of the main-thread hop, because detach() can clear it
        // in between. The toast uses the application context and the long duration.
        if (getActivity() == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

}
