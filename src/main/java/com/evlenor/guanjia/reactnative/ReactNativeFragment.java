/*
 * Hosts a React Native screen inside a fragment and serves the native requests that the screen
 * makes. When the view is created, the fragment reads its arguments and settles on debug or load
 * mode. It then either builds the React instance at once, or asks BundleCacheManager for a named
 * bundle and builds the instance when the matching LoadModuleBundleEvent arrives. File choosing
 * runs in stages: chooseFiles opens a picker, and onActivityResult validates each returned file
 * and routes it through cropping, watermarking, compression and upload. notifyChooseResultIfDone
 * then sends one JSON result to the stored callback once every selected file has succeeded or
 * failed. Lifecycle changes and EventBus events are forwarded to the JS side as device events.
 */
package com.evlenor.guanjia.reactnative;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.utils.FileUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.baselib.utils.video.VideoCompressCallbackAdapter;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.picture.MediaPathUtils;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.upload.UploadCallback;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesUtils;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.h5.bean.ChooseFileAcceptTypeEntity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.corelib.module.reactnative.BaseReactNativeFragment;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeBackHandler;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeMenuListener;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeParam;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeView;
import com.evlenor.guanjia.corelib.module.reactnative.data.RNSelectMenuData;
import com.evlenor.guanjia.reactnative.cache.BundleCacheManager;
import com.evlenor.guanjia.reactnative.data.BundleEntity;
import com.evlenor.guanjia.reactnative.databinding.ReactNativeFragmentBinding;
import com.evlenor.guanjia.reactnative.event.LoadModuleBundleEvent;
import com.evlenor.guanjia.reactnative.module.AppReactPackage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered under a router path so it can be created by path; newInstance creates it directly
 * with arguments.
 */
@Route(path = "/reactnative/fragment")
public class ReactNativeFragment extends BaseReactNativeFragment implements ReactNativeView {
    public static final String TAG = ReactNativeFragment.class.getSimpleName();

    // fragment参数
    public static final String KEY_BUNDLE_NAME = "bundleName";
    public static final String KEY_BUNDLE_FILE_PATH = "bundleFilePath";
    public static final String KEY_BUNDLE_ASSET_NAME = "bundleAssetName";
    public static final String KEY_JS_MAIN_MODULE_PATH = "jsMainModulePath";
    public static final String KEY_MODULE_NAME = "moduleName";
    /**
     * Written by newInstance, not by callers.
     */
    public static final String KEY_CREATE_TIME = "_createTime";
    public static final String KEY_CONTENT_HEIGHT = "_contentHeight";
    public static final String KEY_SHOWLOADING = "showLoading";
    /**
     * May be given either as the string "true" or as a boolean; readArguments accepts both.
     */
    public static final String KEY_DEBUG = "debug";

    /**
     * debug bundle名称
     */
    public static final String DEBUG_BUNDLE_ASSET_NAME = "index.android.bundle";

    /**
     * bundle 名称
     */
    private String bundleName;

    /**
     * bundle file path
     */
    private String bundleFilePath;

    /**
     * 预置在apk的bundle名称
     */
    private String bundleAssetName;

    /**
     * bundle 的主模块名称
     */
    private String jsMainModulePath;

    /**
     * 动态加载的bundle， 对应了register的 AppRegistry.registerComponent；
     * 内置在apk里面的，对应了index.js文件里面的 AppRegistry.registerComponent
     */
    private String moduleName;

    /**
     * 当前在加载RN bundle文件的同时，是否需要显示加载对话框
     */
    private boolean showLoading = true;

    /**
     * binding layout
     */
    private ReactNativeFragmentBinding binding;

    /**
     * The effective mode. When true, the instance loads the debug asset bundle with developer
     * support enabled. initDebugMode decides it and the mode button flips it.
     */
    private boolean isReactNativeDebug;

    /**
     * 选择文件请求码
     */
    private final int CHOOSE_FILE_REQUEST_CODE = 1;

    /**
     * Request from the latest chooseFiles call; its config drives validation, cropping,
     * watermarking, compression and upload.
     */
    private ChooseFilesData chooseFilesData;

    /**
     * Created in onCreateView; it loads named bundles and answers through LoadModuleBundleEvent.
     */
    private BundleCacheManager model;

    /**
     * 当前页面的 uuid号，作为判断是否是当前页面的通知
     */
    private String uuid;

    /**
     * JS callback for the pending chooseFiles request; after a completed choose it is invoked with
     * the JSON result and then cleared.
     */
    private Callback chooseFileCallback;

    /**
     * 外部传入的调试参数
     */
    private boolean debug;

    /**
     * 调用系统的选择文件流程，此时 RN的回调函数还没有执行
     */
    private boolean waitChooseFileReturn;

    /**
     * Receives back presses that JS passes on; the host sets it through setBackHandler.
     */
    private ReactNativeBackHandler backHandler;

    /**
     * Native module package of the current React instance; its modules are destroyed whenever the
     * instance is rebuilt or the fragment is destroyed.
     */
    private AppReactPackage appNativePackage;

    /**
     * Replaced on each successful initReactInstanceManager call; null until a bundle source and a
     * main module path are known.
     */
    private ReactInstanceManager reactInstanceManager;

