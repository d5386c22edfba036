// Stand-in for RongCloud's speech-to-text io.rong.recognizer.speechtotext.SpeechToTextUtility
// (RongCloud recognizer plugin, not served). Recognition is a cloud service this host lacks: a
// file gets the transcript a test handed in with putTranscript, on the main thread, as one last
// piece; any other file is answered with an error, as a failed recognition is.
package io.rong.recognizer.speechtotext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpeechToTextUtility {
    private static final Map<String, String> TRANSCRIPTS = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SpeechToTextUtility(Context context) {
    }

    public static void putTranscript(String audioPath, String text) {
        TRANSCRIPTS.put(audioPath, text);
    }

    public static void clearTranscripts() {
        TRANSCRIPTS.clear();
    }

    public void recognize(String audioPath, RecognizeResult callback) {
        final String text = audioPath != null ? TRANSCRIPTS.get(audioPath) : null;
        handler.post(() -> {
            if (text == null) {
                callback.onResult(new RecognizeResult.ResultData(true, null, true));
            } else {
                callback.onResult(new RecognizeResult.ResultData(false, text, true));
            }
        });
    }
}
