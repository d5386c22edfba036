// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the native module that manages React views.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.UIManager;

public class UIManagerModule extends ReactContextBaseJavaModule implements UIManager {

    public static final String NAME = "UIManager";

    private final UIImplementation uiImplementation = new UIImplementation();

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    public UIImplementation getUIImplementation() {
        return uiImplementation;
    }
}
