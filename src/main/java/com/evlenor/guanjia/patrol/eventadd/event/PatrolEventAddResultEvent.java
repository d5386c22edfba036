/*
 * Carries the entity returned by a successful submission; the dialog activity posts it on EventBus
 * after receiving `STATE_SUCCESS`.
 */
package com.evlenor.guanjia.patrol.eventadd.event;

import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

/**
 * 当前事件提交成功之后需要做一个传递的类
 **/

public class PatrolEventAddResultEvent {

    /**
     * 提交事件实体类
     */
    private PatrolEventEntity entity;


    public PatrolEventAddResultEvent(PatrolEventEntity entity) {
        this.entity = entity;
    }

    public PatrolEventEntity getEntity() {
        return entity;
    }

    public void setEntity(PatrolEventEntity entity) {
        this.entity = entity;
    }
}
