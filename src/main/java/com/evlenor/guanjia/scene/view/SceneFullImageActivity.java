/*
 * Full-screen image guide that pages through image URLs from the intent in a banner, with a skip
 * button that closes it at any time. The URLs are parsed from a string-list extra or, failing
 * that, from a JSON array string before initView builds the adapter. Tapping an image advances to
 * the next one, and tapping the last one closes the screen through exit(). While the user pages,
 * the next image is preloaded into Glide's cache so it is ready when reached.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.scene.R;
import com.evlenor.guanjia.scene.databinding.SceneFullImageActivityBinding;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;

@Route(path = "/scene/image_full")
public class SceneFullImageActivity extends SceneBaseActivity {
    private static final String KEY_IMGS = "images";
    private static final String KEY_IMAGE_URLS = "imageUrls";

    private SceneFullImageActivityBinding binding;

    /**
     * 图片列表
     */
    private ArrayList<String> imageUrls;
    /**
     * 适配器
     */
    private SceneFullImageAdapter adapter;

    /**
     * 功能配置
     */
    private RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private void initView() {
        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });


        adapter = new SceneFullImageAdapter(getApplicationContext(), imageUrls);
        adapter.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int position) {
                // Example with 3 images: a tap on position 0 goes to 1, and a tap on position 2
                // (count - 1) exits. With no images a tap does nothing.
                int count = imageUrls != null ? imageUrls.size() : 0;
                if (count < 1) return;

                if (position >= count -1) {
                    exit();
                }else {
                    binding.banners.setCurrentItem(position + 1, true);
                }
            }
        });

        binding.banners.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = imageUrls != null ? imageUrls.size() : 0;
                if (count < 1) return;


                // Example with 3 images: selecting 0 preloads index 1, selecting 1 preloads index
                // 2, and selecting 2 returns, which keeps position + 1 inside the list.
                if (position >= count-1) {
                    //最后一位不再预加载
                    return;
                }

                String url = imageUrls.get(position + 1);
                // This uses the same disk cache strategy as the adapter, so the page's later load
                // can be served from what this fetched.
                Glide.with(getApplicationContext())
                        .load(url)
                        .apply(options)
                        .preload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.banners
                .addBannerLifecycleObserver(this)
                .setAdapter(adapter);

        int count = imageUrls != null ? imageUrls.size() : 0;
        // For one image no indicator is set; for two or more, a padded indicator is attached and
        // the second image is preloaded before any page change.
        if (count > 1) {
            SceneIndicator sceneIndicator = new SceneIndicator(getApplicationContext());
            int padding1 = SizeUtils.dp2px(12);
            int padding2 = SizeUtils.dp2px(8);
            sceneIndicator.setPadding(padding1, padding2, padding1, padding2);
            sceneIndicator.setBackgroundResource(R.drawable.scene_full_image_indicator_bg);
            binding.banners.setIndicator(sceneIndicator);

            // 加载第二张
            Glide.with(getApplicationContext()).load(imageUrls.get(1)).apply(options).preload();
        }

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        // The string-list extra written by launch() wins; the JSON extra is read only when that
        // list is absent.
        imageUrls = intent.getStringArrayListExtra(KEY_IMGS);

        if (imageUrls == null) {
            try {
                String array = intent.getStringExtra(KEY_IMAGE_URLS);
                if (!TextUtils.isEmpty(array)) {
                    // For example ["a","b"] gives a, b. Text that is not a JSON array throws here
                    // and is printed, and the list stays null, so the banner shows nothing.
                    JSONArray jsonArray = new JSONArray(array);
                    int length = jsonArray.length();
                    imageUrls = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        imageUrls.add(jsonArray.optString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        launchTag = intent.getStringExtra(KEY_LAUNCH_TAG);
    }

    public static void launch(Context context, ArrayList<String> imageUrls, String launchTag) {
        Intent intent = new Intent(context, SceneFullImageActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra(KEY_IMGS, imageUrls);
        intent.putExtra(KEY_LAUNCH_TAG, launchTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the manager is enabled, and the layout is bound before
        // initView touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.scene_full_image_activity);
        parseIntent();
        initView();
    }
}
