/*
 * Obtains one image, either from the camera or from the gallery, can pass it through the system
 * crop activity, and reports the outcome by posting a TakePhotoEvent tagged with requestTag on the
 * default EventBus before finishing. On a fresh start onCreate reads the options and asks for
 * camera and storage permissions; once they are granted, a capture or pick intent is started.
 * onActivityResult routes each result by request code: it either posts the event at once or starts
 * a crop, and the REQUEST_CROP result then posts the final event. photoFile, captureUri and
 * cropUri survive recreation through onSaveInstanceState, because the activity can be recreated
 * while another app is in front. The posted statuses are 1 for a result, 2 for cancelled, 3 for
 * could not open and 4 for a crop that could not start; a permission denial posts nothing.
 */
package com.evlenor.guanjia.corelib.photo.take;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.photo.take.event.TakePhotoEvent;
import com.evlenor.lib.core.R;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍照获取照片Activity
 */
public class TakePhotoActivity extends Activity {

    private static final String TAG = TakePhotoActivity.class.getSimpleName();

    /**
     * Each request code leads to a TakePhotoEvent for eventBus.post followed by finish, except when a
     * crop is started. In that case the result waits for REQUEST_CROP.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_CROP = 101;
    private static final int REQUEST_PICK = 102;

    /**
     * Written by startWithCrop and start3; start3 omits the aspect and output keys, so
     * parseIntent's defaults of 1:1 and 200 by 200 apply.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_NEED_CROP = "needCrop";
    private static final String KEY_REQUEST_TAG = "requestTag";
    private static final String KEY_ASPECT_X = "aspectX";
    private static final String KEY_ASPECT_Y = "aspectY";
    private static final String KEY_OUTPUT_X = "outputX";
    private static final String KEY_OUTPUT_Y = "outputY";

    public static final int MODE_CAMERA = 1;
    public static final int MODE_ALBUM = 2;

    /**
     * Any value other than MODE_CAMERA or MODE_ALBUM matches no case in the granted callback, so
     * status 3 is posted.
     */
    private int captureMode = MODE_CAMERA; //1:相机拍照；2：相册选取

    /**
     * The camera writes its output here, and a crop that follows a camera shot writes back into
     * the same file.
     */
    private File photoFile;
    /**
     * On API 24 and later this is a FileProvider content URI rather than a file URI; it is the URI
     * the camera app writes to.
     */
    private Uri captureUri;
    /**
     * Always a file URI; it names the crop output and is the URI posted after a successful crop.
     */
    private Uri cropUri;


    private boolean needCrop = false;

    private int aspectX = 1;
    private int aspectY = 1;

    /**
     * The crop output size in pixels, sent to the crop activity as outputX and outputY.
     */
    private int outputX = 200;
    private int outputY = 200;

    private String imageDir;

