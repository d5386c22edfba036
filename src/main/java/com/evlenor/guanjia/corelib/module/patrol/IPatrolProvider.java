package com.evlenor.guanjia.corelib.module.patrol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service that exposes patrol state and controls across modules.
 */
public interface IPatrolProvider extends IProvider {
    String getPatrolStatus();

    boolean isPatroling();

    //巡更是否暂停
    boolean isSuspend();

    //停止巡更
    void stop();

    //开始巡更
    void startPatrol();

    void showPatrolPanel();
}
