// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: finds the UI manager of a React context.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.common.UIManagerType;

public class UIManagerHelper {
    public static UIManager getUIManager(ReactContext context, int uiManagerType) {
        if (context == null || uiManagerType != UIManagerType.DEFAULT) {
            return null;
        }
        return context.getNativeModule(UIManagerModule.class);
    }
}