    /**
     * Mounted into rootViewContainer by initReactRootView, and unmounted before a rebuild and in
     * onDestroyView.
     */
    private ReactRootView reactRootView;

    private ReactNativeMenuListener toolBarContainer;
    private ReactNativeParam reactNativeParam;

    /**
     * The developer-menu button is shown only while debug mode is active.
     */
    private void updateDebugButtonVisibility() {
        if (isReactNativeDebug) {
            binding.debugButton.setVisibility(View.VISIBLE);
        } else {
            binding.debugButton.setVisibility(View.GONE);
        }
    }

    private void updateDebugModeText() {
        if (isReactNativeDebug) {
            binding.modeButton.setText("调试模式");
        } else {
            binding.modeButton.setText("加载模式");
        }
    }

    /**
     * Number of files expected in the current choose; the result is reported once success items
     * plus failure items reach this number.
     */
    private int selectFilesCount = 0;
    /**
     * Per-choose accumulators, cleared by resetChooseState. errorCodes holds one code per selected
     * index and is prefilled with success codes by initErrorCodes.
     */
    private ArrayList<ChooseFilesData.Result.Item> successItems = new ArrayList<>();
    private ArrayList<ChooseFilesData.Result.Item> failItems = new ArrayList<>();
    private ArrayList<Integer> errorCodes = new ArrayList<>();
    /**
     * Set only for camera photos, from their projectId and houseId extras, and copied into the
     * result.
     */
    private ChooseFilesData.Result.WaterMark currentWaterMark;
    private Gson gson = new Gson();

    /**
     * Runs after every per-file outcome and returns early until all selectFilesCount files have
     * one. It then hides the loading dialog and, if a callback is waiting, sends one JSON result.
     * The code is success only when no file failed, infos is null when nothing succeeded, and
     * failure messages are joined with ';'. For example, 3 files with 2 uploads and 1 rejection
     * give CODE_ERROR, two infos and one message.
     */
    private void notifyChooseResultIfDone() {
        int successCount = successItems.size();
        int failCount = failItems.size();
        int currentFinishedCount = successCount + failCount;
        if (currentFinishedCount < selectFilesCount) {
            return;
        }
        hideLoadingDialog();
        if (chooseFileCallback != null) {
            ChooseFilesData.Result result = new ChooseFilesData.Result();
            result.setCode(failCount == 0 ? ChooseFilesData.Result.CODE_SUCCESS : ChooseFilesData.Result.CODE_ERROR);
            result.setInfos(successItems == null || successItems.isEmpty() ? null : successItems);
            result.setErrorCode(errorCodes);
            if (failCount > 0) {
                StringBuffer sbMsg = new StringBuffer();
                for (ChooseFilesData.Result.Item bean : failItems) {
                    // The separator goes only between messages, so failures "A" and "B" give
                    // "A;B".
                    if (sbMsg.length() <= 0) {
                        sbMsg.append(bean.getErrorMsg());
                    } else {
                        sbMsg.append(";");
                        sbMsg.append(bean.getErrorMsg());
                    }
                }
                result.setErrorMsg(sbMsg.toString());
            }
            result.setWaterMark(currentWaterMark);
            chooseFileCallback.invoke(gson.toJson(result));
            // Clearing the callback means that outcomes arriving later for the same choose report
            // nothing.
            chooseFileCallback = null;
        }
    }

