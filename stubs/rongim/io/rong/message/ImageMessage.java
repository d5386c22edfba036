// Stand-in for RongCloud IMLib's io.rong.message.ImageMessage (RongCloud IM SDK, not served): an image message with its thumbnail.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * The SDK's message classes each have a byte[] constructor that decodes what encode wrote; this
 * stub has none, so its encoded bytes are never read back.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private int duration;

    public ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localPath) {
        ImageMessage m = new ImageMessage();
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

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            ImageMessage m = new ImageMessage();
            m.readFields(source);
            return m;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
