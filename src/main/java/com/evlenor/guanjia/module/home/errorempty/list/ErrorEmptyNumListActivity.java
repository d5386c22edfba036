/*
 * Hosts two fragments, for unhandled and handled records, in a swipeable ViewPager kept in step
 * with a two-tab layout. Selecting a tab moves the pager. A page change moves the tab, tells the
 * outgoing fragment it is hidden and tells the incoming one it is visible. curFragment remembers
 * which fragment currently holds that visibility.
 */
package com.evlenor.guanjia.module.home.errorempty.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.fix.FixViewPagerAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.TabEntity;
import com.evlenor.guanjia.databinding.ErroremptyNumberListActivityBinding;
import com.evlenor.guanjia.module.home.errorempty.list.handle.HandleFragment;
import com.evlenor.guanjia.module.home.errorempty.list.unhandle.UnHandleFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Registered under this router path, so other screens can open it by path as well as through
 * start.
 */
@Route(path = "/errornum/list")
public class ErrorEmptyNumListActivity extends BaseActivity {

    private ErroremptyNumberListActivityBinding binding;

    private UnHandleFragment unhandleFragment;
    private HandleFragment handleFragment;
    private BaseFragment[] fragments;
    /**
     * The fragment last told it is visible; it starts as the unhandled fragment and is swapped
     * only on a real page change.
     */
    private BaseFragment curFragment;

    private void initView() {
        binding.titleBar.titleText.setText(R.string.errorempty_number_list_title);
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tab order must match the fragments array: index 0 is unhandled and index 1 is handled,
        // since both listeners use the position directly as an index.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getString(R.string.errorempty_number_list_tab_unhandle)));
        tabEntities.add(new TabEntity(getString(R.string.errorempty_number_list_tab_handle)));

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Only moves the pager; the visibility switch happens in onPageSelected, which the
                // pager fires when the page actually changes.
                binding.viewPager.setCurrentItem(position);
            }
        });

        unhandleFragment = new UnHandleFragment();
        handleFragment = new HandleFragment();
        fragments = new BaseFragment[]{unhandleFragment, handleFragment};

        binding.viewPager.setAdapter(new FixViewPagerAdapter(this, fragments));
        binding.viewPager.setSwipeEnabled(true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                BaseFragment fragment = fragments[position];
                // Skips the callbacks when the selected page is already current, so this listener
                // never sends a fragment two visible calls in a row.
                if (fragment != curFragment) {
                    curFragment.onFragmentInvisible();
                    fragment.onFragmentVisible();
                    curFragment = fragment;
                }
            }
        });
        // Sets curFragment before any page change can call onFragmentInvisible on it. It also
        // gives the first tab its visible call, since no page-change event fires for the initial
        // page.
        curFragment = unhandleFragment;
        curFragment.onFragmentVisible();
        binding.tabLayout.setCurrentTab(0);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ErrorEmptyNumListActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.errorempty_number_list_activity);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
