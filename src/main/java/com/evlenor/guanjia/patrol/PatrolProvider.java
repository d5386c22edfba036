/*
 * Exposes patrol state and actions to other modules under the ARouter path /patrol/provider,
 * passing each call to the PatrolManager singleton. Only isPatroling checks which process it is in
 * and reads the state over Hermes outside the main process; every other method uses the local
 * PatrolManager directly.
 */
package com.evlenor.guanjia.patrol;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider;
import com.evlenor.guanjia.patrol.manager.IPatrolManager;
import com.evlenor.guanjia.patrol.manager.PatrolManager;
import com.blankj.utilcode.util.ProcessUtils;

import xiaofei.library.hermes.Hermes;

@Route(path = "/patrol/provider")
public class PatrolProvider extends BaseProvider implements IPatrolProvider {
    /**
     * The status string is PatrolManager's text for the current patrol duration.
     */
    @Override
    public String getPatrolStatus() {
        return PatrolManager.getInstance().getPatrolDurationTimeString();
    }

    /**
     * Only calls PatrolManager.hideEndPatrolRemindDialog; nothing else happens here.
     */
    @Override
    public void startPatrol() {
        PatrolManager.getInstance().hideEndPatrolRemindDialog();
    }

    @Override
    public void showPatrolPanel() {
        PatrolManager.getInstance().checkToCurrentPatrolNoPositions();
    }

    /**
     * When ProcessUtils.isMainProcess() is false, the state is read through Hermes from IPatrolManager instead. Any
     * exception is printed and reported as not patrolling.
     */
    @Override
    public boolean isPatroling() {
        try {
            if (ProcessUtils.isMainProcess())
                return PatrolManager.getInstance().isPatroling();
            else
                return Hermes.getInstance(IPatrolManager.class).isPatroling();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isSuspend() {
        return PatrolManager.getInstance().isSuspend();
    }

    @Override
    public void stop() {
        PatrolManager.getInstance().stop();
    }
}
