/*
 * Gathers static helpers around file choosing. They launch ChooseFileProxyActivity or the system
 * picker, validate chosen files, compress images and videos into the app's external files folders,
 * stamp a text watermark, crop with UCrop, upload through OssUploader, and map requested type
 * strings to accept-type entities. The validators share one convention: null means the file
 * passed, and a ChooseFilesData.Result.Item carries an error code and a message that counts files
 * from 1. validateFile runs the watermark check before the creation-time check and stops at the
 * first failure. The accept-type entities are built once and cached in static fields behind
 * synchronized getters.
 */
package com.evlenor.guanjia.corelib.choosefiles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evlenor.guanjia.baselib.utils.ImageUtils;
import com.evlenor.guanjia.baselib.utils.compress.ImageCompressCallback;
import com.evlenor.guanjia.baselib.utils.compress.ImageCompressor;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.utils.video.VideoCompressCallback;
import com.evlenor.guanjia.baselib.utils.video.VideoCompressor;
import com.evlenor.guanjia.picture.MediaPathUtils;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.upload.OssUploader;
import com.evlenor.guanjia.upload.UploadCallback;
import com.evlenor.guanjia.corelib.h5.bean.ChooseFileAcceptTypeEntity;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.evlenor.lib.core.R;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择工具
 */
public class ChooseFilesUtils {
    /**
     * Fallback compression limit in KB, used whenever a config or caller supplies zero or a
     * negative value.
     */
    public static final int DEFAULT_COMPRESS_SIZE_KB = 1024;//默认的图片压缩KB
    /**
     * Fallback threshold in bytes for isVideoMediaSizeReached and isVideoFileSizeReached when
     * their limit is not positive.
     */
    public static final int DEFAULT_VIDEO_SIZE_LIMIT = 120 * 1024 * 1024;//默认视频大小120M

    //图片、视频mime类型
    public static final String MIME_IMAGE_ALL = "image/*";
    public static final String MIME_VIDEO_ALL = "video/*";
    /**
     * Also serves as the prefix of the "other" entity. The proxy's switch has no case for it, so
     * that entity opens the system file picker.
     */
    public static final String MIME_ANY = "*/*";

    //文件选择accept类型
    public static final String ACCEPT_CAMERA_IMAGE = "camera/image";//相机拍图
    public static final String ACCEPT_CAMERA_WATERMARK = "camera/watermark";//水印相机
    public static final String ACCEPT_CAMERA_VIDEO = "camera/video";//相机录制视频
    public static final String ACCEPT_IMAGE = "image";//选择图片
    public static final String ACCEPT_VIDEO = "video";//选择视频
    public static final String ACCEPT_ALBUM = "album";//选择图片或视频
    public static final String ACCEPT_AUDIO = "audio";//选择音频
    public static final String MIME_ANY_ALT = "*/*";//选择文件

    /**
     * 默认的文件类型
     */
    private static List<ChooseFileAcceptTypeEntity> sAcceptTypes;

    /**
     * 其它文件类型
     */
    private static ChooseFileAcceptTypeEntity sOtherAcceptType;

