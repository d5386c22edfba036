/*
 * Placeholder row for the pending-task list; its fixed item type lets a multi-type adapter show an
 * empty state.
 */
package com.evlenor.guanjia.module.home.tab.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * @desc : 待办业务，空项目数据，用于占位显示
 */
@Data
public class PendingEmptyEntity implements Serializable,MultiItemEntity {
    @Override
    public int getItemType() {
        return -2;
    }
}
