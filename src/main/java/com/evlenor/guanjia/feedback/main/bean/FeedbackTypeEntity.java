package com.evlenor.guanjia.feedback.main.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Desc:问题反馈类型
 */
@Data
public class FeedbackTypeEntity implements Serializable {

    /**
     * 问题类型名
     */
    private String questionName;

    /**
     * 问题类型
     */
    private long questionType;

    /**
     * 描述
     */
    private String remark;

    /**
     * 被选中的类型
     */
    private boolean select;
}
