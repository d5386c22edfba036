package com.evlenor.guanjia.baselib.mvp.presenter;

/**
 * The presenter side of an MVP pair: the screen calls destroy() from onDestroy.
 */
public interface Releasable {
    void destroy();
}
