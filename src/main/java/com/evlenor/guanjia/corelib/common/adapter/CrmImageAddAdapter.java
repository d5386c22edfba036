/*
 * Shows a grid of image tiles for picking photos, followed by a final "add" tile, and keeps a
 * LocalMedia selection in step with those tiles. Tapping the add tile opens the gallery picker, or
 * first a dialog that offers the camera or the gallery. Picked or captured paths are inserted
 * before the add tile. Deleting a tile removes its path and the matching selection entry.
 * Previewing a tile routes to a photo screen with the whole list. Every change to the list is
 * reported to the optional OnImagesChangeListener as the image list without the add tile.
 */
package com.evlenor.guanjia.corelib.common.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.picture.GlideImageEngine;
import com.evlenor.guanjia.picture.MediaPathUtils;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreImageAddImagesBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * mData always ends with the addItemMarker entry, so the adapter position of an image tile equals
 * its index in getImages(), which the preview and delete handlers rely on.
 */
public class CrmImageAddAdapter extends BaseAdapter<String> {

    /**
     * Sentinel value stored in mData for the add tile; convert, getImages, getRemoteUrls and
     * getLocalPaths all compare against it to skip or draw that tile.
     */
    private final static String addItemMarker = "ITEM_ADD";

    private BaseActivity activity;
    private View.OnClickListener addClickListener;
    private View.OnClickListener deleteClickListener;
    private View.OnClickListener previewClickListener;

    /**
     * Upper bound passed to the gallery as its selection limit and used by canAddMore; for
     * example, with 9 images and maxCount 9, canAddMore returns false.
     */
    private int maxCount = 9;
    /**
     * Only read in the constructor: when false, previewClickListener stays null unless
     * setPreviewClickListener supplies one, so image tiles get no click handler.
     */
    private boolean previewEnabled;
    private boolean showPicker;
    private String savePath;

    private String bizId;

    /**
     * Selection handed back to the gallery as its preselection; the gallery result replaces it,
     * camera shots append to it, and the delete handler removes entries from it. It may be null
     * until one of those runs.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * These two values, with savePath and bizId, are only forwarded to the camera provider in
     * takePhoto.
     */
    private long startTimestamp;
    private long endTimestamp;

    /**
     * Optional; every mutation path checks it for null before calling onChange.
     */
    private OnImagesChangeListener changeListener;

    public CrmImageAddAdapter(@NonNull BaseActivity activity) {
        this(activity, 9, false);
    }

    public CrmImageAddAdapter(@NonNull BaseActivity activity, int maxCount, boolean previewEnabled) {
        this(activity, maxCount, previewEnabled, false, null, null);
    }

    /**
     * Every constructor ends here. The list starts holding only the add marker, so a new adapter
     * shows a single add tile.
     */
    public CrmImageAddAdapter(@NonNull BaseActivity activity, int maxCount, boolean previewEnabled,
                              boolean showPicker, String savePath, String bizId) {
        super(R.layout.core_image_add_images, new ArrayList<>());
        addData(addItemMarker);

        this.activity = activity;
        this.maxCount = maxCount;
        initAddClickListener();
        initDeleteClickListener();

        this.previewEnabled = previewEnabled;
        // The preview listener is built only when previewEnabled is true; otherwise image tiles
        // bind a null click listener.
        if (previewEnabled) {
            initPreviewClickListener();
        }
        this.showPicker = showPicker;
        this.savePath = savePath;
        this.bizId = bizId;
    }

