// Stand-in for Luban (top.zibin:Luban, not served), under the obfuscated names the project uses:
// e_2 is Luban. e_2.n(context) (Luban.with) gives a builder: p(path)/q(paths) load, l(kb) ignoreBy,
// w(dir) setTargetDir, u(keep) keep EXIF orientation, t(listener) setCompressListener, m() launch
// (asynchronous, callbacks on the main thread), k() get (synchronous). Compresses for real with
// android.graphics.Bitmap: a file no larger than ignoreBy KB is handed back as it is; a larger one
// is decoded at a sample size chosen from its long and short sides, turned upright by its EXIF
// orientation, and written as JPEG (PNG when it has alpha and is a PNG) into the target directory.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e_2 {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban-compress");
        t.setDaemon(true);
        return t;
    });
    private static final int JPEG_QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private boolean keepOrientation = true;
    private f_2 listener;

    private e_2(Context context) {
        this.context = context;
    }

    /** Luban.with(context). */
    public static e_2 n(Context context) {
        return new e_2(context);
    }

    /** load(path). */
    public e_2 p(String path) {
        paths.add(path);
        return this;
    }

    /** load(paths). */
    public e_2 q(List<String> sourcePaths) {
        paths.addAll(sourcePaths);
        return this;
    }

    /** ignoreBy(kb): files up to this size are not compressed. */
    public e_2 l(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    /** setTargetDir(dir). */
    public e_2 w(String dir) {
        this.targetDir = dir;
        return this;
    }

    /** Whether the EXIF orientation is applied to the output. */
    public e_2 u(boolean keepExif) {
        this.keepOrientation = keepExif;
        return this;
    }

    /** setCompressListener(listener). */
    public e_2 t(f_2 listener) {
        this.listener = listener;
        return this;
    }

    /** launch(): compresses each file off the main thread, telling the listener on the main thread. */
    public void m() {
        final Handler main = new Handler(Looper.getMainLooper());
        for (final String path : new ArrayList<>(paths)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onStart();
                }
            });
            EXECUTOR.execute(() -> {
                try {
                    final File result = compress(path);
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            });
        }
    }

    /** get(): compresses each file on the calling thread. */
    public List<File> k() throws IOException {
        List<File> results = new ArrayList<>();
        for (String path : paths) {
            results.add(compress(path));
        }
        return results;
    }

    private File outputDir() {
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    private File compress(String path) throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= (long) ignoreByKb * 1024) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        if (keepOrientation) {
            int degrees = rotationOf(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
        }
        boolean png = bitmap.hasAlpha() && "image/png".equals(bounds.outMimeType);
        File out = new File(outputDir(), System.currentTimeMillis() + String.format(Locale.US, "%04d", new Random().nextInt(10000))
                + (png ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Sample size from the image's sides: images with common photo proportions are halved at a
     * long side of 1664 px and quartered at 4990 px; very long ones are brought to about 1280 px
     * along their short side's scale.
     */
    static int sampleSize(int width, int height) {
        int w = width % 2 == 1 ? width + 1 : width;
        int h = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625f) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale <= 0.5625f && scale > 0.5f) {
            return Math.max(1, longSide / 1280);
        }
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }

    private static int rotationOf(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ExifInterface exif = new ExifInterface(in);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
