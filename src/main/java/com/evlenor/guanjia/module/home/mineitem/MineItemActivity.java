/*
 * Shows a paged, filterable list of work items split into four tabs, with a search box and type,
 * status and sort menus that share one drop-down panel. Every change of tab, keyword or filter is
 * first stored as a pending value (lastSelect* or lastRequestSearchKey) and sent through
 * requestItems as a page-1 load. Only when handleGetMineItemEvent accepts a matching successful
 * page 1 are those pending values copied into the confirmed current* fields and the buttons
 * redrawn; a failed page 1 discards them and moves the tab strip back. Each tab keeps its own
 * saved type, status and sort in tabFilterEntities, which are swapped in when a tab change is
 * confirmed. The other EventBus subscribers patch, remove or reload single cards in the shared
 * entities list after edits made elsewhere, and several call loadOrder so handleQueryOrderIdEvent
 * can drop a card that no longer fits the current tab or status filter.
 */
package com.evlenor.guanjia.module.home.mineitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.common.entity.TabEntity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.databinding.MineItemActivityBinding;
import com.evlenor.guanjia.module.home.mineitem.data.QueryFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.data.QueryOrderEntity;
import com.evlenor.guanjia.module.home.mineitem.data.SortFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.data.StatusFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.data.TabFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.data.TypeFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.model.MineItemEvent;
import com.evlenor.guanjia.module.home.mineitem.model.QueryFilterEvent;
import com.evlenor.guanjia.module.home.mineitem.model.QueryOrderEvent;
import com.evlenor.guanjia.module.home.mineitem.presenter.MineItemPresenter;
import com.evlenor.guanjia.module.home.mineitem.view.SortFilterAdapter;
import com.evlenor.guanjia.module.home.mineitem.view.StatusFilterAdapter;
import com.evlenor.guanjia.module.home.mineitem.view.TypeFilterAdapter;
import com.evlenor.guanjia.module.home.tab.views.WorkItemAdapter;
import com.evlenor.guanjia.module.home.work.data.CommonTemplateEntity;
import com.evlenor.guanjia.module.home.work.data.ComplaintEntity;
import com.evlenor.guanjia.module.home.work.data.LargePassEntity;
import com.evlenor.guanjia.module.home.work.data.OrderJudgeEntity;
import com.evlenor.guanjia.module.plus.complain.event.SubmitSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddPlaceholder;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTertiaryState;
import com.evlenor.guanjia.module.plus.identification.bean.AuditingInfo;
import com.evlenor.guanjia.module.plus.identification.event.AuditEvent;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.pass.event.WorkOrderResult;
import com.evlenor.guanjia.module.plus.report.bean.GetWeekBean;
import com.evlenor.guanjia.module.plus.report.bean.ReportFirst;
import com.evlenor.guanjia.module.plus.report.cache.GetWeekCache;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的事项页面
 *
 */
@Route(path = "/home/myitem")
public class MineItemActivity extends BaseActivity {

    /**
     * The four tab values are sent as the tab argument of loadJobMsgs and compared with the
     * tagType carried by each list reply. The processing and finish values also hide the status
     * button and keep the status key out of requests.
     */
    private static final String TAB_ALL = "all";// 全部

    private static final String TAB_PROCESSING = "processing";// 待办

    private static final String TAB_FINISH = "finish";// 已处理

    private static final String TAB_SPONSOR = "sponsor";// 我发起

    private MineItemActivityBinding binding;
    /**
     * Text of the empty view; the success branch switches it between the pending-specific message
     * and the generic one after every accepted page.
     */
    private TextView emptyTips;
    private ViewGroup emptyView;

    /**
     * One list object backs workItemAdapter for the whole screen life; paging and the event
     * handlers only mutate it in place and then call notifyDataSetChanged.
     */
    private List<MultiItemEntity> entities = new ArrayList<>();
    private WorkItemAdapter workItemAdapter;
    /**
     * Page number of the last accepted successful reply; load-more requests page + 1, and every
     * page-1 success sets it back to 1.
     */
    private int page = 1;// 页码
    /**
     * Page size sent with each request; a reply with fewer rows than this turns load-more off.
     */
    private int limit = 20;// 分页大小
    /**
     * Created in onCreate after initView, so requestItems returns early if any listener fires
     * before it exists; every loadOrder call also checks it for null.
     */
    private MineItemPresenter mineItemModel;

    /**
     * Built in display order, so an index here is both the tab strip position and the index of
     * that tab's slot in tabFilterEntities.
     */
    private ArrayList<TabEntity> tabEntities;

    /**
     * Each list starts with a single "全部" entry whose value is empty, and server options are
     * appended to the same list objects that the menu adapters were built with.
     */
    private List<TypeFilterEntity> typeFilterEntities;
    private List<StatusFilterEntity> statusFilterEntities;

    /**
     * Holds exactly two options, created once by refreshSortFilters and only relabeled afterwards.
     */
    private List<SortFilterEntity> sortFilterEntities;
    /**
     * One saved-filter slot per tab, parallel to tabEntities; a slot is written only when its tab
     * is left through a confirmed tab change.
     */
    private List<TabFilterEntity> tabFilterEntities;
    private TypeFilterAdapter typeFilterAdapter;
    private SortFilterAdapter sortFilterAdapter;
    private StatusFilterAdapter statusFilterAdapter;
    /**
     * Confirmed filters: what the buttons show, what refresh and load-more send when nothing is
     * pending, and what a menu click is compared with.
     */
    private TypeFilterEntity currentTypeEntity;
    private StatusFilterEntity currentStatusEntity;
    private SortFilterEntity currentSortEntity;
    /**
     * Confirmed tab; starts as the processing tab at index 1 and changes only when a page-1
     * success confirms a pending tab switch.
     */
    private TabEntity currentTab;
    /**
     * Slot of the confirmed tab; it receives the current* filters when that tab is left.
     */
    private TabFilterEntity currentTabFilterEntity;

