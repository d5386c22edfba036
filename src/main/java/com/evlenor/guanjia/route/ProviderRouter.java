/*
 * Looks up module service providers by ARouter path, so modules reach each other's interfaces
 * without direct references. Each getter passes a fixed path to navigate and casts the result to
 * its provider interface. navigate turns any lookup exception into null, so every caller must
 * null-check, as LogManager does for the user provider.
 */
package com.evlenor.guanjia.route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.corelib.module.feedback.IFeedbackProvider;
import com.evlenor.guanjia.corelib.module.main.IMainProvider;
import com.evlenor.guanjia.corelib.module.notify.INotifyProvider;
import com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider;
import com.evlenor.guanjia.corelib.module.push.IPushProvider;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.scene.ISceneProvider;
import com.evlenor.guanjia.corelib.module.settings.ISettingsProvider;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;

public class ProviderRouter {

    public static IAppUpdateProvider getAppUpdateProvider() {
        // Each path string must match the route registered by the providing module; a typo here
        // gives no compile error.
        return (IAppUpdateProvider) navigate("/appupdate/provider");
    }

    public static ICameraProvider getCameraProvider() {
        // The camera provider sits under a watermark path, so its route does not follow the module
        // name.
        return (ICameraProvider) navigate("/water/mark/provider");
    }

    public static IDebugProvider getDebugProvider() {
        return (IDebugProvider) navigate("/debug/provider");
    }

    public static IFeedbackProvider getFeedbackProvider() {
        return (IFeedbackProvider) navigate("/feedback/provider");
    }

    public static IMainProvider getMainProvider() {
        return (IMainProvider) navigate("/main/provider");
    }

    public static INotifyProvider getNotifyProvider() {
        return (INotifyProvider) navigate("/notify/provider");
    }

    public static IPatrolProvider getPatrolProvider() {
        return (IPatrolProvider) navigate("/patrol/provider");
    }

    /**
     * The (T) cast is unchecked and erased, so a wrong provider type is not caught here; the
     * ClassCastException appears at the getter's explicit cast, outside this try block.
     */
    public static <T> T navigate(String path) {
        T t = null;
        try {
            t = (T) ARouter.getInstance()
                .build(path)
                .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static IPushProvider getPushProvider() {
        return (IPushProvider) navigate("/push/provider");
    }

    public static IReactNativeProvider getReactNativeProvider() {
        return (IReactNativeProvider) navigate("/reactnative/provider");
    }

    public static ISceneProvider getSceneProvider() {
        return (ISceneProvider) navigate("/scene/provider");
    }

    public static ISettingsProvider getSettingsProvider() {
        return (ISettingsProvider) navigate("/settings/provider");
    }

    public static IUserProvider getUserProvider() {
        return (IUserProvider) navigate("/user/provider");
    }
}
