// Stand-in for Huawei HMS Push's com.huawei.hms.push.RemoteMessage (HMS Push Kit, not served): a
// data message as HMS Core hands it to the app's HmsMessageService: its id and the data payload
// string exactly as the sender wrote it (usually a JSON object, nested objects kept).
package com.huawei.hms.push;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data != null ? data : "";
    }

    public String getMessageId() {
        return messageId;
    }

    /** The data payload string as it was sent. */
    public String getData() {
        return data;
    }

    /** The payload's top-level keys, each value as text (a nested object as its JSON); empty when it is no JSON object. */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(data);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }
}
