// Stand-in for FFmpegCommand (AnJoiner, not served; FFmpeg runs as native code that cannot load here):
// runs a command (Kotlin object: FFmpegCommand.INSTANCE). Without the native FFmpeg no command can
// run, so each one reports onStart and then onError (on the main thread); the commands are kept.
package com.coder.ffmpeg.jni;

import android.os.Handler;
import android.os.Looper;

import com.coder.ffmpeg.call.CommonCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FFmpegCommand {

    public static final FFmpegCommand INSTANCE = new FFmpegCommand();

    /** Error code reported for every command: FFmpeg is not available on this host. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final List<String[]> commands = Collections.synchronizedList(new ArrayList<>());
    private boolean debug;

    private FFmpegCommand() {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void runCmd(String[] cmd, final CommonCallBack callBack) {
        commands.add(cmd);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callBack != null) {
                callBack.onStart();
                callBack.onError(ERROR_NOT_AVAILABLE, "FFmpeg is not available");
            }
        });
    }

    /** Synchronous run: always fails (returns the error code). */
    public int runCmd(String[] cmd) {
        commands.add(cmd);
        return ERROR_NOT_AVAILABLE;
    }

    public void cancel() {
    }

    public List<String[]> getCommands() {
        return new ArrayList<>(commands);
    }
}
