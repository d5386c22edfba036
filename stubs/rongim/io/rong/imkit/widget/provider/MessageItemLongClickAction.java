// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.MessageItemLongClickAction
// (RongCloud IMKit, not served; the icon/title resource ids are those of the app's customised
// kit): one entry of a message's long-press menu.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    private final int iconResId;
    private final int titleResId;
    private final MessageItemLongClickListener listener;

    public MessageItemLongClickAction(int iconResId, int titleResId, MessageItemLongClickListener listener) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.listener = listener;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean onClick(Context context, UIMessage message) {
        return listener != null && listener.onMessageItemLongClick(context, message);
    }
}
