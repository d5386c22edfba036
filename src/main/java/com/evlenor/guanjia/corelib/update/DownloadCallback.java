/*
 * Writes an OkHttp response body to dir/fileName in 2 KB chunks. It reports progress only when the
 * whole percentage rises by at least one point or passes 99.9, then reports the file path on
 * success. Any network error, HTTP error, or read or write error is reported as an error message.
 * Every listener call is posted to the main looper, so listeners may update the UI.
 */
package com.evlenor.guanjia.corelib.update;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final AppUpdater.DownloadListener callback;
    final String dir;
    final String fileName;

    DownloadCallback(AppUpdater.DownloadListener callback, String dir, String fileName) {
        this.callback = callback;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // This path covers failures before any response arrives, such as timeouts or unreachable
        // hosts.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onError(e.getMessage()));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File parentFile = new File(dir);
        // The directory is created before the status check, so a rejected request can still leave
        // an empty directory behind.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File targetFile = new File(parentFile, fileName);
        try {
            if (!response.isSuccessful()) {
                int code = response.code();
                response.close();
                // The thrown IOException lands in the catch below, for example as onError("HTTP
                // 404").
                throw new IOException("HTTP " + code);
            }
            is = response.body().byteStream();
            // OkHttp returns -1 for an unknown length. Progress then comes out negative and no
            // progress update is ever posted.
            long length = response.body().contentLength();
            fos = new FileOutputStream(targetFile);
            long sum = 0;
            double lastPercent = 0d;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // 计算下载进度
                double progress = (int) ((sum * 1.0f / length) * 100);
                // 下载中
                if ((progress - lastPercent) >= 1 || (progress > 99.9))   //进度有更新才通知UI，防止频繁更新UI
                {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new ProgressRunnable(callback, progress, sum, length));
                    lastPercent = progress;
                }
            }
            // Success is posted after flushing but before the streams are closed in finally. A
            // close failure can therefore queue onError after onSuccess.
            fos.flush();
            // 下载完成
            File finalTargetFile = targetFile;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                callback.onSuccess(finalTargetFile.getPath());
            });
        } catch (Exception e) {
            e.printStackTrace();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                callback.onError(e.getMessage());
            });
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    callback.onError(e.getMessage());
                });
            }
        }
    }
}
