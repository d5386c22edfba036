// Stand-in for JPush's cn.jpush.android.api.NotificationMessage (JPush Android SDK, not served):
// a notification as handed to JPushMessageService's arrived/opened callbacks.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Holds only the message id, notification id, title, content and extras, while the JPush SDK's
 * class carries more fields.
 */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String title, String content, String extras) {
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
