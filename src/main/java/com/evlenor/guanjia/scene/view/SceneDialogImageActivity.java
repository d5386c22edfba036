/*
 * Shows image URLs as a swipeable banner in a dialog-style screen, with a separate dot indicator
 * and a know button that closes it through exit(). The URLs come from the intent, either as a
 * string list or, failing that, as a JSON array string; onCreate parses them before initView
 * builds the adapter from them. Tapping an image moves to the next one, and on the last image a
 * tap does nothing.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.scene.R;
import com.evlenor.guanjia.scene.databinding.SceneDialogImageActivityBinding;
import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 图片弹窗引导类
 *
 */
@Route(path = "/scene/image_dialog")
public class SceneDialogImageActivity extends SceneBaseActivity {
    private static final String KEY_IMGS = "images";
    private static final String KEY_IMAGE_URLS = "imageUrls";

    private ArrayList<String> imageUrls;

    private SceneDialogImageActivityBinding binding;

    private SceneDialogImageAdapter adapter;

    private void initView() {
        adapter = new SceneDialogImageAdapter(getApplicationContext(), imageUrls);
        adapter.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int position) {
                // Example with 3 images: a tap on position 0 animates to 1, and a tap on position
                // 2 is ignored, so the know button is the way out.
                int count = imageUrls != null ? imageUrls.size() : 0;
                if (count < 1) return;

                if (position < count - 1) {
                    binding.banner.setCurrentItem(position + 1, true);
                }
            }
        });

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is a view outside the banner, so page changes are forwarded to it
                // by hand.
                binding.indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.banner
                .addBannerLifecycleObserver(this)
                .setAdapter(adapter);

        // Dots are shown only for two or more pages; for 0 or 1 image the indicator is removed
        // from the layout.
        int count = imageUrls != null ? imageUrls.size() : 0;
        if (count > 1) {
            IndicatorConfig indicatorConfig = binding.indicator.getIndicatorConfig();
            // There is one dot per image, and sizes are converted from dp so they scale with
            // screen density.
            indicatorConfig.setIndicatorSize(count);
            indicatorConfig.setNormalWidth(SizeUtils.dp2px(7));
            indicatorConfig.setSelectedWidth(SizeUtils.dp2px(7));
            indicatorConfig.setHeight(SizeUtils.dp2px(7));
            indicatorConfig.setIndicatorSpace(SizeUtils.dp2px(10));
            indicatorConfig.setNormalColor(Color.WHITE);
            indicatorConfig.setSelectedColor(Color.parseColor("#FFFED03C"));
            binding.indicator.requestLayout();
            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }

        binding.know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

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
                    // For example the extra ["a","b"] yields the list a, b. Text that is not a
                    // JSON array throws here and is printed, the list stays null, and the banner
                    // shows no images.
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
        Intent intent = new Intent(context, SceneDialogImageActivity.class);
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
        binding = DataBindingUtil.setContentView(this, R.layout.scene_dialog_image_activity);
        parseIntent();
        initView();
    }
}
