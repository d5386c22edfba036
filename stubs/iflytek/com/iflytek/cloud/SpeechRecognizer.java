// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): speech recognition needs
// a microphone and iFlytek's service, which the host has neither of. The recognizer keeps its
// parameters and, asked to listen, reports at once that no recording could start (error 20006),
// as on a device without a microphone.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static SpeechRecognizer instance;
    private final Map<String, String> parameters = new HashMap<>();
    private boolean listening;

    private SpeechRecognizer() {
    }

    /** Makes the recognizer; the init listener is told SUCCESS on the main thread. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return instance;
    }

    public static SpeechRecognizer getRecognizer() {
        return instance;
    }

    /** A null value clears the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(final RecognizerListener listener) {
        listening = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listening = false;
                    listener.onError(new SpeechError(ErrorCode.ERROR_AUDIO_RECORD, "no recording device"));
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
    }

    public synchronized boolean destroy() {
        listening = false;
        if (instance == this) {
            instance = null;
        }
        return true;
    }
}
