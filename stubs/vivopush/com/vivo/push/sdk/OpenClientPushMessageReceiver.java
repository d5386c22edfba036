// Stand-in for vivo push's com.vivo.push.sdk.OpenClientPushMessageReceiver (vivo push SDK, not
// served): the receiver an app subclasses for vivo's registration id and notification clicks. A
// test hands them in as a broadcast with the extras below.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "regId";
    public static final String EXTRA_CLICKED_CONTENT = "clickedContent";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        String clicked = intent.getStringExtra(EXTRA_CLICKED_CONTENT);
        if (clicked != null) {
            onNotificationMessageClicked(context, clicked);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, String content) {
    }
}
