/*
 * Decides whether a conversation's latest message needs a reply. The UIConversation and
 * Conversation overloads each take sender id, target id, latest content and object name and pass
 * them to the four-argument form. That form wraps them in a Message and delegates to
 * MessageUtils.isTheReplyMsg. Null input or any exception gives false.
 */
package io.rong.imkit.utils;

import android.text.TextUtils;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class ConversationUtils {

    /**
     * 判断会话项的最新消息是否需要回复
     * @param uiConversation 会话项
     * @return 是否需要回复
     */
    public static boolean isReplyConversation(UIConversation uiConversation){
        if (uiConversation == null) {
            return false;
        }
        try {
            String conversationSenderId = uiConversation.getConversationSenderId();
            String conversationTargetId = uiConversation.getConversationTargetId();
            MessageContent latestMessage = uiConversation.getMessageContent();
            String latestObjectName = uiConversation.getObjectName();

            return isReplyConversation(conversationSenderId, conversationTargetId, latestMessage, latestObjectName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断会话是否需要回复
     *
     * @return boolean 是否需要回复
     */
    public static boolean isReplyConversation(Conversation uiConversation) {
        if (uiConversation == null) {
            return false;
        }
        try {
            String conversationSenderId = uiConversation.getSenderUserId();
            String conversationTargetId = uiConversation.getTargetId();
            MessageContent latestMessage = uiConversation.getLatestMessage();
            String latestObjectName = uiConversation.getObjectName();

            return isReplyConversation(conversationSenderId, conversationTargetId, latestMessage, latestObjectName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a temporary Message with only content, direction and object name set. For example,
     * target "a" with sender "a" gives RECEIVE, and target "a" with sender "b" gives SEND. An
     * empty or null target always gives SEND, even when the sender is empty too.
     */
    public static boolean isReplyConversation(String senderId, String targetId, MessageContent latestMessage, String objectName) {
        try {
            Message latestMsg = new Message();
            latestMsg.setContent(latestMessage);
            // 发送者即会话目标时视为收到的消息
            if (!TextUtils.isEmpty(targetId) && targetId.equals(senderId)) {
                latestMsg.setMessageDirection(Message.MessageDirection.RECEIVE);
            } else {
                latestMsg.setMessageDirection(Message.MessageDirection.SEND);
            }
            latestMsg.setObjectName(objectName);

            return MessageUtils.isTheReplyMsg(latestMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