    /**
     * 校验创建时间是否合法
     */
    public static ChooseFilesData.Result.Item validateCreateTime(int index, String localPath,
                                                                 String mineType,
                                                                 ChooseFilesData.ChooseConfig chooseItem) {
        // Messages count from 1, so for example index 0 is reported as 第1个.
        int itemIndex = index + 1;
        // A null config means there are no bounds, which the next check turns into a pass.
        String minCreateTimeStr = chooseItem != null ? chooseItem.getMinCreateTime() : null;
        String maxCreateTimeStr = chooseItem != null ? chooseItem.getMaxCreateTime() : null;

        // With neither bound set, the file passes without even an existence check.
        if (TextUtils.isEmpty(minCreateTimeStr) && TextUtils.isEmpty(maxCreateTimeStr)) {
            return null;
        }

        // An empty or missing path fails with CODE_UNKNOW before any time is read.
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            return new ChooseFilesData.Result.Item(
                    ChooseFilesData.Result.Item.CODE_UNKNOW,
                    "选择的第" + itemIndex + "个文件不存在"
            );
        } else {
            File file = new File(localPath);
            long createTime = 0;
            ICameraProvider cameraProvider;
            // For images, the camera provider's stored timestamp is preferred when the provider
            // knows the path. The assignment inside the condition means the cached-image lookup
            // only runs when a provider exists.
            if (isImageType(mineType) && (cameraProvider = ProviderRouter.getCameraProvider()) != null
                    && cameraProvider.hasCachedImage(localPath)) {
                createTime = cameraProvider.getImageTimestamp(localPath);//通过相机库获取
            }

            //相机库中没有该文件的时间时，使用文件的修改时间
            if (createTime <= 0) {
                // Falls back to the file's modification time in epoch milliseconds when the
                // provider gave nothing positive.
                createTime = file.lastModified();
            }

            // The parsed bounds are compared directly with createTime and both are inclusive, so a
            // time equal to a bound passes. The lower bound is tested first, so it is the one
            // reported.
            if (!TextUtils.isEmpty(minCreateTimeStr) && createTime < DateUtils.parseDateTime(minCreateTimeStr)) {
                return new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_INVALID_CREATE_TIME,
                        "选择的第" + itemIndex + "个文件，创建时间小于限制时间");
            } else if (!TextUtils.isEmpty(maxCreateTimeStr)
                    && createTime > DateUtils.parseDateTime(maxCreateTimeStr)) {
                return new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_INVALID_CREATE_TIME,
                        "选择的第" + itemIndex + "个文件，创建时间大于限制时间");
            }
        }

        return null;
    }

    /**
     * 校验文件大小
     */
    public static ChooseFilesData.Result.Item checkFileSize(int index, String uri, String mineType,
                                                            String localPath,
                                                            ChooseFilesData.ChooseConfig chooseConfig) {
        // Messages number files from 1, as in validateCreateTime.
        int itemIndex = index + 1;
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            return new ChooseFilesData.Result.Item(
                    ChooseFilesData.Result.Item.CODE_UNKNOW,
                    "选择的第" + itemIndex + "个文件不存在"
            );
        }

        // length() counts bytes, and the config's size limits are compared directly against it.
        long fileSize = new File(localPath).length();
        // With no config or no type, an existing file passes. Types other than image and video,
        // such as audio or documents, are never size-checked.
        if (chooseConfig != null && !TextUtils.isEmpty(mineType)) {
            if (isImageType(mineType)) {
                // Both bounds are inclusive, so a file exactly at getImgMaxSize is accepted.
                if (fileSize < chooseConfig.getImgMinSize()) {
                    return new ChooseFilesData.Result.Item(
                            ChooseFilesData.Result.Item.CODE_INVALID_SIZE,
                            "选择的第" + itemIndex + "个图片过小，无法上传"
                    );
                } else if (fileSize > chooseConfig.getImgMaxSize()) {
                    return new ChooseFilesData.Result.Item(
                            ChooseFilesData.Result.Item.CODE_INVALID_SIZE,
                            "选择的第" + itemIndex + "个图片过大，无法上传"
                    );
                }
            } else if (isVideoType(mineType)) {
                // The video limits follow the same inclusive rule as the image limits.
                if (fileSize < chooseConfig.getVideoMinSize()) {
                    return new ChooseFilesData.Result.Item(
                            ChooseFilesData.Result.Item.CODE_INVALID_SIZE,
                            "选择的第" + itemIndex + "个视频过小，无法上传"
                    );
                } else if (fileSize > chooseConfig.getVideoMaxSize()) {
                    return new ChooseFilesData.Result.Item(
                            ChooseFilesData.Result.Item.CODE_INVALID_SIZE,
                            "选择的第" + itemIndex + "个视频过大，无法上传"
                    );
                }
            }
        }

        return null;
    }

    /**
     * 1、水印相机图片校验；
     * 2、文件创建时间校验
     *
     * @param index      选择的文件索引
     * @param localPath  文件的路径
     * @param mineType   文件的mine类型
     * @param chooseItem 配置
     */
    public static ChooseFilesData.Result.Item validateFile(int index, String localPath, String mineType,
                                                           ChooseFilesData.ChooseConfig chooseItem) {
        // The watermark check comes first, so an image that is not from the watermark camera
        // reports that code even when its time is also out of range.
        ChooseFilesData.Result.Item resultItem = validateWaterMarkImage(index, localPath, mineType, chooseItem);
        if (resultItem != null) {
            return resultItem;
        } else {
            return validateCreateTime(index, localPath, mineType, chooseItem);
        }
    }

    /**
     * （水印相机）校验是否为水印相机的图片
     */
    public static ChooseFilesData.Result.Item validateWaterMarkImage(int index, String localPath, String mineType, ChooseFilesData.ChooseConfig chooseItem) {
        boolean hasLocalCachedImage = false;
        int itemIndex = index + 1;

        // The watermark rule applies only when the config demands it and the type is an image.
        // Videos and other files always pass here.
        if ((chooseItem != null && chooseItem.isOnlyWaterMarkImg()) && isImageType(mineType)) {
            ICameraProvider cameraProvider = ProviderRouter.getCameraProvider();
            //没有相机模块时不做校验，否则判断是否为水印相机的图片
            hasLocalCachedImage = cameraProvider == null || cameraProvider.hasCachedImage(localPath);
        } else {
            //如果不是只能选择水印相机拍摄的的图片，则直接返回true
            hasLocalCachedImage = true;
        }

        // A pass returns null, in line with the other validators.
        if (!hasLocalCachedImage) {
            return new ChooseFilesData.Result.Item(ChooseFilesData.Result.Item.CODE_NOT_WATERMARK_IMAGE,
                    "选择的第" + itemIndex + "个图片不是水印相机图片");
        } else {
            return null;
        }
    }

    /**
     * 校验文件大小
     */
    public static ChooseFilesData.Result.Item checkFileSizeLimit(int index, String uri, String mineType,
                                                                 String localPath, ChooseFilesData.ChooseConfig chooseItem) {
        // Delegates to checkFileSize with the same arguments in the same order.
        return checkFileSize(index, uri, mineType, localPath, chooseItem);
    }

    /**
     * 启动Activity选择文件
     */
    public static void startChooseFileActivity(Fragment fragment,
                                               ChooseFileAcceptTypeEntity acceptType,
                                               ChooseFilesData chooseFileData, int requestCode) {
        //启动选择文件的Activity
        Intent intent = new Intent(fragment.getContext().getApplicationContext(), ChooseFileProxyActivity.class);
        // The application context only builds the explicit Intent. Because the fragment starts it,
        // the proxy's relayed result reaches the fragment's onActivityResult with requestCode.
        intent.putExtra(ChooseFileProxyActivity.EXTRA_CHOOSE_FILE_DATA, chooseFileData);
        // The entity's prefix becomes the string the proxy switches on.
        intent.putExtra(ChooseFileProxyActivity.EXTRA_ACCEPT_TYPE, acceptType.getAcceptTypePrefix());
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动系统文件选择器
     */
    public static void startSystemFilePicker(Fragment fragment, int requestCode) {
        // Uses the same Intent as the proxy's openSystemFilePicker but starts it straight from the
        // fragment, bypassing the proxy.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(ChooseFilesUtils.MIME_ANY);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 压缩图片
     */
    public static void compressImage(Context context, File image, int compressSizeKB, ImageCompressCallback callback) {
        String originalPath = image.getAbsolutePath();
        //压缩后的文件保存地址(应用专属目录)
        File outputDir = context.getExternalFilesDir("Pictures");
        // Creates the output folder when absent so the compressor has somewhere to write.
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // Applies the same fallback as the proxy, so for example -1 becomes 1024 KB.
        if (compressSizeKB <= 0) {
            compressSizeKB = DEFAULT_COMPRESS_SIZE_KB;
        }

        // Only the output folder is given here, so ImageCompressor chooses the output file name.
        ImageCompressor.compressImage(context, originalPath, outputDir.getAbsolutePath(), compressSizeKB, callback);
    }

    /**
     * 压缩选择的LocalMedia
     */
    public static void compressLocalVideo(Context context, LocalMedia localMedia, VideoCompressCallback callback) {
        String inputVideoPath = MediaPathUtils.getUploadPath(localMedia);
        File outputDir = context.getExternalFilesDir("Videos");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // The timestamp prefix keeps repeated compressions of the same name apart. For example, a
        // clock reading of 1234 and the name clip.mp4 give 1234_clip.mp4 in the Videos folder.
        String fileName = localMedia.getFileName();
        //添加前缀防止命名重复
        String outputFileName = System.currentTimeMillis() + "_" + fileName;
        String outputVideoPath = new File(outputDir, outputFileName).getAbsolutePath();
        // Reads from the path chosen by MediaPathUtils.getUploadPath and writes to the new path.
        VideoCompressor.compressVideoAlt(inputVideoPath, outputVideoPath, callback);
    }

    /**
     * 压缩文件
     */
    public static void compressVideoFile(Context context, File file, VideoCompressCallback callback) {
        // Follows the same flow as compressLocalVideo, but takes a plain File and its own name.
        String inputVideoPath = file.getAbsolutePath();
        //压缩后的文件保存地址(应用专属目录)
        File outputDir = context.getExternalFilesDir("Videos");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        String fileName = file.getName();
        //添加前缀防止命名重复
        String outputFileName = System.currentTimeMillis() + "_" + fileName;
        String outputVideoPath = new File(outputDir, outputFileName).getAbsolutePath();
        // Uses the same compressVideoAlt call as compressLocalVideo.
        VideoCompressor.compressVideoAlt(inputVideoPath, outputVideoPath, callback);
    }

    /**
     * 添加水印
     */
    public static File addWatermark(Context context, String imagePath, String markName) {
        // Any exception between decoding and saving is printed, and the method returns null
        // instead of a file.
        try {
            Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
            // A mutable ARGB_8888 copy is needed because a Canvas can only draw onto a mutable
            // bitmap. The decoded original is recycled right away to free its memory.
            Bitmap copyBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }

            int bitmapHeight = copyBitmap.getHeight();
            Canvas canvas = new Canvas(copyBitmap);
            Paint paint = new Paint();

            paint.setColor(Color.parseColor("#CCFFFFFF"));// 设置半透明白色
            paint.setTextSize(SizeUtils.dp2px(12));// 设置字体大小

            Rect textBounds = new Rect();
            // The measured text bounds size the background box: its width is the text width plus
            // twice paddingRight, and its height is the text height plus twice paddingTop.
            paint.getTextBounds(markName, 0, markName.length(), textBounds);

            Drawable backgroundDrawable = context.getDrawable(R.drawable.core_h5_choose_file_img_mark_bg);
            int paddingRight = SizeUtils.dp2px(10);
            int paddingTop = SizeUtils.dp2px(5);
            Rect backgroundBounds = new Rect();
            backgroundBounds.left = 0;
            backgroundBounds.top = 0;
            // Worked example: text 100 px wide and 30 px high, with paddings of 10 px and 5 px
            // after dp conversion, gives a 120 by 40 box.
            backgroundBounds.right = textBounds.width() + paddingRight * 2;
            backgroundBounds.bottom = textBounds.height() + paddingTop * 2;
            backgroundDrawable.setBounds(backgroundBounds);

            final int translateX = SizeUtils.dp2px(16);
            final int translateY = SizeUtils.dp2px(16);

            //绘制背景框
            canvas.save();
            // Moves the origin so the box sits translateX from the left edge and translateY above
            // the bottom edge. save and restore keep this shift away from the text drawing.
            canvas.translate(translateX, bitmapHeight - backgroundBounds.height() - translateY);
            backgroundDrawable.draw(canvas);
            // After restore the text is placed in absolute coordinates. Its x lies inside the
            // box's left padding, and its y baseline is the box top plus paddingTop plus 10 dp.
            canvas.restore();

            //绘制水印文字
            canvas.drawText(markName, translateX + paddingRight, bitmapHeight - backgroundBounds.height() - translateY + paddingTop + SizeUtils.dp2px(10), paint);

            File rootDir = context.getExternalFilesDir("Pictures");
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }

            // Saves the result as a new timestamp-named PNG in the app's Pictures folder and does
            // not overwrite the source image.
            String savePath = rootDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
            ImageUtils.saveAsPng(copyBitmap, savePath);

            return new File(savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取默认的accept类型
     */
    private static synchronized List<ChooseFileAcceptTypeEntity> getAcceptTypes() {
        // Builds the list once and returns the same instance on every call. The method is
        // synchronized so that concurrent first calls create only one list.
        if (sAcceptTypes != null) {
            return sAcceptTypes;
        }

        // Insertion order is the priority order for matchAcceptTypes, which stops at the first
        // entity whose match succeeds.
        sAcceptTypes = new ArrayList<>();
        ChooseFileAcceptTypeEntity first;

        //拍照
        first = new ChooseFileAcceptTypeEntity();
        first.setName("拍照");
        first.setAcceptTypePrefix(ACCEPT_CAMERA_IMAGE);
        sAcceptTypes.add(first);

        //水印相机拍照
        first = new ChooseFileAcceptTypeEntity();
        first.setName("水印相机拍照");
        first.setAcceptTypePrefix(ACCEPT_CAMERA_WATERMARK);
        sAcceptTypes.add(first);

        //选择图片
        first = new ChooseFileAcceptTypeEntity();
        first.setName("图片");
        first.setAcceptTypePrefix(ACCEPT_IMAGE);
        sAcceptTypes.add(first);

        //拍视频
        first = new ChooseFileAcceptTypeEntity();
        first.setName("拍视频");
        first.setAcceptTypePrefix(ACCEPT_CAMERA_VIDEO);
        sAcceptTypes.add(first);

        //选择视频
        first = new ChooseFileAcceptTypeEntity();
        first.setName("视频");
        first.setAcceptTypePrefix(ACCEPT_VIDEO);
        sAcceptTypes.add(first);

        //选择图片或视频
        first = new ChooseFileAcceptTypeEntity();
        first.setName("图片或视频");
        first.setAcceptTypePrefix(ACCEPT_ALBUM);
        sAcceptTypes.add(first);

        //选择音频
        first = new ChooseFileAcceptTypeEntity();
        first.setName("音频");
        first.setAcceptTypePrefix(ACCEPT_AUDIO);
        sAcceptTypes.add(first);

        return sAcceptTypes;
    }

    /**
     * 获取其它文件类型
     */
    private static synchronized ChooseFileAcceptTypeEntity getOtherAcceptType() {
        if (null != sOtherAcceptType) {
            return sOtherAcceptType;
        }

        // Kept out of sAcceptTypes so matching never selects it, and matchAcceptTypes appends it
        // separately.
        sOtherAcceptType = new ChooseFileAcceptTypeEntity();
        sOtherAcceptType.setName("其它");
        sOtherAcceptType.setAcceptTypePrefix(MIME_ANY);

        return sOtherAcceptType;
    }

    /**
     * 是否是图片类型
     */
    public static boolean isImageType(String mineType) {
        // A prefix test only: "image/png" counts, while null and "" do not.
        return !TextUtils.isEmpty(mineType) && mineType.startsWith("image");
    }

    /**
     * 文件是否到达压缩最大值
     */
    public static boolean isFileSizeReached(File file, long compressLimitSize) {
        if (file == null) {
            return false;
        }

        if (compressLimitSize <= 0) {
            compressLimitSize = 1024 * 1024; //默认1M
        }
        // Inclusive comparison, so with the default limit a file of exactly 1048576 bytes counts
        // as reached.
        return file.length() >= compressLimitSize;
    }

    /**
     * （选择的文件）视频文件是否到达压缩的最大值
     */
    public static boolean isVideoMediaSizeReached(LocalMedia media, long compressLimitSize) {
        if (media == null) {
            return false;
        }

        String mimeType = media.getMimeType();
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }

        // Media that is not video never counts as reached.
        if (!mimeType.startsWith("video")) {
            return false;//不是视频类型
        }

        if (compressLimitSize <= 0) {
            compressLimitSize = DEFAULT_VIDEO_SIZE_LIMIT; //默认120M
        }
        // Uses the size recorded on the LocalMedia, not a fresh reading from disk.
        return media.getSize() >= compressLimitSize;
    }

    /**
     * （文件）视频文件是否到达压缩的最大值
     */
    public static boolean isVideoFileSizeReached(File file, long compressLimitSize) {
        if (file == null) {
            return false;
        }

        if (compressLimitSize <= 0) {
            compressLimitSize = DEFAULT_VIDEO_SIZE_LIMIT; //默认120M
        }
        // Unlike the LocalMedia variant, this check does not look at the type, so any file at or
        // above the limit counts.
        return file.length() >= compressLimitSize;
    }

    /**
     * 是否是视频类型
     */
    public static boolean isVideoType(String mineType) {
        // A prefix test like isImageType, so null and "" are false.
        return !TextUtils.isEmpty(mineType) && mineType.startsWith("video");
    }

    /**
     * 获取msg中匹配的accept_type类型
     */
    public static List<ChooseFileAcceptTypeEntity> matchAcceptTypes(List<String> msg, boolean splitImage) {
        // Maps each requested string to at most one entity and adds each entity only once. The
        // "other" entity is appended whenever any string could not be mapped.
        List<ChooseFileAcceptTypeEntity> result = new ArrayList<>();
        ChooseFileAcceptTypeEntity other = getOtherAcceptType();
        List<ChooseFileAcceptTypeEntity> acceptTypes = getAcceptTypes();

        // When no types are requested, only the "other" entity is offered.
        if (msg == null || msg.isEmpty() || acceptTypes == null || acceptTypes.isEmpty()) {
            result.add(other);
            return result;
        }

        boolean hasOther = false;
        for (String mimeType : msg) {
            // Empty strings are skipped and do not set hasOther.
            if (TextUtils.isEmpty(mimeType)) {
                continue;
            }

            boolean hasSet = false;
            // With splitImage, any image request such as "image/jpeg" is rewritten to
            // ACCEPT_CAMERA_IMAGE before matching.
            if (mimeType.startsWith("image") && splitImage) {
                //按照拍摄照片处理
                mimeType = ACCEPT_CAMERA_IMAGE;
            }

            //只取第一个匹配的类型
            for (ChooseFileAcceptTypeEntity fileAcceptType : acceptTypes) {
                if (fileAcceptType.match(mimeType)) {
                    hasSet = true;
                    // The cached entities are the same instances on every call, so a type
                    // requested twice is added once.
                    if (!result.contains(fileAcceptType)) {
                        result.add(fileAcceptType);
                    }
                    break;
                }
            }

            if (!hasSet) {
                hasOther = true;
            }
        }

        // Example: with two requests of which only the first matches, the result is that entity
        // followed by "other". A list of only empty strings yields "other" alone, because result
        // stays empty.
        if (result.isEmpty() || hasOther) {
            //所有类型都未匹配到或者存在一个类型未匹配到，则添加其它类型
            result.add(other);
        }

        return result;
    }

    /**
     * 裁剪图片
     */
    public static boolean cropImage(Context context, Fragment fragment, ChooseFilesData.ChooseConfig chooseConfig,
                                    String inputPath) {
        try {
            File imageDir = context.getExternalFilesDir("Pictures");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            // The cropped image is written as a new timestamp-named file in the Pictures folder.
            final String outputPath = imageDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";

            UCrop uCrop = UCrop.of(Uri.fromFile(new File(inputPath)), Uri.fromFile(new File(outputPath)));

            // The aspect ratio is set only when both parts are positive.
            if (chooseConfig.getCutImgRatioX() > 0 && chooseConfig.getCutImgRatioY() > 0) {
                // 设置裁剪比例
                uCrop.withAspectRatio(chooseConfig.getCutImgRatioX(), chooseConfig.getCutImgRatioY());
            }

            // The maximum width and height are converted from dp to pixels, and they apply only
            // when both are positive.
            if (chooseConfig.getCutImgMaxWidth() > 0 && chooseConfig.getCutImgMaxHeight() > 0) {
                // 设置最大的输出尺寸
                uCrop.withMaxResultSize(SizeUtils.dp2px(chooseConfig.getCutImgMaxWidth()), SizeUtils.dp2px(chooseConfig.getCutImgMaxHeight()));
            }


            // 启动裁剪Activity (在 Fragment 中启动裁剪 Activity）
            uCrop.start(context, fragment);
            // true only means the crop screen was launched. The cropped image arrives later
            // through the fragment's onActivityResult.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception while preparing or launching the crop returns false.
        return false;
    }

    /**
     * 上传到OSS
     */
    public static void uploadToOss(Context context, ChooseFilesData chooseFilesData, Uri uri, UploadCallback callback) {
        ChooseFilesData.OSSConfig ossConfig = chooseFilesData.getOssConfig();
        // Example: directory "docs", a clock reading of 1234 and a URI ending in report.pdf give
        // the key docs/1234_report.pdf.
        String objectKey = ossConfig.getDirectory() + "/" + System.currentTimeMillis() + "_" + uri.getLastPathSegment();

        // A non-positive expiry falls back to OSSConfig.DEFAULT_EXPIRES.
        long expires = ossConfig.getExpires() > 0 ? ossConfig.getExpires() : ChooseFilesData.OSSConfig.DEFAULT_EXPIRES;
        // The config's endpoint, signature URL, credentials and bucket are passed through
        // unchanged, along with the callback.
        OssUploader.getInstance().uploadMultipart(ossConfig.getEndPoint(),
                ossConfig.getSignatureUrl(),
                ossConfig.getAccessKeyId(),
                ossConfig.getAccessKeySecret(),
                ossConfig.getBucket(),
                objectKey, expires, uri, callback);
    }
}
