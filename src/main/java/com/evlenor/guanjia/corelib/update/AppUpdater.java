/*
 * Downloads a URL to a file with OkHttp, using 60-second connect, read and write timeouts.
 * downloadAsync queues the call and leaves the body handling to DownloadCallback, which reports to
 * a DownloadListener on the main thread. downloadSync does the whole download on the calling
 * thread and rethrows any failure, including a non-2xx status, as a RuntimeException.
 */
package com.evlenor.guanjia.corelib.update;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {

    /**
     * 异步下载
     *
     * @param downloadUrl 下载地址
     * @param destPath    目标路径
     * @param fileName    文件名
     * @param callback    回调
     */
    public static void downloadAsync(@NonNull String downloadUrl, @NonNull String destPath, @NonNull String fileName, @NonNull DownloadListener callback) {
        // A new client is built for each download, so no connection pool is shared between calls.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(downloadUrl).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; OkHttp runs the request on its own dispatcher threads.
        call.enqueue(new DownloadCallback(callback, destPath, fileName));
    }

    public static void downloadSync(String downloadUrl, String destPath, String fileName) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(downloadUrl).build();
            Call call = okHttpClient.newCall(request);
            // execute blocks the calling thread, so it cannot run on Android's main thread.
            Response response = call.execute();
            if (!response.isSuccessful()) {
                int code = response.code();
                // The response is closed before throwing; the catch below then wraps the "HTTP
                // <code>" IOException in a RuntimeException.
                response.close();
                throw new IOException("HTTP " + code);
            }
            InputStream is = response.body().byteStream();
            File file = new File(destPath);
            // The target directory is created if it is missing, and the mkdirs result is not
            // checked.
            if (!file.exists()) file.mkdirs();
            File f = new File(file, fileName);
            FileIOUtils.writeFileFromIS(f,is);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * onProgress takes a whole percentage from 0 to 100 and human-readable size strings; all three
     * methods are called on the main thread.
     */
    public interface DownloadListener {
        void onError(String message);

        void onProgress(double progress, String downloadBytes, String totalBytes);

        void onSuccess(String path);
    }
}
