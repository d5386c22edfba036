// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): speech recognition needs
// a microphone and iFlytek's service, which the host has neither of. One recognition result (JSON text).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
