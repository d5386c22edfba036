package com.evlenor.guanjia.baselib.mvp.model;

/**
 * The model side of an MVP pair: releases what it holds when its screen goes away.
 */
public interface Destroyable {
    void destroy();
}
