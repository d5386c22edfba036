// Stand-in for RongCloud CallLib's io.rong.calllib.RongCallCommon (RongCloud CallLib, not served):
// the reasons a call ended, as a call summary message carries them.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallDisconnectedReason {
        CANCEL(1), REJECT(2), HANGUP(3), BUSY_LINE(4), NO_RESPONSE(5), ENGINE_UNSUPPORTED(6), NETWORK_ERROR(7),
        REMOTE_CANCEL(11), REMOTE_REJECT(12), REMOTE_HANGUP(13), REMOTE_BUSY_LINE(14), REMOTE_NO_RESPONSE(15),
        REMOTE_ENGINE_UNSUPPORTED(16), REMOTE_NETWORK_ERROR(17), ACCEPT_SYSTEM_CALL(18),
        OTHER_DEVICE_HAD_ACCEPTED(19);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CallDisconnectedReason valueOf(int value) {
            for (CallDisconnectedReason reason : values()) {
                if (reason.value == value) {
                    return reason;
                }
            }
            return HANGUP;
        }
    }
}
