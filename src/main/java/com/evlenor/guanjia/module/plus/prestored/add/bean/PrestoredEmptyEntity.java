/*
 * Data-less list entry whose item type is 0, letting a multi-type adapter tell an empty row from a
 * record row.
 */
package com.evlenor.guanjia.module.plus.prestored.add.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrestoredEmptyEntity implements MultiItemEntity, Serializable {

    /**
     * This value is a non-final static, so reassigning it changes the type reported by every empty
     * entry.
     */
    public static int ITEM_TYPE_EMPTY = 0;

    @Override
    public int getItemType() {
        return ITEM_TYPE_EMPTY;
    }

}