    /**
     * The null check lets several teardown paths call this; clearing the field makes every later
     * call do nothing.
     */
    private void destroyReactInstanceManager() {
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
            reactInstanceManager = null;
        }
    }

    /**
     * Flushes queued native view operations, and skips a queue that is null or empty.
     */
    private void dispatchPendingViewUpdates(UIViewOperationQueue queue) {
        if (queue != null && !queue.isEmpty()) {
            queue.dispatchViewUpdates(-1, System.currentTimeMillis(), System.currentTimeMillis());
        }
    }

    /**
     * Reports a cancel result to JS but does not clear the callback.
     */
    private void cancelChooseFileCallback() {
        if (chooseFileCallback != null) {
            ChooseFilesData.Result result = ChooseFilesData.cancelResult();
            chooseFileCallback.invoke(gson.toJson(result));
        }
    }

    /**
     * Last common step for every selected file, reached straight from onActivityResult or after
     * video compression, ImageCompressConsumer or CompressResultListener. A non-null item from
     * checkFileSizeLimit rejects the file, which then counts as failed; otherwise the file goes to
     * upload, and the upload callbacks record its outcome. index must be below the size set by
     * initErrorCodes, or errorCodes.set throws.
     */
    final void processSelectedFile(int index, String fileAbsolutePath, String mimeType, String fullUploadFilePath) {
        ChooseFilesData.Result.Item item = ChooseFilesUtils.checkFileSizeLimit(index, fileAbsolutePath, mimeType, fullUploadFilePath, chooseFilesData != null ? chooseFilesData.getChooseConfig() : null);
        if (item != null) {
            failItems.add(item);
            errorCodes.set(index, item.getErrorCode());
            notifyChooseResultIfDone();
        } else {
            uploadSelectedFile(index, fullUploadFilePath);
        }
    }

    /**
     * Records a validation or crop failure for one slot, then checks whether the whole choose is
     * finished.
     */
    private void recordFailedItem(int index, ChooseFilesData.Result.Item item) {
        if (item != null) {
            failItems.add(item);
            errorCodes.set(index, item.getErrorCode());
        }
        notifyChooseResultIfDone();
    }

    @SuppressLint("CheckResult")
    private void prepareChooseFile(ChooseFilesData.ChooseConfig chooseConfig, final int index, String fileAbsolutePath, String mimeType, String fullUploadFilePath) {
        // 单选且需要裁剪时先进入裁剪页面，裁剪结果在 onActivityResult 中继续处理
        boolean cropStarted = chooseConfig != null && chooseConfig.isCutImg() && !chooseConfig.isAllowPickingMultiple()
                && ChooseFilesUtils.cropImage(getContext(), this, chooseConfig, fullUploadFilePath);
        // If cropImage does not report that a crop started, the image falls back to the watermark
        // step, so it still reaches compression and upload.
        if (!cropStarted) {
            applyWaterMarkAndDispatch(chooseConfig, index, fileAbsolutePath, mimeType, fullUploadFilePath);
        }
    }

    /**
     * Copies the launch arguments into fields; with no arguments, every field keeps its default,
     * so showLoading stays true and debug stays false.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        bundleName = bundle.getString(ReactNativeFragment.KEY_BUNDLE_NAME);
        bundleFilePath = bundle.getString(ReactNativeFragment.KEY_BUNDLE_FILE_PATH);
        bundleAssetName = bundle.getString(ReactNativeFragment.KEY_BUNDLE_ASSET_NAME);
        jsMainModulePath = bundle.getString(ReactNativeFragment.KEY_JS_MAIN_MODULE_PATH);
        moduleName = bundle.getString(ReactNativeFragment.KEY_MODULE_NAME);
        showLoading = bundle.getBoolean(ReactNativeFragment.KEY_SHOWLOADING, true);
        // The debug flag is first tried as the string "true". Any other string, or a value that is
        // not a string, falls back to a boolean read with default false.
        String debug = bundle.getString(ReactNativeFragment.KEY_DEBUG, "");
        if (!TextUtils.isEmpty(debug) && debug.equals("true")) {
            this.debug = true;
        } else {
            this.debug = bundle.getBoolean(ReactNativeFragment.KEY_DEBUG, false);
        }
    }

    /**
     * Replaces the list with one CODE_SUCCESS per selected file, so 3 files give three success
     * codes; each outcome later overwrites its own index with set().
     */
    private void initErrorCodes(int selectFilesCount) {
        errorCodes = new ArrayList<>();
        for (int i = 0; i < selectFilesCount; i++) {
            errorCodes.add(ChooseFilesData.Result.Item.CODE_SUCCESS);
        }
    }

    /**
     * Builds a new ReactInstanceManager. It returns without touching the old one when no bundle
     * file or asset is known, when the main module path is empty, or when there is no activity.
     */
    private void initReactInstanceManager() {
        if (TextUtils.isEmpty(bundleFilePath) && TextUtils.isEmpty(bundleAssetName)) {
            return;
        }
        if (TextUtils.isEmpty(jsMainModulePath)) {
            return;
        }
        final Activity activity = getFragmentActivity();
        if (activity == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        PackageList packageList = new PackageList(activity.getApplication());
        List<ReactPackage> packages = packageList.getPackages();
        // The existing root view, native modules and manager are torn down first, so the rebuilt
        // instance does not share them.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (appNativePackage != null) {
            appNativePackage.destroyModules();
        }
        destroyReactInstanceManager();
        // A fresh package bound to this fragment joins the packages listed by PackageList.
        appNativePackage = new AppReactPackage(this);
        packages.add(appNativePackage);
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder().setApplication(activity.getApplication()).setCurrentActivity(activity);
        // Bundle source priority: the debug asset in debug mode, otherwise the downloaded file,
        // otherwise the packaged asset.
        if (isReactNativeDebug) {
            // debug模式加载 index.android.bundle
            builder.setBundleAssetName(ReactNativeFragment.DEBUG_BUNDLE_ASSET_NAME);
        } else if (!TextUtils.isEmpty(bundleFilePath)) {
            builder.setJSBundleFile(bundleFilePath);
        } else if (!TextUtils.isEmpty(bundleAssetName)) {
            builder.setBundleAssetName(bundleAssetName);
        }
        builder.setJSMainModulePath(jsMainModulePath).addPackages(packages).setUseDeveloperSupport(isReactNativeDebug).setInitialLifecycleState(LifecycleState.RESUMED);
        reactInstanceManager = builder.build();
        if (isReactNativeDebug) {
            LogUtils.d("initReactInstanceManager cost : " + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * initReactRootView mounts only when a manager is set, so an early return from the build
     * leaves the previous manager, if any, to be mounted again.
     */
    private void initReact() {
        initReactInstanceManager();
        initReactRootView();
    }

    /**
     * Release builds always use load mode. In debug builds an explicit debug argument wins over
     * the debug provider's stored choice, and a missing provider means load mode.
     */
    private void initDebugMode() {
        if (!GlobalConfigs.getInstance().isDebug()) { // release 包只有 release模式
            isReactNativeDebug = false;
            return;
        }
        if (debug) { // 先判断从外部传入的debug参数，默认是false；
            isReactNativeDebug = true;
        } else { // 因为RN有加载模式和调试模式两种，先取默认模式，再后续通过按钮切换
            IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
            isReactNativeDebug = debugProvider != null ? debugProvider.isReactNativeDebug() : false;
        }
    }

    /**
     * Mounts moduleName from the current manager, passes the fragment arguments as the app's
     * initial properties, and replaces whatever the container held. Nothing changes when the
     * context, the manager or the module name is missing.
     */
    private void initReactRootView() {
        Context context = getContext();
        long startTime = System.currentTimeMillis();
        if (context != null && reactInstanceManager != null && !TextUtils.isEmpty(moduleName)) {
            reactRootView = new ReactRootView(context);
            Bundle bundle = getArguments();
            reactRootView.startReactApplication(reactInstanceManager, moduleName, bundle);
            binding.rootViewContainer.removeAllViews();
            binding.rootViewContainer.addView(reactRootView);
        }
        if (isReactNativeDebug) {
            LogUtils.d("initReactRootView cost : " + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Initializes the native library loader; loadBundleOrInit calls it before building React. It
     * does nothing without an activity.
     */
    private void initSoLoader() {
        final Activity activity = getFragmentActivity();
        if (activity == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        SoLoader.init(activity.getApplicationContext(), false);
        if (isReactNativeDebug) {
            LogUtils.d("initSoLoaderStart cost : " + (System.currentTimeMillis() - startTime));
        }
    }

    private void bindViewListeners() {
        // debug模式时，用户可以通过此按钮打开RN开发者菜单
        binding.debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reactInstanceManager != null) {
                    reactInstanceManager.showDevOptionsDialog();
                }
            }
        });
        // Flipping the mode refreshes both buttons and reloads through loadBundleOrInit, so the
        // instance is rebuilt with the other bundle source.
        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReactNativeDebug = !isReactNativeDebug;
                updateDebugModeText();
                updateDebugButtonVisibility();
                loadBundleOrInit();
            }
        });

        // The toggle is offered only on debug builds, in line with initDebugMode, which forces
        // load mode otherwise.
        if (GlobalConfigs.getInstance().isDebug()) {
            updateDebugModeText();
            binding.modeButton.setVisibility(View.VISIBLE);
        } else {
            binding.modeButton.setVisibility(View.GONE);
        }
        updateDebugButtonVisibility();
    }

    private void onAcceptTypeSelected(ChooseFilesData chooseFilesData, ListDialog dialog, int position, String message, ChooseFileAcceptTypeEntity entity) {
        // The flag is set before dialog.dismiss(), so the dismiss listener from chooseFiles does
        // not report a cancel while the chosen picker is open.
        waitChooseFileReturn = true;
        ChooseFilesUtils.startChooseFileActivity(this, entity, chooseFilesData, CHOOSE_FILE_REQUEST_CODE);
        dialog.dismiss();
    }


    /**
     * Adds a creation timestamp under KEY_CREATE_TIME; a null bundle is replaced with an empty
     * one, so the timestamp is always set.
     */
    public static ReactNativeFragment newInstance(Bundle params) {
        ReactNativeFragment fragment = new ReactNativeFragment();
        if (params == null) {
            params = new Bundle();
        }
        params.putLong(KEY_CREATE_TIME, System.currentTimeMillis());
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * 添加水印，并且回调内容至 rn层
     */
    @SuppressLint("CheckResult")
    private void applyWaterMarkAndDispatch(ChooseFilesData.ChooseConfig chooseConfig, final int index, final String fileAbsolutePath, final String mimeType, final String fullUploadFilePath) {
        // Watermarking runs on an IO thread. Empty watermark text, a missing output file or any
        // exception leaves the original path, so one path is always emitted. That path is observed
        // on the main thread by ImageCompressConsumer, which may compress it before
        // processSelectedFile.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                String resultPath = fullUploadFilePath;
                try {
                    String waterMarkText = chooseConfig != null ? chooseConfig.getWaterMarkText() : null;
                    if (!TextUtils.isEmpty(waterMarkText)) {
                        File file = ChooseFilesUtils.addWatermark(getContext(), fullUploadFilePath, waterMarkText);
                        if (file != null && file.exists()) {
                            resultPath = file.getAbsolutePath();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(resultPath);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageCompressConsumer(this, chooseConfig, index, fileAbsolutePath, mimeType));
    }

    /**
     * Tears down the React instance after flushing view operations still queued in the UI
     * implementation. The queue is read by reflection from the private mOperationsQueue field. A
     * UI manager that is not a UIManagerModule leads straight to destruction, and so does any
     * exception on the way, such as a null manager, a null root view or a missing field.
     */
    private void flushAndDestroyReactInstance() {
        // 先提交 UI 操作队列中未执行的操作，再销毁 ReactInstanceManager
        try {
            final UIManager uiManager = UIManagerHelper.getUIManager(reactInstanceManager.getCurrentReactContext(), reactRootView.getUIManagerType());
            if (uiManager != null && uiManager instanceof UIManagerModule) {
                UIImplementation uiImplementation = ((UIManagerModule) uiManager).getUIImplementation();
                Class clazz = uiImplementation.getClass();
                final Field declaredField = clazz.getDeclaredField("mOperationsQueue");
                declaredField.setAccessible(true);
                final UIViewOperationQueue queue = (UIViewOperationQueue) declaredField.get(uiImplementation);
                // A non-empty queue is flushed and the manager destroyed at once; an empty queue
                // delays both steps by 1000 ms on the main thread.
                if (!queue.isEmpty()) {
                    dispatchPendingViewUpdates(queue);
                    destroyReactInstanceManager();
                } else {
                    ThreadUtils.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dispatchPendingViewUpdates(queue);
                                destroyReactInstanceManager();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 1000L);
                }
            } else {
                destroyReactInstanceManager();
            }
        } catch (Exception e) {
            e.printStackTrace();
            destroyReactInstanceManager();
        }
    }

    /**
     * Clears what the previous choose left behind; initErrorCodes later refills errorCodes for the
     * new selection.
     */
    private void resetChooseState() {
        selectFilesCount = 0;
        successItems.clear();
        failItems.clear();
        errorCodes.clear();
        currentWaterMark = null;
    }

    /**
     * With a bundle name, the bundle is requested under this fragment's uuid, and
     * handleLoadModuleBundleEvent builds the instance once the result arrives. Without a name, the
     * instance is built at once from the arguments.
     */
    private void loadBundleOrInit() {
        if (!TextUtils.isEmpty(bundleName)) {
            model.loadBundle(uuid, bundleName);
            initSoLoader();
        } else {
            initSoLoader();
            initReact();
        }
    }

    /**
     * An empty path yields a null Uri. Each callback outcome fills its own slot and then runs the
     * completion check, on the main thread (OSS calls back on its own threads).
     */
    private void uploadSelectedFile(final int index, final String fullUploadFilePath) {
        Uri uploadUri = null;
        if (!TextUtils.isEmpty(fullUploadFilePath)) {
            uploadUri = Uri.fromFile(new File(fullUploadFilePath));
        }
        ChooseFilesUtils.uploadToOss(getContext(), chooseFilesData, uploadUri, new UploadCallback() {
            @Override
            public void onUploadResult(String fullUploadFilePath, String fileKey, String fileUrl) {
                // Each outcome adds exactly one item, which is what advances the count that
                // notifyChooseResultIfDone compares with selectFilesCount.
                ThreadUtils.runOnMainThread(() -> {
                    ChooseFilesData.Result.Item item = new ChooseFilesData.Result.Item(fullUploadFilePath, fileKey, fileUrl);
                    successItems.add(item);
                    errorCodes.set(index, item.getErrorCode());
                    notifyChooseResultIfDone();
                });
            }

            @Override
            public void onUploadStart(String fullUploadFilePath) {

            }

            @Override
            public void onUploadProgress(String fullUploadFilePath, long current, long total) {

            }

            @Override
            public void onUploadFailure(String fullUploadFilePath, Exception exception) {
                ThreadUtils.runOnMainThread(() -> {
                    // A null exception still produces a failure item with a fixed message, so the
                    // file never stays without an outcome.
                    String errorMsg = exception != null ? exception.getMessage() : "unknow exception";
                    ChooseFilesData.Result.Item item = new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_UPLOAD_FAIL, errorMsg);
                    failItems.add(item);
                    errorCodes.set(index, item.getErrorCode());
                    notifyChooseResultIfDone();
                });
            }
        });
    }

    @Override
    public void onBackPressed3() {
        // Hands the back press to the JS-side handler when one is set; otherwise the press is
        // ignored.
        if (this.backHandler != null) {
            this.backHandler.onBackPressed2();
        }
    }

    @Override
    public void setSelectMenuData(RNSelectMenuData data) {
        // The menu is shown only if a toolbar was bound. Tapping it emits the menu's action name
        // to JS with no params, and an empty action emits nothing.
        if (toolBarContainer != null) {
            toolBarContainer.showSelectMenu(data, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        String eventName = data.getAction();
                        if (!TextUtils.isEmpty(eventName)) {
                            emitEvent(eventName, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * ====================================== eventbus event handler ================================
     */

    ///////////////////////////// h5发送的event ///////////////////////
    // 接收h5发送的event调用，RN层不会直接接触到event，所以参数自己设计，然后由宿主通过 emitter将参数传递给RN层
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents event) {
        if (isDestroy()) {
            return;
        }

        // The H5 event's JSON params are sent to JS as a string, or as null when the event has
        // none.
        String eventName = event.getEventName();
        JSONObject jsonObject = event.getParams();
        String data = jsonObject != null ? jsonObject.toString() : null;
        emitEvent(eventName, data);
    }

    ///////////////////////////// 收到指定event时加载bundle，加载完后隐藏loading对话框。对话框在bundle下载时已显示； ///////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadModuleBundleEvent(LoadModuleBundleEvent messageEvent) {
        if (isDestroy()) {
            return;
        }
        String uuid = messageEvent.getUuid();
        String bundleName = messageEvent.getBundleName();
        // Handles only events for this fragment's uuid and bundle name; a null uuid or bundleName
        // on this side accepts any value.
        if ((this.uuid == null || this.uuid.equals(uuid)) &&
                (this.bundleName == null || this.bundleName.equals(bundleName))) {
            switch (messageEvent.getStatus()) {
                case CacheEntry.TYPE_SUCCESS://加载bundle 成功
                    hideLoadingDialog();
                    File file = messageEvent.getData();
                    BundleEntity bundleEntity = messageEvent.getBundleEntity();
                    // The downloaded file replaces any earlier bundle path, and the bundle entity
                    // supplies the entry module and the registered component before the instance
                    // is rebuilt.
                    bundleFilePath = file.getAbsolutePath();
                    jsMainModulePath = bundleEntity.getEntryFilePath();
                    moduleName = bundleEntity.getRegisterComponentName();
                    initReact();
                    final FragmentActivity activity = getFragmentActivity();
                    // onResume may already have run while no manager existed, so the new manager
                    // is resumed here.
                    if (reactInstanceManager != null && activity != null) {
                        reactInstanceManager.onHostResume(activity, this);
                    }
                    break;
                case CacheEntry.TYPE_FAILURE: // 加载bundle失败
                    hideLoadingDialog();
                    ToastUtils.showShort(messageEvent.getMessage());
                    break;
                case CacheEntry.TYPE_START: // 正在加载bundle
                    // The dialog opens when the download starts and is closed by the success or
                    // failure branch.
                    if (showLoading) {
                        showLoadingDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    ///////////////////////////// 接受来自RN层的event请求 //////////////////////////////////
    // 将RN发送过来的event，放在这里进行处理；ReactNativeEvent是要和RN层约定好的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent messageEvent) {
        if (isDestroy()) {
            return;
        }
        String eventName = messageEvent.getEventName();
        Object params = messageEvent.getParams();
        // 转发给RN层
        emitEvent(eventName, params);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        if (backHandler != null) {
            // Lets JS fall back to the host's default back behaviour through the back handler.
            backHandler.invokeDefaultOnBackPressed();
        }
    }

    @Override
    public void emitEvent(String eventName, Object params) {
        // Events are dropped without notice after destruction, for an empty name, or while no
        // React context exists, for example before the bundle has loaded.
        if (isDestroy()) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        ReactContext reactContext = null;
        if (reactInstanceManager != null) {
            reactContext = reactInstanceManager.getCurrentReactContext();
        }
        if (reactContext == null) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @Override
    public void setBackHandler(ReactNativeBackHandler backHandler) {
        this.backHandler = backHandler;
    }

    @Override
    public void bindSelectMenu(ReactNativeMenuListener toolBarContainer) {
        this.toolBarContainer = toolBarContainer;
    }

    public void setReactNativeParam(ReactNativeParam reactNativeParam) {
        this.reactNativeParam = reactNativeParam;
    }

    /**
     * fragment 生命周期
     */

    /**
     * 处理RN层发起的文件选择以及图片裁剪的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHOOSE_FILE_REQUEST_CODE) {
            // The choose is no longer waiting on an outside screen, so the flag is cleared before
            // the result is handled.
            waitChooseFileReturn = false;
            if (resultCode == Activity.RESULT_OK) {
                // Without the request data there is no config to validate against, so JS gets a
                // cancel.
                if (chooseFilesData == null) {
                    cancelChooseFileCallback();
                    return;
                }

                // The dialog stays up until notifyChooseResultIfDone sees every file's outcome.
                showLoadingDialog();

                ChooseFilesData.ChooseConfig config = chooseFilesData.getChooseConfig();
                // 选择本地图片
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A media-selector result takes precedence; the camera and file-picker handling
                // below runs only when that list is empty.
                if (selectList != null && !selectList.isEmpty()) {
                    // The count must be set before the loop. A validation failure is recorded
                    // synchronously, and with selectFilesCount still 0 the completion check would
                    // report after the first file.
                    selectFilesCount = selectList.size();
                    initErrorCodes(selectFilesCount);

                    for (int index = 0; index < selectFilesCount; index++) {
                        LocalMedia media = selectList.get(index);
                        String fileAbsolutePath = MediaPathUtils.getOriginalPath(media);
                        String mimeType = media.getMimeType();
                        String fullUploadFilePath = MediaPathUtils.getUploadPath(media);
                        // A non-null item means the file failed validation; it is recorded, still
                        // counts toward the total, and the loop moves on.
                        ChooseFilesData.Result.Item item = ChooseFilesUtils.validateFile(index, fileAbsolutePath, mimeType, config);
                        if (item != null) {
                            recordFailedItem(index, item);
                            continue;
                        }
                        // Images use the original path as both source and upload path and go on to
                        // crop, watermark and compression. Videos above the compression threshold
                        // are compressed first. Everything else is size-checked and uploaded as
                        // is.
                        if (ChooseFilesUtils.isImageType(mimeType)) {
                            prepareChooseFile(config, index, fileAbsolutePath, mimeType, fileAbsolutePath);
                        } else if (ChooseFilesUtils.isVideoMediaSizeReached(media, config.getVideoCompressLimitSize())) {
                            // 视频超过压缩阈值时先压缩再上传
                            final int mediaIndex = index;
                            // A failed compression falls back to the uncompressed source path, so
                            // the file still gets an outcome.
                            ChooseFilesUtils.compressLocalVideo(getContext(), media, new VideoCompressCallbackAdapter() {
                                @Override
                                public void onSuccess(String src, String resultPath) {
                                    processSelectedFile(mediaIndex, fileAbsolutePath, mimeType, resultPath);
                                }

                                @Override
                                public void onFailure(String src, String failMessage) {
                                    processSelectedFile(mediaIndex, fileAbsolutePath, mimeType, src);
                                }

                                @Override
                                public void onStart(String src, String resultPath) {

                                }
                            });
                        } else {
                            processSelectedFile(index, fileAbsolutePath, mimeType, fullUploadFilePath);
                        }
                    }

                    return;
                }

                // Camera and file-picker results carry one file, so slot 0 is the only index used
                // below.
                selectFilesCount = 1;
                initErrorCodes(selectFilesCount);

                // 相机拍照返回的图片，同时带有水印所需的项目和房源 id
                String cameraImageAbsolutePath = data != null ? data.getStringExtra("img_path") : null;
                if (!TextUtils.isEmpty(cameraImageAbsolutePath)) {
                    // Missing extras default to 0, which puts "0" ids in the watermark.
                    long projectId = data.getLongExtra("projectId", 0L);
                    long houseId = data.getLongExtra("houseId", 0L);
                    currentWaterMark = new ChooseFilesData.Result.WaterMark();
                    currentWaterMark.setProjectId(String.valueOf(projectId));
                    currentWaterMark.setHouseId(String.valueOf(houseId));

                    String mimeType = "image/*";
                    ChooseFilesData.Result.Item item = ChooseFilesUtils.validateFile(0, cameraImageAbsolutePath, mimeType, config);
                    if (item != null) {
                        recordFailedItem(0, item);
                        return;
                    }
                    prepareChooseFile(config, 0, cameraImageAbsolutePath, mimeType, cameraImageAbsolutePath);
                    return;
                }

                // 文件选择器
                Uri fileUri = data != null ? data.getData() : null;
                String fileAbsolutePath = FileUtils.getFilePath(getContext(), fileUri);
                boolean isImageFile = FileUtils.isImageUri(fileUri);
                boolean isVideoFile = FileUtils.isVideoUri(fileUri);
                String mimeType = isImageFile ? "image/*" : isVideoFile ? "video/*" : "*/*";
                String fullUploadFilePath = fileAbsolutePath;
                // Set when image preparation or video compression takes over the file, so the
                // direct call below does not process it a second time.
                boolean videoCompressProcessed = false;
                ChooseFilesData.Result.Item item = ChooseFilesUtils.validateFile(0, fullUploadFilePath, mimeType, config);
                if (item != null) {
                    recordFailedItem(0, item);
                    return;
                }

                if (!TextUtils.isEmpty(fileAbsolutePath)) {
                    File file = new File(fileAbsolutePath);

                    if (file.exists()) {
                        String finalMimeType = mimeType;
                        String finalFileAbsolutePath = fileAbsolutePath;
                        String finalFileAbsolutePath1 = fileAbsolutePath;

                        if (isImageFile) {
                            prepareChooseFile(config, 0, finalFileAbsolutePath, finalMimeType, finalFileAbsolutePath1);
                            videoCompressProcessed = true;
                        } else if (isVideoFile) {
                            // Smaller videos, missing files and other types fall through to the
                            // direct size check and upload.
                            if (ChooseFilesUtils.isVideoFileSizeReached(file, config.getVideoCompressLimitSize())) {
                                ChooseFilesUtils.compressVideoFile(getContext(), file, new VideoCompressCallbackAdapter() {

                                    @Override
                                    public void onSuccess(String src, String resultPath) {
                                        processSelectedFile(0, finalFileAbsolutePath, finalMimeType, resultPath);
                                    }

                                    @Override
                                    public void onFailure(String src, String failMessage) {
                                        processSelectedFile(0, finalFileAbsolutePath, finalMimeType, src);
                                    }

                                    @Override
                                    public void onStart(String src, String resultPath) {

                                    }
                                });
                                videoCompressProcessed = true;
                            }
                        }
                    }

                }

                if (!videoCompressProcessed) {
                    processSelectedFile(0, fileAbsolutePath, mimeType, fileAbsolutePath);
                }
            } else {
                cancelChooseFileCallback();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // A cancelled crop hides the dialog and reports a cancel to JS, not a failure.
            if (resultCode == Activity.RESULT_CANCELED) {
                hideLoadingDialog();
                cancelChooseFileCallback();
            } else {
                ChooseFilesData.Result.Item item = null;
                String absolutePath = null;
                // An OK result without an output path, or a crop error, becomes a CODE_IMGCUT_FAIL
                // item for slot 0.
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    absolutePath = resultUri != null ? resultUri.getPath() : null;
                    if (TextUtils.isEmpty(absolutePath)) {
                        item = new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_IMGCUT_FAIL, "选择的第1个图片裁剪失败，裁剪结果路路径为空");
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Throwable throwable = UCrop.getError(data);
                    String msg = throwable != null ? throwable.getMessage() : "未知错误";
                    item = new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_IMGCUT_FAIL, "选择的第1个图片裁剪失败，" + msg);
                }
                if (item != null) {
                    recordFailedItem(0, item);
                } else {
                    // The cropped file skips the crop step and goes on to watermarking and
                    // compression.
                    ChooseFilesData.ChooseConfig chooseConfig = chooseFilesData != null ? chooseFilesData.getChooseConfig() : null;
                    String mimeType = "image/*";
                    applyWaterMarkAndDispatch(chooseConfig, 0, absolutePath, mimeType, absolutePath);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While a React instance exists, every back press goes to it and is reported as handled;
        // JS can hand it back through invokeDefaultOnBackPressed.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
            // 按了返回键，并且处理了，返回true
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.react_native_fragment, null, false);
        // Order matters: the arguments feed the debug decision, the uuid must exist before the
        // bundle request that carries it, and the buttons are bound before loading can rebuild
        // React.
        readArguments();
        initDebugMode();
        uuid = UuidUtils.generateUuid();
        model = new BundleCacheManager(getContext());
        bindViewListeners();
        loadBundleOrInit();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Host destroy and module cleanup run first, references are dropped next, and the instance
        // is torn down last; clearing the JS callback stops any choose result from being delivered
        // after destruction.
        final FragmentActivity activity = getFragmentActivity();
        if (reactInstanceManager != null && activity != null) {
            reactInstanceManager.onHostDestroy(activity);
        }

        if (appNativePackage != null) {
            appNativePackage.destroyModules();
            appNativePackage = null;
        }

        // 释放引用
        backHandler = null;
        toolBarContainer = null;
        chooseFileCallback = null;

        flushAndDestroyReactInstance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unmounts the JS app when the view goes away; the manager itself lasts until onDestroy.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        final FragmentActivity activity = getFragmentActivity();
        // JS receives pageHide after the host pause; without a manager, both steps do nothing.
        if (reactInstanceManager != null && activity != null) {
            reactInstanceManager.onHostPause(activity);
        }

        // 通知RN层页面隐藏
        emitEvent("pageHide", null);
    }

    @Override
    public void onResume() {
        super.onResume();

        final FragmentActivity activity = getFragmentActivity();
        // JS receives pageShow after the host resume. Before a bundle has loaded no manager exists
        // and both steps do nothing, and handleLoadModuleBundleEvent resumes the manager once it
        // is built.
        if (reactInstanceManager != null && activity != null) {
            reactInstanceManager.onHostResume(activity, this);
        }

        // 通知RN层页面显示
        emitEvent("pageShow", null);
    }

    @Override
    public void chooseFiles(ChooseFilesData chooseFilesData, Callback callback) {
        // Data and callback are stored before the checks, so cancelChooseFileCallback can answer
        // the early returns.
        this.chooseFilesData = chooseFilesData;
        this.chooseFileCallback = callback;
        FragmentActivity activity = getFragmentActivity();
        if (activity == null) {
            cancelChooseFileCallback();
            return;
        }
        if (chooseFilesData == null) {
            cancelChooseFileCallback();
            return;
        }
        // State from an earlier choose is cleared before the defaults are filled in.
        resetChooseState();

        chooseFilesData.checkAndInitDefaultAcceptTypes();
        chooseFilesData.checkAndInitDefaultChooseConfig();
        chooseFilesData.checkAndInitDefaultWaterMarkConfig();

        List<ChooseFileAcceptTypeEntity> acceptTypes = ChooseFilesUtils.matchAcceptTypes(chooseFilesData.getAcceptTypes(), false);
        // No matched type opens the system picker, a single type opens its screen directly, and
        // several types are offered in a list dialog.
        if (acceptTypes == null || acceptTypes.isEmpty()) {
            waitChooseFileReturn = true;
            ChooseFilesUtils.startSystemFilePicker(this, CHOOSE_FILE_REQUEST_CODE);
        } else if (acceptTypes.size() == 1) {
            waitChooseFileReturn = true;
            ChooseFilesUtils.startChooseFileActivity(this, acceptTypes.get(0), chooseFilesData, CHOOSE_FILE_REQUEST_CODE);
        } else {
            ListDialog<ChooseFileAcceptTypeEntity> dialog = new ListDialog<>(activity);
            dialog.setMessage(getString(com.evlenor.lib.core.R.string.core_h5_choose_file_dialog_title))
                    .setItems(acceptTypes)
                    .setTextConverter(new ListDialog.TextConverter<ChooseFileAcceptTypeEntity>() {
                        @Override
                        public String convert(ChooseFileAcceptTypeEntity item) {
                            return item.getName();
                        }
                    }).setItemClickListener((dialog1, position, message, item) -> onAcceptTypeSelected(chooseFilesData, dialog1, position, message, item));
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing without picking a type reports a cancel; picking a type sets
                    // waitChooseFileReturn first, so that pick's own dismiss does not.
                    if (!waitChooseFileReturn) {
                        cancelChooseFileCallback();
                    }
                }
            });
            dialog.show();
        }
    }

}
