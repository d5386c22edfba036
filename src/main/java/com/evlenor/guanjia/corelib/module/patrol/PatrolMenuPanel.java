/*
 * Floating patrol shortcut menu drawn over an activity: an inflated data-binding layout is added
 * straight to the window's decor view, anchored bottom-right 200 dp above the bottom edge.
 * showPanel inflates and wires the view on first use and re-adds the same view on later calls. The
 * expand and minimize methods switch between a compact state and a full state that shows a second
 * column and the service entry. Each entry logs an analytics page event, navigates to a scheme URL
 * built from a parameter map, then collapses the panel if it was expanded. release detaches the
 * view and drops the activity reference.
 */
package com.evlenor.guanjia.corelib.module.patrol;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreBasePatrolMenuPanelBinding;
import com.blankj.utilcode.util.SizeUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PatrolMenuPanel {
    private final String TAG = PatrolMenuPanel.class.getSimpleName();
    /**
     * Null until the first showPanel; isExpanded, expandPanel and minimizePanel dereference it, so
     * showPanel must have run first.
     */
    private CoreBasePatrolMenuPanelBinding binding;
    private BaseActivity activity;
    /**
     * Application context, used only to get the layout inflater.
     */
    private Context context;

    public PatrolMenuPanel(BaseActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * removePanel runs before the activity is nulled because it needs the activity's window; click
     * handlers and showPanel read the activity, so they must not run after this.
     */
    public void release() {
        removePanel();
        activity = null;
    }

    /**
     * Switches to the compact look: hides the service entry and second column, uses the small
     * background, and shows the more toggle in place of the pack-up toggle.
     */
    public void minimizePanel() {
        binding.serviceItem.setVisibility(View.GONE);
        binding.getRoot().setBackgroundResource(R.drawable.core_base_patrol_menu_panel_small_bg);
        binding.moreEntrance.setVisibility(View.VISIBLE);
        binding.packupEntrance.setVisibility(View.GONE);
        LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) binding.firstColumn.getLayoutParams();
        binding.firstColumn.setLayoutParams(firstLayoutParams);
        binding.secondColumn.setVisibility(View.GONE);
    }

    public void removePanel() {
        // Exceptions are caught and printed, so a failed removal never reaches the caller.
        try {
            if (binding != null) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                decorView.removeView(binding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates with attachToRoot false so that showPanel supplies the layout params when it adds
     * the view; listeners are wired only here because later showPanel calls reuse this binding.
     */
    public void createPanel(ViewGroup decorView) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_base_patrol_menu_panel, decorView, false);
        // An empty listener makes the root clickable, so taps on gaps in the panel are consumed
        // instead of reaching the views beneath it.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.moreEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel();
            }
        });

        binding.packupEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minimizePanel();
            }
        });

        // Report and repair differ only in the type value; both mark the order as patrol-sourced
        // and URL-encode trackSource before it goes into the scheme URL.
        binding.reportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "报事");
                Map<String, String> data = new HashMap();
                data.put("type", "TYPE_REPORT");
                data.put("isPatrol", "true");
                data.put("trackSource", UrlUtils.encodeUrl("走动"));
                data.put("channelSourceSecond", "1");
                RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/joborder/addDialog", data));
                // Collapsing after navigation leaves the panel compact when the user comes back.
                if (isExpanded()) {
                    minimizePanel();
                }
            }
        });

        binding.repairItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "报修");
                Map<String, String> data = new HashMap();
                data.put("type", "TYPE_REPAIR");
                data.put("isPatrol", "true");
                data.put("trackSource", UrlUtils.encodeUrl("走动"));
                data.put("channelSourceSecond", "1");
                RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/joborder/addDialog", data));
                if (isExpanded()) {
                    minimizePanel();
                }
            }
        });

        binding.serviceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "贴心服务");
                // URLEncoder.encode declares a checked exception, so the whole navigation sits
                // inside the try; on failure nothing opens, but the panel still collapses.
                try {
                    Map<String, String> data = new HashMap();
                    // The page URL is encoded so that its own query characters stay inside this
                    // one parameter value.
                    data.put("url", URLEncoder.encode(ApiConfig.PageUrls.getTipServiceListUrl(), "UTF-8"));
                    data.put("hideToolBar", "true");
                    RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/common/h5Dialog", data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isExpanded()) {
                    minimizePanel();
                }
            }
        });

        // Question and remark open the same patrol event dialog and are told apart only by the
        // action value.
        binding.questionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "问题");
                Map<String, String> data = new HashMap();
                data.put("action", "ACTION_ISSUE");
                RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl(PatrolRoutes.eventAddDialogPath, data));
                if (isExpanded()) {
                    minimizePanel();
                }
            }
        });

        binding.remarkItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "备注");
                Map<String, String> data = new HashMap();
                data.put("action", "ACTION_REMARK");
                RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl(PatrolRoutes.eventAddDialogPath, data));
                if (isExpanded()) {
                    minimizePanel();
                }
            }
        });
    }

    /**
     * Expanded state is read from the second column's visibility rather than stored, so it always
     * matches what is on screen.
     */
    public boolean isExpanded() {
        return binding.secondColumn.getVisibility() == View.VISIBLE;
    }

    /**
     * Mirror of minimizePanel: shows the service entry and second column, the full background and
     * the pack-up toggle.
     */
    public void expandPanel() {
        binding.serviceItem.setVisibility(View.VISIBLE);
        binding.getRoot().setBackgroundResource(R.drawable.core_base_patrol_menu_panel_full_bg);
        binding.moreEntrance.setVisibility(View.GONE);
        binding.packupEntrance.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) binding.firstColumn.getLayoutParams();
        binding.firstColumn.setLayoutParams(firstLayoutParams);
        binding.secondColumn.setVisibility(View.VISIBLE);
    }

    /**
     * On later calls the existing view is removed before it is added again, since addView rejects
     * a view that already has a parent; re-adding also places it last among the decor view's
     * children.
     */
    public void showPanel() {
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (binding != null) {
                decorView.removeView(binding.getRoot());
            } else {
                createPanel(decorView);
            }
            FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 200 dp converted to this device's pixels, e.g. 600 px at density 3.
            fParams.bottomMargin = SizeUtils.dp2px(200.0F);
            fParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            decorView.addView(binding.getRoot(), fParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
