package com.evlenor.guanjia.rongim.chatlist.adapter;

import android.content.Context;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.ConversationUtils;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * Conversation rows that mark a chat whose latest message is the customer's and still needs a
 * reply.
 */
public class ConversationListAdapterEx extends ConversationListAdapter {
    public static final String UNREPLIED_TAG = "[待回复] ";

    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    /**
     * Received when the sender is the chat target; such a latest message needs a reply unless it
     * counts as one itself (ConversationUtils).
     */
    public static boolean needsReply(UIConversation conversation) {
        if (conversation == null) {
            return false;
        }
        String sender = conversation.getConversationSenderId();
        boolean received = sender != null && sender.equals(conversation.getConversationTargetId());
        return received && !ConversationUtils.isReplyConversation(conversation);
    }

    @Override
    protected CharSequence getSummary(UIConversation conversation) {
        CharSequence summary = super.getSummary(conversation);
        return needsReply(conversation) ? UNREPLIED_TAG + summary : summary;
    }
}
