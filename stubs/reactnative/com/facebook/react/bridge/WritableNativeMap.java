// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the native map; here the JVM-only map.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}
