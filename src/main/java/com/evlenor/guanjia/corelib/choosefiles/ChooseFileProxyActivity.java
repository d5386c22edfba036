/*
 * Acts as a go-between that opens a media or file picker for its caller and passes the picker's
 * answer straight back. The caller supplies a serialized ChooseFilesData and an accept-type
 * string. On a fresh start, onCreate reads both, and startPicker maps the accept type to one of
 * the open* methods. Each of those methods launches its picker with the shared requestCode, and
 * onActivityResult returns that picker's result code and Intent to the caller before finishing. If
 * the data extra is missing, or the watermark camera provider is absent, the caller gets
 * RESULT_CANCELED with an empty Intent instead.
 */
package com.evlenor.guanjia.corelib.choosefiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.picture.GlideImageEngine;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 选择文件的代理Activity。
 */
public class ChooseFileProxyActivity extends BaseActivity {
    /**
     * 参数KEY
     */
    public static final String EXTRA_CHOOSE_FILE_DATA = "KEY_CHOOSE_FILE_DATA";
    /**
     * Holds one of the ChooseFilesUtils ACCEPT_* strings, which
     * ChooseFilesUtils.startChooseFileActivity fills from the entity's accept-type prefix. Any
     * other string, including MIME_ANY, ends in the system file picker.
     */
    public static final String EXTRA_ACCEPT_TYPE = "KEY_ACCEPT_TYPE";

    /**
     * One request code is shared by every picker started here, so onActivityResult recognises all
     * their results by this single value. It is separate from the code the caller used to start
     * this activity.
     */
    private final int requestCode = 1;
    /**
     * Stays null when the extra is missing, has another type, or reading it throws. onCreate
     * treats null as a cancel.
     */
    private ChooseFilesData chooseFileData;
    /**
     * May stay null, and startPicker then opens the system file picker.
     */
    private String acceptType;

    /**
     * An exception while reading the extras, such as a failed cast of the serialized data, is
     * printed and swallowed. The fields that were not yet set stay null, so onCreate cancels
     * instead of crashing.
     */
    private void initChooseData() {
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }

            //选择参数
            chooseFileData = (ChooseFilesData) intent.getSerializableExtra(EXTRA_CHOOSE_FILE_DATA);

            //accept类型
            acceptType = intent.getStringExtra(EXTRA_ACCEPT_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code are ignored here, and the activity stays open.
        if (requestCode == this.requestCode) {
            //将选择器的返回结果原样返回给启动方
            setResult(resultCode, data);
            // Finishing delivers the relayed result to the caller's onActivityResult under the
            // caller's own request code.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the null check below, because it is the only place that fills
        // chooseFileData and acceptType.
        initChooseData();

        if (chooseFileData == null) {
            // The cancel carries an empty Intent rather than null, so the caller always receives a
            // result Intent object.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }

        // A recreated activity waits for the result of the picker it already opened.
        if (savedInstanceState == null) {
            // The picker methods read chooseFileData without a null check, which the early return
            // above makes possible.
            startPicker();
        }
    }

    /**
     * Opens an audio-only gallery. The min and max counts from chooseConfig are applied only in
     * multiple mode, and single mode ignores them.
     */
    public void openAudioPicker(ChooseFilesData.ChooseConfig chooseConfig) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAudio())
                .imageEngine(GlideImageEngine.getInstance());

        if (chooseConfig.isAllowPickingMultiple()) {
            //多选
            pictureSelectionModel.selectionMode(PictureConfig.MULTIPLE);
            pictureSelectionModel.minSelectNum(chooseConfig.getAllowPickMinNum());
            pictureSelectionModel.maxSelectNum(chooseConfig.getAllowPickMaxNum());
        } else {
            //单选
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        }

        // Launches with this activity's requestCode, so the answer returns through
        // onActivityResult.
        pictureSelectionModel.forResult(requestCode);
    }

    public void startPicker() {
        // Both configs are read before branching, but only the watermark branch uses
        // waterMarkConfig.
        ChooseFilesData.ChooseConfig chooseConfig = chooseFileData.getChooseConfig();
        ChooseFilesData.WaterMarkConfig waterMarkConfig = chooseFileData.getWaterMarkConfig();
        if (acceptType == null) {
            //其他类型为系统文件选择器
            openSystemFilePicker();
            return;
        }
        // The switch compares whole strings, so for example "image/png" does not match
        // ACCEPT_IMAGE and falls to the default system picker.
        switch (acceptType) {
            case ChooseFilesUtils.ACCEPT_IMAGE:
                //图片
                openImagePicker(chooseConfig);
                break;
            case ChooseFilesUtils.ACCEPT_ALBUM:
                //图片或视频
                openAlbumPicker(chooseConfig);
                break;
            case ChooseFilesUtils.ACCEPT_AUDIO:
                //音频
                openAudioPicker(chooseConfig);
                break;
            case ChooseFilesUtils.ACCEPT_VIDEO:
                //视频
                openVideoPicker(chooseConfig);
                break;
            case ChooseFilesUtils.ACCEPT_CAMERA_IMAGE:
                //相机拍照
                openCameraImage(chooseConfig);
                break;
            case ChooseFilesUtils.ACCEPT_CAMERA_VIDEO:
                //相机录制
                openCameraVideo(chooseConfig);
                break;
            case ChooseFilesUtils.ACCEPT_CAMERA_WATERMARK:
                //水印相机
                openWaterMarkCamera(chooseConfig, waterMarkConfig);
                break;
            default:
                //其他类型为系统文件选择器
                openSystemFilePicker();
        }
    }

