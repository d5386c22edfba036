// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the kinds of UI manager.
package com.facebook.react.uimanager.common;

public class UIManagerType {
    public static final int DEFAULT = 1;
    public static final int FABRIC = 2;
}
