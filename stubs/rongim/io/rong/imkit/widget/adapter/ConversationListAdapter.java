// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.ConversationListAdapter (RongCloud
// IMKit, not served): the rows of the conversation list, one per conversation: title, summary of
// the latest message, and unread count. Subclasses change the summary or the row.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own copy of the rows given to setData, with null clearing them, and draws each row as
 * two text views: the title with the unread count in brackets when above zero, then the summary.
 * Text messages pass through DesEncryptUtils.decryptData; other kinds get fixed labels.
 */
public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<UIConversation> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The text shown for a message content. */
    public static String summaryOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return DesEncryptUtils.decryptData(((TextMessage) content).getContent());
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof LocationMessage) {
            return "[位置]";
        }
        return content != null ? "[消息]" : "";
    }

    protected CharSequence getSummary(UIConversation conversation) {
        return summaryOf(conversation.getMessageContent());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.addView(new TextView(mContext));
            row.addView(new TextView(mContext));
        }
        UIConversation conversation = getItem(position);
        String title = conversation.getUIConversationTitle();
        int unread = conversation.getUnReadMessageCount();
        ((TextView) row.getChildAt(0)).setText(unread > 0 ? title + " (" + unread + ")" : title);
        ((TextView) row.getChildAt(1)).setText(getSummary(conversation));
        return row;
    }
}
