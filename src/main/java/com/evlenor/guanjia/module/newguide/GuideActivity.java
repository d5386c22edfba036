/*
 * Runs a one-time onboarding of four full-screen pictures in a banner. Tapping the fourth picture
 * sends the user to the main screen if a session is logged in, or to the combined login otherwise,
 * and then closes the guide. A boolean stored in the "app_guide" MMKV instance records whether the
 * guide is still pending; start() clears it before launching, so callers that check isFirstGuide()
 * see false from then on. Back presses are swallowed, so leaving the guide depends on that
 * last-page tap.
 */
package com.evlenor.guanjia.module.newguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.GuideActivityBinding;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.tencent.mmkv.MMKV;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private static final String PREFS_NAME = "app_guide";
    private static final String KEY_FIRST_GUIDE = "firstGuide";
    private GuideActivityBinding binding;

    /**
     * Builds the pages in order a, b, c, d, so data index 3 is the last picture both listeners
     * test for.
     */
    private void initView() {
        List<GuideEntity> list = new ArrayList<>();
        GuideEntity entity = new GuideEntity();
        entity.setImgResId(R.drawable.guide_a);
        list.add(entity);
        entity = new GuideEntity();
        entity.setImgResId(R.drawable.guide_b);
        list.add(entity);

        entity = new GuideEntity();
        entity.setImgResId(R.drawable.guide_c);
        list.add(entity);

        entity = new GuideEntity();
        entity.setImgResId(R.drawable.guide_d);
        list.add(entity);

        GuideAdapter adapter = new GuideAdapter(getApplicationContext(), list);
        adapter.setOnBannerListener(new OnBannerListener<GuideEntity>() {
            @Override
            public void OnBannerClick(GuideEntity data, int position) {
                // tapping the last guide page leaves the guide
                if (position == 3) {
                    // Routing is decided at tap time, so a login completed elsewhere while the
                    // guide is open is respected.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        MainActivity.start(GuideActivity.this);
                    } else {
                        CombineLoginActivity.launch(GuideActivity.this);
                    }
                    // Finishing removes the guide from the back stack, so backing out of the next
                    // screen does not return here.
                    finish();

                }
            }
        });
        binding.banner.setAdapter(adapter);
        // getRealPosition maps the pager position back to an index into the four-item list before
        // it is compared with 3.
        binding.banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // the last page shows the word that says a tap there leaves the guide
                findViewById(R.id.p01_guide_enter).setVisibility(adapter.getRealPosition(position) == 3 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static boolean isFirstGuide() {
        // The key defaults to true, so a store never written reports the guide as still pending.
        MMKV mmkv = MMKV.mmkvWithID(PREFS_NAME);
        return mmkv.getBoolean(KEY_FIRST_GUIDE, true);
    }

    public static void setFirstGuide(boolean firstGuide) {
        MMKV mmkv = MMKV.mmkvWithID(PREFS_NAME);
        mmkv.putBoolean(KEY_FIRST_GUIDE, firstGuide);
    }

    public static void start(Context context) {
        // The flag is cleared on launch, not on completion, so a guide abandoned midway is not
        // shown again.
        setFirstGuide(false);
        Intent intent = new Intent(context, GuideActivity.class);
        // NEW_TASK lets callers pass a non-Activity context without startActivity failing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView(), which reads binding.banner.
        binding = DataBindingUtil.setContentView(this, R.layout.guide_activity);
        initView();
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on the guide pages
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
