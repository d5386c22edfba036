/*
 * Holds one notice with its raw message fields and an optional parsed body, with Lombok generating
 * accessors; getItemType derives the list view type from that body.
 */
package com.evlenor.guanjia.messagecenter.main.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 通知实体类
 *
 */
@Data
public class NoticeEntity implements MultiItemEntity, Serializable {

    public static final String MSG_TYPE_FEEDBACK = "feedback_msg";

    private long id;
    private String msgType;
    private String msgTitle;
    private String msgBody;
    private String msgCommand;
    private String msgCommandDesc;
    private long msgStatus;
    private String createTime;
    private long userMsgStatus;
    /**
     * Null when no body is set, which getItemType treats like an empty contents list.
     */
    private NoticeBodyEntity noticeBodyEntity;


    /**
     * Returns 2 only when a body exists and its content list has items; for example, a null body
     * gives 1, zero contents give 1, and one content gives 2.
     */
    @Override
    public int getItemType() {
        if (noticeBodyEntity != null) {
            List<NoticeContentEntity> contents = noticeBodyEntity.getMsgContents();
            if (contents == null || contents.isEmpty()) {
                return 1;
            } else {
                return 2;
            }
        }
        return 1;
    }
}
