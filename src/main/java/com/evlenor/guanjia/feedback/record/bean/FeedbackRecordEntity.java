/*
 * Holds one feedback record for the record list and detail screens, with Lombok generating its
 * accessors. Two helpers read the nested lists. One gives the newest processing step, or its text,
 * from processList. The other gives image paths built from attachments.
 */
package com.evlenor.guanjia.feedback.record.bean;

import com.evlenor.guanjia.feedback.common.bean.AttachmentsEntity;
import com.evlenor.guanjia.feedback.common.bean.ProcessEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Desc:反馈记录
 */
@Data
public class FeedbackRecordEntity implements Serializable {

    /**
     * 反馈内容
     */
    private String feedbackDetail;

    /**
     * 反馈时间
     */
    private String createTime;

    /**
     * 反馈状态
     */
    private String feedbackStatusDesc;

    /**
     * 问题类型
     */
    private String feedbackTypeDesc;

    /**
     * 记录 ID
     */
    private long id;
    /**
     * 问题类型
     */
    private long feedbackType;

    /**
     * 反馈人
     */
    private String feedbackMan;

    /**
     * 反馈状态
     */
    private int feedbackStatus;

    /**
     * 反馈单号
     */
    private String feedbackNo;

    /**
     * 附件列表
     */
    private List<AttachmentsEntity> attachments;

    /**
     * 图片列表
     */
    private List<String> imgPaths;

    /**
     * 处理过程。最新的记录在前面
     */
    private List<ProcessEntity> processList;

    /**
     * 获取最新处理记录。最新的记录一定是第一个
     *
     * @return null-无处理记录
     */
    public ProcessEntity getLastestProcess() {
        if (processList == null || processList.isEmpty()) {
            return null;
        }

        // This relies on processList already being ordered newest first, since nothing here sorts
        // it.
        return processList.get(0);
    }

    /**
     * 获取最新处理的内容
     *
     * @return 内容
     */
    public String getLastestProcessDetail() {
        ProcessEntity entity = getLastestProcess();
        if (entity != null) {
            return entity.getProcessDetail();
        }

        // Null here means no processing step exists yet; a step whose detail is null also gives
        // null.
        return null;
    }

    /**
     * 获取图片列表
     *
     * @return 图片列表
     */
    public List<String> getImgPathList() {
        // With no attachments this returns null, even when imgPaths has been set.
        if (attachments == null || attachments.isEmpty()) {
            return null;
        }

        // The paths are built once and cached in imgPaths; if imgPaths is already set, it is
        // returned as is and attachments are not read again. Two attachments with paths a and b
        // give [a, b].
        if (imgPaths == null) {
            imgPaths = new ArrayList<>();

            for (AttachmentsEntity entity : attachments) {
                imgPaths.add(entity.getAttPath());
            }
        }

        return imgPaths;
    }
}
