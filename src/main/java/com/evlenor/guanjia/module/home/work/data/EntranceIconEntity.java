/*
 * One entrance icon: a type code compared with the TYPE_ICON constants, a label, a resource id,
 * and a message count that EntranceEntity.updateMsgNum fills in later.
 */
package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EntranceIconEntity implements Serializable {
    public static final int TYPE_ICON_CALL = 1;//电话总机
    public static final int TYPE_ICON_CAR = 2;//车辆登记
    public static final int TYPE_ICON_LEARN = 3;//学习考试
    public static final int TYPE_ICON_STEWARD = 4;//管家接单
    public static final int TYPE_ICON_ERRORNUMBER = 5;

    private int type;
    private String name;
    private int iconRes;
    private String msgNumber;

    /**
     * The three-argument form leaves msgNumber null until a count is pushed.
     */
    public EntranceIconEntity(int type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }
}
