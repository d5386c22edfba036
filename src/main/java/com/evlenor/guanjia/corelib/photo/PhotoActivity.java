/*
 * Shows a full-screen, swipeable and zoomable viewer for a list of image URLs and can save the
 * image on screen to the public Pictures folder. onCreate binds the layout, then parseIntent fills
 * imgUrls, index and canSave from the launching intent, and initView builds one PhotoView per URL,
 * hands them to a ViewPager adapter that loads each page with Glide, and tracks the shown page in
 * currentPosition. Saving runs savePhoto, then a storage permission request, then doSavePhoto,
 * which downloads through AppUpdater and asks the media scanner to index the file. parseIntent
 * must run before initView, because initView reads the fields it sets.
 */
package com.evlenor.guanjia.corelib.photo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.update.AppUpdater;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CorePhotoActivityBinding;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Registered with ARouter under this path, so callers can open the viewer by path and pass the
 * extras named by the KEY_ constants below.
 */
@Route(path = "/common/photo")
public class PhotoActivity extends BaseActivity {

    private static final String TAG = "PhotoActivity";

    /**
     * The "urls" extra is the older input form, a JSON array string, and is read only when the
     * "imgUrls" string list is absent.
     */
    private static final String KEY_URLS = "urls";
    private static final String KEY_IMG_URLS = "imgUrls";
    private static final String KEY_INDEX = "index";
    private static final String KEY_CANSAVE = "canSave";


    /**
     * Holds one view per URL in the same order as imgUrls, so a pager position also indexes
     * imgUrls; onSaveClick relies on this.
     */
    private List<PhotoView> photoViews = new ArrayList<>();
    private PagerAdapter adapter;
    private int index;

    private View.OnClickListener imgOnClickListener;

    /**
     * ALL caches both the fetched data and the decoded result on disk, so a page that is loaded
     * again after destroyItem cleared it is normally served from disk.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private CorePhotoActivityBinding binding;

    /**
     * Starts at index and then follows onPageSelected; it drives the counter text and chooses
     * which URL is saved.
     */
    private int currentPosition;

    private ArrayList<String> imgUrls;

    /**
     * Stays true unless the intent carries KEY_CANSAVE, and start2 never puts that extra.
     */
    private boolean canSave = true;

    @Override
    protected void initStatusBar() {
        // Hides the status bar so the black image pages fill the screen.
        BarUtils.setStatusBarVisibility(this, false);
    }

