// Stand-in for RongCloud IMLib's io.rong.message.MediaMessageContent (RongCloud IM SDK, not
// served): a message that carries a local file and/or a remote URL, plus an extra string.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * Media content kept as JSON with localPath, remoteUrl, name, extra and user keys, each written
 * only when set; encode gives it as UTF-8 bytes, and writeToParcel as one string that readFields
 * parses back through fromJson.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;
    private String extra;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (localPath != null) json.put("localPath", localPath.toString());
            if (mediaUrl != null) json.put("remoteUrl", mediaUrl.toString());
            if (name != null) json.put("name", name);
            if (extra != null) json.put("extra", extra);
            if (getJSONUserInfo() != null) json.put("user", getJSONUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    protected void fromJson(JSONObject json) {
        String local = json.optString("localPath", null);
        String remote = json.optString("remoteUrl", null);
        localPath = local != null ? Uri.parse(local) : null;
        mediaUrl = remote != null ? Uri.parse(remote) : null;
        name = json.optString("name", null);
        extra = json.optString("extra", null);
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        }
    }

    @Override
    public byte[] encode() {
        try {
            return toJson().toString().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson().toString());
    }

    protected void readFields(Parcel in) {
        try {
            fromJson(new JSONObject(in.readString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
