/*
 * Registers the native modules and UI view managers that React Native exposes to JavaScript, and
 * tears down the two modules that hold a page callback. createNativeModules builds fresh module
 * instances and keeps references to the page and file-chooser modules, and both of them receive
 * the ReactNativeView callback passed to the constructor. destroyModules later calls destory on
 * those two and drops every held reference, so it only has effect after createNativeModules has
 * run.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeView;
import com.evlenor.guanjia.reactnative.view.circularprogress.RNCircularProgressViewManager;
import com.evlenor.guanjia.reactnative.view.htmlview.RNHtmlViewManager;
import com.evlenor.guanjia.reactnative.view.pullrefresh.RNPullRefreshHeaderManager;
import com.evlenor.guanjia.reactnative.view.pullrefresh.RNPullRefreshLayoutManager;
import com.evlenor.guanjia.reactnative.view.smartrefresh.RNSmartRefreshLayoutViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Package for RN modules and UI views
 *
 */
public class AppReactPackage implements ReactPackage {

    /**
     * Set by createNativeModules; if that runs more than once, only the latest instance is kept
     * and later destroyed.
     */
    private PageModule pageModule;
    private ChooseFilesModule chooseFilesModule;
    /**
     * Handed only to PageModule and ChooseFilesModule, and cleared by destroyModules, so modules
     * created after that receive null.
     */
    private ReactNativeView reactCallback;

    public AppReactPackage(ReactNativeView reactCallback) {
        this.reactCallback = reactCallback;
    }

    /**
     * 销毁持有引用
     */
    public void destroyModules() {
        // The null checks let this run before createNativeModules, or twice in a row, without
        // failing, and each held module is released once.
        if (pageModule != null) {
            pageModule.destory();
            pageModule = null;
        }
        if (chooseFilesModule != null) {
            chooseFilesModule.destory();
            chooseFilesModule = null;
        }
        reactCallback = null;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new AccountModule(reactContext));
        modules.add(new ApplicationModule(reactContext));
        modules.add(new DeviceModule(reactContext));
        modules.add(pageModule = new PageModule(reactContext, reactCallback));
        modules.add(chooseFilesModule = new ChooseFilesModule(reactContext, reactCallback));
        modules.add(new EventModule(reactContext));
        modules.add(new ShareModule(reactContext));
        modules.add(new StatisticsModule(reactContext));
        modules.add(new SpeechRecognitionModule(reactContext));
        modules.add(new RouteModule(reactContext));
        modules.add(new DateTimePickerModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Each call builds a new list of new manager instances, and nothing here keeps them, so
        // destroyModules does not touch the views.
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new RNSmartRefreshLayoutViewManager());
        viewManagers.add(new RNCircularProgressViewManager());
        viewManagers.add(new RNPullRefreshLayoutManager());
        viewManagers.add(new RNPullRefreshHeaderManager());
        viewManagers.add(new RNHtmlViewManager());
        return viewManagers;
    }

}
