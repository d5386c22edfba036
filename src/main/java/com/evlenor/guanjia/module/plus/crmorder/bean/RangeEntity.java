/*
 * Selectable range option with Lombok-generated accessors; its type field tells a room range (0)
 * from a public one (1).
 */
package com.evlenor.guanjia.module.plus.crmorder.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RangeEntity implements Serializable {
    public static final int TYPE_ROOM = 0;
    public static final int TYPE_PUBLIC = 1;

    private int type;
    private int nameResId;
    private boolean select;

    public boolean isRoomRange(){
        return this.type == TYPE_ROOM;
    }
}
