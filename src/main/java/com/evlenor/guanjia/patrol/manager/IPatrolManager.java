/*
 * Declares the single cross-process query, whether patrolling is in progress, which Hermes looks
 * up by the fixed class and method IDs rather than by Java names.
 */
package com.evlenor.guanjia.patrol.manager;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

/**
 * 走访组件暴露的接口
 *
 */
@ClassId("PatrolManager")
public interface IPatrolManager {
    @MethodId("isPatroling")
    boolean isPatroling();
}
