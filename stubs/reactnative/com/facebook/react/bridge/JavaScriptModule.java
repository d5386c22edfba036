// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: a JS-side module the native side calls into.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
