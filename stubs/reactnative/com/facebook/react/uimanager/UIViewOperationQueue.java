// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the queue of view operations waiting for the UI thread. JS queues
// none here, so it only runs what was enqueued.
package com.facebook.react.uimanager;

import java.util.ArrayList;
import java.util.List;

public class UIViewOperationQueue {

    private final List<Runnable> operations = new ArrayList<>();

    public synchronized void enqueue(Runnable operation) {
        operations.add(operation);
    }

    public synchronized boolean isEmpty() {
        return operations.isEmpty();
    }

    public void dispatchViewUpdates(int batchId, long commitStartTime, long layoutTime) {
        List<Runnable> pending;
        synchronized (this) {
            pending = new ArrayList<>(operations);
            operations.clear();
        }
        for (Runnable operation : pending) {
            operation.run();
        }
    }
}
