// Stand-in for FFmpegCommand (AnJoiner, not served; FFmpeg runs as native code that cannot load here):
// told the progress and end of a command.
package com.coder.ffmpeg.call;

public abstract class CommonCallBack {

    public void onStart() {
    }

    public void onProgress(int progress, long pts) {
    }

    public void onComplete() {
    }

    public void onCancel() {
    }

    public void onError(int errorCode, String errorMsg) {
    }
}
