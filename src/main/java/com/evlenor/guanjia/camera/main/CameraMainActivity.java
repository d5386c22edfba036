/*
 * Runs the watermark camera: a camera preview on a SurfaceView added in initView, with the current
 * template bound over it. On the shutter, the JPEG is decoded and kept unmarked. The visible
 * watermark is drawn onto a copy, which is written to a file, and the screen switches to confirm
 * mode. Template, house, project and location reach the screen through EventBus handlers, and
 * every handler that gets one of these re-runs applyTemplate. applyTemplate redraws the saved file
 * whenever a photo exists, so the file always carries the watermark shown. The camera is opened on
 * surfaceCreated or onResume, and released on surfaceDestroyed, onPause, confirm mode and
 * onDestroy.
 */
package com.evlenor.guanjia.camera.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.cache.HouseInfoCache;
import com.evlenor.guanjia.camera.cache.LocationRefreshCache;
import com.evlenor.guanjia.camera.common.data.HouseEntity;
import com.evlenor.guanjia.camera.common.data.LocationEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.POIEntity;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;
import com.evlenor.guanjia.camera.databinding.CameraMainActivityBinding;
import com.evlenor.guanjia.camera.edit.TemplateEditActivity;
import com.evlenor.guanjia.camera.edit.event.GetHouseEvent;
import com.evlenor.guanjia.camera.edit.event.GetProjectEvent;
import com.evlenor.guanjia.camera.main.cache.MarkTemplateEntryCache;
import com.evlenor.guanjia.camera.main.cache.MarkTemplateListCache;
import com.evlenor.guanjia.camera.main.util.CameraFileUtils;
import com.evlenor.guanjia.camera.main.util.CameraLog;
import com.evlenor.guanjia.camera.main.util.MarkTemplateBinder;
import com.evlenor.guanjia.camera.main.views.LocationCalibrationDialog;
import com.evlenor.guanjia.camera.main.views.TemplateChooseDialog;
import com.evlenor.guanjia.camera.model.CameraCommonModel;
import com.evlenor.guanjia.camera.share.ShareWechatDialog;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.evlenor.guanjia.support.InstalledAppChecker;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evlenor.guanjia.camera.main.presenter.CameraMarkPresenter;
import com.evlenor.guanjia.camera.watermark.WatermarkHelper;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.camera.CameraKeys;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The watermark camera screen. It previews the camera, keeps the chosen watermark template (with
 * the time, the date and the located address filled in) over the preview, and on the shutter
 * writes the photo with the watermark drawn into it to a camera file (CameraFileUtils), drawn again
 * when the watermark changes before the photo is confirmed. Retake goes back to the preview;
 * confirm returns the file path in the "img_path" extra; share sends the photo to
 * WeChat or WeWork (ShareWechatDialog). Tapping the template preview in the template dialog opens
 * that template's editor (TemplateEditActivity).
 * Opened through ICameraProvider: launchWithRequestTag (result by callback) or launchForResult
 * (result by request code); the quick menu opens it by its route, with no result.
 */
@Route(path = "/water/mark/camera")
public class CameraMainActivity extends BaseActivity {

    /**
     * Intent key for whether the watermark gets a location. When it is absent, onCreate defaults
     * it to true.
     */
    private static final String EXTRA_ADD_LOCATION = "addLocation";

    private CameraMainActivityBinding binding;
    private CameraMarkPresenter presenter;
    private CameraCommonModel model;

    private String imgPath;
    private long projectId;
    private long houseId;
    private String requestTag;
    private boolean addLocation = true;

    /**
     * Tags the requests from the presenter and the model, so the keyed handlers can skip events
     * that carry another key.
     */
    private final String templateKey = "CameraMainActivity@" + System.identityHashCode(this);
    private MarkTemplateEntity template;
    private ProjectEntity project;
    private HouseEntity house;
    private LocationEntity location;
    private POIEntity poi;
    private TemplateChooseDialog templateChooseDialog;
    /**
     * Set by the mask switch in the template dialog. applyTemplate reads it so that re-applying a
     * template does not show a watermark the user hid.
     */
    private boolean markHidden;

    private Camera camera;
    /**
     * The facing openCamera looks for. If no camera has this facing, camera 0 is opened instead.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceView surfaceView;
    /**
     * Blocks a second shutter press while a picture is in progress. It is cleared when
     * onPictureTaken gives up or when savePhoto finishes.
     */
    private boolean taking;
    /**
     * Non-null only in confirm mode after a successful write. It enables the redraws, confirm and
     * share.
     */
    private String photoPath;
    /**
     * The decoded picture without a watermark. Each redraw starts from a fresh copy of it, so
     * watermarks never stack on top of each other.
     */
    private Bitmap plainPhoto;

