// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: a JS callback; the host's callers record what it was invoked with.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
