/*
 * Customer list screen with two tabs: customers who have a RongIM user id and customers who are
 * not registered. A pull or auto refresh asks the presenter to load a list, and the result comes
 * back as an EventBus event handled on the main thread. The handler stores the full list,
 * reapplies the current search keyword, rebuilds the side bar's index letters and, for registered
 * customers, refreshes RongIM's user info cache. Typing in the search box filters both stored
 * lists locally. The initialLoaded and unRyLoaded flags make each tab's first automatic refresh
 * happen only once.
 */
package com.evlenor.guanjia.rongim.customerlist;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.common.customer.event.CustomerEditEvent;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;
import com.evlenor.guanjia.rongim.customerlist.bean.PushContentEntity;
import com.evlenor.guanjia.rongim.customerlist.bean.UnRyUserDataEntity;
import com.evlenor.guanjia.rongim.customerlist.dialog.InviteDialog;
import com.evlenor.guanjia.rongim.customerlist.event.RyUserListEvent;
import com.evlenor.guanjia.rongim.customerlist.event.UnRyUserListEvent;
import com.evlenor.guanjia.rongim.customerlist.presenter.CustomerListPresenter;
import com.evlenor.guanjia.rongim.customerlist.view.RYIMUserAdapter;
import com.evlenor.guanjia.rongim.customerlist.view.UnRYIMUserAdapter;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerListFragmentBinding;
import com.evlenor.guanjia.rongim.util.ChatTitleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerListFragment extends BaseFragment {
    private OnlineMessageCustomerListFragmentBinding binding;

    /**
     * Last trimmed search text; null until the first edit, and the filters treat null or empty as
     * "no filter".
     */
    private String searchKeyword;

    /**
     * Full unfiltered list from the last registered-list event; the adapter shows either this same
     * list or a filtered copy of it.
     */
    private List<CustomerEntity> customers;
    /**
     * Full unfiltered list of unregistered users, taken from unRyUserData.
     */
    private List<UnRyUserDataEntity.UnRyUserListEntity> unRyUserList;
    private RYIMUserAdapter ryUserAdapter;
    private UnRYIMUserAdapter unRyUserAdapter;
    private CustomerListPresenter presenter;
    /**
     * Whole payload of the last unregistered-list event, kept so the invite dialog can read its
     * push content.
     */
    private UnRyUserDataEntity unRyUserData;

    /**
     * Set once the registered list's first refresh has been started, by first show or by an edit
     * event.
     */
    private boolean initialLoaded = false;
    /**
     * Set once the unregistered list has been auto-refreshed, so later tab switches only show
     * cached data.
     */
    private boolean unRyLoaded = false;


    /**
     * The page name and level are also passed to the presenter at creation.
     */
    @Override
    public String getStatisticsName() {
        return "聊天-客户列表";
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.online_message_customer_list_fragment, container, false);
        // The presenter must exist before any refresh listener registered in initView can fire;
        // initView itself only wires listeners and starts no load.
        presenter = new CustomerListPresenter(getHostActivity(), getStatisticsName(), getStatisticsLevel());
        initView();
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        //搜索框
        binding.edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is tracked, so a tap logs one event; returning false leaves
                // focus and cursor handling to the EditText.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Map<String, String> properties = new HashMap<>();
                    properties.put("位置", "客户列表");
                    EventTracker2.trackEventWithProperties("消息-搜索栏点击", properties);
                }
                return false;
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke logs both events and refilters both lists,
                // including the hidden tab's.
                Map<String, String> properties = new HashMap<>();
                properties.put("位置", "客户列表");
                EventTracker2.trackEventWithProperties("消息-搜索栏输入", properties);

                EventTracker2.trackEventWithProperties("消息-搜索触发", properties);
                // Trimming means "  138 " searches "138", and an all-space entry shows the full
                // lists again.
                searchKeyword = s != null ? s.toString().trim() : "";
                ryUserAdapter.setNewData(filterCustomers(searchKeyword));
                unRyUserAdapter.setNewData(filterUnRyUsers(searchKeyword));
            }
        });
        //tab
        binding.ryListTab.setSelected(true);
        binding.ryListTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ryuserContainer.setVisibility(View.VISIBLE);
                binding.unryuserContainer.setVisibility(View.GONE);

                binding.ryListTab.setSelected(true);
                binding.unryListTab.setSelected(false);
            }
        });

        binding.unryListTab.setSelected(false);
        binding.unryListTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("消息-客户列表-未注册列表");

                binding.ryuserContainer.setVisibility(View.GONE);
                binding.unryuserContainer.setVisibility(View.VISIBLE);

                binding.ryListTab.setSelected(false);
                binding.unryListTab.setSelected(true);

                // The unregistered list loads only on the first opening of its tab; autoRefresh
                // fires onUnRyRefresh, which asks the presenter to load.
                if (!unRyLoaded) {
                    binding.unryuserSmartRefreshLayout.autoRefresh();
                    unRyLoaded = true;
                }
            }
        });

        //列表
        //1.融云列表
        ryUserAdapter = new RYIMUserAdapter(getContext(), R.layout.online_message_customer_list_item, null);
        binding.ryuserRecyclerView.setAdapter(ryUserAdapter);
        ryUserAdapter.setEmptyView(R.layout.core_common_empty_view, binding.ryuserRecyclerView);
        //右侧滑动条
        binding.ryuserSideBar.setOnSelectIndexItemListener(letter -> {
            scrollRyToSection(letter);
        });
        //监听滑动
        binding.ryuserRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the item looked up on the last scroll-state change; it is only used inside
            // this listener.
            private CustomerEntity customer;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // States 0 and 1 are RecyclerView's idle and dragging states, so the side bar
                // follows the list except while a fling settles.
                if (newState == 0 || newState == 1) {
                    try {
                        LinearLayoutManager linearManager = (LinearLayoutManager) binding.ryuserRecyclerView.getLayoutManager();
                        //获取第一个可见view的位置
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // Returns early when the list is empty or the position is past its end;
                        // any exception from the cast or lookup is caught below and leaves the
                        // side bar unchanged.
                        if (firstItemPosition > ryUserAdapter.getData().size() || ryUserAdapter.getData().isEmpty()) {
                            return;
                        }
                        customer = ryUserAdapter.getData().get(firstItemPosition);
                        // The first visible customer's letter is highlighted; indexOf is negative
                        // when that letter is not among the side bar's items.
                        int index = binding.ryuserSideBar.indexOf(customer.getLetter());
                        if (index >= 0) {
                            binding.ryuserSideBar.setCurrentPos(index);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        ryUserAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onCustomerClick(adapter, view1, position);
        });
        binding.ryuserSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRyRefresh(refreshLayout);
        });
        // Each list arrives in a single request, so load-more is off and only pull-to-refresh
        // remains.
        binding.ryuserSmartRefreshLayout.setEnableLoadMore(false);
        //2.未注册列表
        unRyUserAdapter = new UnRYIMUserAdapter(getContext(), R.layout.online_message_customer_list_unry_item, null);
        unRyUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the clicked view's tag rather than the position; a view
                // without an UnRyUserListEntity tag does nothing.
                Object object = view.getTag();
                if (object != null) {
                    if (object instanceof UnRyUserDataEntity.UnRyUserListEntity) {
                        EventTracker2.trackEvent("消息-客户列表-未注册列表-邀请");

                        UnRyUserDataEntity.UnRyUserListEntity unRyUserListEntity = (UnRyUserDataEntity.UnRyUserListEntity) object;
                        // Push content comes from the last loaded payload and is null if nothing
                        // has loaded yet.
                        List<PushContentEntity> pushEntities = unRyUserData != null ? unRyUserData.getPushContent() : null;
                        InviteDialog dialog = new InviteDialog(getHostActivity());
                        dialog.setPhone(unRyUserListEntity.getPhone());
                        dialog.setPushEntities(pushEntities);
                        // The dialog uses this fragment to show its loading state.
                        dialog.setLoadingView(CustomerListFragment.this);
                        dialog.show();
                    }
                }
            }
        });
        binding.unryuserRecyclerView.setAdapter(unRyUserAdapter);
        unRyUserAdapter.setEmptyView(R.layout.core_common_empty_view, binding.unryuserRecyclerView);
        //右侧滑动条
        binding.unryuserSideBar.setOnSelectIndexItemListener(letter -> {
            scrollUnRyToSection(letter);
        });
        //监听滑动
        binding.unryuserRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == 0 || newState == 1) {
                    try {
                        LinearLayoutManager linearManager = (LinearLayoutManager) binding.unryuserRecyclerView.getLayoutManager();
                        //获取第一个可见view的位置
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        // Returns when the list is empty or the first visible position is at or
                        // past its end.
                        if (firstItemPosition >= unRyUserAdapter.getData().size() || unRyUserAdapter.getData().isEmpty()) {
                            return;
                        }
                        UnRyUserDataEntity.UnRyUserListEntity userListEntity = unRyUserAdapter.getData().get(firstItemPosition);
                        int index = binding.unryuserSideBar.indexOf(userListEntity.getLetter());
                        if (index >= 0) {
                            binding.unryuserSideBar.setCurrentPos(index);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.unryuserSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onUnRyRefresh(refreshLayout);
        });
        binding.unryuserSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * The letter must be non-empty because only its first char is used as the section. The bubble
     * text is updated even when no item matches (position -1).
     * scrollToPositionWithOffset(position, 0) puts the item at the top, for example the first "M"
     * customer at position 12 aligned to the top edge.
     */
    private void scrollRyToSection(String letter) {
        if (ryUserAdapter != null) {
            char section = letter.charAt(0);
            binding.ryuserGroupDialog.setText(letter);
            int position = ryUserAdapter.getPositionForSection(section);
            if (position != -1) {
                binding.ryuserRecyclerView.scrollToPosition(position);
                LinearLayoutManager linearManager = (LinearLayoutManager) binding.ryuserRecyclerView.getLayoutManager();
                if (linearManager != null)
                    linearManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Same jump logic as scrollRyToSection, applied to the unregistered list and its side bar.
     */
    private void scrollUnRyToSection(String letter) {
        if (unRyUserAdapter != null) {
            char section = letter.charAt(0);
            binding.unryuserGroupDialog.setText(letter);
            int position = unRyUserAdapter.getPositionForSection(section);
            if (position != -1) {
                binding.unryuserRecyclerView.scrollToPosition(position);
                LinearLayoutManager linearManager = (LinearLayoutManager) binding.unryuserRecyclerView.getLayoutManager();
                if (linearManager != null)
                    linearManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * The position indexes the adapter's data, which may be the filtered list, so the customer is
     * read from the adapter rather than from customers.
     */
    private void onCustomerClick(BaseQuickAdapter adapter, View view, int position) {
        EventTracker2.trackEvent("消息-客户列表-客户项点击");

        CustomerEntity customer = ryUserAdapter.getData().get(position);
        // A customer without a RongIM id cannot open a chat, so only a tip is shown.
        if (TextUtils.isEmpty(customer.ryUserId)) {
            ToastUtils.showShort(R.string.online_message_ryim_customer_no_ry_tips);
        } else {
            List<String> houseNames = customer.houseName;
            String houseName = "";
            if (houseNames != null && !houseNames.isEmpty()) {
                houseName = customer.houseName.get(0);
            }
            // The title is built from the name and the first house name, or an empty house name
            // when there are none; the same title is pushed to the user info cache in
            // handleGetRYUserListEvent.
            String title = ChatTitleUtils.buildTitle(customer.userName, houseName);
            ConversationActivity.startPrivate(getHostActivity(), customer.ryUserId, title);
        }
    }

    /**
     * Only starts the load; the refresh indicator is finished in handleGetRYUserListEvent.
     */
    private void onRyRefresh(RefreshLayout refreshLayout) {
        presenter.loadRyUsers();
    }

    /**
     * Only starts the load; handleGetUnRYUserListEvent finishes the refresh indicator.
     */
    private void onUnRyRefresh(RefreshLayout refreshLayout) {
        presenter.loadUnRyUsers();
    }

    /**
     * An empty or null keyword returns the stored list instance itself, which may be null.
     * Otherwise the result is a new list of customers whose pinyin, name, mobile or any house name
     * contains the keyword as a case-sensitive substring. For example, "138" keeps a customer with
     * mobile "13812345678".
     */
    private List<CustomerEntity> filterCustomers(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return customers;
        }
        // Starting from customers means a null stored list is returned as null instead of an empty
        // list.
        List<CustomerEntity> newDatas = customers;
        if (customers != null) {
            newDatas = new ArrayList<>();
            CustomerEntity customer;
            for (int i = 0; i < customers.size(); i++) {
                customer = customers.get(i);
                if ((customer.userNamePinyin != null && customer.userNamePinyin.contains(keywords))
                        || (customer.userName != null && customer.userName.contains(keywords))
                        || (customer.mobile != null && customer.mobile.contains(keywords))
                        || containsKeyword(customer.houseName, keywords)) {
                    newDatas.add(customer);
                }
            }
        }
        return newDatas;
    }

    /**
     * Same rules as filterCustomers, minus the pinyin match: name, phone or any house name must
     * contain the keyword, and a null list stays null.
     */
    private List<UnRyUserDataEntity.UnRyUserListEntity> filterUnRyUsers(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return unRyUserList;
        }
        List<UnRyUserDataEntity.UnRyUserListEntity> newDatas = unRyUserList;
        if (unRyUserList != null) {
            newDatas = new ArrayList<>();
            UnRyUserDataEntity.UnRyUserListEntity unRyUserListEntity;
            for (int i = 0; i < unRyUserList.size(); i++) {
                unRyUserListEntity = unRyUserList.get(i);
                if ((unRyUserListEntity.getUserName() != null && unRyUserListEntity.getUserName().contains(keywords))
                        || (unRyUserListEntity.getPhone() != null && unRyUserListEntity.getPhone().contains(keywords))
                        || containsKeyword(unRyUserListEntity.getHouseName(), keywords)) {
                    newDatas.add(unRyUserListEntity);
                }
            }
        }
        return newDatas;
    }


    /**
     * True as soon as any non-null entry contains the keyword; a null or empty list gives false.
     */
    private boolean containsKeyword(List<String> datas, String keyword) {
        boolean result = false;
        if (datas != null && !datas.isEmpty()) {
            for (String str : datas) {
                if (str != null && str.contains(keyword)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void loadOnFirstShow() {
        super.loadOnFirstShow();

        if (!initialLoaded) {
            binding.ryuserSmartRefreshLayout.autoRefresh();
            initialLoaded = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEditCustomer(CustomerEditEvent event) {
        // Events can arrive after the view is gone; returning early avoids touching a dead
        // binding.
        if (isDestroy())
            return;
        switch (event.getCode()) {
            case 2:
                binding.ryuserSmartRefreshLayout.autoRefresh();
                binding.unryuserSmartRefreshLayout.autoRefresh();
                initialLoaded = true;
                unRyLoaded = true;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRYUserListEvent(RyUserListEvent event) {
        if (isDestroy())
            return;
        switch (event.getCode()) {
            // This branch takes the event data as the new full list. The data must be a
            // List<CustomerEntity> because of the unchecked cast.
            case 2147483645:
                binding.ryuserSmartRefreshLayout.finishRefresh();

                customers = (List<CustomerEntity>) event.getData();
                // Reapplying the current keyword keeps the displayed list consistent with the
                // search box after a reload.
                ryUserAdapter.setNewData(filterCustomers(searchKeyword));

                // Distinct letters in order of first appearance; for example, customers lettered
                // A, A, B, D give [A, B, D].
                List<String> letters = new ArrayList<>();

                if (customers != null && !customers.isEmpty()) {
                    for (CustomerEntity customer : customers) {
                        if (!letters.contains(customer.letter)) {
                            letters.add(customer.letter);
                        }

                        // Only customers with a portrait are pushed into RongIM's cache, under the
                        // name-plus-house title, so chat screens show that title and picture.
                        if (!TextUtils.isEmpty(customer.userPortrait)) {
                            List<String> houseNames = customer.houseName;
                            String houseName = "";
                            if (houseNames != null && !houseNames.isEmpty()) {
                                houseName = customer.houseName.get(0);
                            }
                            String title = ChatTitleUtils.buildTitle(customer.userName, houseName);
                            UserInfo userInfo = new UserInfo(customer.ryUserId, title, Uri.parse(customer.userPortrait));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }
                }
                // The side bar is replaced even when the list is empty, which leaves it with no
                // letters.
                binding.ryuserSideBar.setIndexItems(letters.toArray(new String[letters.size()]));


                break;
            // This branch shows the message and ends the refresh as failed; the stored list and
            // filter stay as they were.
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                binding.ryuserSmartRefreshLayout.finishRefresh(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUnRYUserListEvent(UnRyUserListEvent event) {
        if (isDestroy())
            return;
        switch (event.getCode()) {
            case 2147483645:
                unRyUserData = event.getData();
                // The event data must be non-null because its list is read directly.
                unRyUserList = unRyUserData.getUnRyUserList();
                unRyUserAdapter.setNewData(filterUnRyUsers(searchKeyword));
                List<String> letters = new ArrayList<>();
                if (unRyUserList != null && !unRyUserList.isEmpty()) {
                    for (UnRyUserDataEntity.UnRyUserListEntity unRyUserListEntity : unRyUserList) {
                        if (!letters.contains(unRyUserListEntity.getLetter())) {
                            letters.add(unRyUserListEntity.getLetter());
                        }
                    }
                }
                binding.unryuserSideBar.setIndexItems(letters.toArray(new String[letters.size()]));

                // Unlike the registered handler, the refresh is finished only after the list and
                // side bar are updated.
                binding.unryuserSmartRefreshLayout.finishRefresh();
                break;
            // This branch shows the message and ends the refresh as failed, leaving the stored
            // data unchanged.
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                binding.unryuserSmartRefreshLayout.finishRefresh(false);
                break;
        }
    }

    @Override
    public void selectTab(int index, int tabIndex) {
        super.selectTab(index, tabIndex);

        if (index == 0) {
            binding.ryListTab.performClick();
        } else {
            binding.unryListTab.performClick();
        }
    }
}
