package com.evlenor.guanjia.corelib.module.push;

/**
 * 推送模块路由
 *
 */
public interface PushRoutes {

    /** 推送Provider */
    String PROVIDER = "/push/provider";
}
