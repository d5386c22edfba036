/*
 * Shows the customers bound to one house under a header of house and demand tags, and lets the
 * user call, edit, open the tag page of, or unbind each customer. onCreateView reads houseId from
 * the arguments and builds the header before the list so the list can attach it. It then creates
 * the two presenters and requests page 1. The fragment gets list results only through EventBus
 * handlers: list events set pageIndex and lastPageSize and render rows and tags, bind, edit and H5
 * events trigger a reload, and untie events remove rows locally. Tag views dropped from the header
 * go into two small caches for reuse.
 */
package com.evlenor.guanjia.module.precinct.housedetail.customer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils;
import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.route.customer.CustomerTypes;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.ConfirmDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.databinding.PrecinctHousedetailCustomerFragmentBinding;
import com.evlenor.guanjia.databinding.PrecinctHousedetailCustomerHeaderBinding;
import com.evlenor.guanjia.module.customer.detail.event.CustomerUntieEvent;
import com.evlenor.guanjia.module.customer.detail.model.CustomerDetailModel;
import com.evlenor.guanjia.module.customer.edit.CustomerEditActivity;
import com.evlenor.guanjia.module.precinct.housedetail.customer.event.CustomerListConstants;
import com.evlenor.guanjia.module.precinct.housedetail.customer.presenter.CustomerListPresenter;
import com.evlenor.guanjia.module.precinct.housedetail.customer.view.CustomerAdapter;
import com.evlenor.guanjia.module.precinct.housedetail.customer.view.CustomerEditPopupWindow;
import com.evlenor.guanjia.module.precinct.housedetail.event.HouseBindEvent;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerFragment extends BaseFragment {

    /**
     * Page size sent with every request. A page returning at least this many rows is treated as
     * possibly followed by another; see hasMorePages.
     */
    private final int pageSize = 999;
    /**
     * Page number reported by the last successful list event, 0 before any. The value 1 makes
     * renderCustomers rebuild the rows from scratch.
     */
    private int pageIndex = 0;
    /**
     * Row count of the last successful page, 0 when the page or its content was null. hasMorePages
     * reads it.
     */
    private int lastPageSize = 0;

    /**
     * 缓存的标签视图上限
     */
    private final int tagLimit = 10;

    /**
     * 房屋标签视图缓存
     */
    private ArrayList<View> houseTagViews = new ArrayList<>();

    /**
     * 需求标签视图缓存
     */
    private ArrayList<View> needTagViews = new ArrayList<>();

    private PrecinctHousedetailCustomerFragmentBinding binding;
    /**
     * Inflated in initHeader and attached as the adapter header in initList; showTags writes the
     * tags into it.
     */
    private PrecinctHousedetailCustomerHeaderBinding headerBinding;

    private CustomerAdapter adapter;

    /**
     * Requests customer pages for houseId; the fragment reads list results only in
     * handleGetHouseCustomerData.
     */
    private CustomerListPresenter housePresenter;

    /**
     * Used only to call untieHouse once a delete is confirmed.
     */
    private CustomerDetailModel customerPresenter;

    /**
     * Read from the "houseId" argument; stays 0 when there are no arguments.
     */
    private long houseId;

    public CustomerFragment() {
    }

    /**
     * This name and the level below are passed to both presenters when onCreateView builds them.
     */
    @Override
    public String getStatisticsName() {
        return "辖区-楼栋房屋-业户";
    }

    @Override
    public int getStatisticsLevel() {
        return 3;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // houseId must be set before reloadCustomers below, which sends it with the request.
        readArguments();

        binding = DataBindingUtil.inflate(inflater,
                R.layout.precinct_housedetail_customer_fragment, container, false);
        // initHeader must run before initList, which adds headerBinding's root to the adapter.
        initHeader();
        initList();
        housePresenter = new CustomerListPresenter(getContext(),
                getStatisticsName(), getStatisticsLevel());
        customerPresenter = new CustomerDetailModel(getContext(),
                getStatisticsName(), getStatisticsLevel());
        // The first page is requested only here, after both presenters exist; before this point
        // reloadCustomers does nothing.
        reloadCustomers();
        return binding.getRoot();
    }

    /**
     * 当房子和客户绑定时，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBindHouseAndCustomer(final HouseBindEvent event) {
        // Each handler returns first when isDestroy() is true, because each one touches the
        // binding, the adapter or the dialogs.
        if (isDestroy()) {
            return;
        }
        // Loading and failure states of a bind are ignored; only success reloads the list from
        // page 1.
        if (event.getState() == HouseBindEvent.STATE_SUCCESS) {
            reloadCustomers();
        }
    }

    /**
     * 当客户跟房子取消绑定时，从列表中移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteCustomer(final CustomerUntieEvent event) {
        if (isDestroy()) {
            return;
        }
        // The states follow the pattern of HouseBindEvent. State 1 shows the loading dialog, 2
        // removes the customer locally without refetching, and 3 shows the error text. Any other
        // value does nothing.
        switch (event.getState()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                removeCustomer(event.getCustomerId());
                hideLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
        }
    }

    /**
     * 编辑客户成功后，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEditCustomer(final CustomerTypes event) {
        if (isDestroy()) {
            return;
        }
        // Only state 2 reloads; the other edit states are ignored.
        if (event.getState() == 2) {
            reloadCustomers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHouseCustomerData(final CustomerListConstants event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getState()) {
            case 1:
                // The blocking dialog appears only for an empty list, so a reload over rows
                // already shown runs without it.
                if (!hasCustomers()) {
                    showLoadingDialog();
                }
                break;
            case 2:
                // pageIndex and lastPageSize must be set before renderCustomers, which reads them
                // to decide whether to clear the rows and whether more pages remain.
                this.pageIndex = event.getStatus();
                PageEntity<CustomerEntity> pageEntity = (PageEntity<CustomerEntity>) event.getData();
                lastPageSize = pageEntity != null && pageEntity.getContent() != null ? pageEntity.getContent().size() : 0;
                renderCustomers(pageEntity);
                if (pageEntity != null) {
                    // Header tags refresh only when a page came back; a null page leaves the
                    // previous tags in place.
                    showTags(pageEntity.getHouseLabel(), pageEntity.getNeedLabel());
                }
                hideLoadingDialog();
                // Stops the load-more spinner whether this result came from a reload or from a
                // load more.
                binding.smartRefreshLayout.finishLoadMore();
                break;
            case 3:
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                binding.smartRefreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * 接收H5的调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(final H5BridgeEvents event) {
        if (isDestroy()) {
            return;
        }
        // The empty check also keeps a null name out of the switch, since switching on a null
        // String throws NullPointerException.
        if (TextUtils.isEmpty(event.getEventName())) {
            return;
        }
        final String name = event.getEventName();
        switch (name) {
            // Tags arrive with the list page, so the whole list is reloaded to refresh them.
            case "updateTags":
                // 刷新标签
                reloadCustomers();
                break;
        }
    }

    private void showEmptyView() {
        // Title and tips fall back to built-in texts only when the config or its area config is
        // missing. An area config that is present is used as is, even if its fields are null.
        ConfigEntity config = ConfigManager.getInstance(getContext()).getConfig();
        String title, tips;
        ConfigEntity.AreaConfig areaConfig = config != null ? config.getAreaConfig() : null;
        title = areaConfig != null ? areaConfig.getHouseNoCustTitle() : "业户信息为空";
        tips = areaConfig != null ? areaConfig.getHouseNoCustTips() : "该房屋暂无业户，请到ERP进行维护";
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.house_detail_customer_empty_view, null);
        ((TextView) viewGroup.findViewById(R.id.title)).setText(title);
        ((TextView) viewGroup.findViewById(R.id.tips)).setText(tips);
        // Needs the adapter to exist, which is why initList calls this method last.
        adapter.setEmptyView(viewGroup);
    }

    private void readArguments() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Bundle.getLong returns 0 when the key is absent.
        houseId = bundle.getLong("houseId");
    }

    /**
     * 加载客户列表数据
     */
    private void reloadCustomers() {
        if (housePresenter != null) {
            // Always restarts at page 1, and the page-1 result clears the existing rows in
            // renderCustomers.
            housePresenter.loadCustomers(1, pageSize, houseId);
        }
    }

    private void loadMoreCustomers() {
        if (housePresenter != null) {
            // Continues from the page the last success event reported; after page 1, for example,
            // it asks for page 2.
            housePresenter.loadCustomers(pageIndex + 1, pageSize, houseId);
        }
    }

    private boolean hasCustomers() {
        return adapter != null
                && adapter.getData() != null
                && !adapter.getData().isEmpty();
    }

    /**
     * With pageSize 999, a last page of 999 rows gives true and a page of 40 rows gives false.
     * Before any result lastPageSize is 0, so the answer is false.
     */
    private boolean hasMorePages() {
        return lastPageSize >= pageSize;
    }

    private void renderCustomers(final PageEntity<CustomerEntity> pageEntity) {
        if (isDestroy()) {
            return;
        }
        List<CustomerEntity> data = adapter.getData();
        // Page 1 replaces the rows; later pages append to them.
        if (pageIndex == 1) {
            data.clear();
        }

        List<CustomerEntity> content = pageEntity != null ? pageEntity.getContent() : null;
        if (content != null && !content.isEmpty()) {
            data.addAll(content);
        }

        adapter.notifyDataSetChanged();

        // Load more is enabled only while rows exist, so an empty house never offers it.
        if (hasCustomers()) {
            binding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }

        // Checked after load more is enabled. With 40 rows on page 1, hasMorePages is false and
        // the layout enters its no-more-data state.
        if (!hasMorePages()) {
            // 禁止再次上拉
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void removeCustomer(final long customerId) {
        List<CustomerEntity> data = adapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        // Walks from the end so a removal doesn't shift entries not yet visited. Every entry with
        // a matching id is removed.
        for (int i = data.size() - 1; i >= 0; i--) {
            final CustomerEntity entity = data.get(i);
            if (entity.getId() == customerId) {
                data.remove(entity);
            }
        }
        // Refreshes even when no id matched.
        adapter.notifyDataSetChanged();
    }

    private void showTags(final List<String> houseLabel, final List<String> needLabel) {
        // A null list counts as zero tags: the hint is shown and fillTagLayout clears every tag
        // view.
        final int houseTagsCount = houseLabel != null ? houseLabel.size() : 0;
        if (houseTagsCount <= 0) {
            headerBinding.noHouseTagTips.setVisibility(View.VISIBLE);
        } else {
            headerBinding.noHouseTagTips.setVisibility(View.GONE);
        }
        // Each group has its own cache, so house and demand tag views never mix.
        fillTagLayout(headerBinding.tagHouse, houseLabel, houseTagViews);

        final int demandTagsCount = needLabel != null ? needLabel.size() : 0;
        if (demandTagsCount <= 0) {
            headerBinding.noDemandTagTips.setVisibility(View.VISIBLE);
        } else {
            headerBinding.noDemandTagTips.setVisibility(View.GONE);
        }
        fillTagLayout(headerBinding.tagDemand, needLabel, needTagViews);
    }

    private void initHeader() {
        // Inflated against recyclerView for its layout params but not attached; initList adds it
        // as the adapter header.
        headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getHostActivity()),
                R.layout.precinct_housedetail_customer_header,
                binding.recyclerView,
                false);

        headerBinding.tagTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 调用H5页面
                try {
                    // Any exception while building the URL or starting the browser is swallowed,
                    // so the tap then does nothing.
                    final String url = ApiConfig.INSTANCE.getHouseTagUrl(houseId);
                    final String title = getString(R.string.precinct_housedetail_customer_house_tag_title);
                    BrowserActivity.start(getHostActivity(), title, url);
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    /**
     * Fills the layout in order: existing children first, then cached views, then new inflations.
     * With 2 children and 4 labels, positions 0 and 1 are rewritten, and positions 2 and 3 are
     * taken from the cache or inflated and then appended.
     */
    private void fillTagLayout(final FlexboxLayout parent, final List<String> list,
                               final ArrayList<View> tagViews) {

        final int count = list != null ? list.size() : 0;
        final int viewCount = parent.getChildCount();
        int i = 0;
        for (; i < count; i++) {
            final String text = list.get(i);
            TextView textView = null;
            if (i < viewCount) {
                textView = (TextView) parent.getChildAt(i);
            } else {
                final int size = tagViews.size();
                if (size > 0) {
                    textView = (TextView) tagViews.remove(0);
                } else {
                    textView = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.precinct_housedetail_customer_tag_item,
                                    parent, false);
                }
                parent.addView(textView);
            }

            if (textView != null) {
                textView.setText(text);
                // An empty label keeps its slot but is hidden, so view positions still match list
                // positions.
                textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        }

        // Children beyond the list are removed, and at most tagLimit minus the cache size of them
        // are cached. With 5 children, 2 labels and 8 cached views, children 2 and 3 are cached,
        // child 4 is dropped, and all three leave the layout.
        if (i < viewCount) {
            final int tagViewSize = tagViews.size();
            int spaceCount = tagLimit - tagViewSize;
            for (int j = i; j < viewCount && spaceCount > 0; j++, spaceCount--) {
                tagViews.add(parent.getChildAt(j));
            }
            parent.removeViews(i, viewCount - i);
        }
    }

    private void initList() {
        // Pull-to-refresh stays off, and load more stays off until renderCustomers finds rows.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a further page the spinner stops at once, because no request is sent.
                if (hasMorePages()) {
                    loadMoreCustomers();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                }
            }
        });

        adapter = new CustomerAdapter(getHostActivity(),
                R.layout.precinct_housedetail_customer_item,
                new ArrayList<CustomerEntity>());
        adapter.setEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Activity activity = getHostActivity();
                if (activity == null) {
                    return;
                }

                // Acts only when the tapped view's tag holds a CustomerEntity.
                Object tag = view.getTag();
                if (tag == null || !(tag instanceof CustomerEntity)) {
                    return;
                }

                final CustomerEntity entity = (CustomerEntity) tag;

                CustomerEditPopupWindow popupWindow = new CustomerEditPopupWindow(activity);
                // The primary action leads to the delete confirmation. Both actions dismiss the
                // popup first.
                popupWindow.setPrimaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        showDeleteDialog(entity);
                    }
                });

                popupWindow.setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        CustomerEditActivity.start(activity, entity.getId());
                    }
                });

                // Anchored under the tapped view and shifted 2dp up.
                popupWindow.showAsDropDown(view, SizeUtils.dp2px(0.0F), SizeUtils.dp2px(-2.0F));
            }
        });

        adapter.setPhoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Object tag = view.getTag();
                if (tag == null) {
                    return;
                }

                // Any tag object is dialed through its String form; an empty string is skipped.
                final String phone = String.valueOf(tag);
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                PhoneUtils.dial(getHostActivity(), phone);
            }
        });

        adapter.setTagTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Object tag = view.getTag();
                if (tag == null || !(tag instanceof CustomerEntity)) {
                    return;
                }

                // 打开业户标签页面
                final FragmentActivity activity = getHostActivity();
                if (activity == null) {
                    return;
                }
                final CustomerEntity entity = (CustomerEntity) tag;
                // The personal tag page is built from the customer id, unlike the header's house
                // tag page, which is built from houseId.
                final String url = ApiConfig.INSTANCE.getPersonTagUrl(entity.getId());
                BrowserActivity.start(activity,
                        getString(R.string.precinct_housedetail_customer_personal_tag_title),
                        url);
            }
        });

        // The header must be added before the adapter is set on the list.
        adapter.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);
        showEmptyView();
    }

    private void showDeleteDialog(final CustomerEntity entity) {
        if (entity == null) {
            return;
        }

        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.binding.tvTitle.setText("确定删除此业户？");
        dialog.binding.tvContent.setVisibility(View.GONE);

        dialog.binding.btnLeft.setText("取消");
        dialog.binding.btnLeft.setTextColor(ColorUtils.parseColor("#3291FF"));
        // Cancel only dismisses.
        dialog.binding.btnLeft.setOnClickListener(view -> dialog.dismiss());

        dialog.binding.btnRight.setText("确认");
        dialog.binding.btnRight.setTextColor(ColorUtils.parseColor("#3291FF"));
        dialog.binding.btnRight.setOnClickListener(view -> onDeleteConfirmed(dialog, entity, view));

        dialog.show();
    }

    private void onDeleteConfirmed(ConfirmDialog dialog, CustomerEntity entity, View view) {
        dialog.dismiss();
        // The list is not changed here; rows are removed only when handleDeleteCustomer receives a
        // state-2 CustomerUntieEvent with this customer's id.
        customerPresenter.untieHouse(houseId, entity.getId());
    }

}
