/*
 * Serializable detail record for one feedback item, with Lombok's @Data generating getters,
 * setters, equals, hashCode and toString for every field. The detail screen reads feedbackStatus
 * to choose the icon and colour, feedbackStatusDesc for the label, and processList to fill its
 * adapter.
 */
package com.evlenor.guanjia.feedback.detail.bean;

import com.evlenor.guanjia.feedback.common.bean.AttachmentsEntity;
import com.evlenor.guanjia.feedback.common.bean.ProcessEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FeedbackDetailEntity implements Serializable {
    private long feedbackType;
    private String feedbackDetail;
    private long id;
    private String feedbackNo;
    private String areaCode;
    private String areaName;
    private long projectId;
    private String projectName;
    private long accountId;
    private String fdManPhone;
    private String feedbackMan;
    private String feedbackTypeDesc;
    private int feedbackStatus;
    private String feedbackStatusDesc;
    private String createTime;
    private String platform;
    private String deviceBrand;
    private String deviceModel;
    private String appVersion;
    private List<ProcessEntity> processList;
    private List<AttachmentsEntity> attachments;
}
