/*
 * Hosts the message tab: a toolbar, a two-tab strip and a ViewPager holding a chat list and a
 * customer list. A tab click moves the pager. A page change sets the tab, tracks an event and
 * moves visibility by calling onHide on the previous child and onShow on the new one, through
 * curFragment. onShow and onResume report which list is visible to EventTracker2, and selectSubTab
 * sends an outside request to a page and forwards extra info to that child. initView needs the
 * binding, so it runs only from onCreateView after inflation.
 */
package com.evlenor.guanjia.rongim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.views.fix.FixViewPagerAdapter;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.TabEntity;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.rongim.chatlist.ChatListFragment;
import com.evlenor.guanjia.rongim.customerlist.CustomerListFragment;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageMainFragmentBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/rongim/mainTab")
public class RongIMMainFragment extends MainBaseFragment  {
    /**
     * Null until onCreateView runs, which is why onShow and onResume check it before use.
     */
    private OnlineMessageMainFragmentBinding binding;

    private ChatListFragment chatListFragment;
    private CustomerListFragment customerListFragment;
    /**
     * Index 0 is the chat list and index 1 the customer list, matching the order of tabList and
     * titles.
     */
    private BaseFragment[] fragments;
    /**
     * The child that last received onShow, kept so the next page change can call onHide on it
     * before showing the new one.
     */
    private BaseFragment curFragment;

    private void initView() {
        // 隐藏返回按钮
        binding.toolbar.backButton.setVisibility(View.GONE);
        // 标题
        binding.toolbar.titleView.setText(R.string.online_message_title);

        // Indexed by page position in onPageSelected, so it must keep the same length and order as
        // fragments.
        final String[] titles = new String[]{ "消息-聊天列表显示", "消息-客户列表显示" };

        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity(getString(R.string.online_message_char_list)));
        tabList.add(new TabEntity(getString(R.string.online_message_client_list)));
        // 设置 Tab
        binding.tabLayout.setTabData(tabList);

        // Tab选择事件
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only moves the pager; tracking and the show/hide switch then happen in
                // onPageSelected.
                binding.viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {}
        });

        // 添加 Fragment
        chatListFragment = new ChatListFragment();
        customerListFragment = new CustomerListFragment();
        fragments = new BaseFragment[]{ chatListFragment, customerListFragment };
        binding.viewPager.setAdapter(new FixViewPagerAdapter(this, fragments));
        // 设置 ViewPager
        binding.viewPager.setSwipeEnabled(true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventTracker2.track(titles[position]);
                binding.tabLayout.setCurrentTab(position);
                BaseFragment to = fragments[position];
                // The check avoids hiding and reshowing the same child when its page is selected
                // again.
                if (to != curFragment) {
                    curFragment.onHide();
                    to.onShow();
                    curFragment = to;
                }
            }
        });

        // Set by hand, because onPageSelected calls curFragment.onHide and would throw on a null
        // curFragment at the first page change.
        curFragment = chatListFragment;
        curFragment.onShow();
        binding.tabLayout.setCurrentTab(0);
    }

    @Override
    public void onShow() {
        // Passes visibility on to the current child, then tracks tab 0 as the chat list and any
        // other tab as the customer list.
        super.onShow();
        if (binding != null && binding.tabLayout != null) {
            if (curFragment != null) {
                curFragment.onShow();
            }
            if (binding.tabLayout.getCurrentTab() == 0) {
                EventTracker2.track("消息-聊天列表显示");
            } else {
                EventTracker2.track("消息-客户列表显示");
            }
        }
    }

    @Override
    public String getSceneKey() {
        Map<String, String> params = new HashMap<>();
        params.put("firsttab", "1");
        // Returns whatever RouterUtils.navigate gives for /main/main with firsttab set to "1".
        return RouterUtils.navigate("/main/main", params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the returned root is attached by the
        // fragment system.
        binding = DataBindingUtil.inflate(inflater, R.layout.online_message_main_fragment, null, false);
        // 设置 View
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isSelected is inherited; when it is false the method returns early, so only a selected
        // tab tracks on resume.
        if (!isSelected) {
            return;
        }
        if (binding != null && binding.tabLayout != null) {
            if (binding.tabLayout.getCurrentTab() == 0) {
                EventTracker2.track("消息-聊天列表显示");
            } else {
                EventTracker2.track("消息-客户列表显示");
            }
        }
    }

    @Override
    public void selectSubTab(int tabPos, int extraInfo) {
        super.selectSubTab(tabPos, extraInfo);
        // A tabPos at or past the end, or a null fragments array, is ignored. For example, tabPos
        // 1 with two fragments switches to page 1 without animation if it is not already shown,
        // then calls customerListFragment.selectSubTab(extraInfo, 0).
        if (tabPos >= (fragments != null ? fragments.length : 0)) {
            return;
        }
        if (binding.viewPager.getCurrentItem() != tabPos) {
            binding.viewPager.setCurrentItem(tabPos, false);
        }
        fragments[tabPos].selectSubTab(extraInfo, 0);
    }

    @Override
    public int getStatisticsLevel() {
        return 1;
    }

    @Override
    public String getStatisticsName() {
        return "聊天";
    }
}