    private String requestTag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_take_photo_activity);

        parseIntent();

        // The folder under the app's external cache directory that holds captured and cropped
        // images; it is set before any capture can start.
        imageDir = getExternalCacheDir() + File.separator + "imgs";

        // On recreation the external activity is still running, so the state is restored and the
        // method returns without asking again, which would otherwise start a second capture.
        if (savedInstanceState != null) {
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
            captureUri = savedInstanceState.getParcelable("captureUri");
            cropUri = savedInstanceState.getParcelable("cropUri");
            return;
        }

        // Nothing is launched until the callback passed to onGranted runs.
        requestPermissionsAndTake();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // These keys must match the ones read back in onCreate.
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        outState.putParcelable("captureUri", captureUri);
        outState.putParcelable("cropUri", cropUri);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        captureMode = intent.getIntExtra(KEY_MODE, MODE_CAMERA);
        needCrop = intent.getBooleanExtra(KEY_NEED_CROP, false);
        requestTag = intent.getStringExtra(KEY_REQUEST_TAG);

        aspectX = intent.getIntExtra(KEY_ASPECT_X, 1);
        aspectY = intent.getIntExtra(KEY_ASPECT_Y, 1);

        outputX = intent.getIntExtra(KEY_OUTPUT_X, 200);
        outputY = intent.getIntExtra(KEY_OUTPUT_Y, 200);
    }

    private void requestPermissionsAndTake() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {

                        boolean isSuccess = false;
                        switch (captureMode) {
                            case MODE_CAMERA:
                                isSuccess = captureFromCamera();
                                break;
                            case MODE_ALBUM:
                                isSuccess = pickFromAlbum();
                                break;
                        }

                        // isSuccess is false when the launch threw or the mode was unknown; in
                        // both cases nothing is waiting for a result, so status 3 is posted right
                        // away.
                        if (!isSuccess) {
                            //如果打开失败,那么发送拍照失败
                            EventBus eventBus = EventBus.getDefault();
                            TakePhotoEvent takePhotoEvent = new TakePhotoEvent();
                            takePhotoEvent.setRequestTag(requestTag);
                            takePhotoEvent.setStatus(3);
                            eventBus.post(takePhotoEvent);
                            TakePhotoActivity.this.finish();
                        }


                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial only shows a toast and finishes, so no event reaches
                        // subscribers waiting on requestTag.
                        ToastUtils.showLong(R.string.core_common_take_photo_no_permission_tips);

                        finish();
                    }
                })
                .start();
    }

    /**
     * Returns true once the capture activity has been started. Any exception, such as having no
     * camera app, is caught and gives false. The file name carries the time to the second, for
     * example photo_ followed by fourteen digits and then .png.
     */
    private boolean captureFromCamera() {
        boolean success = false;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

            String fileName = "photo_" + dateFormat.format(new Date());

            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            photoFile = new File(file, fileName + ".png");

            // From API 24, handing a file URI to another app throws, so getFileUri gives the
            // camera a content URI instead.
            captureUri = getFileUri(this, photoFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

            intent.putExtra("return-data", false);

            this.startActivityForResult(intent, REQUEST_CAMERA);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    private boolean pickFromAlbum() {
        boolean success = false;

        try {

            // The picker returns a content URI for the chosen image in data.getData().
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");

            this.startActivityForResult(intent, REQUEST_PICK);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Asks the media scanner to index the image behind uri so gallery apps can list it.
     */
    private void scanMediaFile(Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        sendBroadcast(mediaScanIntent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The event and its tag are prepared once, and each branch fills in the status and the URI
        // it needs.
        EventBus eventBus = EventBus.getDefault();
        TakePhotoEvent takePhotoEvent = new TakePhotoEvent();
        takePhotoEvent.setRequestTag(requestTag);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    scanMediaFile(captureUri);

                    if (needCrop) {
                        // fromCamera is true, so the crop overwrites photoFile; only a failed
                        // start posts here, and otherwise the event waits for REQUEST_CROP.
                        if (!startCrop(captureUri, true)) {
                            // 拍照成功但裁剪失败
                            takePhotoEvent.setStatus(4);
                            // Posts a file URI built from photoFile, not the content URI the
                            // camera wrote through.
                            takePhotoEvent.setUri(Uri.fromFile(photoFile));
                            eventBus.post(takePhotoEvent);
                            finish();
                        }
                    } else {
                        takePhotoEvent.setStatus(1);
                        takePhotoEvent.setUri(Uri.fromFile(photoFile));

                        eventBus.post(takePhotoEvent);
                        finish();

                    }

                    break;
                case REQUEST_PICK:

                    if (needCrop) {
                        // For gallery images the crop output goes to a new file in imageDir
                        // instead of overwriting the picked image.
                        if (!startCrop(data.getData(), false)) {
                            takePhotoEvent.setStatus(4);
                            takePhotoEvent.setUri(data.getData());
                            eventBus.post(takePhotoEvent);
                            finish();
                        }
                    } else {
                        takePhotoEvent.setStatus(1);
                        takePhotoEvent.setUri(data.getData());
                        eventBus.post(takePhotoEvent);
                        finish();
                    }

                    break;
                case REQUEST_CROP:

                    // cropUri was set by startCrop before the crop started and is restored from
                    // saved state if the activity was recreated.
                    scanMediaFile(cropUri);

                    takePhotoEvent.setStatus(1);
                    takePhotoEvent.setUri(cropUri);
                    eventBus.post(takePhotoEvent);

                    finish();

                    break;
            }
        } else {
            // 用户取消
            takePhotoEvent.setStatus(2);

            eventBus.post(takePhotoEvent);
            finish();
        }

    }

    /**
     * 启动系统裁剪，裁剪结果保存到 cropUri
     */
    private boolean startCrop(Uri uri, boolean fromCamera) {
        // Returns true once the crop activity has been started, and false if building or starting
        // the intent threw. After a camera shot, cropUri points at photoFile; after a gallery
        // pick, it points at a new time-stamped file in imageDir.
        boolean success = false;
        try {

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");

            intent.putExtra("crop", "true");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // 裁剪框的比例
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            // 裁剪后的图片尺寸大小
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("noFaceDetection", true);// 去除人脸识别

            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());

            intent.putExtra("return-data", false);// true:不返回uri，false：返回uri

            if (fromCamera) {
                cropUri = Uri.fromFile(photoFile);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                String fileName = "photo_" + dateFormat.format(new Date());
                File cropFile = new File(imageDir, fileName + ".png");
                if (!cropFile.getParentFile().exists()) {
                    cropFile.getParentFile().mkdirs();
                }

                cropUri = Uri.fromFile(cropFile);
            }

            // The crop app receives a shareable URI for the same path. Setting it as ClipData as
            // well lets the read and write grant flags cover that URI, since grant flags apply
            // only to the intent data and its clip data.
            Uri outputUri = getFileUri(this, new File(cropUri.getPath()));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
            this.startActivityForResult(intent, REQUEST_CROP);

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }


    private static Uri getFileUri(Context context, File file) {
        // Null arguments throw at once instead of producing a null URI.
        if (context == null || file == null) throw new NullPointerException();
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The authority is the application id plus ".FileProvider" and must match a
            // FileProvider the app declares; FileProvider throws if none matches or if the file
            // lies outside its configured paths.
            String authority = GlobalConfigs.getInstance().getApplicationId() + ".FileProvider";
            uri = FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    /**
     * 获取照片
     *
     * @param mode        照片来源
     * @param needCrop    是否需要裁剪
     * @param aspectX     裁剪框的比例
     * @param outputX     裁剪后的图片尺寸大小
     * @param requestTag  结果事件中携带的请求标识
     */
    public static void startWithCrop(Context context, int mode, boolean needCrop, int aspectX, int aspectY, int outputX, int outputY, String requestTag) {
        // mode should be MODE_CAMERA or MODE_ALBUM; aspectY and outputY pair with aspectX and
        // outputX. NEW_TASK lets a context that is not an Activity start this screen.
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_NEED_CROP, needCrop);

        intent.putExtra(KEY_ASPECT_X, aspectX);
        intent.putExtra(KEY_ASPECT_Y, aspectY);
        intent.putExtra(KEY_OUTPUT_X, outputX);
        intent.putExtra(KEY_OUTPUT_Y, outputY);
        intent.putExtra(KEY_REQUEST_TAG, requestTag);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 支持打开相册或者拍照
     */
    public static void start3(Context context, int mode, boolean needCrop, String requestTag) {
        // Passes no crop ratio or size, so a crop started from here uses 1:1 and 200 by 200.
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_NEED_CROP, needCrop);
        intent.putExtra(KEY_REQUEST_TAG, requestTag);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
