/*
 * Hosts the grid tab: a view pager holding an H5 data page and a React Native resource page,
 * custom tab buttons, one shared select menu and a fading top mask. The pages are built only when
 * MainInitFinishEvent arrives. After that, each page change restyles the tabs, logs a tracking
 * event, moves the selected mark from the old page to the new one and redraws the select menu.
 * Both child pages send their menu data back here through the BrowserDialogView and
 * ReactNativeMenuListener callbacks, and the H5 page drives the mask through EventBus events.
 */
package com.evlenor.guanjia.module.grid.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.baselib.views.fix.FixViewPagerAdapter;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SetMaskData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;
import com.evlenor.guanjia.corelib.h5.BrowserDialogView;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.module.reactnative.data.RNSelectMenuData;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeMenuListener;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeParam;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.GridTabFragmentBinding;
import com.evlenor.guanjia.module.grid.tab.mask.GridTabMaskSetter;
import com.evlenor.guanjia.module.grid.tab.mask.GridTabSimple;
import com.evlenor.guanjia.module.main.MainInitFinishEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridTabFragment extends MainBaseFragment implements BrowserDialogView, ReactNativeMenuListener {
    
    private GridTabFragmentBinding binding;
    
    /**
     * Built in setupTabs in GridTabConstants order, so a page index is both a pager position and
     * an array index. It stays null until then.
     */
    private BaseFragment[] pages;
    /**
     * The page that last got markSelected. The host forwards its own selected and unselected marks
     * to this page.
     */
    private BaseFragment currentFragment;

    // rn select menu
    private RNSelectMenuData rnSelectMenuData;
    private View.OnClickListener rnMenuClickListener;
    
    // h5 select menu
    private H5SelectMenuData h5SelectMenuData;
    private View.OnClickListener h5MenuClickListener;
    
    /**
     * The running fade of the top mask, kept so that a new show or hide can cancel it first.
     */
    private ValueAnimator maskAnimator;
    
    private ReactNativeParam reactNativeParam;

    /**
     * Only one menu view exists, so it shows the data stored for the current tab. Data from the
     * other tab is kept and drawn on the next switch.
     */
    private void updateSelectMenuForTab() {
        // 更新下拉菜单，依据tab来选择数据是h5还是rn
        if (binding.viewPager.getCurrentItem() == GridTabConstants.TAB_DATA) {
            updateH5SelectMenu();
        } else {
            updateRNSelectMenu();
        }
    }

    private void setupTabs() {
        // A tap on the top mask is posted as GridTabSimple, which the H5 data page turns into a
        // call to its mask action.
        binding.topMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridTabSimple simpleEvent = new GridTabSimple();
                EventBus.getDefault().post(simpleEvent);
            }
        });
        
        binding.dataTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already current does not fire onPageSelected, so the
                // event is logged here only in that case. A real switch is logged by the page
                // listener.
                if (binding.viewPager.getCurrentItem() == GridTabConstants.TAB_DATA) {
                    ZhugeTracker.trackEvent(getStatisticsName(),
                            getStatisticsLevel(), "网格-数据Tab");
                }
                selectDataTab();
                binding.viewPager.setCurrentItem(GridTabConstants.TAB_DATA, false);
            }
        });
        
        binding.resourceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() == GridTabConstants.TAB_RESOURCE) {
                    ZhugeTracker.trackEvent(getStatisticsName(),
                            getStatisticsLevel(), "网格-资源Tab");
                }
                selectResourceTab();
                binding.viewPager.setCurrentItem(GridTabConstants.TAB_RESOURCE, false);
            }
        });
        
        // Created after reactNativeParam has been set, because the resource page takes it when it
        // is created.
        pages = new BaseFragment[] {
                createDataFragment(),
                createResourceFragment()
        };
        
        // 一个是H5页面，一个是RN页面，limit设为2使两个页面都保留
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setSwipeEnabled(true);
        binding.viewPager.setAdapter(new FixViewPagerAdapter(this, pages));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //统计切换埋点
                if (position == GridTabConstants.TAB_DATA) {
                    ZhugeTracker.trackEvent(getStatisticsName(),
                            getStatisticsLevel(), "网格-数据Tab");
                    
                    selectDataTab();
                } else {
                    ZhugeTracker.trackEvent(getStatisticsName(),
                            getStatisticsLevel(), "网格-资源Tab");
                    selectResourceTab();
                }

                // The old page is unmarked before the new one is marked, and is skipped when it is
                // the same page. Each change therefore sends at most one unselected and one
                // selected notice.
                BaseFragment newFragment = pages[position];
                if (currentFragment != null) {
                    if (currentFragment != newFragment) {
                        currentFragment.markUnselected();
                    }
                }
                currentFragment = newFragment;
                newFragment.markSelected();
                updateSelectMenuForTab();
            }
        });
        // The listener does not fire for the starting page, so the data tab styling and
        // currentFragment are set by hand here, without calling markSelected on that page.
        selectDataTab();
        currentFragment = pages[0];
    }
    
    /**
     * The arguments bundle stays empty. reactNativeParam lives only in a field and must be set
     * before MainInitFinishEvent triggers setupTabs.
     */
    public static GridTabFragment newInstance(ReactNativeParam reactNativeParam) {
        GridTabFragment fragment = new GridTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setReactNativeParam(reactNativeParam);
        return fragment;
    }
    
    private void selectDataTab() {
        // data tab 设为选择状态
        binding.dataTab.setSelected(true);
        binding.dataTabText.setTypeface(Typeface.DEFAULT_BOLD);
        binding.dataTabIndicator.setVisibility(View.VISIBLE);
        
        binding.resourceTab.setSelected(false);
        binding.resourceTabText.setTypeface(Typeface.DEFAULT);
        binding.resourceTabIndicator.setVisibility(View.GONE);
    }
    
    private void selectResourceTab() {
        // resource tab 设为选择状态
        binding.dataTab.setSelected(false);
        binding.dataTabText.setTypeface(Typeface.DEFAULT);
        binding.dataTabIndicator.setVisibility(View.GONE);
        
        binding.resourceTab.setSelected(true);
        binding.resourceTabText.setTypeface(Typeface.DEFAULT_BOLD);
        binding.resourceTabIndicator.setVisibility(View.VISIBLE);
    }
    
    private BaseFragment createDataFragment() {
        H5GridDataTabFragment browserFragment = H5GridDataTabFragment
                .newInstance2(null, ApiConfig.PageUrls.getKanbanBoardUrl());
        browserFragment.setTitleBar(this);
        return browserFragment;
    }
    
    private BaseFragment createResourceFragment() {
        return RNGridResrouceFragment.newInstance(
                "com.evlenor.guanjia.grid.gridResource",
                reactNativeParam,
                this);
    }
    
    /**
     * The menu is hidden and its click listener removed when there is neither text nor an arrow.
     * Empty text with showArrow true still shows the menu, with only the arrow.
     */
    private void updateH5SelectMenu() {
        String text = h5SelectMenuData != null ? h5SelectMenuData.getText() : null;
        boolean showArrow = h5SelectMenuData != null && h5SelectMenuData.isShowArrow();

        if (TextUtils.isEmpty(text) && !showArrow) {
            binding.selectMenu.setVisibility(View.GONE);
            binding.selectMenu.setOnClickListener(null);
        } else {
            binding.selectMenu.setVisibility(View.VISIBLE);
            binding.selectMenuText.setText(text);
            binding.selectMenuArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
            binding.selectMenu.setOnClickListener(h5MenuClickListener);
        }
    }
    
    /**
     * Same rule as the H5 menu, but using the data and listener from the React Native page.
     */
    private void updateRNSelectMenu() {
        String text = rnSelectMenuData != null ? rnSelectMenuData.getText() : null;
        boolean showArrow = rnSelectMenuData != null
                && rnSelectMenuData.isShowArrow();

        if (TextUtils.isEmpty(text) && !showArrow) {
            binding.selectMenu.setVisibility(View.GONE);
            binding.selectMenu.setOnClickListener(null);
        } else {
            binding.selectMenu.setVisibility(View.VISIBLE);
            binding.selectMenuText.setText(text);
            binding.selectMenuArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
            binding.selectMenu.setOnClickListener(rnMenuClickListener);
        }
    }
    
    public void setReactNativeParam(ReactNativeParam reactNativeParam) {
        this.reactNativeParam = reactNativeParam;
    }
    
    // main fragments
    @Override
    public void onPageChanged(int page, int subPage) {
        super.onPageChanged(page, subPage);

        // Before setupTabs, pages is null, so len is 0 and every request is ignored. Otherwise the
        // pager moves without animation and subPage is passed to the child as its page, with
        // sub-page 0. For example, page 1 with subPage 2 makes the resource page receive
        // onPageChanged(2, 0).
        int len = pages != null ? pages.length : 0;
        if (page >= len) {
            return;
        }
        
        if (binding.viewPager.getCurrentItem() != page) {
            binding.viewPager.setCurrentItem(page, false);
        }
        
        pages[page].onPageChanged(subPage, 0);
    }
    
    /**
     * Forwards the host's selection to the current child only, so the offscreen page stays
     * unmarked.
     */
    @Override
    public void markSelected() {
        super.markSelected();
        if (currentFragment != null) {
            currentFragment.markSelected();
        }
    }
    
    @Override
    public void markUnselected() {
        super.markUnselected();
        if (currentFragment != null) {
            currentFragment.markUnselected();
        }
    }
    
    /**
     * MAIN_ORDERED queues the call on the main thread even when the event is posted from it, so
     * setupTabs runs after the poster returns. The destroyed check stops it from touching the
     * views of a dead fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void handleEventMainInitFinish(MainInitFinishEvent event) {
        if (isDestroy()) {
            return;
        }

        setupTabs();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowMaskEvent(GridTabMaskSetter setter) {
        if (isDestroy()) {
            return;
        }
        H5SetMaskData data = setter.getData();
        boolean isTop = data.isTopMask();
        // The colour is applied before the branch, so it changes on both show and hide.
        binding.topMask.setBackgroundColor(
                ColorUtils.parseRgbaColor(
                        data.getMaskColor()));
        
        if (isTop) {
            // Cancelling comes before making the mask visible, because cancelling a running
            // fade-out fires its onAnimationEnd, which would set the mask GONE.
            if (maskAnimator != null) {
                maskAnimator.cancel();
            }
            
            binding.topMask.setAlpha(0f);
            binding.topMask.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofFloat(0, 1);
            maskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.topMask.setAlpha((
                            (float) animation.getAnimatedValue())
                    );
                }
            });
            // The fade-in takes 260 ms from fully transparent. The fade-out below starts fully
            // opaque and takes 390 ms.
            maskAnimator.setDuration(260);
            maskAnimator.start();
        } else {
            if (maskAnimator != null) {
                maskAnimator.cancel();
            }

            binding.topMask.setAlpha(1f);
            maskAnimator = ValueAnimator.ofFloat(1, 0);
            maskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    binding.topMask.setAlpha((
                            (float) animator.getAnimatedValue())
                    );
                }
            });
            // The mask is hidden only at the end of the fade-out, and also when the fade-out is
            // cancelled, since cancel fires onAnimationEnd too.
            maskAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.topMask.setVisibility(View.GONE);
                }
            });
            maskAnimator.setDuration(390);
            maskAnimator.start();
        }
    }
    
    //interface implementation
    
    @Override
    public void showSelectMenu(H5SelectMenuData menuData, View.OnClickListener clickListener) {
        // Stored even while the resource tab is showing. The redraw below picks the menu for
        // whichever tab is current.
        h5SelectMenuData = menuData;
        h5MenuClickListener = clickListener;
        updateSelectMenuForTab();
    }

    @Override
    public String getSceneKey() {
        // Scene key for this tab: the "/main/main" route with firsttab=1.
        Map<String, String> params = new HashMap<>();
        params.put("firsttab", "1");
        
        return RouteNavigator.buildUri("/main/main", params);
    }
    
    //Life circle methods
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.grid_tab_fragment, container, false);
        return binding.getRoot();
    }
    
    // H5TitleBar implementation
    @Override
    public void setThemeColor(String color) {
        
    }

    /**
     * Like setThemeColor above, these title bar callbacks from the H5 page are ignored. Only its
     * select menu reaches this host.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setBackPressedListener(View.OnClickListener backPressedListener) {

    }

    @Override
    public void setStatusBarColor(String color) {

    }

    @Override
    public void setToolbarColor(String color) {

    }

    @Override
    public void showMenu(H5MenuData menuData, View.OnClickListener clickListener) {
        
    }
    
    @Override
    public void showLeftButton(H5TitleLeftButtonData leftButton, View.OnClickListener onClick) {
        
    }
    
    // ReactNativeMenuListener implementation
    @Override
    public void showSelectMenu(RNSelectMenuData menuData, View.OnClickListener clickListener) {
        // Mirrors the H5 callback, but stores the React Native page's menu data and listener.
        rnSelectMenuData = menuData;
        rnMenuClickListener = clickListener;
        updateSelectMenuForTab();
    }
    
    //统计相关
    @Override
    public int getStatisticsLevel() {
        return 1;
    }
    
    @Override
    public String getStatisticsName() {
        return "网格";
    }

    public ReactNativeParam getReactNativeParam() {
        return reactNativeParam;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator is cancelled so its listeners stop writing to the binding, and both menu
        // click listeners are dropped.
        if (maskAnimator != null) {
            maskAnimator.cancel();
            maskAnimator = null;
        }
        h5MenuClickListener = null;
        rnMenuClickListener = null;
    }
}
