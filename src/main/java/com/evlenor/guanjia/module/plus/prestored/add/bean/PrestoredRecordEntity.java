/*
 * One pre-stored record: ids and names, item, pre-collected and deducted amounts, amount, last
 * time and channel, all as strings. It reports item type 1 to multi-type adapters.
 */
package com.evlenor.guanjia.module.plus.prestored.add.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrestoredRecordEntity implements MultiItemEntity, Serializable {

    public static int ITEM_TYPE_RECORD = 1;

    private String commId;
    private String roomId;
    private String custId;
    private String item;                // 缴费项目
    /**
     * For a boolean named this way, Lombok generates isWriteOff() and setWriteOff().
     */
    private boolean isWriteOff;
    private String commName;
    private String roomName;
    private String custName;
    private String preAmount;           // 预收金额
    private String deductAmount;        // 已抵扣金额
    private String amount;
    private String lastTime;
    private String lastChannel;

    /**
     * Java serialization skips this field, so a deserialized copy has it null.
     */
    private transient String diplayAmount;

    @Override
    public int getItemType() {
        return ITEM_TYPE_RECORD;
    }

}