    private void initAddClickListener() {
        addClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When showPicker is true, the camera-or-gallery choice comes from a dialog.
                // Otherwise the gallery opens directly with its own camera entry enabled.
                if (showPicker) {
                    showPickDialog();
                    return;
                }
                openPicker(true);
            }
        };
    }

    private void initDeleteClickListener() {
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (null != obj) {
                    // The tag holds the adapter position written in convert at bind time.
                    int position = (int) obj;
                    // Removes the selectedMedia entry whose path matches this tile, if any; tiles
                    // added through addImage have no entry.
                    if (null != selectedMedia) {
                        String tilePath = mData.get(position);
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            if (TextUtils.equals(tilePath, MediaPathUtils.getUploadPath(selectedMedia.get(i)))) {
                                selectedMedia.remove(i);
                                break;
                            }
                        }
                    }
                    // Removal comes after the selection lookup because that lookup reads the tile
                    // path at this position.
                    remove(position);
                    if (null != changeListener) {
                        changeListener.onChange(getImages());
                    }
                }
            }
        };
    }

    private void initPreviewClickListener() {
        previewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tags are written in convert. ivPicture carries the image list as it was at
                // bind time, and ivClose carries the tile position, which is also that image's
                // index in the list.
                Object object = v.getTag(R.id.ivPicture);
                Object index = v.getTag(R.id.ivClose);
                if (object != null && index != null) {
                    List<String> urls = (ArrayList<String>) object;
                    int current = (int) index;
                    Map<String,String> params = new HashMap<>();
                    params.put("index",String.valueOf(current));
                    if (urls != null && !urls.isEmpty()) {
                        try {
                            JSONArray array = new JSONArray();
                            for (String url : urls) {
                                array.put(url);
                            }
                            // The URLs are serialized as a JSON array and URL-encoded so that they
                            // fit in one query parameter. If encoding throws, the stack trace is
                            // printed and navigation still happens with only the index.
                            params.put("urls",URLEncoder.encode(array.toString(),"UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Navigation happens whenever both tags are present, even if the urls
                    // parameter could not be added.
                    RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/common/photo",params));
                }
            }
        };
    }

    private void showPickDialog() {
        List<String> options = new ArrayList<>();
        options.add("拍照");
        options.add("去相册选择");
        new ListDialog<String>(activity)
                .setMessage("选择获取图片的方式")
                .setItems(options)
                .setTextConverter(new ListDialog.TextConverter<String>() {
                    @Override
                    public String convert(String item) {
                        return item;
                    }
                })
                .setItemClickListener((dialog, position,entity, text) -> onPickOption(dialog, position,entity, text))
                .show();
    }

    /**
     * Position 0 is the first option and starts the camera. Any other position opens the gallery
     * without its camera entry, because the camera is already offered here. The dialog is
     * dismissed in both cases.
     */
    private void onPickOption(ListDialog dialog, int position, String item, String text) {
        if (position == 0) {
            takePhoto();
        } else {
            openPicker(false);
        }
        dialog.dismiss();
    }

    /**
     * Does nothing when the tile count has reached maxCount or no camera provider is registered.
     */
    private void takePhoto() {
        if (!canAddMore()) return;
        ICameraProvider provider = ProviderRouter.getCameraProvider();
        if (provider == null) return;
        provider.startTakePhoto(
                activity,
                savePath,
                startTimestamp,
                endTimestamp,
                bizId,
                new BaseActivity.ResultCallback() {
                    @Override
                    public void onOk(int requestCode, Intent data) {
                        super.onOk(requestCode, data);
                        // A missing intent or an empty "img_path" extra adds nothing and triggers
                        // no change callback.
                        if (data == null) return;
                        String path = data.getStringExtra("img_path");
                        if (TextUtils.isEmpty(path)) return;
                        // The selection is created lazily. The captured path is wrapped as a
                        // LocalMedia with the same path and real path, so a later gallery session
                        // sees it as preselected.
                        if (selectedMedia == null) {
                            selectedMedia = new ArrayList<>();
                        }
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        media.setRealPath(path);
                        selectedMedia.add(media);
                        // The path is inserted just before the add tile. For example, [a,
                        // ITEM_ADD] has size 2, so the insert goes at 1 and gives [a, path,
                        // ITEM_ADD].
                        addData(mData.size() - 1,path);
                        if (null != changeListener) {
                            changeListener.onChange(getImages());
                        }
                    }
                });
    }


    /**
     * Passes the current selection as preselected items, so the result is the full desired
     * selection rather than an increment.
     */
    private void openPicker(boolean showCamera) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionData(selectedMedia)
                .isCamera(showCamera)
                .maxSelectNum(maxCount)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result is stored before the empty check, so an empty or null result
                        // also replaces the selection while leaving the tiles unchanged.
                        CrmImageAddAdapter.this.selectedMedia = result;
                        if (null == result || result.isEmpty()) {
                            return;
                        }
                        List<String> mediaPath = new ArrayList<>();
                        int count = result.size();
                        for (int i = 0; i < count; i++) {
                            LocalMedia media = result.get(i);
                            mediaPath.add(MediaPathUtils.getUploadPath(media));
                        }

                        // The tiles are rebuilt from the result alone, so any tile not in it, such
                        // as one added through addImage, is dropped. After the clear and the
                        // marker add, the size is 1, so the paths go in at index 0 ahead of the
                        // marker; three results give [p1, p2, p3, ITEM_ADD].
                        mData.clear();
                        addData(addItemMarker);
                        addData(mData.size() - 1, NullSafeUtils.nonNullList(mediaPath));
                        if (null != changeListener) {
                            changeListener.onChange(getImages());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        CoreImageAddImagesBinding binding = DataBindingUtil.bind(helper.itemView);
        // Tiles are recycled, so the add-tile branch hides the close button and clears its
        // listener to undo state left from an earlier image tile.
        if (addItemMarker.equals(item)) {
            Glide.with(mContext).load(R.drawable.core_image_add_new_image).into(binding.ivPicture);
            binding.ivClose.setVisibility(View.GONE);
            binding.ivClose.setOnClickListener(null);
            binding.getRoot().setOnClickListener(addClickListener);
        } else {
            Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.drawable.core_common_default_picture)).into(binding.ivPicture);
            binding.ivClose.setVisibility(View.VISIBLE);
            // Delete reads this position from the close button's tag.
            binding.ivClose.setTag(position);
            binding.ivClose.setOnClickListener(deleteClickListener);
            // A fresh getImages() snapshot is stored on every image tile so the preview handler
            // can open the full list at this tile's index.
            binding.getRoot().setTag(R.id.ivPicture,getImages());
            binding.getRoot().setTag(R.id.ivClose,position);
            binding.getRoot().setOnClickListener(previewClickListener);
        }
    }

    /**
     * 添加一张图片
     * @param imgPath 新图片路径
     * */
    public void addImage(String imgPath) {
        // An empty or null path is ignored without a callback. Otherwise it goes in just before
        // the add tile. It does not touch selectedMedia or check maxCount.
        if(TextUtils.isEmpty(imgPath)) return;
        addData(mData.size() - 1, imgPath);
        if (null == changeListener) return;
        changeListener.onChange(getImages());
    }

    /**
     * 是否可以新增图片
     * return true可以，false，不可以
     * */
    public boolean canAddMore() {
        // getImageCount excludes the add marker, so the comparison counts only real images.
        return getImageCount() < getMaxCount();
    }

    /**
     * 不含加号图片的图片list
     *
     * @return 图片list
     */
    @NonNull
    public List<String> getImages() {
        // A new list is built on each call from mData, skipping null entries and the marker, so
        // callers can modify it freely.
        List<String> ret = new ArrayList<>();
        for (String item : mData) {
            if (item == null
                    || addItemMarker.equals(item)) {
                continue;
            }
            ret.add(item);
        }
        return ret;
    }

    /**
     * 获取图片总数
     * @return count
     * */
    public int getImageCount() {
        List<String> images = getImages();
        return images != null ? images.size() : 0;
    }

    /**
     * @return 获取网络上的图片地址list
     */
    @NonNull
    public List<String> getRemoteUrls() {
        List<String> ret = new ArrayList<>();
        for (String item : mData) {
            if (item == null
                    || addItemMarker.equals(item)) {
                continue;
            }
            // Any string starting with "https" also starts with "http", so both schemes are
            // classified as remote by the first test.
            if (item.startsWith("http") || item.startsWith("https")) {
                ret.add(item);
            }
        }
        return ret;
    }

    /**
     * @return 当前已添加的本地图片地址list
     */
    @NonNull
    public List<String> getLocalPaths() {
        List<String> ret = new ArrayList<>();
        for (String item : mData) {
            if (item == null
                    || addItemMarker.equals(item)) {
                continue;
            }
            // This is the complement of getRemoteUrls: every non-null, non-marker entry not
            // starting with "http" counts as local.
            if (item.startsWith("http") || item.startsWith("https")) {
                continue;
            }
            ret.add(item);
        }
        return ret;
    }

    /**
     * 查看内部设置的图片选择器集合
     * @return 图片选择器集合
     * */
    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * Only replaces the gallery preselection. The visible tiles stay as they are until a picker
     * result rebuilds them.
     */
    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getEndTimestampValue() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public boolean isShowPicker() {
        return showPicker;
    }

    public void setShowPicker(boolean showPicker) {
        this.showPicker = showPicker;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public View.OnClickListener getPreviewClickListener() {
        return previewClickListener;
    }

    /**
     * Replacing the listener here affects only tiles bound afterward, because convert attaches it
     * during binding.
     */
    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    /**
     * 设置图片数量发生变化的监听，可统计图片数量
     * @param changeListener 数量变化监听器
     * */
    public void setChangeListener(@NonNull OnImagesChangeListener changeListener) {
        // A later call replaces the earlier listener, since only one is kept; the aliasing setters
        // below all land here.
        this.changeListener = changeListener;
    }

    // ---- The names other versions of the screens use ----

    /** The report scene the pictures are taken for (HOUSE_REPORT, PUBLIC_DISTRICT_REPORT...). */
    private String scene;
    /** The house the pictures belong to. */
    private long houseId;

    /**
     * Scene and house ID are only stored and returned; nothing else in the adapter reads them.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getHouseId() {
        return houseId;
    }

    /** = getImages. */
    @NonNull
    public List<String> getImagePaths() {
        return getImages();
    }

    /** = getImages. */
    @NonNull
    public List<String> getAllImages() {
        return getImages();
    }

    /** = getRemoteUrls. */
    @NonNull
    public List<String> getNetworkImages() {
        return getRemoteUrls();
    }

    /** = getLocalPaths. */
    @NonNull
    public List<String> getLocalImages() {
        return getLocalPaths();
    }

    /** = addImage. */
    public void addImagePath(String imgPath) {
        addImage(imgPath);
    }

    /** = canAddMore. */
    public boolean canAddImage() {
        return canAddMore();
    }

    /** = setSelectedMedia. */
    public void setLocalMedia(List<LocalMedia> selectedMedia) {
        setSelectedMedia(selectedMedia);
    }

    /** = setChangeListener. */
    public void setImageChangeListener(@NonNull OnImagesChangeListener changeListener) {
        setChangeListener(changeListener);
    }

    /** = setChangeListener. */
    public void setOnImageChangedListener(@NonNull OnImagesChangeListener changeListener) {
        setChangeListener(changeListener);
    }

    /** = setChangeListener. */
    public void setOnImagesChangedListener(@NonNull OnImagesChangeListener changeListener) {
        setChangeListener(changeListener);
    }

    /** OnImagesChangeListener under another version's name. */
    public interface ImageChangeListener extends OnImagesChangeListener {
    }

    /**
     * Called after each add, capture, picker result and delete, receiving a newly built list
     * without the add tile.
     */
    public interface OnImagesChangeListener {

        /**
         * 图片列表变化回调（去掉"添加图片的按钮"图片）
         *
         * @param images 列表
         */
        void onChange(List<String> images);

    }


}
