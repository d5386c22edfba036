package com.evlenor.guanjia.rongim.event;

/**
 * Posted when a connect attempt to the IM service ends: true when connected, false on failure.
 */
public class ConnectionEvent {
    private final boolean connected;

    public ConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
