// Stand-in for JPush's cn.jpush.android.api.CustomMessage (JPush Android SDK, not served):
// a custom ("pass-through") message as handed to JPushMessageService.onMessage.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    public CustomMessage() {
    }

    public CustomMessage(String title, String message, String extra) {
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
