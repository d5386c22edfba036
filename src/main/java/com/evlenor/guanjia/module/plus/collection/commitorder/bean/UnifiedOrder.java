/*
 * Serializable holder for the fields of a unified order, mostly strings, with Lombok's @Data
 * generating accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.plus.collection.commitorder.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnifiedOrder implements Serializable {
    private String timeStamp;
    private String nonceStr;
    private String amount;
    private String appId;
    private String partner;
    /**
     * The Object-typed fields accept any value the source supplies.
     */
    private Object subAppid;
    private String code;
    private String transactionId;
    private String orderId;
    private Object signType;
    private String prePay;
    private String packages;
    private Object extend;
    private Object msg;
    private String sign;
}
