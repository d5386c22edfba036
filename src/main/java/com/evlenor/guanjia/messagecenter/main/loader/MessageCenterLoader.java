package com.evlenor.guanjia.messagecenter.main.loader;

import android.content.Context;

/**
 * The message centre loader under the name the "mine" tab uses: load() reloads the unread counts
 * (MessageUnReadEvent). Everything else is model.MessageCenterLoader's.
 */
public class MessageCenterLoader extends com.evlenor.guanjia.messagecenter.main.model.MessageCenterLoader {

    public MessageCenterLoader(Context context, String name, int level) {
        super(context, name, level);
    }

    public void load() {
        reload();
    }
}
