/*
 * Holds the parsed body of a notice: its title, processing details and status, feedback fields,
 * and an ordered list of content items, with Lombok generating the accessors.
 */
package com.evlenor.guanjia.messagecenter.main.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 通知解析Body实体类
 *
 */
@Data
public class NoticeBodyEntity implements Serializable {

    private String title;
    private String processDetail;
    private long processStatus;
    private String processStatusDesc;
    private long feedbackId;
    private String processTime;
    private String feedbackDetail;
    /**
     * May be null or empty, and NoticeEntity.getItemType then returns 1; any non-empty list makes
     * it return 2.
     */
    private List<NoticeContentEntity> msgContents;
}
