// Stand-in for RongCloud CallLib's io.rong.calllib.message.CallSTerminateMessage (RongCloud
// CallLib, not served): the summary message ("RC:VSTMsg") left in a chat when a call ends.
package io.rong.calllib.message;

import android.os.Parcel;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:VSTMsg", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason = RongCallCommon.CallDisconnectedReason.HANGUP;
    private long duration;
    private String extra;

    public CallSTerminateMessage() {
    }

    public static CallSTerminateMessage obtain(RongCallCommon.CallDisconnectedReason reason, long duration) {
        CallSTerminateMessage m = new CallSTerminateMessage();
        m.reason = reason;
        m.duration = duration;
        return m;
    }

    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }

    public void setReason(RongCallCommon.CallDisconnectedReason reason) {
        this.reason = reason;
    }

    public long getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("reason", reason.getValue());
            json.put("duration", duration);
            return json.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reason.getValue());
        dest.writeLong(duration);
        dest.writeString(extra);
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel in) {
            CallSTerminateMessage m = new CallSTerminateMessage();
            m.reason = RongCallCommon.CallDisconnectedReason.valueOf(in.readInt());
            m.duration = in.readLong();
            m.extra = in.readString();
            return m;
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
