/*
 * Exposes the debug flags held in the DebugModel singleton to other modules through
 * IDebugProvider, registered at "/debug/provider". Each method reads or writes the same state that
 * DebugActivity edits.
 */
package com.evlenor.guanjia.debug;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.debug.model.DebugModel;

@Route(path = "/debug/provider")
public class DebugProvider extends BaseProvider implements IDebugProvider {

    @Override
    public boolean isDebugEnabled() {
        // Reports the WebView debug switch, not a general debug mode.
        return DebugModel.getInstance().isOpenWebviewDebug();
    }

    @Override
    public boolean isCameraLocationFail() {
        return DebugModel.getInstance().isCameraLocationFail();
    }

    @Override
    public boolean isReactNativeDebug() {
        return DebugModel.getInstance().isReactNativeDebug();
    }

    @Override
    public boolean isWebViewCacheEnabled() {
        return DebugModel.getInstance().isOpenWebviewCache();
    }

    @Override
    public int getEnvironmentType() {
        return DebugModel.getInstance().getEnv();
    }

    @Override
    public String getBaseUrl() {
        // Returns the stored address as is, so it may be empty; no ApiConfig.BASE_URL fallback is
        // applied here, unlike on the debug screen.
        return DebugModel.getInstance().getApiAddress();
    }

    @Override
    public void setCameraLocationFail(boolean enabled) {
        DebugModel.getInstance().setCameraLocationFail(enabled);
    }

}
