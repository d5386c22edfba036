/*
 * Builds a full-screen overlay holding a non-scrolling three-column grid of six shortcut entries.
 * Each entry carries a scheme URL from RouteNavigator, pointing at an H5 page, a React Native
 * container or the camera screen. show attaches the panel to a parent, filling it, and optionally
 * fades in the backdrop while the content plays its own in-animation. hide either removes the
 * panel at once or plays out-animations and removes it when the backdrop animation ends. Callers
 * supply the close, item and outside-click handlers.
 */
package com.evlenor.guanjia.corelib.quick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreBaseQuickMenuPanelBinding;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickMenuPanel extends FrameLayout {

    private CoreBaseQuickMenuPanelBinding binding;

    private QuickMenuAdapter adapter;

    public QuickMenuPanel(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated without attaching it and then added explicitly as the only child
        // of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_base_quick_menu_panel, this,false);
        addView(binding.getRoot());
        // Consume clicks on the menu so they don't reach the outer space listener
        binding.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The insertion order fixes the grid order: with three columns, report, repair and cost
        // fill the first row, and collection, camera and task fill the second.
        List<QuickMenuEntity> data = new ArrayList<>();

        Map<String, String> reportMap = new HashMap<>();
        // The page URL is encoded because it travels as a query value inside another URL. If
        // encoding throws, the url key is simply left out and the entry is still added.
        try {
            String reportEncode = URLEncoder.encode(ApiConfig.PageUrls.getAddMatterRepairUrlType1(8), "UTF-8");
            reportMap.put("url", reportEncode);
        } catch (Exception e) {

        }
        // Every entry in this panel sets showQuickMenu to false; only the report and repair
        // entries also set hideToolBar.
        reportMap.put("hideToolBar", "true");
        reportMap.put("showQuickMenu", "false");
        String reportUrl = RouteNavigator.buildSchemeUrl("/common/h5", reportMap);
        QuickMenuEntity report = new QuickMenuEntity(R.drawable.core_base_quick_menu_panel_report, "报事", reportUrl);
        data.add(report);

        Map<String, String> repairMap = new HashMap<>();
        try {
            String repairEncode = URLEncoder.encode(ApiConfig.PageUrls.getAddMatterRepairUrlType2(8), "UTF-8");
            repairMap.put("url", repairEncode);
        } catch (Exception e) {

        }
        repairMap.put("hideToolBar", "true");
        repairMap.put("showQuickMenu", "false");
        String repairUrl = RouteNavigator.buildSchemeUrl("/common/h5", repairMap);
        QuickMenuEntity repair = new QuickMenuEntity(R.drawable.core_base_quick_menu_panel_repair, "报修", repairUrl);
        data.add(repair);

        Map<String, String> costMap = new HashMap<>();
        // The container routes take a bundleName parameter instead of a url.
        costMap.put("bundleName", "com.evlenor.guanjia.payment.paylist");
        costMap.put("showQuickMenu", "false");
        String costUrl = RouteNavigator.buildSchemeUrl("/reactnative/container", costMap);
        QuickMenuEntity cost = new QuickMenuEntity(R.drawable.core_base_quick_menu_panel_cost, "催费", costUrl);
        data.add(cost);

        Map<String, String> collectionMap = new HashMap<>();
        collectionMap.put("bundleName", "com.evlenor.guanjia.collection.main");
        collectionMap.put("showQuickMenu", "false");
        String collectionUrl = RouteNavigator.buildSchemeUrl("/reactnative/container", collectionMap);
        QuickMenuEntity collection = new QuickMenuEntity(R.drawable.core_base_quick_menu_panel_collection, "缴费", collectionUrl);
        data.add(collection);

        Map<String, String> cameraMap = new HashMap<>();
        cameraMap.put("showQuickMenu", "false");
        // The camera entry passes no parameter other than showQuickMenu.
        String cameraUrl = RouteNavigator .buildSchemeUrl("/water/mark/camera", cameraMap);
        QuickMenuEntity camera = new QuickMenuEntity(R.drawable.core_base_quick_menu_panel_camera, "水印相机", cameraUrl);
        data.add(camera);

        // The task entry follows the same encoding pattern as report, but without hideToolBar.
        Map<String, String> taskMap = new HashMap<>();
        try {
            String taskEncode = URLEncoder.encode(ApiConfig.PageUrls.getAddCommonTaskUrl(), "UTF-8");
            taskMap.put("url", taskEncode);
        } catch (Exception e) {

        }
        taskMap.put("showQuickMenu", "false");
        String taskUrl = RouteNavigator.buildSchemeUrl("/common/h5", taskMap);
        QuickMenuEntity task = new QuickMenuEntity(R.drawable.core_base_quick_menu_panel_task, "创建任务", taskUrl);
        data.add(task);

        this.adapter = new QuickMenuAdapter(context, R.layout.core_base_quick_menu_panel_item, data);

        // The grid has three spans, and scrolling is disabled in both directions, so all six items
        // lay out in place with no scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The two spacings are converted from dp to pixels for the current screen density before
        // being handed to the decoration.
        binding.recyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(23), SizeUtils.dp2px(16)));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public void hide(final ViewGroup parent, boolean anim) {
        // Clearing first stops any running show animation, for example when hide is called
        // mid-fade-in.
        binding.rootLayout.clearAnimation();
        binding.contentContainer.clearAnimation();

        if (!anim) {
            // The panel is removed immediately, and child visibility is left unchanged.
            parent.removeView(QuickMenuPanel.this);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.core_base_quick_menu_alpha_out);
            // Fill-after holds the faded-out state until removal, so the panel does not flash back
            // to full opacity in between.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rootLayout.clearAnimation();
                    binding.rootLayout.setVisibility(GONE);
                    // Removal happens only when the backdrop fade ends, and it uses the parent
                    // captured from this call, which must be the one passed to show.
                    parent.removeView(QuickMenuPanel.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.rootLayout.startAnimation(animation);

            Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.core_base_quick_menu_bottom_out);
            animation2.setFillAfter(true);
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contentContainer.clearAnimation();
                    // The content only becomes GONE here; removing the panel is left to the
                    // backdrop animation's listener.
                    binding.contentContainer.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.contentContainer.startAnimation(animation2);
        }
    }

    public void show(final ViewGroup parent, boolean anim) {
        // Visibility is restored because an animated hide leaves both layers GONE; this lets one
        // panel instance be shown again.
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.clearAnimation();

        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.contentContainer.clearAnimation();

        // addView throws IllegalStateException if the panel already has a parent. After an
        // animated hide, the panel stays attached until the fade ends, so show must wait until
        // then.
        parent.addView(QuickMenuPanel.this,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Without animation, both layers appear at full visibility immediately.
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.core_base_quick_menu_alpha_in);
            binding.rootLayout.startAnimation(animation);

            Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.core_base_quick_menu_bottom_in);
            binding.contentContainer.startAnimation(animation2);
        }
    }

    public void setCloseOnClickListener(View.OnClickListener onClickListener) {
        // The close button does nothing on its own; the caller's listener must call hide.
        binding.closeButton.setOnClickListener(onClickListener);
    }

    public void setMenuOnClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // The listener receives the clicked position; the entity is in the adapter's data at that
        // position and is also the clicked view's tag.
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void setOutSpaceOnClickListener(View.OnClickListener onClickListener) {
        // Clicks on the backdrop reach this listener, while clicks on the content container are
        // consumed by its empty listener.
        binding.rootLayout.setOnClickListener(onClickListener);
    }

}
