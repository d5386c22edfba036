/*
 * Writes bitmaps to files and shrinks image files, either to fit a pixel box or to fall under a
 * byte limit. compressImageScaled decodes a file, samples it down to fit the target width and
 * height, and writes a JPEG. compressOversizedWithLimit checks the source file's size and type,
 * then hands off to compressRecursively. Each pass there decodes at a sample size, corrects EXIF
 * rotation and re-encodes, repeating on the output until it is within the limit. The save methods
 * and closeQuietly handle streams so that most failures come back as null or false rather than as
 * exceptions.
 */
package com.evlenor.guanjia.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 压缩图片
 */
public class ImageUtils {

    /**
     * 512 * 1024 = 524288 bytes, the limit compressOversized passes to compressOversizedWithLimit.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024;// 压缩图片最大阈值
    /**
     * compressImage uses this 480 by 480 target box.
     */
    private static final int DEFAULT_WIDTH = 480;
    private static final int DEFAULT_HEIGHT = 480;
    /**
     * saveBitmapAsJpeg, compressImage and each pass of compressRecursively use this quality.
     */
    private static final int DEFAULT_QUALITY = 96;

    private static final void closeQuietly(Closeable closeable) {
        try {
            // Null is allowed and close errors are only printed, so this can be called from
            // finally blocks even when the stream was never opened.
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片为jpg格式的图片
     *
     * @param bm
     * @param path
     * @return 成功：返回保存后的文件路径; 失败：null
     */
    public static String saveBitmapAsJpeg(Bitmap bm, String path) {
        return compressBitmapToJpeg(bm, path, DEFAULT_QUALITY);
    }

    public static String compressBitmapToJpeg(Bitmap bitmap, String path,
                                              int quality) {
        BufferedOutputStream bos = null;
        // A null bitmap or an empty path skips writing and returns null.
        if (bitmap != null && !TextUtils.isEmpty(path)) {
            try {
                bos = new BufferedOutputStream(
                        new FileOutputStream(path), 4096);
                // The path is returned only if compress reports success. An exception while
                // opening or writing the file is printed and also gives null, and the stream is
                // closed in either case.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos) ? path
                        : null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(bos);
            }
        }
        return null;
    }

    /**
     * 压缩默认大小
     *
     * @param srcPath
     * @param desPath
     * @return
     */
    public static boolean compressImage(String srcPath, String desPath) {
        return compressImageScaled(srcPath, desPath, DEFAULT_WIDTH, DEFAULT_HEIGHT,
                DEFAULT_QUALITY);
    }

    /**
     * 按指定大小压缩图片
     *
     * @param srcPath  原始图片路径
     * @param desPath  生成的压缩后图片路径
     * @param desWidth 指定压缩后图片的宽
     * @param desHeigh 指定压缩后图片的高
     * @param quality  压缩质量 0-100
     * @return
     */
    public static boolean compressImageScaled(String srcPath, String desPath,
                                              int desWidth, int desHeigh, int quality) {

        boolean result = true;
        try {
            // A file that cannot be decoded returns false before anything is written.
            Bitmap bm = BitmapFactory.decodeFile(srcPath);
            if (bm == null) {
                return false;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The decoded bitmap is re-encoded in memory as a full-quality JPEG, and the two
            // decodes below read those bytes, not the file.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This decodes the bounds only: it fills outWidth and outHeight without allocating
            // pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
                    baos.toByteArray().length, opts);

            int srcWidth = opts.outWidth;// 获取图片的原始宽度
            int srcHeight = opts.outHeight;// 获取图片原始高度

            // 宽、高各自的缩放比
            int widthScale = (int) Math.ceil((float) srcWidth / desWidth);
            // Each ratio is rounded up, so 1920 / 480 gives 4 and 1080 / 480 (2.25) gives 3.
            int heightScale = (int) Math.ceil((float) srcHeight / desHeigh);

            // A sample size is set only when either scale exceeds 1; the larger ratio is used, so 4
            // and 3 give 4 (1920x1080 becomes 480x270).
            if (widthScale > 1 || heightScale > 1) {
                if (widthScale > heightScale) {
                    opts.inSampleSize = widthScale;
                } else {
                    opts.inSampleSize = heightScale;
                }
            }

            // The second decode uses the chosen inSampleSize to build the smaller bitmap.
            opts.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
                    baos.toByteArray().length, opts);

            File des = new File(desPath);
            if (!des.exists()) {
                // An existing destination is overwritten, but its parent directory must already
                // exist.
                des.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(des);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
                out.close();
            } finally {
                closeQuietly(out);
            }
        } catch (IOException e) {
            // Only IOException is turned into false here; other exceptions reach the caller.
            result = false;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param srcFile 文件
     * @param srcPath 文件扩展名，例如 png
     * @param desFile
     * @return
     */
    public static boolean compressOversized(File srcFile, String srcPath,
                                            File desFile) {
        return compressOversizedWithLimit(srcFile, srcPath, desFile,
                MAX_FILE_SIZE);
    }

    public static boolean compressOversizedWithLimit(File srcFile,
                                                     String srcPath, File desFile, long maxSize) {
        // srcPath holds the file extension, for example "png", not a path. It is compared exactly,
        // so "PNG" is not matched and is written as JPEG.
        if (TextUtils.isEmpty(srcPath) || srcFile == null || !srcFile.exists()) {
            return false;
        }

        long fileSize = srcFile.length();
        // An empty file counts as a failure.
        if (fileSize == 0) {
            return false;
        }

        // A file already under the limit returns true and desFile is not written. A file of
        // exactly maxSize bytes gets past this check, but compressRecursively returns it at once,
        // so nothing is written then either.
        if (fileSize < maxSize) {
            return true;
        }

        boolean result = true;
        // BMP and GIF sources are refused, not re-encoded.
        if ("bmp".equals(srcPath) || "gif".equals(srcPath)) {
            result = false;
        } else {
            Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;
            if ("png".equals(srcPath)) {
                fmt = Bitmap.CompressFormat.PNG;
            }

            try {
                // A null result means memory ran out during a pass; IllegalStateException comes
                // from a failure while writing a pass.
                File compressFile = compressRecursively(fmt, srcFile, desFile, maxSize);
                if (compressFile == null) {
                    result = false;
                }
            } catch (IllegalStateException e) {
                result = false;
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                result = false;
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * 优化压缩，反复压缩直到文件不大于 maxSize
     *
     * @param fmt     压缩格式
     * @param srcFile 源文件
     * @param desFile 目标文件
     * @param maxSize 文件大小上限（字节）
     * @return 压缩后的文件，内存不足时为 null
     */
    private static File compressRecursively(Bitmap.CompressFormat fmt, File srcFile, File desFile, long maxSize) {
        try {
            long fileSize = srcFile.length();
            // This is where the recursion stops: on the first call if the source already fits,
            // otherwise once a pass has brought desFile within maxSize.
            if (maxSize >= fileSize) {
                return srcFile;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = false;
            // The value is at least 2, otherwise the size ratio: a 3 MiB file under the 512 KiB
            // default gives 3145728 / 524288 = 6.
            opt.inSampleSize = (int) Math.max(2, (fileSize / maxSize));

            Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(),
                    opt);
            // The rotation is read from the file being decoded and applied so the pixels come out
            // upright.
            int rotation = readExifRotation(srcFile.getAbsolutePath());
            if (rotation > 0) {
                bitmap = applyRotation(bitmap, rotation);
            }

            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(desFile);
                int quality = DEFAULT_QUALITY;
                bitmap.compress(fmt, quality, outStream);
                // The bitmap is recycled only after compress has finished writing, and before the
                // next pass.
                bitmap.recycle();

                // Each pass overwrites desFile in place until it is at most maxSize.
                return compressRecursively(fmt, desFile, desFile, maxSize);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure inside a pass becomes an IllegalStateException, which
                // compressOversizedWithLimit catches.
                throw new IllegalStateException("compressing image error");
            } finally {
                closeQuietly(outStream);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Running out of memory on any pass returns null up through every level of the
            // recursion.
            return null;
        }
    }

    public static int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // Uses the most exact size the API level offers: the allocation size on KitKat and later,
        // the byte count from Honeycomb MR1, otherwise row bytes times height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    /**
     * Reads the exif rotation setting of the specified image file.
     *
     * @param imagePath the path of the image file
     * @return the exif rotation or 0 if no exif information is available
     */
    public static int readExifRotation(String imagePath) {
        int exifRotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag defaults to 1, the normal orientation. Only the three plain rotation
            // values map to degrees; every other value, including the mirrored ones, gives 0.
            int orientationResValue = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 1);
            switch (orientationResValue) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotation = 270;
                    break;
            }
        } catch (Exception e) {
            // A file that cannot be read also gives 0.
            e.printStackTrace();
        }

        return exifRotation;
    }

    private static Bitmap applyRotation(Bitmap bitmap, int rotation) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix m = new Matrix();
        m.postRotate(rotation);
        // createBitmap applies the rotation matrix with filtering on, and the output's width and
        // height are swapped for 90 and 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
    }


    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        Matrix m = new Matrix();
        m.postRotate(rotate);
        // This is the same transform as applyRotation, offered as a public method.
        Bitmap bt = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bt;
    }

    /**
     * 将图片保存为PNG文件
     *
     * @param image    bitmap对象
     * @param fileName 文件路径，例如:mnt/sdcard/test.png
     * @return true:转换成功, false:转换失败
     */
    public static boolean saveAsPng(Bitmap image, String fileName) {
        // Uses quality 100; PNG is lossless, so quality has no visible effect.
        return saveBitmap(image, fileName, Bitmap.CompressFormat.PNG, 100);
    }


    /**
     * @param bitmap         图片
     * @param filePath       文件路径，例如:mnt/sdcard/test.png
     * @param compressFormat 压缩格式 例如 CompressFormat.PNG
     * @param quality        压缩质量 0-100
     * @return true:转换成功, false:转换失败
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat, int quality) {
        boolean result = true;
        FileOutputStream out = null;
        try {
            if (bitmap == null) {
                return false;
            }
            File file = new File(filePath);

            File dir = file.getParentFile();
            // Missing parent directories are created before the stream is opened. Any exception
            // while creating the file or writing to it sets the result to false.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(compressFormat, quality, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
        return result;
    }
}
