package com.evlenor.guanjia.corelib.network;

/**
 * ResultObserver with the callback names of another version: onSuccess gets the data of a
 * successful reply, onFailure the message of a failed one (ResultObserver hands both on).
 */
public abstract class ResponseCallback<T> extends ResultObserver<T> {

    @Override
    public abstract void onFailure(String msg);

    @Override
    public abstract void onSuccess(T t);
}