    public static void launchWithRequestTag(BaseActivity activity, String imgPath, long projectId, long houseId,
                                            String requestTag, BaseActivity.ResultCallback callback) {
        // This path always asks for a location on the watermark.
        Intent intent = newIntent(activity, imgPath, projectId, houseId, true);
        intent.putExtra(CameraKeys.REQUEST_TAG, requestTag);
        activity.startActivityForResult(intent, callback);
    }

    public static void launchForResult(BaseActivity activity, String imgPath, long projectId, long houseId,
                                       int requestCode, boolean addLocation) {
        activity.startActivityForResult(newIntent(activity, imgPath, projectId, houseId, addLocation), requestCode);
    }

    private static Intent newIntent(Context context, String imgPath, long projectId, long houseId, boolean addLocation) {
        Intent intent = new Intent(context, CameraMainActivity.class);
        intent.putExtra(CameraKeys.IMG_PATH, imgPath);
        intent.putExtra(CameraKeys.PROJECT_ID, projectId);
        intent.putExtra(CameraKeys.HOUSE_ID, houseId);
        intent.putExtra(EXTRA_ADD_LOCATION, addLocation);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.camera_main_activity);
        Intent intent = getIntent();
        if (intent != null) {
            imgPath = intent.getStringExtra(CameraKeys.IMG_PATH);
            projectId = intent.getLongExtra(CameraKeys.PROJECT_ID, 0L);
            houseId = intent.getLongExtra(CameraKeys.HOUSE_ID, 0L);
            requestTag = intent.getStringExtra(CameraKeys.REQUEST_TAG);
            // Ids of 0 mean none was given. In that case no house is fetched below.
            addLocation = intent.getBooleanExtra(EXTRA_ADD_LOCATION, true);
        }
        // Presenter and model must exist before initView, because initView reads the scale tips
        // flag and the location debug flag from them.
        presenter = new CameraMarkPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        model = new CameraCommonModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        initView();
        showPreviewMode();
        // The stored template for this scene (or the first stored one) comes back as a
        // MarkTemplateEntryCache; the list is refreshed from the server at the same time.
        presenter.selectTemplate(templateKey, null, model.getLastTemplateId(), 0L);
        presenter.refreshTemplateList(templateKey);
        if (addLocation) {
            model.startLocation();
        }
        // The house the screen was opened for, with its project, goes on the watermark.
        if (houseId > 0) {
            // houseId keeps 0 when the extra is missing, so no house lookup is made.
            model.fetchHouseInfo(templateKey, houseId);
        }
    }

    private void initView() {
        binding.back.setOnClickListener(v -> finish());
        binding.takeButton.setOnClickListener(v -> takePhoto());
        binding.retakeButton.setOnClickListener(v -> retake());
        binding.confirmButton.setOnClickListener(v -> confirm());
        binding.shareButton.setOnClickListener(v -> showShareDialog());
        binding.changeCamera.setOnClickListener(v -> switchCamera());
        binding.markButton.setOnClickListener(v -> showTemplateChooseDialog());
        binding.changeWatermarkButton.setOnClickListener(v -> showTemplateChooseDialog());
        binding.changeFlash.setOnClickListener(v -> binding.flashModePanel.setVisibility(
                binding.flashModePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.flashModeAuto.setOnClickListener(v -> setFlashMode(Camera.Parameters.FLASH_MODE_AUTO));
        binding.flashModeOpen.setOnClickListener(v -> setFlashMode(Camera.Parameters.FLASH_MODE_ON));
        binding.flashModeClose.setOnClickListener(v -> setFlashMode(Camera.Parameters.FLASH_MODE_OFF));
        binding.flashModeTorch.setOnClickListener(v -> setFlashMode(Camera.Parameters.FLASH_MODE_TORCH));
        binding.locationButton.setOnClickListener(v -> showLocationCalibrationDialog());
        binding.scaleTipsKnow.setOnClickListener(v -> {
            presenter.setHasShownScaleTips(true);
            binding.scaleTipsLayout.setVisibility(View.GONE);
        });
        // The scale tips show only until the user taps "know" once, because that tap stores the
        // flag.
        binding.scaleTipsLayout.setVisibility(presenter.hasShownScaleTips() ? View.GONE : View.VISIBLE);
        binding.debugLocationButton.setVisibility(model.isLocationDebug() ? View.VISIBLE : View.GONE);
        binding.flashModePanel.setVisibility(View.GONE);
        binding.markTemplate.markLayout.setVisibility(View.GONE);

        // The camera is opened only once this surface exists, since setPreviewDisplay needs its
        // holder.
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                openCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }
        });
        binding.surfaceContainer.addView(surfaceView);
    }

    // ---------------------------------------------------------------- camera

    private void openCamera() {
        // Released first, so a reopen from switch, retake or resume never holds two cameras,
        // because a second Camera.open on a held camera fails.
        releaseCamera();
        try {
            int count = Camera.getNumberOfCameras();
            // Stays 0 when no camera has the wanted facing. For example, after switching to front
            // on a device with only a back camera, camera 0 is opened again.
            int id = 0;
            for (int i = 0; i < count; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == cameraFacing) {
                    id = i;
                    break;
                }
            }
            // With no cameras at all, camera stays null and the shutter goes to the no-picture
            // toast.
            camera = count > 0 ? Camera.open(id) : null;
            if (camera != null) {
                camera.setPreviewDisplay(surfaceView.getHolder());
                // Flash parameters belong to each Camera instance, so the stored mode is applied
                // again on every open.
                applyFlashMode(presenter.getForegroundFlashMode());
                camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure leaves camera null, so takePhoto goes to the no-picture path.
            CameraLog.info("CameraMainActivity openCamera failed: " + e);
            camera = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera = null;
        }
    }

    private void switchCamera() {
        // Flips the facing and reopens straight away on the same surface.
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    private void setFlashMode(String mode) {
        // The mode is stored even when the camera is closed, so the next openCamera applies it.
        presenter.setForegroundFlashMode(mode);
        applyFlashMode(mode);
        binding.flashModePanel.setVisibility(View.GONE);
    }

    private void applyFlashMode(String mode) {
        if (camera == null || TextUtils.isEmpty(mode)) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> supported = parameters.getSupportedFlashModes();
            // Modes the device does not list are ignored. getSupportedFlashModes can return null,
            // for example on a camera without a flash.
            if (supported != null && supported.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        if (taking) {
            return;
        }
        taking = true;
        if (camera == null) {
            onPictureTaken(null);
            return;
        }
        try {
            // The third callback receives the JPEG bytes. Shutter and raw callbacks are not used.
            camera.takePicture(null, null, (data, cam) -> onPictureTaken(data));
        } catch (Exception e) {
            CameraLog.info("CameraMainActivity takePicture failed: " + e);
            onPictureTaken(null);
        }
    }

    /**
     * Keeps the plain picture and writes it with the watermark to a camera file. When the device
     * gave no picture, the screen says so and stays in preview.
     */
    private void onPictureTaken(@Nullable byte[] data) {
        Bitmap picture = null;
        if (data != null && data.length > 0) {
            // decodeByteArray returns null for bytes it cannot decode, and that case takes the
            // same no-picture path.
            picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (picture == null) {
            taking = false;
            ToastUtils.showShort(R.string.p07_camera_no_picture);
            return;
        }
        plainPhoto = picture;
        long timestamp = System.currentTimeMillis();
        // Each shot gets a new file built from the current time. Later redraws overwrite that same
        // file.
        savePhoto(CameraFileUtils.newPhotoFile(this, timestamp));
    }

    /**
     * Draws the watermark shown now into a copy of the plain picture and writes it to the file, so
     * a watermark changed after the shutter is on the photo confirmed and shared.
     */
    private void savePhoto(File file) {
        // A mutable ARGB_8888 copy is needed because Canvas draws only into mutable bitmaps. It
        // also keeps plainPhoto unmarked.
        Bitmap photo = plainPhoto.copy(Bitmap.Config.ARGB_8888, true);
        drawWatermark(photo);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. The try-with-resources block closes the stream even when
            // compress fails.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            photoPath = file.getAbsolutePath();
            binding.previewImage.setImageBitmap(photo);
            // Releases the camera and shows the preview image. Calling it again during a redraw
            // does no harm.
            showConfirmMode();
        } catch (Exception e) {
            CameraLog.info("CameraMainActivity save photo failed: " + e);
            ToastUtils.showShort("照片保存失败");
        } finally {
            // Cleared on success and on failure, so the shutter works again either way.
            taking = false;
        }
    }

    private void drawWatermark(Bitmap photo) {
        View mark = binding.markTemplate.getRoot();
        // With no template, or with the mark hidden, the photo is written without a watermark.
        if (template == null || binding.markTemplate.markLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        // AT_MOST lets the mark size itself to its content, up to the photo's size, in view pixels
        // and without scaling to the photo.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(photo.getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(photo.getHeight(), View.MeasureSpec.AT_MOST);
        mark.measure(widthSpec, heightSpec);
        mark.layout(0, 0, mark.getMeasuredWidth(), mark.getMeasuredHeight());
        Canvas canvas = new Canvas(photo);
        // Anchors the mark at the bottom left. For example, on a 3000x4000 photo a mark 300 pixels
        // tall is drawn from y = 3700. A mark taller than the photo starts at 0.
        canvas.translate(0, Math.max(0, photo.getHeight() - mark.getMeasuredHeight()));
        mark.draw(canvas);
    }

    private void retake() {
        // Clearing photoPath stops template changes from rewriting the old file.
        photoPath = null;
        binding.previewImage.setImageBitmap(null);
        showPreviewMode();
        // The camera was released by showConfirmMode, so it must be opened again.
        openCamera();
    }

    private void confirm() {
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(CameraKeys.IMG_PATH, photoPath);
        // These ids may differ from the launch values, because setProject and setHouse update
        // them.
        data.putExtra(CameraKeys.PROJECT_ID, projectId);
        data.putExtra(CameraKeys.HOUSE_ID, houseId);
        data.putExtra(CameraKeys.REQUEST_TAG, requestTag);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showShareDialog() {
        ShareWechatDialog dialog = new ShareWechatDialog(this);
        dialog.setLeftClickListener(v -> {
            if (!InstalledAppChecker.isWeComInstalled()) {
                ToastUtils.showShort(R.string.core_share_install_wework_tips);
                return;
            }
            dialog.dismiss();
            GlobalConfigs configs = GlobalConfigs.getInstance();
            // The shared file's name is the last part of photoPath.
            WeWorkShare.shareImageToWeWork(getApplicationContext(), configs.getCorpId(), configs.getAppAgentId(),
                    configs.getAppSchema(), new File(photoPath).getName(), photoPath);
        });
        dialog.setRightClickListener(v -> {
            if (!InstalledAppChecker.isWeChatInstalled()) {
                ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                return;
            }
            dialog.dismiss();
            UmengShare.shareLocalImage(this, photoPath, SHARE_MEDIA.WEIXIN);
        });
        dialog.show();
    }

    private void showPreviewMode() {
        binding.previewLayout.setVisibility(View.GONE);
        binding.takeLayout.setVisibility(View.VISIBLE);
        binding.menuContainer.setVisibility(View.GONE);
    }

    private void showConfirmMode() {
        releaseCamera();
        binding.previewLayout.setVisibility(View.VISIBLE);
        binding.takeLayout.setVisibility(View.GONE);
        binding.menuContainer.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- watermark

    private void showTemplateChooseDialog() {
        // Built once and reused, so its listeners are set a single time. The contents are
        // refreshed on every show.
        if (templateChooseDialog == null) {
            templateChooseDialog = new TemplateChooseDialog(this);
            templateChooseDialog.setTemplateItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only item views tagged with a MarkTemplateEntity select a template.
                    Object tag = view.getTag();
                    if (tag instanceof MarkTemplateEntity) {
                        applyTemplate((MarkTemplateEntity) tag);
                        templateChooseDialog.setSelectedTemplate(template);
                    }
                }
            });
            templateChooseDialog.setMaskCheckedListener((buttonView, isChecked) -> {
                markHidden = isChecked;
                // Checking the switch hides the mark. Any saved photo is then redrawn, so the file
                // matches what is shown.
                binding.markTemplate.markLayout.setVisibility(isChecked || template == null ? View.GONE : View.VISIBLE);
                if (photoPath != null) {
                    savePhoto(new File(photoPath));
                }
            });
            // Opens the editor with the current template, project, house, location and POI.
            templateChooseDialog.setMaskClickListener(v ->
                    TemplateEditActivity.launch(this, template, project, house, location, null, poi, false, false));
        }
        // The list and its timestamps are reloaded on each show, so the previews carry the current
        // time.
        templateChooseDialog.setTemplates(presenter.loadProcessedTemplateList());
        templateChooseDialog.refreshTimestamps();
        templateChooseDialog.setSelectedTemplate(template);
        templateChooseDialog.show();
    }

    /** The location button: the place on the watermark, picked among the POIs near the fix. */
    private void showLocationCalibrationDialog() {
        LocationCalibrationDialog dialog = new LocationCalibrationDialog(this);
        dialog.setPinnedPoi(poi);
        dialog.setSelectedPoi(poi);
        dialog.setConfirmListener(v -> {
            poi = dialog.getSelectedPoi();
            dialog.dismiss();
            if (template != null) {
                // Re-applies the template so the watermark shows the newly picked POI.
                applyTemplate(template);
            }
        });
        dialog.show();
        dialog.setLocation(location);
    }

    private void applyTemplate(MarkTemplateEntity entity) {
        template = entity;
        if (entity == null) {
            // A null template hides the mark and skips the redraw.
            binding.markTemplate.markLayout.setVisibility(View.GONE);
            return;
        }
        // Stored, so the next launch's selectTemplate picks this template again.
        model.setLastTemplateId(entity.getId());
        // Fills the template's values from the current project, house, location and POI before
        // binding it to the views.
        WatermarkHelper.fillWatermarkValues(entity, project, house, location, location, poi, addLocation);
        MarkTemplateBinder.bind(this, binding.markTemplate, entity);
        // The mark stays hidden if the user hid it.
        binding.markTemplate.markLayout.setVisibility(markHidden ? View.GONE : View.VISIBLE);
        if (photoPath != null) {
            // A photo exists, so its file is rewritten with the new watermark.
            savePhoto(new File(photoPath));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMarkTemplateEntryEvent(MarkTemplateEntryCache event) {
        if (isDestroy() || !templateKey.equals(event.getKey())) {
            return;
        }
        // A null entry leaves the current template in place.
        if (event.getData() != null) {
            applyTemplate(event.getData());
        }
    }

    /** The refreshed list: with no template stored before it, the screen takes one from it now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMarkTemplateListEvent(MarkTemplateListCache event) {
        // Only when no template is set yet, so a list refresh never replaces one already shown.
        if (!isDestroy() && templateKey.equals(event.getKey()) && event.getType() == CacheEntry.TYPE_SUCCESS && template == null) {
            presenter.selectTemplate(templateKey, null, model.getLastTemplateId(), 0L);
        }
    }

    /** The house this screen was opened for (fetchHouseInfo), with its project. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHouseInfoEvent(HouseInfoCache event) {
        if (isDestroy() || !templateKey.equals(event.getKey()) || event.getType() != CacheEntry.TYPE_SUCCESS
                || event.getData() == null || event.getData().getHouse() == null) {
            return;
        }
        HouseEntity h = event.getData().getHouse();
        // The house carries its project as a district id and name. A positive id becomes the
        // watermark's project.
        if (h.getHousesDistrict() > 0) {
            ProjectEntity p = new ProjectEntity();
            p.setId(h.getHousesDistrict());
            p.setName(h.getHousesDistrictName());
            setProject(p);
        }
        // The house is set after the project, so the last applyTemplate call sees both.
        setHouse(h);
    }

    /** A project picked in the template editor. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProjectChangeEvent(GetProjectEvent event) {
        if (!isDestroy()) {
            setProject(event.getData());
        }
    }

    /** A house picked (or cleared) in the template editor. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHouseChangeEvent(GetHouseEvent event) {
        if (!isDestroy()) {
            setHouse(event.getData());
        }
    }

    private void setProject(ProjectEntity p) {
        project = p;
        // A null project resets projectId to 0, and that 0 is returned on confirm.
        projectId = p != null ? p.getId() : 0L;
        if (template != null) {
            applyTemplate(template);
        }
    }

    private void setHouse(HouseEntity h) {
        house = h;
        // A null house resets houseId to 0.
        houseId = h != null ? h.getId() : 0L;
        if (template != null) {
            applyTemplate(template);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLocationRefreshEvent(LocationRefreshCache event) {
        if (isDestroy()) {
            return;
        }
        // Every location refresh is taken, because this event carries no key check. A refresh
        // without data shows its message, if it has one.
        if (event.getData() != null) {
            location = event.getData();
            if (template != null) {
                applyTemplate(template);
            }
        } else if (!TextUtils.isEmpty(event.getMessage())) {
            ToastUtils.showShort(event.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens only outside confirm mode and only when the surface is still valid. If the
        // surface survived the pause, surfaceCreated will not fire again to open the camera.
        if (camera == null && TextUtils.isEmpty(photoPath) && surfaceView != null
                && surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is held only while the screen is in the foreground.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        if (model != null) {
            // Stops location updates before the model is destroyed.
            model.stopLocation();
            model.destroy();
        }
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
