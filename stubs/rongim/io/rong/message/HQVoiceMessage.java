// Stand-in for RongCloud IMLib's io.rong.message.HQVoiceMessage (RongCloud IM SDK, not served): a high-quality voice message (an AAC file).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * The SDK's message classes each have a byte[] constructor that decodes what encode wrote; this
 * stub has none, so its encoded bytes are never read back.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private Uri thumUri;
    private int duration;

    public HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri thumUri, Uri localPath) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.thumUri = thumUri;
        m.setLocalPath(localPath);
        return m;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (thumUri != null) json.put("thumUri", thumUri.toString());
            json.put("duration", duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void fromJson(JSONObject json) {
        super.fromJson(json);
        String thumb = json.optString("thumUri", null);
        thumUri = thumb != null ? Uri.parse(thumb) : null;
        duration = json.optInt("duration", 0);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            HQVoiceMessage m = new HQVoiceMessage();
            m.readFields(source);
            return m;
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
