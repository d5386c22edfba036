// Stand-in for VideoCompressor (com.vincent.videocompressor, fishwjy, not served), under the
// obfuscated names the project uses: i_2 is VideoCompress, i_2.a its CompressListener (onStart,
// onSuccess, a() = onFail, b(percent) = onProgress); i_2.a/b/c(in, out, listener) are
// compressVideoHigh/Medium/Low. Re-encoding video needs the device's codecs, so this plain stand-in
// copies the file to the output path off the main thread, telling the listener its progress
// (0..100) and then success, or failure when the copy fails, on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class i_2 {

    public interface a {

        void onStart();

        void onSuccess();

        /** onFail */
        void a();

        /** onProgress, percent 0..100 */
        void b(float percent);
    }

    /** The running job; cancel() stops it before the next chunk. */
    public static class Task {
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    private i_2() {
    }

    /** compressVideoHigh */
    public static Task a(String srcPath, String destPath, a listener) {
        return start(srcPath, destPath, listener);
    }

    /** compressVideoMedium */
    public static Task b(String srcPath, String destPath, a listener) {
        return start(srcPath, destPath, listener);
    }

    /** compressVideoLow */
    public static Task c(String srcPath, String destPath, a listener) {
        return start(srcPath, destPath, listener);
    }

    private static Task start(final String srcPath, final String destPath, final a listener) {
        final Task task = new Task();
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        Thread worker = new Thread(() -> {
            boolean ok = copy(srcPath, destPath, task, percent -> main.post(() -> {
                if (listener != null) {
                    listener.b(percent);
                }
            }));
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.a();
                }
            });
        }, "video-compress");
        worker.setDaemon(true);
        worker.start();
        return task;
    }

    private interface Progress {
        void report(float percent);
    }

    private static boolean copy(String srcPath, String destPath, Task task, Progress progress) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = Math.max(1, src.length());
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (task.isCancelled()) {
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                int percent = (int) (done * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progress.report(percent);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
