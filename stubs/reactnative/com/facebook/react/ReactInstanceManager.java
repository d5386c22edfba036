// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the instance manager records the bundle it was asked to run (file or
// asset, main module path, packages, root views) and, when a root view starts, makes the React
// context with every package's native modules and view managers, so they can be called as JS would.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the React context synchronously on the calling thread, and no JS bundle is ever loaded or
 * run. The library's manager loads and runs the bundle on a background thread. Here, a second
 * call, or a call after destroy, does nothing.
 */
public class ReactInstanceManager {

    private final Application application;
    private final String jsBundleFile;
    private final String bundleAssetName;
    private final String jsMainModulePath;
    private final List<ReactPackage> packages;
    private final boolean useDeveloperSupport;
    private LifecycleState lifecycleState;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private ReactApplicationContext currentReactContext;
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private final List<ReactRootView> attachedRootViews = new ArrayList<>();
    private boolean destroyed;
    private int devOptionsDialogShown;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        this.application = builder.application;
        this.currentActivity = builder.currentActivity;
        this.jsBundleFile = builder.jsBundleFile;
        this.bundleAssetName = builder.bundleAssetName;
        this.jsMainModulePath = builder.jsMainModulePath;
        this.packages = new ArrayList<>(builder.packages);
        this.useDeveloperSupport = builder.useDeveloperSupport;
        this.lifecycleState = builder.initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Makes the React context once: the UI manager, then each package's modules and view managers. */
    public synchronized void createReactContextInBackground() {
        if (currentReactContext != null || destroyed) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.setCurrentActivity(currentActivity);
        context.registerNativeModule(new UIManagerModule(context));
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.registerNativeModule(module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(context)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
        currentReactContext = context;
    }

    public boolean hasStartedCreatingInitialContext() {
        return currentReactContext != null;
    }

    void attachRootView(ReactRootView rootView) {
        if (!attachedRootViews.contains(rootView)) {
            attachedRootViews.add(rootView);
        }
        createReactContextInBackground();
    }

    void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backBtnHandler = defaultBackButtonImpl;
        lifecycleState = LifecycleState.RESUMED;
        if (currentReactContext != null) {
            currentReactContext.setCurrentActivity(activity);
        }
    }

    public void onHostResume(Activity activity) {
        onHostResume(activity, backBtnHandler);
    }

    public void onHostPause(Activity activity) {
        if (activity == currentActivity) {
            lifecycleState = LifecycleState.BEFORE_RESUME;
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            lifecycleState = LifecycleState.BEFORE_CREATE;
            currentActivity = null;
            if (currentReactContext != null) {
                currentReactContext.setCurrentActivity(null);
            }
        }
    }

    /**
     * The back press goes to JS as "hardwareBackPress". No JS listener can take it here, so it
     * comes back to the default handler, as RN does when JS does not handle it.
     */
    public void onBackPressed() {
        if (currentReactContext != null) {
            currentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    public void showDevOptionsDialog() {
        // Only counts the call; the library's manager opens the developer menu dialog when dev
        // support is on.
        devOptionsDialogShown++;
    }

    /**
     * Unmounts the root views and drops the context reference without tearing down any JS
     * instance, so onCatalystInstanceDestroy is never called on the registered modules, unlike the
     * library's teardown.
     */
    public synchronized void destroy() {
        destroyed = true;
        lifecycleState = LifecycleState.BEFORE_CREATE;
        for (ReactRootView rootView : new ArrayList<>(attachedRootViews)) {
            rootView.unmountReactApplication();
        }
        currentReactContext = null;
        currentActivity = null;
        backBtnHandler = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public String getBundleAssetName() {
        return bundleAssetName;
    }

    public String getJSMainModulePath() {
        return jsMainModulePath;
    }

    public List<ReactPackage> getPackages() {
        return Collections.unmodifiableList(packages);
    }

    public boolean getDevSupportEnabled() {
        return useDeveloperSupport;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public ViewManager getViewManager(String name) {
        return viewManagers.get(name);
    }

    public List<ViewManager> getViewManagers() {
        return new ArrayList<>(viewManagers.values());
    }

    public List<ReactRootView> getAttachedRootViews() {
        return new ArrayList<>(attachedRootViews);
    }

    public int getDevOptionsDialogShownCount() {
        return devOptionsDialogShown;
    }
}
