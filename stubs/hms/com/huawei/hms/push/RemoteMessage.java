// Stand-in for Huawei HMS Push's com.huawei.hms.push.RemoteMessage (HMS Push Kit, not served): a
// data message as a test hands it to the app's HmsMessageService.
package com.huawei.hms.push;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, Map<String, String> data) {
        this.messageId = messageId;
        this.data = data != null ? new HashMap<>(data) : new HashMap<>();
    }

    public String getMessageId() {
        return messageId;
    }

    /** The data payload as a JSON object string, as HMS gives it. */
    public String getData() {
        return new JSONObject(data).toString();
    }

    public Map<String, String> getDataOfMap() {
        return new HashMap<>(data);
    }
}
