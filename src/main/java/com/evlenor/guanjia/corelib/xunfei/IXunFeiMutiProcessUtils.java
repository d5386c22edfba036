/*
 * Hermes interface whose ClassId and MethodId values match those on XunFeiMutiProcessUtils, so
 * another process can call its static start, stop and destroy methods through this type.
 */
package com.evlenor.guanjia.corelib.xunfei;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

@ClassId("XunFeiMutiProcessUtils")
public interface IXunFeiMutiProcessUtils {
    @MethodId("startSpeechRecognition")
    void startSpeechRecognition(XunFeiMutiProcessUtils.RecognitionCallback callback);
    @MethodId("stopSpeechRecognition")
    void stopSpeechRecognition();
    @MethodId("destroySpeechRecognition")
    void destroySpeechRecognition();
}
