// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): speech recognition needs
// a microphone and iFlytek's service, which the host has neither of. Told the engine's init code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
