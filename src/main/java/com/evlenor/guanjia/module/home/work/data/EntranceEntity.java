/*
 * Row of entrance icons, view type 18, that lets callers push a message count onto the icons of
 * one type.
 */
package com.evlenor.guanjia.module.home.work.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EntranceEntity implements MultiItemEntity, Serializable {

    private List<EntranceIconEntity> icons;

    @Override
    public int getItemType() {
        return 18;
    }

    /**
     * Sets num on every icon whose type matches. No match changes nothing, and a null or empty
     * list is skipped.
     */
    public void updateMsgNum(int type, String num) {
        if (icons != null && icons.size() > 0) {
            for (EntranceIconEntity entity : icons) {
                if (type == entity.getType()) {
                    entity.setMsgNumber(num);
                }
            }
        }
    }
}
