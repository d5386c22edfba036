/*
 * Creates cache files for camera images, tears down WebViews, and on Android P and later sets up
 * WebView data directories for each process. Image files get a timestamped name under the external
 * cache when storage is mounted, otherwise under the internal cache. fixWebViewDataDirectory gives
 * any non-main process its own WebView data-directory suffix, then releaseWebViewDataLock checks
 * the matching webview_data.lock and deletes and recreates it when it cannot be locked. Every
 * method catches and prints its own exceptions rather than throwing them.
 */
package com.evlenor.guanjia.corelib.h5.webutil;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.blankj.utilcode.util.ProcessUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class H5WebUtils {

    /**
     * Used both as the cache subdirectory name and as the prefix of each image file name.
     */
    public static final String APP_DIR = "daguanjia";
    /**
     * The leading slash is needed because createCacheFile appends subDir directly to the cache
     * directory's absolute path.
     */
    public static final String CAMERA_IMAGE_DIR = "/" + APP_DIR + "/H5CameraImages/";
    public static final String JPG_SUFFIX = ".jpg";

    /**
     * 拍照产生的文件
     *
     * @param context
     * @return
     */
    public static File createCameraImageFile(Context context) {
        return createTimestampedImageFile(context, CAMERA_IMAGE_DIR);
    }

    /**
     * 如果 shouldCreate 为 true 且文件不存在，则创建该文件
     *
     * @param destFile
     * @param shouldCreate
     */
    public static void ensureFile(File destFile, boolean shouldCreate) {
        try {
            // Does nothing when shouldCreate is false. A failed createNewFile is only printed, and
            // its boolean result is not checked.
            if (shouldCreate && !destFile.exists()) {
                destFile.createNewFile();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 在缓存目录下创建一个以时间戳命名的图片文件
     *
     * @param context
     * @param subDir
     * @return
     */
    public static File createTimestampedImageFile(Context context, String subDir) {
        // Locale.CHINA keeps ASCII digits whatever the device locale is. Names look like
        // daguanjia_ + 8 date digits + _ + 6 time digits + .jpg, so two calls in the same second
        // map to the same File.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String filename = APP_DIR + "_" + timeStamp;
        return createCacheFile(context, subDir, filename + JPG_SUFFIX);
    }

    public static File createCacheFile(Context context, String subDir, String fileName) {
        File fileDir = null;

        String status = Environment.getExternalStorageState();
        // External cache is used only when storage reports MEDIA_MOUNTED; getExternalCacheDir can
        // still return null, which triggers the internal fallback below.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            fileDir = context.getExternalCacheDir();
        }

        if (fileDir == null) {
            fileDir = context.getCacheDir();
        }

        // Callers get null only if neither cache directory is available, so the result must be
        // null-checked.
        if (fileDir == null) {
            return null;
        }

        // Only the directories are created here, and the mkdirs result is not checked; the image
        // file itself is returned as a path and not created.
        File temDir = new File(fileDir.getAbsolutePath() + subDir);
        if (!temDir.exists()) {
            temDir.mkdirs();
        }
        return new File(temDir, fileName);
    }

    /**
     * Force to destroy WebView and its children View.
     *
     * @param webView may be null, in which case nothing happens.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        } else {
            try {
                // The WebView is removed from its parent before any teardown, so destroy() runs on
                // a view that is no longer in the layout.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    final ViewGroup viewGroup = ((ViewGroup) parent);
                    viewGroup.removeView(webView);
                }
                // Loading about:blank and then stopping replaces the current page before
                // JavaScript is turned off and the caches and history are cleared.
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearFormData();
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.freeMemory();
                // Must stay last; the WebView cannot be used after destroy().
                webView.destroy();
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Android P 及以上：非主进程为 WebView 设置数据目录后缀，并处理残留的数据目录锁文件
     *
     * @param context
     */
    public static void fixWebViewDataDirectory(Context context) {
        // API 28 is Android P, the level that added WebView.setDataDirectorySuffix.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {

            String suffix = "";
            // current process name
            String processName = ProcessUtils.getCurrentProcessName();
            // The main process keeps an empty suffix and the default directory. A process named,
            // for example, pkg:web gets suffix pkg:web, or the package name if the process name is
            // empty.
            if (!TextUtils.equals(context.getPackageName(), processName)) {
                suffix = TextUtils.isEmpty(processName) ? context.getPackageName() : processName;
                // This must run before any WebView is created in this process; if it fails, the
                // catch below prints the error and the lock check is skipped.
                WebView.setDataDirectorySuffix(suffix);
                // The underscore makes the lock path match the app_webview_<suffix> directory.
                suffix = "_" + suffix;
            }
            releaseWebViewDataLock(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @TargetApi(28)
    public static void releaseWebViewDataLock(Context context, String processSuffix) {
        // Main process: <dataDir>/app_webview/webview_data.lock; with the pkg:web suffix:
        // <dataDir>/app_webview_pkg:web/webview_data.lock.
        String lockPath = context.getDataDir().getAbsolutePath() + "/app_webview" + processSuffix + "/webview_data.lock";
        File lockFile = new File(lockPath);
        if (!lockFile.exists()) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(lockFile, "rw")) {
            // tryLock returns null when another process holds the lock, and throws if this JVM
            // already holds it.
            FileLock lock = raf.getChannel().tryLock();
            if (lock != null) {
                // The lock was free, so it is released at once and the file is kept.
                lock.close();
            } else {
                // lockFile.delete() is evaluated first as the argument, so the file is recreated
                // empty only if deleting it succeeded.
                ensureFile(lockFile, lockFile.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Same delete-then-recreate in the failure path, skipped when the file no longer
            // exists.
            ensureFile(lockFile, lockFile.exists() ? lockFile.delete() : false);
        }

    }

}
