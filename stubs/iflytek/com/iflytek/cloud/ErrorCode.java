// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): speech recognition needs
// a microphone and iFlytek's service, which the host has neither of. The engine's result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_NETWORK = 20001;
    public static final int ERROR_AUDIO_RECORD = 20006;
    public static final int ERROR_ENGINE_INIT_FAIL = 21002;
}
