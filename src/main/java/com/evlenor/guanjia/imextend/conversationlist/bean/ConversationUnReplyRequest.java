/*
 * Carries only a user chat id, with accessors, equals and hashCode generated by Lombok.
 */
package com.evlenor.guanjia.imextend.conversationlist.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 未回复消息条数的请求实体类
 */
@Data
public class ConversationUnReplyRequest implements Serializable {
    private String userChatId;
}
