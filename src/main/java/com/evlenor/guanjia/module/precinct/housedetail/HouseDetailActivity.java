/*
 * Shows one house's details as two swipeable tabs, customers and records, each a fragment that
 * receives the house id. onCreate reads the house name and id from the launch extras before
 * inflating the layout, because initView uses them for the title and for the fragment arguments.
 * The tab strip and the pager drive each other, and each page change sends an analytics event and
 * moves the selected mark from one fragment to the other. HouseBindEvent messages delivered on the
 * main thread show or hide a loading dialog and toast the result.
 */
package com.evlenor.guanjia.module.precinct.housedetail;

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
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.PrecinctHousedetailActivityBinding;
import com.evlenor.guanjia.module.precinct.housedetail.customer.CustomerFragment;
import com.evlenor.guanjia.module.precinct.housedetail.event.HouseBindEvent;
import com.evlenor.guanjia.module.precinct.housedetail.record.RecordFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path that other modules use to open this screen.
 */
@Route(path = "/house/detail")
public class HouseDetailActivity extends BaseActivity {

    /**
     * KEY_HOUSE_ID is used both for the launch extras and for the fragments' argument bundle.
     */
    public static final String KEY_HOUSE_NAME = "houseName";
    public static final String KEY_HOUSE_ID = "houseId";

    private PrecinctHousedetailActivityBinding binding;

    private String houseName;
    private long houseId;

    private CustomerFragment customerFragment;
    private RecordFragment recordFragment;
    /**
     * The order here must match the tab order and the pageTrackEvents indexes, since all three use
     * the same position.
     */
    private BaseFragment[] fragments;

    // 当前选中的fragment
    private BaseFragment curFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readHouseFromIntent();

        binding = DataBindingUtil.setContentView(this, R.layout.precinct_housedetail_activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBindEvent(HouseBindEvent event) {
        // Events that arrive after the screen is destroyed are ignored, so no dialog or toast
        // touches a dead activity.
        if (isDestroy()) return;

        // State 1 shows the loading dialog, 2 shows the success toast, 3 toasts the event's
        // message, and both 2 and 3 hide the dialog; any other state does nothing.
        int state = event.getState();
        switch (state) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                ToastUtils.showShort(R.string.precinct_housedetail_associate_customer_success_tips);
                hideLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
        }
    }

    private void initView() {
        binding.toolbar.titleView.setText(houseName);
        binding.toolbar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Indexed by page position, so it needs one entry for each fragment.
        final String[] pageTrackEvents = {
                "辖区-点击辖区楼栋-房间列表-进入房间详情-住户",
                "辖区-点击辖区楼栋-房间列表-进入房间详情-记录",
        };

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getString(R.string.precinct_housedetail_tab_customer)));
        tabEntities.add(new TabEntity(getString(R.string.precinct_housedetail_tab_record)));
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager; the reverse sync happens in onPageSelected through
                // setCurrentTab.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        customerFragment = new CustomerFragment();
        // Both fragments share this one bundle, which holds only the house id.
        Bundle args = new Bundle();
        args.putLong(KEY_HOUSE_ID, houseId);
        customerFragment.setArguments(args);

        recordFragment = new RecordFragment();
        recordFragment.setArguments(args);

        fragments = new BaseFragment[]{
                customerFragment,
                recordFragment
        };
        binding.viewPager.setAdapter(new FixViewPagerAdapter(this, fragments));
        binding.viewPager.setSwipeEnabled(true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ZhugeTracker.trackEvent(pageTrackEvents[position]);
                binding.tabLayout.setCurrentTab(position);

                BaseFragment fragment = fragments[position];
                // Marks change only on a real switch, so reselecting the current page sends no
                // duplicate unselected or selected calls.
                if (fragment != curFragment) {
                    curFragment.markUnselected();
                    fragment.markSelected();
                    curFragment = fragment;
                }
            }
        });

        // Sets the first page as selected up front, so curFragment is not null when the first
        // onPageSelected calls markUnselected on it.
        curFragment = customerFragment;
        curFragment.markSelected();
        binding.tabLayout.setCurrentTab(0);
    }

    private void readHouseFromIntent() {
        Intent intent = getIntent();
        // With no intent or no extras, houseName stays null and houseId stays 0.
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        houseName = bundle.getString(KEY_HOUSE_NAME);
        // getLong returns 0 when the key is absent.
        houseId = bundle.getLong(KEY_HOUSE_ID);
    }

    public static void startHouseDetail(Context context, String houseName, long houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra(KEY_HOUSE_NAME, houseName);
        intent.putExtra(KEY_HOUSE_ID, houseId);
        // NEW_TASK lets a caller that is not an Activity, such as an application context, start
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
