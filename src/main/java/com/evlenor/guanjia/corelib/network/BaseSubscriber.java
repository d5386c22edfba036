package com.evlenor.guanjia.corelib.network;

/**
 * The older name of ResultObserver (the same showMessage/onDataReceived hooks).
 */
public abstract class BaseSubscriber<T> extends ResultObserver<T> {
}