    /**
     * Offers every file type through ACTION_GET_CONTENT with MIME_ANY. No ChooseConfig counts,
     * sizes or compression apply to this path.
     */
    public void openSystemFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(ChooseFilesUtils.MIME_ANY);
        startActivityForResult(intent, requestCode);
    }

    public void openImagePicker(ChooseFilesData.ChooseConfig chooseConfig) {
        int compressSize = chooseConfig.getImgCompressLimitSizeForKB();
        // A non-positive configured limit falls back to the default, so for example 0 becomes 1024
        // KB.
        if (compressSize <= 0) {
            compressSize = ChooseFilesUtils.DEFAULT_COMPRESS_SIZE_KB;
        }

        // Compression is always switched on for the image gallery, with the limit computed above.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .minimumCompressSize(compressSize)
                .imageEngine(GlideImageEngine.getInstance());

        if (chooseConfig.isAllowPickingMultiple()) {
            //多选
            pictureSelectionModel.selectionMode(PictureConfig.MULTIPLE);
            pictureSelectionModel.minSelectNum(chooseConfig.getAllowPickMinNum());
            pictureSelectionModel.maxSelectNum(chooseConfig.getAllowPickMaxNum());
        } else {
            //单选
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        }

        pictureSelectionModel.forResult(requestCode);
    }

    /**
     * ofAll mixes images and videos, so in multiple mode the same min and max counts are applied
     * to the general count and also to the video-specific count.
     */
    public void openAlbumPicker(ChooseFilesData.ChooseConfig chooseConfig) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideImageEngine.getInstance());

        if (chooseConfig.isAllowPickingMultiple()) {
            //多选
            pictureSelectionModel.selectionMode(PictureConfig.MULTIPLE);
            pictureSelectionModel.minSelectNum(chooseConfig.getAllowPickMinNum());
            pictureSelectionModel.maxSelectNum(chooseConfig.getAllowPickMaxNum());

            pictureSelectionModel.minVideoSelectNum(chooseConfig.getAllowPickMinNum());
            pictureSelectionModel.maxVideoSelectNum(chooseConfig.getAllowPickMaxNum());
        } else {
            //单选
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        }

        pictureSelectionModel.forResult(requestCode);
    }

    public void openVideoPicker(ChooseFilesData.ChooseConfig chooseConfig) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideImageEngine.getInstance());

        // Sets the same counts twice, as openAlbumPicker does, once as the general limit and once
        // as the video-specific limit.
        if (chooseConfig.isAllowPickingMultiple()) {
            //多选
            pictureSelectionModel.selectionMode(PictureConfig.MULTIPLE);
            pictureSelectionModel.minSelectNum(chooseConfig.getAllowPickMinNum());
            pictureSelectionModel.maxSelectNum(chooseConfig.getAllowPickMaxNum());

            pictureSelectionModel.minVideoSelectNum(chooseConfig.getAllowPickMinNum());
            pictureSelectionModel.maxVideoSelectNum(chooseConfig.getAllowPickMaxNum());
        } else {
            //单选
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        }

        pictureSelectionModel.forResult(requestCode);
    }

    /**
     * Camera capture is always a single shot, so the multiple-pick settings in chooseConfig are
     * not used. Compression follows the same limit fallback as openImagePicker.
     */
    public void openCameraImage(ChooseFilesData.ChooseConfig chooseConfig) {
        int compressSize = chooseConfig.getImgCompressLimitSizeForKB();
        if (compressSize <= 0) {
            compressSize = ChooseFilesUtils.DEFAULT_COMPRESS_SIZE_KB;
        }

        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .minimumCompressSize(compressSize)
                .imageEngine(GlideImageEngine.getInstance());
        pictureSelectionModel.forResult(requestCode);
    }

    public void openWaterMarkCamera(ChooseFilesData.ChooseConfig chooseConfig,
                                    ChooseFilesData.WaterMarkConfig waterMarkConfig) {
        // Scene, project id and house id are passed to the camera provider together with this
        // activity and requestCode. Its result therefore returns through onActivityResult like the
        // other pickers.
        String scene = waterMarkConfig.getScene();
        long projectId = waterMarkConfig.getProjectId();
        long buildingId = waterMarkConfig.getHouseId();
        ICameraProvider cameraProvider = ProviderRouter.getCameraProvider();
        // Without a camera provider no picker can open, so the caller receives a cancel and is not
        // left waiting on this activity.
        if (cameraProvider == null) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }

        cameraProvider.startWaterMarkCamera(this, scene, projectId, buildingId, requestCode, true);
    }

    /**
     * Records a single video whose maximum length comes from getVideoMaxTime. No count or
     * compression settings are applied.
     */
    public void openCameraVideo(ChooseFilesData.ChooseConfig chooseConfig) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .recordVideoSecond(chooseConfig.getVideoMaxTime())//视频最长录制时长
                .imageEngine(GlideImageEngine.getInstance());
        pictureSelectionModel.forResult(requestCode);
    }
}