    /**
     * 记录当前搜索关键字。点击频道切换时，不影响当前关键字显示。
     */
    private String currentSearchKey;
    /**
     * 记录上一次请求关键字，
     */
    private String lastRequestSearchKey;
    /**
     * 记录即将修改的筛选条件。
     */
    private TabEntity lastSelectTab;
    /**
     * Pending filters set by a menu click or a tab switch. While one is non-null, a page-1 reply
     * must carry the same value to be accepted, and success copies it into the matching current*
     * field before clearing it.
     */
    private TypeFilterEntity lastSelectTypeEntity;
    private StatusFilterEntity lastSelectStatusEntity;
    private SortFilterEntity lastSelectSortEntity;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as the
     * application context, which Android otherwise rejects.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineItemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * initView wires every listener and adapter before the presenter exists. The filter options
     * load asynchronously and arrive in handleGetFliterEvent, while autoRefresh fires onRefresh,
     * which calls requestItems(1) now that the presenter is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_item_activity);

        initView();
        mineItemModel = new MineItemPresenter(getApplicationContext());
        mineItemModel.loadFilters(); // 载入过滤菜单
        binding.refreshLayout.autoRefresh();

    }

    /**
     * The adapter is released and nulled on destroy; the event handlers check isDestroy before
     * they reach it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (workItemAdapter != null) {
            workItemAdapter.release();
            workItemAdapter = null;
        }
    }

    /**
     * 初始化界面和事件。
     */
    private void initView() {
        // Tabs are built first because refreshSortFilters, updateTabFilterVisibility, the slot
        // list and the adapter's filter key all read currentTab. The three menus are then set up
        // around one shared list view, followed by the per-tab slots, seeded with the default
        // sort, and finally the item list with its refresh listener and empty view.
        binding.titleBar.titleText.setText(R.string.mine_item_title);
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getString(R.string.mine_item_tab_all), TAB_ALL,"我的事项-全部"));
        tabEntities.add(new TabEntity(getString(R.string.mine_item_tab_pending), TAB_PROCESSING,"我的事项-待办"));
        tabEntities.add(new TabEntity(getString(R.string.mine_item_tab_done), TAB_FINISH,"我的事项-已处理"));
        tabEntities.add(new TabEntity(getString(R.string.mine_item_tab_mine), TAB_SPONSOR,"我的事项-我发起"));
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.addAll(tabEntities);

        binding.tabLayout.setTabData(customTabEntities);

        // The processing tab at index 1 is the default; setting currentTab here before
        // refreshSortFilters gives the sort options their processing labels.
        currentTab = tabEntities.get(1);
        binding.tabLayout.setCurrentTab(1);// 默认选中第二个待办。

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // A tap on a different tab closes the panel, ends both loading indicators, records
                // the tab as pending, carries over the search field text, loads the target tab's
                // saved filters as pending and requests page 1 of the new tab.
                TabEntity tabEntity = tabEntities.get(position);
                // 重复点击说明操作无效。
                // A pending tab counts as the chosen one, so going back to the confirmed tab
                // before the pending reply arrives switches back to it.
                TabEntity shownTab = lastSelectTab != null ? lastSelectTab : currentTab;
                // Comparing with the pending tab when there is one means a second tap on it is
                // ignored, while tapping back to the confirmed tab still sends a request.
                if (shownTab != null && shownTab.getValue().equals(tabEntity.getValue())) {
                    return;
                }

                resetFilterPanel();

                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // 切换频道同时，保持当前的搜索关键字
                lastSelectTab = tabEntity;
                Editable editable = binding.searchInput.getText();
                String keyword = "";
                if (editable != null) {
                    keyword = editable.toString().trim();
                }
                // The typed text becomes the pending keyword only when it differs from the
                // confirmed one. Example: confirmed "abc" and field "abd" give pending "abd";
                // confirmed null and an empty field leave nothing pending, so requestItems falls
                // back to currentSearchKey.
                if (TextUtils.isEmpty(currentSearchKey) && !TextUtils.isEmpty(keyword)) {
                    lastRequestSearchKey = keyword;
                } else if (!TextUtils.isEmpty(currentSearchKey) && !currentSearchKey.equals(keyword)) {
                    lastRequestSearchKey = keyword;
                }


                // 切换频道后，还原目标频道的筛选菜单。
                // A tab's entry is saved only when that tab is left, so the confirmed tab's
                // filters come from current*.
                TabFilterEntity tabFilterEntity = tabFilterEntities.get(position);
                // Going back to the confirmed tab restores its live current* filters; any other
                // tab supplies its slot's values, which can be null. Because a tab switch is
                // pending, requestItems then sends no type or status key for a null value instead
                // of falling back to the confirmed ones.
                lastSelectTypeEntity = tabEntity == currentTab ? currentTypeEntity : tabFilterEntity.getTypeFilterEntity();
                lastSelectStatusEntity = tabEntity == currentTab ? currentStatusEntity : tabFilterEntity.getStatusFilterEntity();
                lastSelectSortEntity = tabEntity == currentTab ? currentSortEntity : tabFilterEntity.getSortFilterEntity();

                requestItems(1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 输入框有内容时，显示删除按钮。
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears for any characters at all, spaces included, although
                // searches trim the text.
                if (s.length() > 0) {
                    binding.searchClear.setVisibility(View.VISIBLE);
                } else {
                    binding.searchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 清除输入内容
        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") runs onTextChanged, which hides this button. Clearing both keys
                // afterwards makes the refresh request go out with a null keyword.
                binding.searchInput.setText("");
                // 以下是输入框内容被清空后的处理
                currentSearchKey = null;
                lastRequestSearchKey = null;
                binding.refreshLayout.autoRefresh();
                KeyboardUtils.hideSoftInput(MineItemActivity.this);
            }
        });

        // 输入框按搜索键事件
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. The keyboard is hidden only when a new
                // search was actually sent, so pressing search with an unchanged keyword leaves it
                // open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchIfKeyChanged()) {
                        KeyboardUtils.hideSoftInput(MineItemActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        // The type list must exist before the adapter is created, because the adapter is given
        // this same list.
        initTypeFilters();
        typeFilterAdapter = new TypeFilterAdapter(getApplicationContext(), R.layout.mine_item_filter_item, typeFilterEntities);
        typeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entity is read from the view's tag, which the adapter sets; a row
                // without a tag of the expected type is ignored.
                Object object = view.getTag();
                if (object == null) {
                    return;
                }
                if (!(object instanceof TypeFilterEntity)) {
                    return;
                }
                TypeFilterEntity typeFilterEntity = (TypeFilterEntity) object;
                // A value different from the confirmed one closes the panel, becomes pending and
                // reloads page 1; picking the confirmed value only closes the panel. The
                // comparison is against the confirmed value, not against a pending one.
                if (currentTypeEntity == null || !currentTypeEntity.getTypeValue().equals(typeFilterEntity.getTypeValue())) {
                    resetFilterPanel();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    lastSelectTypeEntity = typeFilterEntity;
                    requestItems(1);
                } else {
                    resetFilterPanel();
                }
            }
        });

        initStatusFilters();// 载入过滤菜单
        statusFilterAdapter = new StatusFilterAdapter(getApplicationContext(), R.layout.mine_item_filter_item, statusFilterEntities);
        statusFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = view.getTag();
                if (object == null) {
                    return;
                }
                if (!(object instanceof StatusFilterEntity)) {
                    return;
                }
                StatusFilterEntity statusFilterEntity = (StatusFilterEntity) object;
                // Same rule as the type menu, compared by status value.
                if (currentStatusEntity == null || !currentStatusEntity.getStatusValue().equals(statusFilterEntity.getStatusValue())) {
                    resetFilterPanel();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    lastSelectStatusEntity = statusFilterEntity;
                    requestItems(1);
                } else {
                    resetFilterPanel();
                }
            }
        });

        refreshSortFilters();
        // The default sort is the first option, whose value is empty; the sort labels were already
        // set for the processing tab by the call above.
        currentSortEntity = sortFilterEntities.get(0);
        sortFilterAdapter = new SortFilterAdapter(getApplicationContext(), R.layout.mine_item_filter_item, sortFilterEntities);
        sortFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = view.getTag();
                if (object == null) {
                    return;
                }
                if (!(object instanceof SortFilterEntity)) {
                    return;
                }
                SortFilterEntity sortFilterEntity = (SortFilterEntity) object;
                // Same rule as the type menu, compared by sort value.
                if (currentSortEntity == null || !currentSortEntity.getValue().equals(sortFilterEntity.getValue())) {
                    resetFilterPanel();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    lastSelectSortEntity = sortFilterEntity;
                    requestItems(1);
                } else {
                    resetFilterPanel();
                }
            }
        });

        // One vertical list hosts whichever menu is open; each button swaps its adapter in and
        // resetFilterPanel removes it again.
        LinearLayoutManager selectlayoutManager = new LinearLayoutManager(getApplicationContext());
        selectlayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.filterList.setLayoutManager(selectlayoutManager);

        binding.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button opens its menu only while the panel is closed; with any menu open,
                // every button just closes the panel, so switching to another menu takes two taps.
                if (binding.filterPanel.getVisibility() == View.GONE) {
                    // Handing the list to setNewData again makes options appended by
                    // handleGetFliterEvent visible the next time the menu opens.
                    typeFilterAdapter.setNewData(typeFilterEntities);
                    binding.filterList.setAdapter(typeFilterAdapter);
                    binding.typeArrow.setSelected(true);
                    showFilterPanel();
                } else {
                    resetFilterPanel();
                }
            }
        });

        binding.statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.filterPanel.getVisibility() == View.GONE) {
                    statusFilterAdapter.setNewData(statusFilterEntities);
                    binding.filterList.setAdapter(statusFilterAdapter);
                    binding.statusArrow.setSelected(true);
                    showFilterPanel();
                } else {
                    resetFilterPanel();
                }
            }
        });
        // Only the sort button is drawn from state at start; the type and status buttons are first
        // redrawn when a page-1 reply is accepted.
        updateSortFilterView();
        binding.sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.filterPanel.getVisibility() == View.GONE) {
                    sortFilterAdapter.setNewData(sortFilterEntities);
                    binding.filterList.setAdapter(sortFilterAdapter);
                    binding.sortArrow.setSelected(true);
                    showFilterPanel();
                } else {
                    resetFilterPanel();
                }
            }
        });

        // A tap on the panel outside the list closes it without changing any filter.
        binding.filterPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilterPanel();
            }
        });

        // One slot per tab in tabEntities order, each seeded with the default sort option; slot 1
        // belongs to the initially selected processing tab.
        tabFilterEntities = new ArrayList<>();
        tabFilterEntities.add(new TabFilterEntity(currentSortEntity));
        tabFilterEntities.add(new TabFilterEntity(currentSortEntity));
        tabFilterEntities.add(new TabFilterEntity(currentSortEntity));
        tabFilterEntities.add(new TabFilterEntity(currentSortEntity));

        currentTabFilterEntity = tabFilterEntities.get(1);

        // Hides the status button, since the first tab shown is the processing tab.
        updateTabFilterVisibility();

        // The adapter starts with the processing tab's source as its filter key; a confirmed tab
        // switch replaces it with setFilterKey.
        workItemAdapter = new WorkItemAdapter(this, entities, "MODULE_MINE_ITEM", currentTab.getSource());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.itemList.setAdapter(workItemAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last accepted one, while a refresh always
                // restarts at page 1; both go through requestItems and so include any pending
                // changes.
                requestItems(page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestItems(1);
            }
        });

        // The empty view starts invisible so nothing shows before the first reply; the success
        // branch shows it only when a page 1 has no rows.
        emptyView = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_view, null);
        emptyTips = emptyView.findViewById(R.id.tvMsg);
        emptyTips.setText(R.string.mine_item_pending_empty_tips);
        workItemAdapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * Dispatches on the runtime type of each event. Audit and weekly-report events patch one
     * matching card in place and reload it with loadOrder, while order-add, placeholder and submit
     * events reload the whole list through autoRefresh; any other type is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object obj) {
        if (isDestroy()) {
            return;
        }

        if (obj instanceof AuditEvent) {
            AuditEvent auditEvent = (AuditEvent) obj;
            // Only this one type4 value is handled. The card is found by turning its extra id into
            // a string and comparing it with the audit info's id, and only the first match is
            // updated.
            if (auditEvent.getType4() == 2147483645) {
                AuditingInfo auditingInfo = (AuditingInfo) auditEvent.getData();
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i) instanceof JobMsgBean) {
                        JobMsgBean bean = (JobMsgBean) entities.get(i);
                        if (bean != null && bean.getExtra() != null && (bean.getExtra().getId() + "").equals(auditingInfo.getId())) {
                            bean.getExtra().setUpdate(auditingInfo.getUpdate());
                            bean.getExtra().setAuditStatus(auditingInfo.getAuditStatus());
                            entities.set(i, bean);
                            workItemAdapter.notifyDataSetChanged();

                            if (mineItemModel != null) {
                                // Re-queries this order so handleQueryOrderIdEvent can remove the
                                // card if it no longer fits the confirmed tab or status filter.
                                mineItemModel.loadOrder(bean.getId());
                            }
                            break;
                        }
                    }
                }
            }
        } else if (obj instanceof CrmOrderAddSuccessEvent) {// 刷新列表
            binding.refreshLayout.autoRefresh();
        } else if (obj instanceof CrmOrderAddPlaceholder) { // 刷新列表
            binding.refreshLayout.autoRefresh();
        } else if (obj instanceof GetWeekCache) {
            GetWeekCache getWeekCache = (GetWeekCache) obj;
            // Only type4 2 is handled; the card with the same numeric id has its JSON content
            // rebuilt into a ReportFirst, and its update value is taken from the event.
            if (getWeekCache.getType4() == 2) {
                GetWeekBean getWeekBean = (GetWeekBean) getWeekCache.getData();
                for (int i = 0; i < entities.size(); i++) {
                    if (!(entities.get(i) instanceof JobMsgBean)) {
                        continue;
                    }
                    JobMsgBean jobMsgBean = (JobMsgBean) entities.get(i);
                    if (jobMsgBean.getId() == getWeekBean.getId()) {
                        String content = jobMsgBean.getContent();
                        ReportFirst bean = new ReportFirst();
                        try {
                            // getString throws JSONException when a key is missing, so every key
                            // read here, status included, must be present; otherwise the catch
                            // runs and the setters that follow are skipped.
                            JSONObject jsonObject = new JSONObject(content);
                            String accountId = jsonObject.getString("accountId");
                            String id = jsonObject.getString("id");
                            String remark = jsonObject.getString("remark");
                            String title = jsonObject.getString("title");
                            String dataStartTime = jsonObject.getString("dataStartTime");
                            jsonObject.getString("status");
                            String dataEndTime = jsonObject.getString("dataEndTime");

                            bean.setAccountId(accountId);
                            bean.setId(id);
                            bean.setRemark(remark);
                            bean.setTitle(title);
                            bean.setStatus("3");
                            bean.setDataEndTime(dataEndTime);
                            bean.setDataStartTime(dataStartTime);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The card's content is replaced with the bean's toString output, and the
                        // bean itself is also attached to the card.
                        jobMsgBean.setContent(bean.toString());
                        jobMsgBean.setReportFirst(bean);
                        jobMsgBean.setUpdate(getWeekBean.getUpdate());
                        entities.set(i, jobMsgBean);
                        workItemAdapter.notifyDataSetChanged();

                        if (mineItemModel != null) {
                            mineItemModel.loadOrder(jobMsgBean.getId());
                        }

                        break;
                    }
                }
            }
        } else if (obj instanceof SubmitSuccessEvent) {// 刷新列表
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 接受h5通知事件。
     *
     * 功能：实现行刷新和删除。
     *
     * @param event H5通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents event) {
        // Handles four actions sent from web pages. Each scans the cards from the end for a nested
        // entity with the given id, patches only the first match and calls loadOrder for it, and
        // refreshes the adapter even when nothing matched; an empty list or an empty action
        // returns at once.
        if (isDestroy()) {
            return;
        }
        if (entities.isEmpty()) {
            return;
        }
        String action = event.getData();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals("updateLargePass")) {
            // 通行证状态更新。
            JSONObject jsonObject = event.getExtra();
            // optString with a null fallback gives null for a missing key, which isEmpty then
            // rejects; optInt gives 0 when status is absent.
            String orderId = jsonObject.optString("orderId", null);
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            String statusName = jsonObject.optString("statusName", null);
            // The scan runs from the last card backwards, and cards without a pass entity are
            // skipped.
            int status = jsonObject.optInt("status");
            // 更新某一行数据。
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                LargePassEntity largePassEntity = bean.getLargePassEntity();
                if (largePassEntity == null) {
                    continue;
                }

                if (orderId.equals(largePassEntity.getOrderId())) {
                    largePassEntity.setAuditStatus(status);
                    largePassEntity.setAuditStatusDesc(statusName);
                    if (mineItemModel != null) {
                        mineItemModel.loadOrder(bean.getId());
                    }
                    break;
                }
            }
            workItemAdapter.notifyDataSetChanged();
        } else if (action.equals("orderJudgeDone")) {
            // 判责已判定，刷新事项
            JSONObject jsonObject = event.getExtra();
            // Same pattern as the pass update, keyed by ticketId; a match gets a fixed state text
            // instead of a value from the event.
            String ticketId = jsonObject.optString("ticketId", null);
            if (TextUtils.isEmpty(ticketId)) {
                return;
            }
            // 更新某一行数据。
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                OrderJudgeEntity orderJudgeEntity = bean.getOrderJudgeEntity();
                if (orderJudgeEntity == null) {
                    continue;
                }

                if (ticketId.equals(orderJudgeEntity.getTicketId())) {
                    orderJudgeEntity.setTaskStates("已判定");
                    if (mineItemModel != null) {
                        mineItemModel.loadOrder(bean.getId());
                    }
                    break;
                }
            }
            workItemAdapter.notifyDataSetChanged();
        } else if (action.equals("complaintOrderUpdate")) {
            // 投诉单状态更新，刷新事项
            JSONObject jsonObject = event.getExtra();
            // Same pattern, keyed by complaintId; complaintState may be null when the key is
            // absent, and null is then stored.
            String complaintId = jsonObject.optString("complaintId", null);
            if (TextUtils.isEmpty(complaintId)) {
                return;
            }
            String complaintState = jsonObject.optString("complaintState", null);

            // 更新某一行数据。
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                ComplaintEntity complaintEntity = bean.getComplaintEntity();
                if (complaintEntity == null) {
                    continue;
                }

                if (complaintId.equals(complaintEntity.getComplaintId())) {
                    complaintEntity.setComplaintState(complaintState);
                    if (mineItemModel != null) {
                        mineItemModel.loadOrder(bean.getId());
                    }
                    break;
                }
            }
            workItemAdapter.notifyDataSetChanged();
        } else if (action.equals("commonTemplateItemUpdate")) {
            // 通用模板的通知事件，按businessId匹配
            // 使用gson解析
            JSONObject jsonObject = event.getExtra();
            // The whole extra object is parsed into a CommonTemplateEntity, whose own flags choose
            // between a full reload, removing a row or updating a row in place by businessId.
            CommonTemplateEntity updateTemplateEntity = new Gson().fromJson(jsonObject.toString(), CommonTemplateEntity.class);

            // 全局刷新
            if (updateTemplateEntity.isOperationRefresh()) {
                binding.refreshLayout.autoRefresh();
                return;
            }

            // 局部操作：更新某一行数据。
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                CommonTemplateEntity commonTemplateEntity = bean.getCommonTemplateEntity();
                if (commonTemplateEntity == null) {
                    continue;
                }

                if (commonTemplateEntity.getBusinessId().equals(updateTemplateEntity.getBusinessId())) {// 关键词符合，进行数据更新
                    // 如果是删除操作，需要删除列表数据
                    if (updateTemplateEntity.isOperationDelete()) {
                        // A deleted row is removed without calling loadOrder.
                        entities.remove(bean);
                        break;// 删除后结束循环
                    }

                    commonTemplateEntity.update(updateTemplateEntity);
                    if (mineItemModel != null) {
                        mineItemModel.loadOrder(bean.getId());
                    }
                    break;
                }
            }
            workItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据
     *
     * @param page 页码
     */
    private void requestItems(int page) {
        // Builds the query for the given page. With a tab switch pending, type and sort come only
        // from the pending values, null when none; otherwise each filter uses its pending value if
        // set and its confirmed value if not. Example: confirmed type "A" and no pending change,
        // so load-more of page 3 sends "A"; after picking type "B", page 1 sends "B" before the
        // reply confirms it.
        if (mineItemModel == null) {
            return;
        }
        boolean isKeyGunReq = lastSelectTab != null;
        String tab = lastSelectTab != null ? lastSelectTab.getValue() : (currentTab != null ? currentTab.getValue() : null);
        // A pending keyword wins over the confirmed one; when both are null no keyword is sent.
        String keyword = lastRequestSearchKey != null ? lastRequestSearchKey : currentSearchKey;
        String typeKey = null;
        if (isKeyGunReq || lastSelectTypeEntity != null) {
            if (lastSelectTypeEntity != null) {
                typeKey = lastSelectTypeEntity.getTypeValue();
            }
        } else {
            if (currentTypeEntity != null) {
                typeKey = currentTypeEntity.getTypeValue();
            }
        }
        String statusKey = null;
        // The status key is left out for the processing and finish tabs, checking the pending tab
        // when a switch is pending, which matches the hidden status button.
        if (!isPendingOrFinishedTab(tab)) {
            // 待办和已办隐藏状态筛选。
            if (isKeyGunReq || lastSelectStatusEntity != null) {
                // 变更筛选的第一个请求需要携带筛选参数。
                if (lastSelectStatusEntity != null) {
                    statusKey = lastSelectStatusEntity.getStatusValue();
                }
            } else {
                // 其他请求使用当前筛选参数
                if (currentStatusEntity != null) {
                    statusKey = currentStatusEntity.getStatusValue();
                }

            }
        }

        String sortKey = null;
        if (isKeyGunReq || lastSelectSortEntity != null) {
            // 变更筛选的第一个请求需要携带筛选参数。
            if (lastSelectSortEntity != null) {
                sortKey = lastSelectSortEntity.getValue();
            }
        } else {
            // 其他请求使用当前筛选参数
            if (currentSortEntity != null) {
                sortKey = currentSortEntity.getValue();
            }

        }
        // handleGetMineItemEvent accepts the reply only if its tab, keyword, type, status and sort
        // match the pending values used here.
        mineItemModel.loadJobMsgs(page, limit, tab, keyword, typeKey, statusKey, sortKey);
    }

    /**
     * 是否待办或者已办频道。
     *
     * @param tab 频道值
     * @return 是待办或已办时为真
     */
    private boolean isPendingOrFinishedTab(String tab) {
        // Null-safe because the constants are the receivers; null or any other value returns
        // false.
        return TAB_PROCESSING.equals(tab) || TAB_FINISH.equals(tab);
    }

    /**
     * 接收RN事件，更新对应工单卡片
     *
     * @param cacheEntry RN事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent cacheEntry) {
        // For card-update events the params JSON replaces the whole card that has the same id, and
        // that order is then reloaded. Any exception, such as a parse failure, is caught and
        // printed before the list is touched.
        if (this.isDestroy()) {
            return;
        }
        try {
            String eventName = cacheEntry.getEventName();
            String params = cacheEntry.getParams();
            if ("EVENT_CRM_CARD_UPDATE".equals(eventName)) {
                JobMsgBean jobMsg = new Gson().fromJson(params, JobMsgBean.class);
                for (int i = 0, size = entities.size(); i < size; i++) {
                    if (!(entities.get(i) instanceof JobMsgBean)) {
                        continue;
                    }

                    JobMsgBean workJobMsg = (JobMsgBean) entities.get(i);
                    if (workJobMsg.getId() == jobMsg.getId()) {
                        entities.set(i, jobMsg);
                        workItemAdapter.notifyDataSetChanged();
                        if (mineItemModel != null) {
                            // Uses the old card's id, which the check above made equal to the new
                            // card's id.
                            mineItemModel.loadOrder(workJobMsg.getId());
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工单操作状态变化时，显示加载框或提示
     *
     * @param cacheEntry 工单操作状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderWorkAdapterEvent(JobMsgTertiaryState cacheEntry) {
        // Drives the loading dialog from the operation state: 1 shows it, while 2, 3 and any other
        // value hide it. State 3 shows the event's extra text as a toast, and state 2 shows a
        // fixed success message.
        if (this.isDestroy()) {
            return;
        }

        switch (cacheEntry.getType4()) {
            case 3:// 失败
                hideLoadingDialog();
                ToastUtils.showShort(cacheEntry.getExtra());
                break;
            case 2:// 成功
                hideLoadingDialog();
                ToastUtils.showShort(R.string.home_work_success_tips);
                break;
            case 1:// 操作中
                showLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                break;
        }
    }

    /**
     * Reply to loadOrder. On the confirmed processing tab a card is removed once its order is no
     * longer pending. On other tabs it is removed when a non-empty confirmed status value differs
     * from the order type turned into a string. An empty status value or no status filter never
     * removes a card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQueryOrderIdEvent(QueryOrderEvent cacheEntry) {
        if (this.isDestroy()) {
            return;
        }
        if (cacheEntry.getType4() == 2147483645) {
            QueryOrderEntity queryOrderEntity = cacheEntry.getData();
            // 删除条件：
            // 如果是待办频道，pending为false
            // 如果是其他频道，状态筛选value不为空且value不为当前工单状态。
            boolean delete = false;
            // Reads the confirmed tab and status, not pending ones, so a reply during a pending
            // switch is judged by the tab still shown.
            if (currentTab != null && (TAB_PROCESSING.equals(currentTab.getValue()))) {
                delete = queryOrderEntity.isPending() ? false : true;
            } else if (currentStatusEntity != null) {
                String statusValue = currentStatusEntity.getStatusValue();
                if (!TextUtils.isEmpty(statusValue) && !statusValue.equals(String.valueOf(queryOrderEntity.getOrderType()))) {
                    delete = true;
                }
            }

            if (delete) {
                // 局部更新数据。
                long id = cacheEntry.getOrderId();
                for (int loop = 0; loop < entities.size(); loop++) {
                    if (!(entities.get(loop) instanceof JobMsgBean)) {
                        continue;
                    }
                    JobMsgBean jobMsgBean = (JobMsgBean) entities.get(loop);
                    if (jobMsgBean.getId() == id) {
                        // Removes only the first card with that id and stops scanning.
                        entities.remove(jobMsgBean);
                        workItemAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 接收便签删除事件通知
     *
     * @param event 便签删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent event) {
        if (this.isDestroy()) {
            return;
        }

        // Only type4 2 deletions are applied; the card whose memo id equals the event's id is
        // removed, scanning from the end.
        if (event.getType4() == 2) {
            if (entities.isEmpty()) {
                return;
            }

            // 局部更新数据。
            long id = event.getData();
            for (int loop = entities.size() - 1; loop >= 0; loop--) {
                MultiItemEntity multiItemEntity = entities.get(loop);
                if (!(multiItemEntity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean jobMsgBean = (JobMsgBean) multiItemEntity;
                MemoEntity memoEntity = jobMsgBean.getMemoEntity();
                if (memoEntity == null) {
                    continue;
                }
                if (memoEntity.getId() == id) {
                    entities.remove(jobMsgBean);
                    workItemAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    /**
     * 接收便签提交成功事件通知
     *
     * @param event 便签提交事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event) {
        if (this.isDestroy()) {
            return;
        }

        if (event.getType4() == 2) {
            // Goes through onRefresh and requestItems(1), so the whole list reloads from page 1
            // with the current filters.
            binding.refreshLayout.autoRefresh();
        }

    }

    /**
     * 收到成功结果后刷新列表
     *
     * @param cacheEntry 结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddPassEvent(WorkOrderResult cacheEntry) {
        if (this.isDestroy()) {
            return;
        }
        // Reloads the list only for this one type4 value; other values are ignored.
        if(cacheEntry.getType4() == 2147483645) {
            binding.refreshLayout.autoRefresh();
        }
    }


    /**
     * The do-while(false) lets any mismatch break out and drop the reply. The tab must equal the
     * pending tab, or the confirmed tab when none is pending. Keyword, type, status and sort are
     * checked only while a pending value is set, so load-more replies with nothing pending pass
     * once the tab matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMineItemEvent(MineItemEvent cacheEntry) {
        if (this.isDestroy()) {
            return;
        }

        do {
            /**
             * 跳过与当前筛选条件无关的请求结果。
             */
            String tab = cacheEntry.getTagType();
            // A reply is dropped when it doesn't match a pending choice. With nothing pending, any
            // reply for the confirmed tab is accepted. Example: the user switches from "processing"
            // to "all" while a processing page is loading; that reply carries tagType
            // "processing", not "all", so it is ignored.
            TabEntity requestedTab = lastSelectTab != null ? lastSelectTab : currentTab;
            if (requestedTab != null && !requestedTab.getValue().equals(tab)) {
                break;
            }

            String keyWord = cacheEntry.getSearchKey();
            // A pending keyword must match exactly; a pending empty string matches only an empty
            // one.
            if (lastRequestSearchKey != null && !lastRequestSearchKey.equals(keyWord)) {
                break;
            }

            String orderType = cacheEntry.getOrderType();
            if (lastSelectTypeEntity != null && !lastSelectTypeEntity.getTypeValue().equals(orderType)) {
                break;
            }

            // Status is checked only for tabs that send it, judged by the reply's own tagType.
            if (!isPendingOrFinishedTab(tab)) {
                String status = cacheEntry.getOrderStatus();
                if (lastSelectStatusEntity != null && !lastSelectStatusEntity.getStatusValue().equals(status)) {
                    break;
                }
            }

            String sort = cacheEntry.getSortType();
            if (lastSelectSortEntity != null && !lastSelectSortEntity.getValue().equals(sort)) {
                break;
            }

            int state = cacheEntry.getType4();
            switch (state) {
                // On failure every pending choice is discarded, while the confirmed filters and
                // the list are kept. For page 1 the tab strip goes back to the confirmed tab,
                // since it had already moved to the tapped one.
                case 2147483644: {// 错误状态
                    ToastUtils.showShort(cacheEntry.getExtra());
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    hideLoadingDialog();

                    // 加载第一页失败，还原频道状态。
                    if (cacheEntry.getPage() == 1) {
                        if (currentTab != null) {
                            int index = tabEntities.indexOf(currentTab);
                            binding.tabLayout.setCurrentTab(index);
                        }
                    }

                    this.lastSelectTab = null;
                    this.lastRequestSearchKey = null;
                    this.lastSelectTypeEntity = null;
                    this.lastSelectStatusEntity = null;
                    this.lastSelectSortEntity = null;
                }
                    break;
                case 2147483645: {// 成功状态
                    // Taken from the reply, so the next load-more asks for the page after this
                    // one.
                    page = cacheEntry.getPage();
                    PageBean<JobMsgBean> pageBean = (PageBean<JobMsgBean>) cacheEntry.getData();
                    List<JobMsgBean> jobInfos = null;
                    if (pageBean != null) {
                        jobInfos = pageBean.getResult();
                    }

                    int size = jobInfos != null ? jobInfos.size() : 0;

                    // Load-more is enabled again on every success; the size check below turns it
                    // off when this page is short.
                    binding.refreshLayout.resetNoMoreData();
                    if (page == 1) {// 第一页，确认筛选条件。
                        boolean tabChangeEvent = lastSelectTab != null;
                        // Confirming a tab switch: the leaving tab's filters are saved into its
                        // slot, the new tab's slot supplies type, status and sort, the buttons and
                        // status visibility are redrawn for it, and the adapter's filter key
                        // follows the new tab. The slot is looked up by the tab strip's current
                        // position, which is the tapped one.
                        if (tabChangeEvent) {// 缓存筛选条件，记录频道切换。
                            if (currentTabFilterEntity != null) {
                                currentTabFilterEntity.setTypeFilterEntity(currentTypeEntity);
                                currentTabFilterEntity.setStatusFilterEntity(currentStatusEntity);
                                currentTabFilterEntity.setSortFilterEntity(currentSortEntity);
                            }

                            currentTab = lastSelectTab;
                            // 切换频道后，还原当前页的筛选菜单。
                            currentTabFilterEntity = tabFilterEntities.get(binding.tabLayout.getCurrentTab());
                            currentTypeEntity = currentTabFilterEntity.getTypeFilterEntity();
                            currentStatusEntity = currentTabFilterEntity.getStatusFilterEntity();
                            currentSortEntity = currentTabFilterEntity.getSortFilterEntity();

                            updateTypeFilterView();
                            updateStatusFilterView();
                            // The two sort options are relabeled for the new tab before
                            // updateSortFilterView draws the label.
                            refreshSortFilters();
                            updateSortFilterView();
                            updateTabFilterVisibility();
                            workItemAdapter.setFilterKey(currentTab.getSource());

                            lastSelectTab = null;
                        }

                        if (lastRequestSearchKey != null) {// 搜索关键字确认，可以刷新保存状态。
                            currentSearchKey = lastRequestSearchKey;
                            lastRequestSearchKey = null;
                        }

                        // Pending type, status and sort then override the slot's values; after a
                        // tab switch they hold the slot's own values or a choice made while the
                        // switch was pending.
                        if (lastSelectTypeEntity != null) {
                            currentTypeEntity = lastSelectTypeEntity;
                            updateTypeFilterView();
                            lastSelectTypeEntity = null;

                        }

                        if (lastSelectStatusEntity != null) {
                            currentStatusEntity = lastSelectStatusEntity;
                            updateStatusFilterView();
                            lastSelectStatusEntity = null;
                        }

                        if (lastSelectSortEntity != null) {
                            currentSortEntity = lastSelectSortEntity;
                            updateSortFilterView();
                            lastSelectSortEntity = null;
                        }

                        // The old rows are cleared only now, so they stay visible until a matching
                        // page 1 arrives.
                        entities.clear();
                        binding.refreshLayout.finishRefresh();
                        if (size <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.INVISIBLE);
                        }
                    } else {// 上拉加载更多。
                        binding.refreshLayout.finishLoadMore();
                    }

                    // 刷新界面
                    if (size > 0) {
                        entities.addAll(jobInfos);
                    }
                    workItemAdapter.notifyDataSetChanged();

                    // The processing tab with no type filter, null or empty value, gets the
                    // pending-specific empty message; every other case gets the generic one.
                    if (currentTab != null && TAB_PROCESSING.equals(currentTab.getValue())) {
                        if (currentTypeEntity == null || TextUtils.isEmpty(currentTypeEntity.getTypeValue())) {
                            emptyTips.setText(R.string.mine_item_pending_empty_tips);
                        } else {
                            emptyTips.setText(R.string.mine_item_other_empty_tips);
                        }
                    } else {
                        emptyTips.setText(R.string.mine_item_other_empty_tips);
                    }

                    // Example: limit 20, page 2 returns 20 rows so load-more stays on, page 3
                    // returns 5 so it stops. A final page of exactly 20 allows one more load,
                    // which returns 0 rows and stops it.
                    if (size < limit) {// 数据不足limit条，视为没有更多数据。
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    hideLoadingDialog();
                }
                    break;
                case 2147483646://  加载进度。
                    //  由于界面数据未必是重新请求，此处不应该弹出加载框。 但是筛选和频道切换这种确定需要重新渲染数据的，在没有数据反馈前视为载入中。
                    if (cacheEntry.getPage() == 1 && (lastSelectTab != null || lastRequestSearchKey != null || lastSelectTypeEntity != null
                            || lastSelectStatusEntity != null || lastSelectSortEntity != null)) {
                        showLoadingDialog();
                    }
                    break;
                default:
                    break;
            }
        } while (false);
    }

    /**
     * Appends the server options after each menu's built-in "全部" entry; the adapters show them the
     * next time a menu opens. A failure only shows a toast, leaving each menu with just "全部".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetFliterEvent(QueryFilterEvent event) {
        if (this.isDestroy()) {
            return;
        }
        int state = event.getType4();
        switch (state) {
            case 2147483644: {// 错误状态
                ToastUtils.showShort(event.getExtra());
            }
            break;
            case 2147483645: {// 成功状态
                // 刷新界面
                QueryFilterEntity filterEntity = event.getData();
                List<TypeFilterEntity> orderTypes = filterEntity.getOrderTypeVoList();
                if (orderTypes != null && !orderTypes.isEmpty()) {
                    typeFilterEntities.addAll(orderTypes);
                }

                // This local variable shadows the field of the same name, so the field is reached
                // through MineItemActivity.this.
                List<StatusFilterEntity> statusFilterEntities = filterEntity.getOrderStatusVoList();
                if (statusFilterEntities != null && !statusFilterEntities.isEmpty()) {
                    MineItemActivity.this.statusFilterEntities.addAll(statusFilterEntities);
                }
            }
            break;
            default:
                // 视为忽略
                break;
        }
    }

    /**
     * 刷新工单排序filter
     */
    private void refreshSortFilters() {
        // Builds the two options once, the first with an empty value and the second with "asc",
        // then relabels them for the confirmed tab. The values never change, so a sort saved in
        // any tab's slot stays valid after relabeling. With no confirmed tab, currentSortEntity is
        // cleared instead.
        if (sortFilterEntities == null) {
            sortFilterEntities = new ArrayList<>();
            SortFilterEntity sortFilterEntity = new SortFilterEntity();
            sortFilterEntity.setName("最新发起优先");
            sortFilterEntity.setValue("");
            sortFilterEntities.add(sortFilterEntity);

            sortFilterEntity = new SortFilterEntity();
            sortFilterEntity.setName("最早发起优先");
            sortFilterEntity.setValue("asc");
            sortFilterEntities.add(sortFilterEntity);
        }

        if (currentTab == null) {
            currentSortEntity = null;
        } else {
            String value = currentTab.getValue();
            // Each tab gets its own wording for the same two options; a tab value outside these
            // four keeps the previous labels.
            if (TAB_ALL.equals(value)) {
                sortFilterEntities.get(0).setName("最新发起优先");
                sortFilterEntities.get(1).setName("最早发起优先");
            } else if (TAB_PROCESSING.equals(value)) {
                sortFilterEntities.get(0).setName("最新到达优先");
                sortFilterEntities.get(1).setName("最久等待优先");
            } else if (TAB_FINISH.equals(value)) {
                sortFilterEntities.get(0).setName("最新处理优先");
                sortFilterEntities.get(1).setName("最早处理优先");
            } else if (TAB_SPONSOR.equals(value)) {
                sortFilterEntities.get(0).setName("最新发起优先");
                sortFilterEntities.get(1).setName("最早发起优先");
            }
        }
    }

    /**
     * 初始化工单状态filter
     */
    private void initStatusFilters() {
        // Resets the status menu to the single "全部" entry with an empty value, which requestItems
        // sends as the status key and updateStatusFilterView draws in the unselected style.
        if (statusFilterEntities == null) {
            statusFilterEntities = new ArrayList<>();
        }

        statusFilterEntities.clear();
        StatusFilterEntity statusFilterEntity = new StatusFilterEntity();
        statusFilterEntity.setStatusName("全部");
        statusFilterEntity.setDisplayName("状态");
        statusFilterEntity.setStatusValue("");
        statusFilterEntities.add(statusFilterEntity);
    }

    /**
     * 初始化工单类型filter
     */
    private void initTypeFilters() {
        // Resets the type menu to the single "全部" entry with an empty value, drawn unselected by
        // updateTypeFilterView and treated as no type filter for the empty-state message.
        if (typeFilterEntities == null) {
            typeFilterEntities = new ArrayList<>();
        }

        typeFilterEntities.clear();
        TypeFilterEntity typeFilterEntity = new TypeFilterEntity();
        typeFilterEntity.setTypeName("全部");
        typeFilterEntity.setDisplayName("类型");
        typeFilterEntity.setTypeValue("");
        typeFilterEntities.add(typeFilterEntity);
    }

    /**
     * 搜索关键字是否改变，确认修改后进行重新加载数据。
     *
     * @return 真表示需要刷新了。
     */
    private boolean searchIfKeyChanged() {
        // Compares the trimmed text with the confirmed keyword, not a pending one.
        // currentSearchKey starts null, so the first search differs even with an empty field and
        // sends a request with "".
        Editable editable = binding.searchInput.getText();
        String keyword = "";
        if (editable != null) {
            keyword = editable.toString();
        }
        String key;
        if (keyword != null) {
            key = keyword.trim();
        } else {
            key = "";
        }

        // 关键字没有改变，不用重新查询。
        if (key.equals(currentSearchKey)) {
            return false;
        }

        resetFilterPanel(); // 关键字更新前重置筛选面板

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // The trimmed text stays pending until a matching page 1 succeeds; a failed reply discards
        // it and keeps the confirmed keyword.
        lastRequestSearchKey = key;
        requestItems(1);// 刷新键盘搜索请求。

        return true;
    }

    /**
     * 重置filter面板
     */
    private void resetFilterPanel() {
        // Closes the panel, detaches the menu adapter and clears all three arrow highlights; it
        // runs before every filter, tab or search change and on back.
        binding.filterBar.setBackgroundColor(Color.TRANSPARENT);
        binding.filterList.setAdapter(null);
        binding.filterPanel.setVisibility(View.GONE);
        binding.typeArrow.setSelected(false);
        binding.statusArrow.setSelected(false);
        binding.sortArrow.setSelected(false);
    }

    /**
     * 显示filter面板
     */
    private void showFilterPanel() {
        // Only colors the bar and shows the panel; the caller attaches the adapter and highlights
        // its arrow before calling this.
        binding.filterBar.setBackgroundColor(Color.WHITE);
        binding.filterPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新排序筛选按钮
     */
    private void updateSortFilterView() {
        // The sort button always uses the selected style, since one of the two options is always
        // chosen; a null sort leaves the button as it was.
        if (currentSortEntity == null) {
            return;
        }
        binding.sortText.setText(currentSortEntity.getName());
        binding.sortText.setSelected(true);
        binding.sortText.setTypeface(Typeface.DEFAULT_BOLD);
        binding.sortArrow.setImageResource(R.drawable.common_item_select_arrow_selector);
    }

    /**
     * 刷新状态筛选按钮
     */
    private void updateStatusFilterView() {
        // No status, or one with an empty value, is drawn in the unselected style; a status with a
        // value is bold and selected.
        if (currentStatusEntity == null) {
            binding.statusText.setText("状态");
            binding.statusText.setSelected(false);
            binding.statusText.setTypeface(Typeface.DEFAULT);
            binding.statusArrow.setImageResource(R.drawable.common_item_unselect_arrow_selector);
        } else {
            binding.statusText.setText(currentStatusEntity.getFilterName());
            if (!TextUtils.isEmpty(currentStatusEntity.getStatusValue())) {
                binding.statusText.setSelected(true);
                binding.statusText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.statusArrow.setImageResource(R.drawable.common_item_select_arrow_selector);
            } else {
                binding.statusText.setSelected(false);
                binding.statusText.setTypeface(Typeface.DEFAULT);
                binding.statusArrow.setImageResource(R.drawable.common_item_unselect_arrow_selector);
            }
        }
    }

    /**
     * 刷新类型筛选按钮
     */
    private void updateTypeFilterView() {
        // No type, or one with an empty value, is drawn in the unselected style; a type with a
        // value is bold and selected.
        if (currentTypeEntity == null) {
            binding.typeText.setText("类型");
            binding.typeText.setSelected(false);
            binding.typeText.setTypeface(Typeface.DEFAULT);
            binding.typeArrow.setImageResource(R.drawable.common_item_unselect_arrow_selector);
        } else {
            binding.typeText.setText(currentTypeEntity.getFilterName());
            if (!TextUtils.isEmpty(currentTypeEntity.getTypeValue())) {
                binding.typeText.setSelected(true);
                binding.typeText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.typeArrow.setImageResource(R.drawable.common_item_select_arrow_selector);
            } else {
                binding.typeText.setSelected(false);
                binding.typeText.setTypeface(Typeface.DEFAULT);
                binding.typeArrow.setImageResource(R.drawable.common_item_unselect_arrow_selector);
            }
        }
    }

    /**
     * 更新频道筛选按钮显示设置
     */
    private void updateTabFilterVisibility() {
        String value = currentTab != null ? currentTab.getValue() : null;
        if (isPendingOrFinishedTab(value)) {
            // 待办和已处理，状态筛选按钮不可见。
            binding.statusLayout.setVisibility(View.GONE);
            // The placeholder is made INVISIBLE so it keeps its layout space while the status
            // button is gone, and it is set to GONE when the button shows.
            binding.statusPlaceholder.setVisibility(View.INVISIBLE);
        } else {
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.statusPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel; only a press with the panel closed leaves the
        // screen.
        if (binding.filterPanel.getVisibility() == View.VISIBLE) {
            resetFilterPanel();
        } else {
            super.onBackPressed();
        }

    }
}
