/*
 * Hosts a web page in a WebView inside a fragment and, as an H5WebHost, serves the page's bridge
 * calls for title bar, menu, lifecycle scripts and file picking. onCreateView reads the URL and
 * refresh flag, builds a SystemWebView, wires clients for progress, errors, fullscreen video and
 * cookies, then loads the page. File picking has two entries: a WebView file input
 * (MODE_CHOOSE_IMAGE, answered through ValueCallbacks) and a bridge chooseFiles call
 * (MODE_CHOOSE_FILE, answered as JSON through a CompletionHandler). Both pass through showChooser
 * and onActivityResult, then per-file watermarking, compression and, for bridge calls, upload.
 * Per-file outcomes collect in shared lists, and flushResult reports once every file in the batch
 * has ended.
 */
package com.evlenor.guanjia.corelib.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlenor.guanjia.baselib.utils.FileUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.baselib.utils.video.VideoCompressCallbackAdapter;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesUtils;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.h5.bean.ChooseFileAcceptTypeEntity;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SetMaskData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;
import com.evlenor.guanjia.corelib.h5.webutil.H5WebUtils;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.picture.MediaPathUtils;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.upload.UploadCallback;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreH5BrowserFragmentBinding;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class BrowserFragment extends BaseFragment implements H5WebHost {

    /**
     * Told when the WebChromeClient swaps the page's fullscreen video view in and out of the
     * layout.
     */
    public interface CustomViewListener {
        void showCustomView();

        void hideCustomView();
    }

    /**
     * Key for the page URL; readArguments also reads it from the hosting activity's intent extras
     * when the fragment arguments give no URL.
     */
    public static final String EXTRA_URL_KEY = "BrowserFragment.BUNDLE_EXTRA_URL";
    /**
     * 是否可以刷新
     */
    public static final String CAN_REFRESH_KEY = "canRefresh";

    private static final String TAG = BrowserFragment.class.getSimpleName();
    private CoreH5BrowserFragmentBinding binding;
    private String url;
    private @Nullable
    BrowserDialogView titleBar;

    protected SystemWebView webView;

    /**
     * Request of the current chooser session; its ChooseConfig drives validation, compression
     * limits and the upload in onActivityResult and onFileProcessed.
     */
    private ChooseFilesData chooseFilesData;
    /**
     * Pending bridge callback for chooseFiles; every path that answers it (flushResult,
     * sendCancelResult, the null-data error) sets it to null afterwards, so one request gets one
     * reply.
     */
    private wendu.dsbridge.CompletionHandler<String> jsCallback;

    private ValueCallback<Uri> filePathCallback;
    /**
     * Set by onShowFileChooser; completeFileCallback or cancelFileCallback answers it and then
     * clears both callbacks, so later files of the same batch find nothing to answer.
     */
    private ValueCallback<Uri[]> filePathsCallback;
    private Gson gson;
    /**
     * Number of files in the current batch; flushResult waits until successes plus errors reach
     * this count.
     */
    private int fileCount;
    /**
     * successItems and errorItems are created once and only cleared by resetState, so they are
     * never null.
     */
    private ArrayList<ChooseFilesData.Result.Item> successItems;
    private ArrayList<ChooseFilesData.Result.Item> errorItems;
    /**
     * One slot per file index, pre-filled with CODE_SUCCESS by initErrorCodes and overwritten by
     * each file's outcome; for 3 files where file 1 fails, it ends as [success, that code,
     * success].
     */
    private ArrayList<Integer> errorCodes;
    private ChooseFilesData.Result.WaterMark waterMark;

    /**
     * Handler names registered by the page through callJsFunction and evaluateScript, invoked on
     * every onResume and onPause until replaced.
     */
    private String onResumeScript;
    private String onPauseScript;

    /**
     * Set by onReceivedError and cleared by onPageStarted; when progress reaches 100,
     * onProgressChanged uses it to pick the error view or the web view.
     */
    private boolean pageError;
    private boolean canRefresh;

    private CustomViewListener customViewListener;

    /**
     * Cookie pieces used by syncUserGroupCookie to find and store the user group entry.
     */
    private final String userGroupAlwaysCookie = "x-user-group=always";
    private final String userGroupCookiePrefix = "x-user-group=";

    private final String cameraSourceName = "camera";
    private final boolean enableCache = false;

    /**
     * The lists exist from construction so resetState and flushResult can use them before any
     * batch has run.
     */
    public BrowserFragment() {
        successItems = new ArrayList<ChooseFilesData.Result.Item>();
        errorItems = new ArrayList<ChooseFilesData.Result.Item>();
        errorCodes = new ArrayList<Integer>();
        gson = new Gson();
    }

    public static BrowserFragment newInstance(Bundle bundle, String url) {
        return newInstanceWithRefresh(bundle, url, false);
    }

    /**
     * A null bundle is replaced by a new one; otherwise the URL and flag are written into the
     * caller's own bundle before it becomes the arguments.
     */
    public static BrowserFragment newInstanceWithRefresh(Bundle bundle, String url, boolean canRefresh) {
        BrowserFragment fragment = new BrowserFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(EXTRA_URL_KEY, url);
        bundle.putBoolean(CAN_REFRESH_KEY, canRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // readArguments must run before initWebView, which uses canRefresh for the refresh layout
        // and url for cookies and loading.
        binding = DataBindingUtil.inflate(inflater, R.layout.core_h5_browser_fragment, container, false);
        readArguments();
        initWebView();
        return binding.getRoot();
    }

    /**
     * Replaces the list with size entries of CODE_SUCCESS so that errorCodes.set(index, ...) is
     * valid for every index below size; set on a shorter list would throw.
     */
    private void initErrorCodes(int size) {
        errorCodes = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            errorCodes.add(ChooseFilesData.Result.Item.CODE_SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView through H5WebUtils when the fragment is destroyed; the title bar
        // reference is dropped as well.
        H5WebUtils.destroyWebView(webView);
        titleBar = null;
    }

    /**
     * Called after each file ends; it returns early until successes plus errors reach fileCount.
     * The result code is success only when no file failed, infos is null when nothing succeeded,
     * and error messages are joined with ";". Example: 3 files, two uploaded and one over the size
     * limit; the third call sees 2 + 1 >= 3 and sends CODE_ERROR with two infos and one message.
     */
    private void flushResult() {
        int successCount = successItems.size();
        int errorCount = errorItems.size();
        if (successCount + errorCount < fileCount) {
            return;
        }
        hideLoadingDialog();
        if (jsCallback != null) {
            ChooseFilesData.Result result = new ChooseFilesData.Result();
            result.setCode(errorCount == 0 ? ChooseFilesData.Result.CODE_SUCCESS : ChooseFilesData.Result.CODE_ERROR);
            result.setInfos(successItems == null || successItems.isEmpty() ? null : successItems);
            result.setErrorCode(errorCodes);
            if (errorCount > 0) {
                // The first message is appended bare and each later one after ";", giving "a;b"
                // for two failures.
                StringBuffer errorMsg = new StringBuffer();
                for (ChooseFilesData.Result.Item item : errorItems) {
                    if (errorMsg.length() <= 0) {
                        errorMsg.append(item.getErrorMsg());
                    } else {
                        errorMsg.append(";").append(item.getErrorMsg());
                    }
                }
                result.setErrorMsg(errorMsg.toString());
            }
            result.setWaterMark(waterMark);
            jsCallback.complete(gson.toJson(result));
            jsCallback = null;
        }
    }

    /**
     * Posts to the main thread through ThreadUtils and builds a fresh ChooseFilesData from the
     * page's accept types; the mode is MODE_CHOOSE_IMAGE, so the result goes back through the
     * WebView callbacks.
     */
    private void startChooseFiles(final List<String> acceptTypes, final boolean capture) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                chooseFilesData = new ChooseFilesData();
                chooseFilesData.setAcceptTypes(acceptTypes);
                showChooser(chooseFilesData, capture, MODE_CHOOSE_IMAGE);
            }
        }, false);
    }

    /**
     * True once a picker activity has been launched; the dialog's dismiss listener uses it to tell
     * a choice from a dismissal, and onActivityResult resets it.
     */
    private boolean chooserShowing = false;

    /**
     * The mode values double as request codes, which is how onActivityResult recognises its own
     * results.
     */
    private final int MODE_CHOOSE_IMAGE = 1;
    private final int MODE_CHOOSE_FILE = 2;

    /**
     * Without an activity or data the pending caller is cancelled at once. Otherwise resetState
     * clears the previous batch, defaults are filled in, and the accept types are matched to
     * entries: none opens the system file picker, one launches its picker directly, and several
     * show a list dialog.
     */
    private void showChooser(final ChooseFilesData chooseFilesData, final boolean onlyCamera, final int mode) {
        FragmentActivity activity = getActivity();
        if (activity == null || chooseFilesData == null) {
            cancelPending(mode);
            return;
        }
        resetState();
        chooseFilesData.checkAndInitDefaultAcceptTypes();
        chooseFilesData.checkAndInitDefaultChooseConfig();
        chooseFilesData.checkAndInitDefaultWaterMarkConfig();
        List<ChooseFileAcceptTypeEntity> acceptTypeEntities = ChooseFilesUtils.matchAcceptTypes(chooseFilesData.getAcceptTypes(), onlyCamera);
        if (acceptTypeEntities == null || acceptTypeEntities.isEmpty()) {
            // Marked before launching, matching the dialog path, so a later dismissal does not
            // cancel the request.
            chooserShowing = true;
            ChooseFilesUtils.startSystemFilePicker(this, mode);
            return;
        }
        if (acceptTypeEntities.size() == 1) {
            chooserShowing = true;
            ChooseFilesUtils.startChooseFileActivity(this, acceptTypeEntities.get(0), chooseFilesData, mode);
            return;
        }
        final ListDialog<ChooseFileAcceptTypeEntity> dialog = new ListDialog<ChooseFileAcceptTypeEntity>(activity)
                .setMessage(getString(R.string.core_h5_choose_file_dialog_title))
                .setItems(acceptTypeEntities)
                .setTextConverter(new ListDialog.TextConverter<ChooseFileAcceptTypeEntity>() {
                    @Override
                    public String convert(ChooseFileAcceptTypeEntity entity) {
                        return entity.getName();
                    }
                })
                .setItemClickListener((dialog1, which, message, item) -> onItemChosen(chooseFilesData, mode, dialog1, which, message, item));
        // Dismissal also happens after a choice, because onItemChosen calls dismiss; only a
        // dismissal with no choice reaches cancelPending.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 对话框里面的所有选项都没有选中的情况
                if (!chooserShowing) {
                    cancelPending(mode);
                }
            }
        });
        dialog.show();
    }

    /**
     * chooserShowing is set before dismiss because dismiss fires the listener, which would
     * otherwise cancel the request that was just started.
     */
    private void onItemChosen(ChooseFilesData chooseFilesData, int mode, ListDialog<ChooseFileAcceptTypeEntity> dialog,
                              int which, String message, ChooseFileAcceptTypeEntity item) {
        chooserShowing = true;
        ChooseFilesUtils.startChooseFileActivity(this, item, chooseFilesData, mode);
        dialog.dismiss();
    }

    /**
     * Answers the bridge with ChooseFilesData's cancel result and clears the callback; it does
     * nothing when no bridge call is pending.
     */
    private void sendCancelResult() {
        if (jsCallback != null) {
            ChooseFilesData.Result result = ChooseFilesData.cancelResult();
            jsCallback.complete(gson.toJson(result));
            jsCallback = null;
        }
    }

    /**
     * Routes a cancel by mode: WebView file input callbacks for MODE_CHOOSE_IMAGE, the bridge
     * callback for any other mode.
     */
    private void cancelPending(int mode) {
        if (mode == MODE_CHOOSE_IMAGE) {
            cancelFileCallback();
        } else {
            sendCancelResult();
        }
    }

    /**
     * Last step for each file that passed validation, reached after any compression. In image mode
     * the access path goes to the WebView callback, which only the first call can still answer. In
     * file mode the size limit is checked again on the processed path; an oversize file is
     * recorded as an error, otherwise it is uploaded. It is package-private so CompressCallback
     * and ImageCompressConsumer can call it.
     */
    void onFileProcessed(final int index, final String path, final String mimeType, final String accessPath,
                         final int mode) {
        if (mode == MODE_CHOOSE_IMAGE) {
            completeFileCallback(accessPath);
        } else {
            final ChooseFilesData.Result.Item item = ChooseFilesUtils.checkFileSizeLimit(index, path, mimeType,
                    accessPath, chooseFilesData != null ? chooseFilesData.getChooseConfig() : null);
            if (item != null) {
                errorItems.add(item);
                errorCodes.set(index, item.getErrorCode());
                flushResult();
            } else {
                uploadFile(index, accessPath);
            }
        }
    }

    /**
     * Path for files that fail validation: image mode answers the WebView callback with no file
     * (an empty array for the multi callback); file mode records the error in the file's slot and
     * checks whether the batch is complete.
     */
    private void onItemReady(int index, ChooseFilesData.Result.Item item, int mode) {
        if (mode == MODE_CHOOSE_IMAGE) {
            completeFileCallback(null);
        } else {
            if (item != null) {
                errorItems.add(item);
                errorCodes.set(index, item.getErrorCode());
            }
            flushResult();
        }
    }

    /**
     * On an io thread, adds the configured watermark text to the image when there is some, and
     * emits the watermarked path, or the input path when there is no text, the watermark fails or
     * its file is missing. ImageCompressConsumer then receives that path on the main thread and
     * decides on compression.
     */
    @SuppressLint("CheckResult")
    private void compressImage(final ChooseFilesData.ChooseConfig config, final int index, final String originalPath, final String mimeType, final String path, final int mode) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                String resultPath = path;
                try {
                    String content = config != null ? config.getWaterMarkText() : null;
                    if (!TextUtils.isEmpty(content)) {
                        File saveFile = ChooseFilesUtils.addWatermark(getContext(), path, content);
                        if (saveFile != null && saveFile.exists()) {
                            resultPath = saveFile.getAbsolutePath();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(resultPath);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ImageCompressConsumer(this, config, index, originalPath, mimeType, mode));
    }

    /**
     * The single-file callback receives null and the multi-file callback an empty array, which
     * tells the WebView nothing was picked; both are cleared so it is answered once.
     */
    private void cancelFileCallback() {
        if (filePathCallback == null && filePathsCallback == null) {
            return;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(new Uri[]{});
        }
        filePathCallback = null;
        filePathsCallback = null;
    }

    /**
     * The loading dialog is hidden even when no WebView callback is pending, since
     * onActivityResult shows it in both modes.
     */
    private void completeFileCallback(String accessPath) {
        hideLoadingDialog();
        if (filePathCallback == null && filePathsCallback == null) {
            return;
        }
        Uri imageUri = null;
        if (!TextUtils.isEmpty(accessPath)) {
            imageUri = Uri.fromFile(new File(accessPath));
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(imageUri);
        } else if (filePathsCallback != null) {
            if (imageUri != null) {
                filePathsCallback.onReceiveValue(new Uri[]{imageUri});
            } else {
                filePathsCallback.onReceiveValue(new Uri[]{});
            }
        }
        filePathCallback = null;
        filePathsCallback = null;
    }

    private void showErrorView() {
        if (binding.errorPage != null) {
            binding.errorPage.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (binding.errorPage != null) {
            binding.errorPage.setVisibility(View.GONE);
        }
    }

    private void showWebView() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void hideWebView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the UserAgentStore value for the page URL, splits it on ";" and sets each piece as a
     * cookie for that URL; "a=1;b=2" gives two setCookie calls. It runs before loadUrl so the
     * first request carries them, and any exception is only printed.
     */
    private void syncCookies() {
        try {
            String userAgent = UserAgentStore.getInstance().getUserAgent(url);
            if (TextUtils.isEmpty(userAgent)) {
                return;
            }
            String userAgentStrs[] = userAgent.split(";");
            if (userAgentStrs == null || userAgentStrs.length <= 0) {
                return;
            }
            Activity activity = getActivity();
            CookieSyncManager.createInstance(activity != null ? activity.getApplicationContext() : null);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            for (int i = 0; i < userAgentStrs.length; i++) {
                String userAgentStr = userAgentStrs[i];
                cookieManager.setCookie(url, userAgentStr);
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment arguments come first; only when they yield an empty URL are the activity intent
     * extras read, and then canRefresh is taken from there too.
     */
    private void readArguments() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            url = arguments.getString(EXTRA_URL_KEY);
            canRefresh = arguments.getBoolean(CAN_REFRESH_KEY, false);
        }
        if (TextUtils.isEmpty(url)) {
            Activity activity = getActivity();
            Intent intent = activity != null ? activity.getIntent() : null;
            Bundle intentExtras = intent != null ? intent.getExtras() : null;
            if (intentExtras != null) {
                url = intentExtras.getString(EXTRA_URL_KEY);
                canRefresh = intentExtras.getBoolean(CAN_REFRESH_KEY, false);
            }
        }
    }

    /**
     * Returns early when there is no activity, leaving webView null. Otherwise it sets up
     * pull-to-refresh (a refresh reloads the page), adds a full-size SystemWebView, sets the
     * progress bar range to 0–100, installs both clients, syncs cookies and loads the URL.
     */
    private void initWebView() {
        Activity activity = getActivity();
        Context context = activity != null ? activity.getApplicationContext() : null;
        if (context == null) {
            return;
        }
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(canRefresh);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                webView.reload();
            }
        });
        H5WebUtils.fixWebViewDataDirectory(context);
        webView = new SystemWebView(activity);
        binding.webViewLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.core_h5_webview_progressbar));
        // Registers this fragment as the H5WebHost for the SystemWebView.
        webView.bindHost(this);
        webView.setWebViewClient(new WebViewClient() {

            // Both overloads record the user group cookie for every request URL, then serve
            // through the cache interceptor when shouldUseCache allows it and through the default
            // handling otherwise.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                syncUserGroupCookie(url);
                if (!shouldUseCache()) {
                    return super.shouldInterceptRequest(view, url);
                }
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = null;
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                syncUserGroupCookie(url);
                if (!shouldUseCache()) {
                    return super.shouldInterceptRequest(view, request);
                }
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer and are consumed; every other URL loads in the
                // WebView because false is returned.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Marks the load as failed and switches to the error page; onProgressChanged keeps
                // that view when the progress reaches 100.
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageError = true;
                hideWebView();
                showErrorView();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts as not failed, so an earlier error does not hide a page
                // that now loads.
                pageError = false;
            }

            @Override
            public void onPageFinished(WebView webView, String completeUrl) {
                super.onPageFinished(webView, completeUrl);
                // Records the user group cookie again once the page has finished, as the page may
                // have set it while loading.
                syncUserGroupCookie(completeUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 默认的视频展示View
             */
            private View videoContainer;

            /**
             * 全屏显示时的View(在原有的view基础上add进去)
             */
            private View customView;

            /**
             * 视频回调
             */
            private CustomViewCallback viewCallback;

            // Swaps the flVideo container for the fullscreen view in the same parent and keeps
            // both views and the callback so onHideCustomView can restore the layout.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                //获取访问视频的根布局view，准备全屏播放
                FrameLayout video = (FrameLayout) BrowserFragment.this.getView().findViewById(R.id.flVideo);
                //父view移除
                ViewGroup parent = (ViewGroup) video.getParent();
                parent.removeView(video);
                //需要全屏播放的view添加到父view
                parent.addView(view);
                //保存内嵌的view
                customView = view;
                videoContainer = video;
                viewCallback = callback;
                if (customViewListener != null) {
                    customViewListener.showCustomView();
                }
            }

            // Tells the WebView the custom view is hidden, then puts the saved video container
            // back where the fullscreen view was.
            @Override
            public void onHideCustomView() {
                //如果当前内嵌的view不为空
                if (viewCallback != null) {
                    //停止播放
                    viewCallback.onCustomViewHidden();
                    viewCallback = null;
                }
                if (customView != null) {
                    //从当前view树中移除
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    //重新添加之前的view
                    parent.addView(videoContainer);
                }
                if (customViewListener != null) {
                    customViewListener.hideCustomView();
                }
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
                view = null;
                return super.onJsAlert(view, url, message, result);
            }

            // Below 100 the bar shows the value; at 100 it ends any pull-to-refresh, hides the bar
            // and shows the error page or the web view according to pageError. Exceptions here are
            // only printed.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    if (newProgress >= 100) {
                        binding.refreshLayout.finishRefresh();
                        binding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                        if (pageError) {
                            hideWebView();
                            showErrorView();
                        } else {
                            showWebView();
                            hideEmptyView();
                        }
                    } else {//加载中
                        binding.progressBar.setProgress(newProgress);//设置进度值
                        if (!binding.progressBar.isShown()) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                BrowserFragment.this.filePathsCallback = filePathCallback;
                boolean captureEnabled = false;
                String[] acceptTypes = null;
                if (fileChooserParams != null) {
                    String filenameHint = fileChooserParams.getFilenameHint();
                    int mode = fileChooserParams.getMode();
                    CharSequence title = fileChooserParams.getTitle();
                    captureEnabled = fileChooserParams.isCaptureEnabled();
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                startChooseFiles(acceptTypes == null || acceptTypes.length == 0 ? null : Arrays.asList(acceptTypes), captureEnabled);
                return true;
            }
        });
        // Cookies are synced before loadUrl so the first request carries them.
        syncCookies();
        webView.loadUrl(url);
    }

    /**
     * Caching is always on outside debug builds. In debug builds it is on only when the debug
     * provider reports the WebView cache enabled.
     */
    private boolean shouldUseCache() {
        IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
        return !GlobalConfigs.getInstance().isDebug() ||
                (debugProvider != null && debugProvider.isWebViewCacheEnabled());
    }

    /**
     * Handles only the two chooser request codes. A cancelled result or a missing chooser session
     * cancels the caller. Otherwise files come from one of three sources: a PictureSelector list,
     * a camera result carrying "img_path", or a data URI from the system picker. Each file is
     * validated; a failure goes to onItemReady, images go through compressImage, and videos are
     * compressed only above the configured size before reaching onFileProcessed.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == MODE_CHOOSE_IMAGE || requestCode == MODE_CHOOSE_FILE) {
            chooserShowing = false;
            if (resultCode != Activity.RESULT_OK || chooseFilesData == null) {
                cancelPending(requestCode);
                return;
            }
            showLoadingDialog();
            final ChooseFilesData.ChooseConfig chooseConfig = chooseFilesData.getChooseConfig();
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
            if (selectedList != null && !selectedList.isEmpty()) {
                // fileCount and the code slots are set before the loop, so files that fail
                // validation during early iterations cannot make flushResult report the batch
                // early.
                fileCount = selectedList.size();
                initErrorCodes(fileCount);
                for (int i = 0; i < fileCount; i++) {
                    LocalMedia localMedia = selectedList.get(i);
                    final String originalPath = MediaPathUtils.getOriginalPath(localMedia);
                    final String mimeType = localMedia.getMimeType();
                    final String destPath = MediaPathUtils.getUploadPath(localMedia);
                    final int index = i;
                    ChooseFilesData.Result.Item item = ChooseFilesUtils.validateFile(index, originalPath, mimeType, chooseConfig);
                    if (item != null) {
                        onItemReady(index, item, requestCode);
                    } else {
                        if (ChooseFilesUtils.isImageType(mimeType)) {
                            // 图片直接压缩
                            compressImage(chooseConfig, index, originalPath, mimeType, originalPath, requestCode);
                        } else {
                            // 视频检测大小 压缩
                            if (ChooseFilesUtils.isVideoMediaSizeReached(localMedia, chooseConfig.getVideoCompressLimitSize())) {
                                // When video compression fails, the uncompressed source path is
                                // used for the upload.
                                ChooseFilesUtils.compressLocalVideo(getContext(), localMedia, new VideoCompressCallbackAdapter() {
                                    @Override
                                    public void onSuccess(String path, String destPath) {
                                        onFileProcessed(index, originalPath, mimeType, destPath, requestCode);
                                    }

                                    @Override
                                    public void onFailure(String path, String destPath) {
                                        onFileProcessed(index, originalPath, mimeType, path, requestCode);
                                    }

                                    @Override
                                    public void onStart(String path, String destPath) {

                                    }
                                });
                            } else {
                                // Below the compression limit, the upload path from MediaPathUtils
                                // is used directly.
                                onFileProcessed(index, originalPath, mimeType, destPath, requestCode);
                            }
                        }
                    }
                }
            } else {
                // 拍照默认只需要第一张图片
                boolean compressed = false;
                // The camera result gives one image path; projectId and houseId extras default to
                // 0, giving "0" strings in the watermark sent with the result.
                String imagePath = data != null ? data.getStringExtra("img_path") : null;
                if (!TextUtils.isEmpty(imagePath)) {
                    fileCount = 1;
                    initErrorCodes(fileCount);
                    final int index = 0;
                    final String mimeType = "image/*";
                    long projectId = data.getLongExtra("projectId", 0);
                    long houseId = data.getLongExtra("houseId", 0);
                    waterMark = new ChooseFilesData.Result.WaterMark();
                    waterMark.setProjectId(String.valueOf(projectId));
                    waterMark.setHouseId(String.valueOf(houseId));
                    ChooseFilesData.Result.Item item = ChooseFilesUtils.validateFile(index, imagePath, mimeType, chooseConfig);
                    if (item != null) {
                        onItemReady(index, item, requestCode);
                    } else {
                        compressImage(chooseConfig, index, imagePath, mimeType, imagePath, requestCode);
                        compressed = true;
                    }
                } else {
                    fileCount = 1;
                    initErrorCodes(fileCount);
                    Uri uri = data != null ? data.getData() : null;
                    final String path = FileUtils.getPath(getContext(), uri);
                    final String mimeType = FileUtils.isImageUri(uri) ? "image/*"
                            : FileUtils.isVideoUri(uri) ? "video/*" : "*/*";
                    final int index = 0;
                    ChooseFilesData.Result.Item item = ChooseFilesUtils.validateFile(index, path, mimeType, chooseConfig);
                    if (item != null) {
                        onItemReady(index, item, requestCode);
                    } else {
                        if (!TextUtils.isEmpty(path)) {
                            File selectedFile = new File(path);
                            if (selectedFile.exists()) {
                                if (FileUtils.isImageUri(uri)) {
                                    compressed = true;
                                    compressImage(chooseConfig, index, path, mimeType, path, requestCode);
                                } else if (FileUtils.isVideoUri(uri)) {
                                    if (ChooseFilesUtils.isVideoFileSizeReached(selectedFile, chooseConfig.getVideoCompressLimitSize())) {
                                        compressed = true;
                                        ChooseFilesUtils.compressVideoFile(getContext(), selectedFile, new VideoCompressCallbackAdapter() {
                                            @Override
                                            public void onSuccess(String fromPath, String destPath) {
                                                onFileProcessed(index, path, mimeType, destPath, requestCode);
                                            }

                                            @Override
                                            public void onFailure(String fromPath, String destPath) {
                                                onFileProcessed(index, path, mimeType, fromPath, requestCode);
                                            }

                                            @Override
                                            public void onStart(String fromPath, String destPath) {

                                            }
                                        });
                                    }
                                }
                            }
                        }
                        // Files that were not compressed (other types, missing files, videos under
                        // the limit) continue with their resolved path unchanged.
                        if (!compressed) {
                            onFileProcessed(index, path, mimeType, path, requestCode);
                        }
                    }
                }
            }
        }
    }

    public BrowserDialogView getTitleBar() {
        return titleBar;
    }

    /**
     * 由外部设置
     */
    public void setTitleBar(BrowserDialogView titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void setCustomViewListener(CustomViewListener listener) {
        this.customViewListener = listener;
    }

    /**
     * Returns true when a step back in WebView history was taken, and false when there is none
     * left.
     */
    public boolean goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Clears the previous batch at the start of every chooser session so counts and the watermark
     * do not leak into the next result.
     */
    private void resetState() {
        fileCount = 0;
        successItems.clear();
        errorItems.clear();
        errorCodes.clear();
        waterMark = null;
    }

    /**
     * 从 CookieManager 中取出 x-user-group cookie 并保存到 CookieStore
     */
    private void syncUserGroupCookie(String completeUrl) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String storeUrlCookie = cookieManager.getCookie(completeUrl);
            if (TextUtils.isEmpty(storeUrlCookie)) return;
            String storeUserGroupCookie = null;
            String userAgentStrs[] = storeUrlCookie.split(";");
            if (userAgentStrs != null && userAgentStrs.length > 0) {
                for (int i = 0; i < userAgentStrs.length; i++) {
                    String userAgentStr = userAgentStrs[i];
                    if (userAgentStr.contains(userGroupAlwaysCookie)) {
                        storeUserGroupCookie = userAgentStr;
                    }
                }
            }
            if (TextUtils.isEmpty(storeUserGroupCookie)) {
                storeUserGroupCookie = userGroupCookiePrefix;
            }
            UserAgentStore.getInstance().put(completeUrl, storeUserGroupCookie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(final int index, String destPath) {
        // An empty path leaves the URI null for uploadToOss.
        Uri uri = null;
        if (!TextUtils.isEmpty(destPath)) {
            uri = Uri.fromFile(new File(destPath));
        }
        // Each upload ends in exactly one of failure or result. Each adds one item, writes its
        // index slot and checks for batch completion, on the main thread (OSS calls back on its
        // own threads). A failure with no exception message is reported as "unknow exception".
        ChooseFilesUtils.uploadToOss(getContext(), chooseFilesData, uri, new UploadCallback() {
            @Override
            public void onUploadStart(String accessPath) {

            }

            @Override
            public void onUploadProgress(String accessPath, long currentSize, long fileSize) {

            }

            @Override
            public void onUploadFailure(String accessPath, Exception e) {
                ThreadUtils.runOnMainThread(() -> {
                    String errorMsg = e != null ? e.getMessage() : "unknow exception";
                    ChooseFilesData.Result.Item item = new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_UPLOAD_FAIL, errorMsg);
                    errorItems.add(item);
                    errorCodes.set(index, item.getErrorCode());
                    flushResult();
                });
            }

            @Override
            public void onUploadResult(String filePath, String realPath, String accessPath) {
                ThreadUtils.runOnMainThread(() -> {
                    ChooseFilesData.Result.Item item = new ChooseFilesData.Result.Item(filePath, realPath, accessPath);
                    successItems.add(item);
                    errorCodes.set(index, item.getErrorCode());
                    flushResult();
                });
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setTitle(final String script) {
        // A non-empty script routes the title bar's back press to webView.callHandler with that script. An
        // empty one removes the listener.
        if (titleBar == null) return;
        if (TextUtils.isEmpty(script)) {
            titleBar.setBackPressedListener(null);
        } else {
            titleBar.setBackPressedListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView == null) return;
                    webView.callHandler(script, null, null);
                }
            });
        }
    }

    @Override
    public void setSubtitle(String subTitle) {
        if (titleBar == null) return;
        titleBar.setTitle(subTitle);
    }

    @Override
    public void setLeftButton(final H5TitleLeftButtonData button) {
        if (titleBar == null || button == null) return;
        // A click calls the bridge handler named by the button's action; an empty action or a
        // missing WebView does nothing.
        titleBar.showLeftButton(button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView == null) return;
                String callbackName = button.getAction();
                if (TextUtils.isEmpty(callbackName)) return;
                webView.callHandler(callbackName, null, null);
            }
        });
    }

    @Override
    public void showMessage(String text) {
        if (titleBar == null) return;
        titleBar.setToolbarColor(text);
    }

    @Override
    public void setToolbarColor(String toolbarColor) {
        if (titleBar == null) return;
        titleBar.setStatusBarColor(toolbarColor);
    }

    @Override
    public void goBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setMask(H5SetMaskData data) {

    }

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void setStatusBarColor(String statusBarColor) {
        if (titleBar == null) return;
        titleBar.setThemeColor(statusBarColor);
    }

    @Override
    public void setSelectMenu(H5SelectMenuData data) {

    }

    /**
     * The callback is stored before anything else so that showChooser's cancel paths and
     * flushResult can answer it; null data is answered at once with an error result. Exceptions
     * are only printed.
     */
    @Override
    public void chooseFiles(ChooseFilesData data, wendu.dsbridge.CompletionHandler<String> callback) {
        try {
            this.jsCallback = callback;
            if (data == null) {
                if (callback != null) {
                    ChooseFilesData.Result result = ChooseFilesData.errorResult("init data is null");
                    this.jsCallback.complete(gson.toJson(result));
                    this.jsCallback = null;
                }
                return;
            }
            this.chooseFilesData = data;
            showChooser(this.chooseFilesData, false, MODE_CHOOSE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMenu(final H5MenuData menu) {
        if (titleBar == null || menu == null) return;
        // Like the left button, a menu click calls the handler named by the menu's action and
        // ignores an empty action.
        titleBar.showMenu(menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView == null) return;
                String callbackName = menu.getAction();
                if (TextUtils.isEmpty(callbackName)) return;
                webView.callHandler(callbackName, null, null);
            }
        });
    }

    /**
     * Stores the handler name that onResume will call each time the fragment resumes.
     */
    @Override
    public void callJsFunction(String callbackName) {
        this.onResumeScript = callbackName;
    }

    @Override
    public void evaluateScript(String callbackName) {
        // Stores the handler name that onPause will call each time the fragment pauses.
        this.onPauseScript = callbackName;
    }

    @Override
    public void setBackEnabled(boolean backEnabled) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(onPauseScript)) {
            // Runs the page's pause handler through the bridge after the superclass pause.
            webView.callHandler(onPauseScript, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(onResumeScript)) {
            // Runs the page's resume handler, if one is registered, each time the fragment
            // resumes.
            webView.callHandler(onResumeScript, null, null);
        }
    }
}