    /**
     * Needs binding from onCreate and imgUrls from parseIntent; every view is created here up
     * front, and only image loading waits until a page is instantiated.
     */
    protected void initView() {
        imgOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an image closes the viewer, the same as the back button.
                finish();
            }
        };

        for (String imgUrl : imgUrls) {
            PhotoView photoView = new PhotoView(this);
            photoView.setBackgroundColor(Color.BLACK);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setZoomable(true);
            // Stores the URL on the view itself under the viewpager id, so instantiateItem can
            // read it back from the view alone.
            photoView.setTag(R.id.viewpager, imgUrl);

            photoView.setOnClickListener(imgOnClickListener);
            photoViews.add(photoView);
        }

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photoViews != null ? photoViews.size() : 0;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // The page key returned by instantiateItem is the view itself, so an identity
                // check is enough.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                // Nothing is built here; the prepared view is attached and Glide loads its image
                // each time the page enters the pager's window.
                PhotoView photoView = photoViews.get(position);

                String imgUrl = (String) photoView.getTag(R.id.viewpager);

                Glide.with(PhotoActivity.this).load(imgUrl).apply(requestOptions).into(photoView);


                container.addView(photoView);

                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                PhotoView photoView = (PhotoView) object;

                // Clearing the drawable lets the bitmap of a page that leaves the window be freed;
                // instantiateItem loads it again when the page comes back.
                photoView.setImageDrawable(null);
                container.removeView(photoView);

            }
        };
        binding.viewpager.setAdapter(adapter);
        // Opens on the requested page; start2 has already reset an out-of-range index to 0.
        binding.viewpager.setCurrentItem(index);


        View rightImgView = findViewById(R.id.tv_save);

        rightImgView.setOnClickListener(this::onSaveClick);
        if (canSave) {
            rightImgView.setVisibility(View.VISIBLE);
        } else {
            rightImgView.setVisibility(View.GONE);
        }


        currentPosition = index;


        // The counter is one-based; for example, index 2 with five URLs shows "3/5".
        binding.tvImageCount.setText((currentPosition + 1) + "/" + photoViews.size());
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;

                binding.tvImageCount.setText((currentPosition + 1) + "/" + photoViews.size());
            }
        });

        binding.imgBack.setOnClickListener(this::onBackClick);

    }


    private void parseIntent() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        imgUrls = intent.getStringArrayListExtra(KEY_IMG_URLS);
        if (imgUrls == null) {
            try {
                //兼容旧的处理：图片地址以 JSON 数组字符串传入
                String urls = intent.getStringExtra(KEY_URLS);
                if (!TextUtils.isEmpty(urls)) {
                    JSONArray jsArr = new JSONArray(urls);
                    int size = jsArr.length();
                    imgUrls = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        imgUrls.add(jsArr.optString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        index = intent.getIntExtra(KEY_INDEX, 0);
        canSave = intent.getBooleanExtra(KEY_CANSAVE, true);
    }

    private void onSaveClick(View view) {
        // currentPosition is a pager position, and pager positions match imgUrls positions one for
        // one.
        savePhoto(imgUrls.get(currentPosition));
    }

    private void onBackClick(View view) {
        finish();

    }

    /**
     * Resets a bad index to 0; for example, index 7 with three URLs opens the first image. An
     * empty list shows a toast instead of launching, and NEW_TASK lets a context that is not an
     * Activity start the viewer.
     */
    public static void start2(Context context, ArrayList<String> imgUrls, int index) {
        if (index < 0 || index >= imgUrls.size()) {
            index = 0;
        }
        if (imgUrls.size() > 0) {
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra(KEY_IMG_URLS, imgUrls);
            intent.putExtra(KEY_INDEX, index);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.core_common_photo_save_url_empty_tips);
        }
    }


    private void savePhoto(String url) {
        // An empty URL gets an error toast and no permission request is made.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.core_common_photo_save_url_error_tips);
        } else {
            // The callback passed to onGranted runs the download; the one passed to onDenied only hands the
            // no-permission string to ToastUtils.showShort.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        doSavePhoto(url, permissions);
                    })
                    .onDenied(permissions -> {
                        ToastUtils.showShort(R.string.core_common_photo_save_no_permission_tips);
                    })
                    .start();
        }


    }

    /**
     * Shows the loading dialog before the asynchronous download; onError and onSuccess both hide
     * it, while onProgress leaves it shown. The file is named after the current time in
     * milliseconds with a .jpg suffix, inside the public Pictures directory.
     */
    private void doSavePhoto(String url, List permissions) {
        this.showLoadingDialog();
        AppUpdater.downloadAsync(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), System.currentTimeMillis() + ".jpg", new AppUpdater.DownloadListener() {
            @Override
            public void onError(String url) {
                ToastUtils.showShort(R.string.core_common_photo_save_fail_tips);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String localPath) {
                ToastUtils.showLong(R.string.core_common_photo_save_success_tips);

                // Asks the media scanner to index the new file so it appears in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(localPath)));
                sendBroadcast(intent);
                hideLoadingDialog();
            }

            @Override
            public void onProgress(double progress, String url, String localPath) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before initView, which reaches the pager, counter and back
        // button through it.
        binding = DataBindingUtil.setContentView(this, R.layout.core_photo_activity);

        parseIntent();
        initView();


    }

}
