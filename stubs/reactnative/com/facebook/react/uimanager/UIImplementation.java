// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the UI manager's implementation, holding the operation queue.
package com.facebook.react.uimanager;

public class UIImplementation {

    private final UIViewOperationQueue mOperationsQueue = new UIViewOperationQueue();

    public UIViewOperationQueue getUIViewOperationQueue() {
        return mOperationsQueue;
    }
}
