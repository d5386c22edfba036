/*
 * Plain serializable record of one customer feedback item: its ID, state, content, time, user,
 * address and command, with accessors generated by Lombok.
 */
package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 客服反馈
 */
@Data
public class ComplaintEntity implements Serializable {
    private String complaintId;//反馈ID
    private String complaintState;//反馈状态

    private String complaintContent;//反馈内容
    private String complaintTime;//反馈时间
    private String userId;//用户ID
    private String houseAdress;//用户地址
    private String command;//指令
}
