// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation (RongCloud IMKit, not served):
// a conversation as a list row shows it.
package io.rong.imkit.model;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Wraps one Conversation, kept by reference, so each getter reads that conversation's current
 * values rather than values captured when obtain ran.
 */
public class UIConversation {
    private Conversation conversation;

    public static UIConversation obtain(Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversation = conversation;
        return ui;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getConversationSenderId() {
        return conversation.getSenderUserId();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public String getObjectName() {
        return conversation.getObjectName();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    /** The cached user name for the target, else the conversation title, else the target id. */
    public String getUIConversationTitle() {
        UserInfo info = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
        if (info != null && info.getName() != null) {
            return info.getName();
        }
        return conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
    }
}
