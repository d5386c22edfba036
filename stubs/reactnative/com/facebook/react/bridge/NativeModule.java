// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: a native module known by the name JS uses.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
