// Stand-in for RongCloud's speech-to-text io.rong.recognizer.speechtotext.RecognizeResult
// (RongCloud recognizer plugin, not served): the callback that gets recognised text in pieces.
package io.rong.recognizer.speechtotext;

import androidx.annotation.NonNull;

public interface RecognizeResult {
    void onResult(@NonNull ResultData result);

    class ResultData {
        private final boolean error;
        private final String data;
        private final boolean last;

        public ResultData(boolean error, String data, boolean last) {
            this.error = error;
            this.data = data;
            this.last = last;
        }

        public boolean isError() {
            return error;
        }

        public String getData() {
            return data;
        }

        public boolean isLast() {
            return last;
        }
    }
}
