/*
 * Serializable pair of a house id and an SMS text, with Lombok-generated accessors.
 */
package com.evlenor.guanjia.module.plus.callcost.handle.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class SmsTemplateEntity implements Serializable {
    private long houseId;

    /**
     * 短信内容
     */
    private String smsText;
}
