// Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage (RongCloud IM
// SDK, not served): the chat a push notification is about.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

/**
 * Serializable holder of a notification's target, sender and text; the three-argument constructor
 * also uses targetId as senderId, and the type starts as PRIVATE.
 */
public class PushNotificationMessage implements Serializable {
    private String targetId;
    private String senderId;
    private String senderName;
    private String pushContent;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

    public PushNotificationMessage() {
    }

    public PushNotificationMessage(String targetId, String senderName, String pushContent) {
        this.targetId = targetId;
        this.senderId = targetId;
        this.senderName = senderName;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }
}
