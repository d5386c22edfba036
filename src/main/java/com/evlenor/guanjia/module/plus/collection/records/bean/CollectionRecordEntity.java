/*
 * Holds one record's payment, order and audit fields as a mutable serializable bean, with Lombok's
 * @Data generating accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.plus.collection.records.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Generated equals and hashCode use every field, so changing a field alters the hash of an
 * instance already stored in a hash set.
 */
@Data
public class CollectionRecordEntity implements Serializable {

    private long id;

    private String title;

    /**
     * Java serialization fails if the value held here is not Serializable; the same holds for
     * paymentVoucher and msg.
     */
    private Object detail;

    private double amount;

    private String feeType;

    private String spbillCreateIp;

    private String paymentType;

    private String tradeType;

    /**
     * As a primitive this reads 0 when never set, so unset and zero look alike.
     */
    private int status;

    private String attach;

    private String readme;

    private String create;

    private int tenant;

    private long account;

    private long payer;

    private String orderType;

    private String systemPayType;

    private String goodsType;

    private String attribute1;

    private String attribute2;

    private String attribute3;

    private Object paymentVoucher;

    private long expire;

    private int delete;

    private String paymentDate;

    private String creater;

    private String update;

    private String updater;

    private String remark;

    private String agent;

    private int operationStatus;

    //操作次数
    private int operationRetry;

    private String transactionId;

    private Object msg;


}
