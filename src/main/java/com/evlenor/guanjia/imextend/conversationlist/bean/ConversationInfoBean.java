/*
 * Pairs a user chat id with a count, with accessors, equals and hashCode generated by Lombok.
 */
package com.evlenor.guanjia.imextend.conversationlist.bean;

import java.io.Serializable;

import lombok.Data;

/**
 *  消息未回复数量的实体类
 */
@Data
public class ConversationInfoBean implements Serializable {
    private String userChatId;
    private int count;
}
