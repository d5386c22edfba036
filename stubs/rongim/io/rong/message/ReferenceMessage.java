// Stand-in for RongCloud IMLib's io.rong.message.ReferenceMessage (RongCloud IM SDK, not served):
// a reply quoting another message; editSendText is the text the user typed.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String editSendText;
    private String referMsgUserId;
    private MessageContent referMsg;
    private String extra;

    public ReferenceMessage() {
    }

    public static ReferenceMessage obtainMessage(String referMsgUserId, MessageContent referMsg) {
        ReferenceMessage m = new ReferenceMessage();
        m.referMsgUserId = referMsgUserId;
        m.referMsg = referMsg;
        return m;
    }

    public String getEditSendText() {
        return editSendText;
    }

    public ReferenceMessage setEditSendText(String editSendText) {
        this.editSendText = editSendText;
        return this;
    }

    public String getReferMsgUserId() {
        return referMsgUserId;
    }

    public MessageContent getReferMsg() {
        return referMsg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public List<String> getSearchableWord() {
        return editSendText != null ? Collections.singletonList(editSendText) : null;
    }

    /**
     * The quoted message is neither encoded here nor parcelled below, so getReferMsg is null after
     * either round trip; the SDK's ReferenceMessage encodes the quoted content as well.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", editSendText);
            json.put("referMsgUserId", referMsgUserId);
            if (extra != null) json.put("extra", extra);
            return json.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(editSendText);
        dest.writeString(referMsgUserId);
        dest.writeString(extra);
    }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) {
            ReferenceMessage m = new ReferenceMessage();
            m.editSendText = in.readString();
            m.referMsgUserId = in.readString();
            m.extra = in.readString();
            return m;
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };
}
