/*
 * Shows a paged, filterable list of fee-urging records under a dashboard header, and runs a
 * data-sync flow for the same data. onCreate builds the default filter options, wires the views,
 * creates CostHomeModel and fires its first requests; each answer comes back as an EventBus event
 * handled on the main thread by one of the handle* methods, which update views and clear a
 * per-request flag. Three flags (list, auto status, dashboard) gate finishLoading, so the refresh
 * spinner stops only when all three requests have answered. Filter choices are held twice: the
 * current* fields are what requestList sends, while the currentFilter* drafts are edited inside
 * CostFilterDialog and copied over only on confirm. Sync status is polled through
 * scheduleSyncCheck, and an update started from this screen is matched back to it by uuid.
 */
package com.evlenor.guanjia.module.plus.callcost.main;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.thread.HandlerUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidGenerator;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.data.tracking.EventTracker;
import com.evlenor.guanjia.databinding.PlusCostHomeActivityBinding;
import com.evlenor.guanjia.databinding.PlusCostHomeHeaderBinding;
import com.evlenor.guanjia.business.plus.callcost.common.event.CallCostSuccessEvent;
import com.evlenor.guanjia.module.plus.callcost.add.CostAddActivity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostPageEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.SortEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.StatusEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.TagEntity;
import com.evlenor.guanjia.module.plus.callcost.common.view.CostFilterDialog;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostAutoStatusEntity;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostAutoTipsEntity;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostDashBoardEntity;
import com.evlenor.guanjia.module.plus.callcost.main.event.ArrearsAmountEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.CloseCostAutoStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetBlockSmsSwitchEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostAutoStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostAutoTipsEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostDashBoardEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostTagDescEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetSynArrearsStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetTagsEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetUrgingFeeInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.UpdateArrearsEvent;
import com.evlenor.guanjia.module.plus.callcost.main.model.CostHomeModel;
import com.evlenor.guanjia.module.plus.callcost.main.view.CostAutoTipsDialog;
import com.evlenor.guanjia.module.plus.callcost.main.view.CostHomeAdapter;
import com.evlenor.guanjia.module.plus.callcost.main.view.CostSyncDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 新催费首页
 */
@Route(path = "/cost/home")
public class CostHomeActivity extends BaseActivity
{
    /**
     * Used both as the page size sent by requestList and as the threshold in hasMorePages, so
     * changing it changes both the request and the end-of-list test.
     */
    private final int PAGE_SIZE = 10;

    /**
     * binding owns the pinned copy of the filter bar (binding.listTopLayout), shown over the list
     * only after the header copy scrolls under the toolbar.
     */
    private PlusCostHomeActivityBinding binding;
    /**
     * Inflated in initView and set as the adapter header, so it scrolls with the list; its
     * listTopLayout is a second copy of the filter bar, and every label, selection and search text
     * is written to both copies.
     */
    private PlusCostHomeHeaderBinding headerBinding;
    private CostHomeModel model;
    private CostHomeAdapter adapter;

    /**
     * The "all" options: status value -1 and tag code "-1". requestList, updateFilterHighlight and
     * the text updaters treat these values as "no filter", and the reset button in the filter
     * dialog restores them.
     */
    private StatusEntity allStatusEntity;
    private TagEntity allTagEntity;

    /**
     * Option lists shown by the list dialogs and CostFilterDialog. tagEntities starts with only
     * the "all" entry and is extended in handleGetTagsEvent; moneyEntities stays null until
     * handleGetArrearsAmountEvent stores the server list.
     */
    private List<StatusEntity> statusEntities;
    private List<SortEntity> sortEntities;
    private List<TagEntity> tagEntities;
    private List<MoneyEntity> moneyEntities;

    /**
     * Applied selections that requestList sends. Status and tag are marked with setSelect(true) so
     * the lists show them as chosen; the sort option carries no select flag and is tracked only by
     * this field.
     */
    private SortEntity currentSortEntity;
    private StatusEntity currentStatusEntity;
    private TagEntity currentTagEntity;
    private MoneyEntity currentMoneyEntity;

    /**
     * Draft selections edited while CostFilterDialog is open. They are seeded from the applied
     * fields when the dialog opens and set back to null by onDismissListener.
     */
    private StatusEntity currentFilterStatusEntity;
    private TagEntity currentFilterTagEntity;
    private MoneyEntity currentFilterMoneyEntity;
    /**
     * Raw text of the filter dialog's two amount fields, captured on confirm: filterMaxAmount
     * comes from the first field and filterMinAmount from the second. Either may be empty or null,
     * which updateFilterHighlight counts as unset.
     */
    private String filterMaxAmount, filterMinAmount;

    /**
     * Updated only when a list result arrives, so onLoadMore asks for currentPageNum + 1 of the
     * last page actually received, and a failed load-more retries the same page.
     */
    private int currentPageNum = 1;
    private boolean hasNextPage = true;
    /**
     * Reused by the scroll listener for getGlobalVisibleRect, so no new Rect is allocated on every
     * scroll callback.
     */
    private Rect toolbarVisibleRect = new Rect();
    private Rect listTopLayoutVisibleRect = new Rect();

    private CostFilterDialog costFilterDialog;

    /**
     * Set true when the model reports a request under way and false when it ends; isIdle reads all
     * three so the spinner and loading dialog wait for the slowest of the refreshAll requests.
     */
    private boolean isRequestlistData = false;
    private boolean isRequestAutoStatus = false;
    private boolean isRequestDashBoard = false;
    /**
     * Created once in scheduleSyncCheck and reused, so cancelSyncCheck can remove the same
     * instance that was posted.
     */
    private Runnable checkSyncStatusRunnable;
    /**
     * Generated once per activity in onCreate; passed to model.updateArrears and compared in
     * handleUpdateArraysEvent's filter so this screen reacts only to the update batch it started.
     */
    private String uuid;
    /**
     * Non-null only while the sync dialog exists; showSyncDialog creates it on demand and
     * dismissSyncDialog clears it.
     */
    private CostSyncDialog costSyncDialog;
    /**
     * Built once in initView and attached to the sync dialog every time it is shown.
     */
    private View.OnClickListener costSyncHideButtonOnClickListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_cost_home_activity);
        // Created before any request is sent, so the uuid is ready before updateArrears can be
        // called from the sync confirm dialog.
        uuid = UuidGenerator.generate();
        // Must run before initView, because initView ends by calling updateStatusText,
        // updateTagText and updateFilterHighlight, which read the default current* selections set
        // here.
        initDefaultFilterData();
        initView();

        // Created after initView; the listeners built there reach model only when clicked, by
        // which time this field is set.
        model = new CostHomeModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        model.getArrearsAmount();
        model.getTags();
        model.getBlockSmsSwitch();
        // When auto tips are due, the sync status check is deferred: handleGetCostAutoTipsEvent
        // and the tips dialog's dismiss listener both call
        // getSynArrearsStatus("TAG_INIT_CHECK_SYNC"), so the sync check follows the tips instead
        // of running beside them.
        if (model.shouldCheckAutoTips())
        {
            model.getCostAutoTips();
        }
        else
        {
            model.getSynArrearsStatus("TAG_INIT_CHECK_SYNC");
        }
        // Starts the refresh animation, which calls onRefresh and therefore refreshAll; this is
        // how the first page, auto status and dashboard are loaded.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes a pending sync poll and closes the sync dialog so neither outlives the activity;
        // the delayed dismiss runnable posted by dismissSyncDialogDelayed is not removed here and
        // relies on its own isDestroy check.
        cancelSyncCheck();
        dismissSyncDialog();
    }

    private void initView()
    {
        binding.toolbar.titleText.setText(R.string.plus_cost_home_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh)
            {
                // hasNextPage comes from the last list result; when it is false the footer is set
                // to "no more data" without sending a request.
                if (hasNextPage)
                {
                    loadPage(currentPageNum + 1);
                }
                else
                {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh)
            {
                // Pull-to-refresh reloads the auto status, the dashboard and page 1 together;
                // finishLoading ends the refresh once all three have answered.
                refreshAll();
            }
        });

        // Starts with no data; handleGetUrgingFeeInfoEvent fills it with setNewData on page 1 and
        // appends on later pages.
        adapter = new CostHomeAdapter(getApplicationContext(), R.layout.plus_cost_home_list_item, null);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position)
            {
                // Only rows whose view carries a CostEntity tag open the detail screen; the header
                // view and untagged rows are ignored.
                Object tag = itemView.getTag();
                if (tag != null && tag instanceof CostEntity)
                {
                    EventTracker.trackEvent("EVA_ExpeditingListCardClick");
                    CostEntity costEntity = (CostEntity) tag;
                    CostAddActivity.start(CostHomeActivity.this, costEntity);
                }
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Inflated with no parent and attached as the adapter header, so it occupies adapter
        // position 0 and scrolls away with the list.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.plus_cost_home_header, null, false);
        adapter.setHeaderView(headerBinding.getRoot());

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header view; any larger first visible position means the
                // header, and its filter bar, is off screen.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (adapter.getItemCount() >= 0)
                {
                    // Once the header is gone the pinned bar is shown without measuring anything.
                    if (position > 0)
                    {
                        binding.listTopLayout.getRoot().setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // While the header is still partly visible, the two global rects decide:
                        // with the toolbar bottom at 200 px, a header bar top of 180 shows the
                        // pinned copy, a top of 260 hides it, so the bar appears to stick under
                        // the toolbar.
                        binding.toolbar.getRoot().getGlobalVisibleRect(toolbarVisibleRect);
                        headerBinding.listTopLayout.getRoot().getGlobalVisibleRect(listTopLayoutVisibleRect);
                        Log.i("CostHomeActivity", "onScrolled - top: " + listTopLayoutVisibleRect.top + ", toolbarbottom :" + toolbarVisibleRect.bottom);
                        if (listTopLayoutVisibleRect.top <= toolbarVisibleRect.bottom)
                        {
                            binding.listTopLayout.getRoot().setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            binding.listTopLayout.getRoot().setVisibility(View.GONE);
                        }
                    }
                }
                else
                {
                    binding.listTopLayout.getRoot().setVisibility(View.GONE);
                }


            }
        });

        headerBinding.iconImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tag is the CostAutoStatusEntity stored in handleGetCostAutoStatusEvent, or
                // null when the banner is hidden, in which case the click does nothing.
                Object tag = v.getTag();
                if (tag != null && tag instanceof CostAutoStatusEntity)
                {
                    CostAutoStatusEntity data = (CostAutoStatusEntity) tag;
                    // The banner is hidden before the close request is sent;
                    // handleCloseCostAutoStatusEvent does not restore it whatever the result.
                    headerBinding.iconLayout.setVisibility(View.GONE);

                    model.closeCostAutoStatus(data.getJobStatus());
                }

            }
        });


        headerBinding.bottomLeftLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Each secondary entry records a click event with its function name before
                    // navigating.
                    final Map<String, String> map = new HashMap<>();
                    map.put("EVA_functionname_var", "自动催费");
                    EventTracker.trackEventWithParams("EVA_SecondaryFunctionClick", map);
                    Map<String, String> params = new HashMap<>();
                    // The target URL is encoded because it travels as a query parameter of the
                    // router path; if encoding or navigation throws, the stack trace is printed
                    // and the click has no other effect.
                    params.put("url", URLEncoder.encode(ApiConfig.ApiUrlBuilder.getAutoCostUrl(), "UTF-8"));
                    RouterUtils.navigate(RouterUtils.buildPath("/common/h5", params));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        headerBinding.bottomRightLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    final Map<String, String> map = new HashMap<>();
                    map.put("EVA_functionname_var", "催费记录");
                    EventTracker.trackEventWithParams("EVA_SecondaryFunctionClick", map);
                    Map<String, String> params = new HashMap<>();
                    // Unlike the auto-urging entry, this page passes an explicit title along with
                    // the encoded URL.
                    params.put("title", getString(R.string.plus_cost_main_record));
                    params.put("url", URLEncoder.encode(ApiConfig.ApiUrlBuilder.getCostRecordUrl(), "UTF-8"));
                    RouterUtils.navigate(RouterUtils.buildPath("/common/h5", params));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        headerBinding.bottomExtraLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Map<String, String> map = new HashMap<>();
                map.put("EVA_functionname_var", "数据同步");
                EventTracker.trackEventWithParams("EVA_SecondaryFunctionClick", map);
                // Asks for the current sync status; handleGetSynArrearsStatusEvent then shows
                // progress, reports completion, or offers to start a new update, depending on the
                // flags in the answer.
                model.getSynArrearsStatus("TAG_DO_SYNC");
            }
        });

        costSyncHideButtonOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Hiding the dialog also stops local polling; nothing here asks the model to stop
                // the sync, and a later status check can show the dialog again.
                dismissSyncDialog();
                cancelSyncCheck();
            }
        };

        headerBinding.bottomMiddleLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Map<String, String> map = new HashMap<>();
                map.put("EVA_functionname_var", "通用账单");
                EventTracker.trackEventWithParams("EVA_SecondaryFunctionClick", map);

                try
                {
                    Map<String, String> params = new HashMap<>();
                    params.put("title", "通用账单");
                    params.put("url", URLEncoder.encode(ApiConfig.ApiUrlBuilder.getGeneralBillUrl(), "UTF-8"));
                    RouterUtils.navigate(RouterUtils.buildPath("/common/h5", params));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        View.OnClickListener reloadAllOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Despite the variable name, both tag info icons only fetch the tag description;
                // handleGetCostTagDescEvent shows it in a dialog.
                model.getCostTagDesc();
            }
        };

        headerBinding.listTopLayout.tagDescIcon.setOnClickListener(reloadAllOnClickListener);
        binding.listTopLayout.tagDescIcon.setOnClickListener(reloadAllOnClickListener);

        //搜索
        headerBinding.listTopLayout.searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Mirrors the header search text into the pinned copy. The equality check is what
                // stops the two watchers from calling setText on each other without end, since
                // each setText fires the other copy's watcher.
                Editable text = binding.listTopLayout.searchEdit.getText();
                if (text == null || !text.toString().equals(s.toString()))
                {
                    binding.listTopLayout.searchEdit.setText(s);
                }

                // The clear button is shown only while there is text to clear.
                if (s.length() > 0)
                {
                    headerBinding.listTopLayout.clearButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    headerBinding.listTopLayout.clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        headerBinding.listTopLayout.clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both copies are cleared because requestList reads the keyword only from the
                // header copy; clearing just the pinned copy would leave the mirrored header text
                // in place until its watcher ran.
                headerBinding.listTopLayout.searchEdit.setText("");
                binding.listTopLayout.searchEdit.setText("");
                showLoadingDialog();
                // Reloads page 1 with the now empty keyword and an empty source label.
                loadPage(1);
                KeyboardUtils.hideSoftInput(CostHomeActivity.this);
            }
        });

        headerBinding.listTopLayout.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the IME search action triggers a request; other editor actions return false
                // so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    showLoadingDialog();
                    // Searches from page 1 with the "搜索" source label; the keyword is taken from
                    // the header copy, which the watchers keep equal to this field.
                    requestList(1, "搜索");
                    return true;
                }
                return false;
            }
        });

        binding.listTopLayout.searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Same mirroring in the other direction, from the pinned copy back to the header
                // copy, with the same equality guard against endless updates.
                Editable editable = headerBinding.listTopLayout.searchEdit.getText();
                if (editable == null || !editable.toString().equals(s.toString()))
                {
                    headerBinding.listTopLayout.searchEdit.setText(s);
                }

                if (s.length() > 0)
                {
                    binding.listTopLayout.clearButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.listTopLayout.clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        binding.listTopLayout.clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same as the header clear button: both copies are emptied so requestList sees an
                // empty keyword.
                headerBinding.listTopLayout.searchEdit.setText("");
                binding.listTopLayout.searchEdit.setText("");
                showLoadingDialog();
                loadPage(1);
                KeyboardUtils.hideSoftInput(CostHomeActivity.this);
            }
        });

        binding.listTopLayout.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Pinned-copy search behaves exactly like the header-copy search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    showLoadingDialog();
                    requestList(1, "搜索");
                    return true;
                }
                return false;
            }
        });

        // One listener serves both filter-bar copies, so the same dialog and selection logic runs
        // wherever the user tapped.
        View.OnClickListener statusOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ListDialog listDialog = new ListDialog<StatusEntity>(CostHomeActivity.this);
                listDialog.setMessage("请选择").setItems(statusEntities).setTextConverter(new ListDialog.TextConverter<StatusEntity>()
                {
                    @Override
                    public String convert(StatusEntity data)
                    {
                        return data.getName();
                    }
                }).setItemClickListener(new ListDialog.ItemClickListener<StatusEntity>()
                {
                    @Override
                    public void onItemClick(ListDialog dialog, int position, String name, StatusEntity data)
                    {
                        dialog.dismiss();
                        // Picking the option already applied only closes the dialog; otherwise the
                        // old option is deselected so at most one status shows as selected.
                        if (currentStatusEntity != null)
                        {
                            // Status values are compared as plain ints, e.g. choosing "本月未催" (0)
                            // while "近7天未催" (1) is applied goes on to reload.
                            if (currentStatusEntity.getValue() == data.getValue())
                            {
                                return;
                            }
                            else
                            {
                                currentStatusEntity.setSelect(false);
                            }
                        }
                        currentStatusEntity = data;
                        currentStatusEntity.setSelect(true);
                        // Both labels and the overall filter highlight are refreshed before
                        // reloading page 1 with the new status.
                        updateStatusText();
                        updateFilterHighlight();
                        showLoadingDialog();
                        requestList(1, "未催筛选");
                    }
                }).show();
            }
        };

        headerBinding.listTopLayout.statusLayout.setOnClickListener(statusOnClickListener);
        binding.listTopLayout.statusLayout.setOnClickListener(statusOnClickListener);


        View.OnClickListener tagOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // tagEntities holds the "all" entry plus whatever tags handleGetTagsEvent has
                // appended; if the tag request has not answered yet, only "全部" is offered.
                ListDialog listDialog = new ListDialog<TagEntity>(CostHomeActivity.this);
                listDialog.setMessage("请选择").setItems(tagEntities).setTextConverter(new ListDialog.TextConverter<TagEntity>()
                {
                    @Override
                    public String convert(TagEntity data)
                    {
                        return data.getTagName();
                    }
                }).setItemClickListener(new ListDialog.ItemClickListener<TagEntity>()
                {
                    @Override
                    public void onItemClick(ListDialog dialog, int position, String name, TagEntity data)
                    {
                        dialog.dismiss();

                        if (currentTagEntity != null)
                        {
                            // Tags are matched by tag code with equals, so a fresh entity with the
                            // same code counts as the applied one and causes no reload.
                            if (currentTagEntity.getTagCode().equals(data.getTagCode()))
                            {
                                return;
                            }
                            else
                            {
                                currentTagEntity.setSelect(false);
                            }
                        }
                        currentTagEntity = data;
                        currentTagEntity.setSelect(true);
                        updateTagText();
                        updateFilterHighlight();
                        showLoadingDialog();
                        requestList(1, "标签筛选");
                    }
                }).show();
            }
        };

        headerBinding.listTopLayout.tagLayout.setOnClickListener(tagOnClickListener);
        binding.listTopLayout.tagLayout.setOnClickListener(tagOnClickListener);

        // Sets the initial labels from the defaults: the status label shows "近7天未催" in bold, the
        // tag label shows the "标签" display name in the normal face, and the filter label is bold
        // because status 1 is not the "all" value.
        updateStatusText();
        updateTagText();
        updateFilterHighlight();

        //排序
        View.OnClickListener sortOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ListDialog listDialog = new ListDialog<SortEntity>(CostHomeActivity.this);
                listDialog.setMessage("请选择").setItems(sortEntities).setTextConverter(new ListDialog.TextConverter<SortEntity>()
                {
                    @Override
                    public String convert(SortEntity data)
                    {
                        return data.getName();
                    }
                }).setItemClickListener(new ListDialog.ItemClickListener<SortEntity>()
                {
                    @Override
                    public void onItemClick(ListDialog dialog, int position, String name, SortEntity data)
                    {
                        dialog.dismiss();
                        // Sort options have no select flag, so only the value is compared;
                        // choosing the applied sort closes the dialog without a request.
                        if (currentSortEntity != null)
                        {
                            if (currentSortEntity.getValue() == data.getValue())
                            {
                                return;
                            }
                        }
                        currentSortEntity = data;
                        showLoadingDialog();
                        requestList(1, "排序");
                    }
                }).show();
            }
        };

        headerBinding.listTopLayout.sortLayout.setOnClickListener(sortOnClickListener);
        binding.listTopLayout.sortLayout.setOnClickListener(sortOnClickListener);


        // The sort label is styled as selected in both copies from the start and is never
        // un-styled, since some sort order is always applied.
        headerBinding.listTopLayout.sortText.setSelected(true);
        headerBinding.listTopLayout.sortText.setTypeface(Typeface.DEFAULT_BOLD);
        headerBinding.listTopLayout.sortIcon.setSelected(true);

        binding.listTopLayout.sortText.setSelected(true);
        binding.listTopLayout.sortText.setTypeface(Typeface.DEFAULT_BOLD);
        binding.listTopLayout.sortIcon.setSelected(true);

        // The three item listeners change only the draft fields and redraw the dialog lists; the
        // applied filter stays as it was until the confirm button copies the drafts over.
        filterStatusItemClickListener = new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Object tag = view.getTag();
                // costFilterDialog is null once the dialog has been dismissed, which turns late
                // clicks into no-ops.
                if (tag != null && tag instanceof StatusEntity && costFilterDialog != null)
                {
                    StatusEntity data = (StatusEntity) tag;

                    if (currentFilterStatusEntity != null)
                    {
                        if (currentFilterStatusEntity.getValue() == data.getValue())
                        {
                            return;
                        }
                        else
                        {
                            currentFilterStatusEntity.setSelect(false);
                        }
                    }
                    currentFilterStatusEntity = data;
                    currentFilterStatusEntity.setSelect(true);
                    costFilterDialog.refreshStatusList();
                }
            }
        };


        filterTagItemClickListener = new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Object tag = view.getTag();
                if (tag != null && tag instanceof TagEntity && costFilterDialog != null)
                {
                    TagEntity data = (TagEntity) tag;
                    if (currentFilterTagEntity != null)
                    {
                        if (currentFilterTagEntity.getTagCode().equals(data.getTagCode()))
                        {
                            return;
                        }
                        else
                        {
                            currentFilterTagEntity.setSelect(false);
                        }
                    }
                    currentFilterTagEntity = data;
                    currentFilterTagEntity.setSelect(true);
                    costFilterDialog.refreshTagList();
                }
            }
        };

        // Choosing a preset amount range clears both typed amount fields. The text watchers act
        // only on non-empty text, so clearing the fields does not undo the preset that was just
        // chosen.
        filterMoneyItemClickListener = new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Object tag = view.getTag();
                if (tag != null && tag instanceof MoneyEntity && costFilterDialog != null)
                {
                    MoneyEntity data = (MoneyEntity) tag;
                    if (currentFilterMoneyEntity != null)
                    {
                        if (currentFilterMoneyEntity.getValue() == data.getValue())
                        {
                            return;
                        }
                        else
                        {
                            currentFilterMoneyEntity.setSelect(false);
                        }
                    }
                    currentFilterMoneyEntity = data;
                    currentFilterMoneyEntity.setSelect(true);
                    costFilterDialog.refreshMoneyList();
                    // Preset and typed amounts exclude each other: selecting a preset wipes the
                    // typed pair, and typing wipes the preset (see the watchers below).
                    costFilterDialog.setSecondText(null);
                    costFilterDialog.setFirstText(null);
                }
            }
        };

        // Typing any non-empty minimum amount drops the selected preset amount from the draft, so
        // requestList sends either a preset money value or a typed range, not both.
        minMoneyTextWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {


            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // An empty result, including a cleared field, leaves the preset selection
                // untouched.
                String s = editable == null ? null : (editable.toString());
                if (!TextUtils.isEmpty(s))
                {
                    if (currentFilterMoneyEntity != null)
                    {
                        currentFilterMoneyEntity.setSelect(false);
                        currentFilterMoneyEntity = null;
                        costFilterDialog.refreshMoneyList();
                    }
                }
            }
        };

        // Same rule for the maximum amount field: non-empty text removes the preset amount
        // selection from the draft.
        maxMoneyTextWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String s = editable == null ? null : (editable.toString());
                if (!TextUtils.isEmpty(s))
                {
                    if (currentFilterMoneyEntity != null)
                    {
                        currentFilterMoneyEntity.setSelect(false);
                        currentFilterMoneyEntity = null;
                        costFilterDialog.refreshMoneyList();
                    }
                }
            }
        };

        // Reset changes only the drafts and dialog fields: status and tag go back to their "all"
        // entries, the preset amount and both typed amounts are cleared. Nothing is requested
        // until the confirm button is pressed.
        filterResetOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (costFilterDialog == null)
                {
                    return;
                }

                if (currentFilterStatusEntity != null)
                {
                    currentFilterStatusEntity.setSelect(false);
                }
                // allStatusEntity and allTagEntity are assigned in initDefaultFilterData before
                // any dialog can open, so they are non-null here.
                currentFilterStatusEntity = allStatusEntity;
                currentFilterStatusEntity.setSelect(true);
                costFilterDialog.refreshStatusList();

                if (currentFilterTagEntity != null)
                {
                    currentFilterTagEntity.setSelect(false);
                }
                currentFilterTagEntity = allTagEntity;
                currentFilterTagEntity.setSelect(true);
                costFilterDialog.refreshTagList();

                if (currentFilterMoneyEntity != null)
                {
                    currentFilterMoneyEntity.setSelect(false);
                }
                currentFilterMoneyEntity = null;
                costFilterDialog.setFirstText(null);
                costFilterDialog.setSecondText(null);
                costFilterDialog.refreshMoneyList();
            }
        };
        // Confirm moves each draft into the applied field, deselecting the old applied entity
        // first so that only the newly applied option keeps its select flag.
        filterConfirmOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (costFilterDialog == null)
                {
                    return;
                }
                if (currentStatusEntity != null)
                {
                    currentStatusEntity.setSelect(false);
                }
                // A null draft makes the applied selection null as well; requestList then sends -1
                // for status, or no tag code, for that field.
                currentStatusEntity = currentFilterStatusEntity;
                if (currentStatusEntity != null)
                {
                    currentStatusEntity.setSelect(true);
                }

                if (currentTagEntity != null)
                {
                    currentTagEntity.setSelect(false);
                }
                currentTagEntity = currentFilterTagEntity;
                if (currentTagEntity != null)
                {
                    currentTagEntity.setSelect(true);
                }

                if (currentMoneyEntity != null)
                {
                    currentMoneyEntity.setSelect(false);
                }
                currentMoneyEntity = currentFilterMoneyEntity;
                if (currentMoneyEntity != null)
                {
                    currentMoneyEntity.setSelect(true);
                }

                // The amounts are read before dismiss, because the dismiss listener sets
                // costFilterDialog to null. The second field feeds the minimum and the first field
                // the maximum.
                filterMinAmount = costFilterDialog.getSecondText();
                filterMaxAmount = costFilterDialog.getFirstText();

                costFilterDialog.dismiss();
                // Labels and highlight are refreshed from the newly applied values before page 1
                // is requested with the "综合筛选" source label.
                updateStatusText();
                updateTagText();
                updateFilterHighlight();
                showLoadingDialog();
                requestList(1, "综合筛选");

            }
        };

        // Runs on every dismissal, whether through confirm or by cancelling: applied entities get
        // setSelect(true), then each draft gets setSelect(false) and is set to null, and the
        // dialog reference is dropped so the item listeners stop acting.
        onDismissListener = new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (currentStatusEntity != null)
                {
                    currentStatusEntity.setSelect(true);
                }
                if (currentFilterStatusEntity != null)
                {
                    currentFilterStatusEntity.setSelect(false);
                    currentFilterStatusEntity = null;
                }

                if (currentTagEntity != null)
                {
                    currentTagEntity.setSelect(true);
                }
                if (currentFilterTagEntity != null)
                {
                    currentFilterTagEntity.setSelect(false);
                    currentFilterTagEntity = null;
                }

                if (currentMoneyEntity != null)
                {
                    currentMoneyEntity.setSelect(true);
                }
                if (currentFilterMoneyEntity != null)
                {
                    currentFilterMoneyEntity.setSelect(false);
                    currentFilterMoneyEntity = null;
                }

                costFilterDialog = null;
            }
        };

        // Opening the filter seeds each draft from the applied selection and builds a new
        // CostFilterDialog each time, attaching the shared listeners and watchers created above.
        View.OnClickListener fiterOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                currentFilterStatusEntity = currentStatusEntity;
                if (currentFilterStatusEntity != null)
                {
                    currentFilterStatusEntity.setSelect(true);
                }

                currentFilterTagEntity = currentTagEntity;
                if (currentFilterTagEntity != null)
                {
                    currentFilterTagEntity.setSelect(true);
                }

                currentFilterMoneyEntity = currentMoneyEntity;
                if (currentFilterMoneyEntity != null)
                {
                    currentFilterMoneyEntity.setSelect(true);
                }

                costFilterDialog = new CostFilterDialog(CostHomeActivity.this);

                costFilterDialog.setStatusItemClickListener(filterStatusItemClickListener);
                costFilterDialog.setTagItemClickListener(filterTagItemClickListener);
                costFilterDialog.setMoneyItemClickListener(filterMoneyItemClickListener);
                costFilterDialog.setSecondaryClickListener(filterResetOnClickListener);
                costFilterDialog.setPrimaryClickListener(filterConfirmOnClickListener);
                costFilterDialog.addSecondTextWatcher(minMoneyTextWatcher);
                // The watchers are paired with the fields the same way confirm reads them: the
                // second field is the minimum and the first field the maximum.
                costFilterDialog.addFirstTextWatcher(maxMoneyTextWatcher);

                costFilterDialog.setStatusData(statusEntities);
                costFilterDialog.setTagData(tagEntities);
                // moneyEntities is null until the amount options have been loaded, so the dialog
                // may receive null here.
                costFilterDialog.setMoneyData(moneyEntities);
                costFilterDialog.setOnDismissListener(onDismissListener);
                costFilterDialog.show();
            }
        };

        headerBinding.listTopLayout.filterLayout.setOnClickListener(fiterOnClickListener);
        binding.listTopLayout.filterLayout.setOnClickListener(fiterOnClickListener);

        //批量
        binding.batchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Batch urging opens a separate routed screen; the button's visibility is driven
                // by handleGetBlockSmsSwitchEvent.
                EventTracker.trackEvent("EVA_BatchExpeditingClick");
                ARouter.getInstance().build("/cost/batch").navigation();
            }
        });
    }

    /**
     * Created in initView and reused by every CostFilterDialog instance, so the listeners can
     * reach the drafts and whichever dialog costFilterDialog currently points to.
     */
    private BaseQuickAdapter.OnItemClickListener filterStatusItemClickListener;
    private BaseQuickAdapter.OnItemClickListener filterTagItemClickListener;
    private BaseQuickAdapter.OnItemClickListener filterMoneyItemClickListener;
    private TextWatcher minMoneyTextWatcher;
    private TextWatcher maxMoneyTextWatcher;
    private View.OnClickListener filterResetOnClickListener;
    private View.OnClickListener filterConfirmOnClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Builds the fixed status and sort choices and the initial tag list. Status values run from -1
     * ("全部") to 5 and are sent to the server as-is, so their order and values must match what the
     * model expects.
     */
    private void initDefaultFilterData()
    {
        statusEntities = new ArrayList<>();
        StatusEntity all = new StatusEntity();
        all.setValue(-1);
        all.setName("全部");
        // The display name is what updateStatusText shows for this entity, so the bar reads "催费行为"
        // rather than "全部" when no status filter is applied.
        all.setDisplayName("催费行为");
        allStatusEntity = all;
        statusEntities.add(allStatusEntity);

        StatusEntity statusEntity_1 = new StatusEntity();
        statusEntity_1.setValue(0);
        statusEntity_1.setName("本月未催");
        statusEntities.add(statusEntity_1);

        StatusEntity statusEntity_2 = new StatusEntity();
        statusEntity_2.setValue(1);
        statusEntity_2.setName("近7天未催");
        // The default status is value 1 ("近7天未催"), selected from the start so the first list
        // request is already filtered.
        statusEntity_2.setSelect(true);
        currentStatusEntity = statusEntity_2;
        statusEntities.add(statusEntity_2);

        StatusEntity statusEntity_3 = new StatusEntity();
        statusEntity_3.setValue(2);
        statusEntity_3.setName("近3天未催");
        statusEntities.add(statusEntity_3);

        StatusEntity statusEntity_4 = new StatusEntity();
        statusEntity_4.setValue(3);
        statusEntity_4.setName("今天未催");
        statusEntities.add(statusEntity_4);

        StatusEntity statusEntity_5 = new StatusEntity();
        statusEntity_5.setValue(4);
        statusEntity_5.setName("近7天已催");
        statusEntities.add(statusEntity_5);

        StatusEntity statusEntity_6 = new StatusEntity();
        statusEntity_6.setValue(5);
        statusEntity_6.setName("本月已催");
        statusEntities.add(statusEntity_6);


        tagEntities = new ArrayList<>();
        allTagEntity = new TagEntity();
        allTagEntity.setTagCode("-1");
        allTagEntity.setTagName("全部");
        allTagEntity.setDisplayName("标签");
        tagEntities.add(allTagEntity);
        // Only the "all" tag exists until handleGetTagsEvent appends the server tags after it.
        currentTagEntity = allTagEntity;

        sortEntities = new ArrayList<>();
        SortEntity sort_1 = new SortEntity();
        sort_1.setValue(0);
        sort_1.setName("近期未催费优先");
        sortEntities.add(sort_1);


        SortEntity sort_2 = new SortEntity();
        sort_2.setValue(1);
        sort_2.setName("未缴金额降序");
        sortEntities.add(sort_2);


        SortEntity sort_3 = new SortEntity();
        sort_3.setValue(2);
        sort_3.setName("按楼栋排序");
        sortEntities.add(sort_3);

        // The default sort is the building order (value 2), not the first item in the list.
        currentSortEntity = sort_3;

    }

    private void updateFilterHighlight()
    {
        // The filter label is plain only when nothing is narrowed: status -1, tag "-1", no typed
        // amounts and no preset amount. With the default status 1 the label is bold, as it is
        // after the user types just a minimum of 100.
        boolean isDefaultFilter =
            currentStatusEntity != null && currentStatusEntity.getValue() == -1
                && currentTagEntity != null && currentTagEntity.getTagCode().equals("-1")
                && TextUtils.isEmpty(filterMaxAmount)
                && TextUtils.isEmpty(filterMinAmount)
                && currentMoneyEntity == null;

        if (isDefaultFilter)
        {
            headerBinding.listTopLayout.filterText.setSelected(false);
            headerBinding.listTopLayout.filterText.setTypeface(Typeface.DEFAULT);
            headerBinding.listTopLayout.filterIcon.setSelected(false);

            binding.listTopLayout.filterText.setSelected(false);
            binding.listTopLayout.filterText.setTypeface(Typeface.DEFAULT);
            binding.listTopLayout.filterIcon.setSelected(false);
        }
        else
        {
            headerBinding.listTopLayout.filterText.setSelected(true);
            headerBinding.listTopLayout.filterText.setTypeface(Typeface.DEFAULT_BOLD);
            headerBinding.listTopLayout.filterIcon.setSelected(true);

            binding.listTopLayout.filterText.setSelected(true);
            binding.listTopLayout.filterText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.listTopLayout.filterIcon.setSelected(true);
        }
    }

    /**
     * Prefers the display name and falls back to the name; only the "all" entity defines a display
     * name, so the bar shows "催费行为" for "all" and the option name otherwise.
     */
    private void updateStatusText()
    {
        if ((currentStatusEntity == null))
        {
            return;
        }
        String text;
        if (!TextUtils.isEmpty(currentStatusEntity.getDisplayName()))
        {

            text = currentStatusEntity.getDisplayName();
        }
        else
        {
            text = currentStatusEntity.getName();
        }
        headerBinding.listTopLayout.statusText.setText(text);
        binding.listTopLayout.statusText.setText(text);

        // Value -1 is styled as not selected, so the bar shows an active status filter in bold.
        if (currentStatusEntity.getValue() == -1)
        {
            headerBinding.listTopLayout.statusText.setSelected(false);
            headerBinding.listTopLayout.statusText.setTypeface(Typeface.DEFAULT);
            headerBinding.listTopLayout.statusIcon.setSelected(false);

            binding.listTopLayout.statusText.setSelected(false);
            binding.listTopLayout.statusText.setTypeface(Typeface.DEFAULT);
            binding.listTopLayout.statusIcon.setSelected(false);

        }
        else
        {
            headerBinding.listTopLayout.statusText.setSelected(true);
            headerBinding.listTopLayout.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            headerBinding.listTopLayout.statusIcon.setSelected(true);

            binding.listTopLayout.statusText.setSelected(true);
            binding.listTopLayout.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.listTopLayout.statusIcon.setSelected(true);
        }

    }

    /**
     * Same rule as updateStatusText: the "all" tag shows its display name "标签" in the normal face,
     * and any real tag shows its tag name in bold.
     */
    private void updateTagText()
    {
        if ((currentTagEntity == null))
        {
            return;
        }
        String text;
        if (!TextUtils.isEmpty(currentTagEntity.getDisplayName()))
        {

            text = currentTagEntity.getDisplayName();
        }
        else
        {
            text = currentTagEntity.getTagName();
        }
        headerBinding.listTopLayout.tagText.setText(text);
        binding.listTopLayout.tagText.setText(text);

        if (currentTagEntity.getTagCode().equals("-1"))
        {
            headerBinding.listTopLayout.tagText.setSelected(false);
            headerBinding.listTopLayout.tagText.setTypeface(Typeface.DEFAULT);
            headerBinding.listTopLayout.tagIcon.setSelected(false);

            binding.listTopLayout.tagText.setSelected(false);
            binding.listTopLayout.tagText.setTypeface(Typeface.DEFAULT);
            binding.listTopLayout.tagIcon.setSelected(false);
        }
        else
        {
            headerBinding.listTopLayout.tagText.setSelected(true);
            headerBinding.listTopLayout.tagText.setTypeface(Typeface.DEFAULT_BOLD);
            headerBinding.listTopLayout.tagIcon.setSelected(true);

            binding.listTopLayout.tagText.setSelected(true);
            binding.listTopLayout.tagText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.listTopLayout.tagIcon.setSelected(true);
        }

    }

    private boolean isIdle()
    {
        // True only when none of the three tracked requests is in progress; an untracked request
        // such as tags or sync status does not affect it.
        return !isRequestlistData && !isRequestAutoStatus && !isRequestDashBoard;

    }

    private void finishLoading()
    {
        // Each handler clears its own flag and then calls this, so only the last of the three to
        // finish stops the spinner. For example, after refreshAll the dashboard may answer first
        // (nothing happens), then the list (still waiting for auto status), then the auto status,
        // which finishes.
        if (isIdle())
        {
            binding.refreshLayout.finishRefresh();
            // The no-more-data state is reset first, so a refresh that brings back a full page
            // re-enables load-more after an earlier end-of-list.
            binding.refreshLayout.resetNoMoreData();
            if (hasNextPage)
            {
                binding.refreshLayout.finishLoadMore();

            }
            else
            {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Also closes the loading dialog that search, filter and clear actions open before
            // requestList.
            hideLoadingDialog();
        }
    }

    private void loadPage(int pageNum)
    {
        // Plain page loads (load-more, refresh, clear) send an empty source label; user filter
        // actions pass their own label to requestList.
        requestList(pageNum, "");
    }

    private void requestList(int pageNum, String from)
    {
        // The keyword is read only from the header copy of the search field, which the text
        // watchers keep equal to the pinned copy.
        String keyword = headerBinding.listTopLayout.searchEdit.getText().toString();
        int sort = currentSortEntity == null ? -1 : currentSortEntity.getValue();
        int status = currentStatusEntity == null ? -1 : currentStatusEntity.getValue();
        // The "all" tag code "-1" becomes null, so no tag filter is sent; a null sort or status
        // becomes -1 instead.
        String tagCode = currentTagEntity == null || currentTagEntity.getTagCode().equals("-1") ? null : currentTagEntity.getTagCode();
        // A null preset amount is sent when the user typed a range; the typed bounds travel
        // separately as filterMaxAmount and filterMinAmount.
        String money = currentMoneyEntity == null ? null : currentMoneyEntity.getValue();

        model.getUrgingFeeInfo(pageNum, PAGE_SIZE, keyword,false, sort, status, tagCode, money, filterMaxAmount, filterMinAmount, from);

    }

    private void refreshAll()
    {
        // The three requests run in parallel; each sets its flag when the model reports it
        // started, so finishLoading waits for all of them.
        model.getCostAutoStatus();
        model.getCostDashBoard();
        loadPage(1);
    }

    /**
     * 是否有下一页
     */
    public boolean hasMorePages(PageEntity<CostEntity> data)
    {
        // A page is taken as possibly not the last when it came back full: with PAGE_SIZE 10, a
        // page of 10 items gives true and a page of 7 gives false. When the total is an exact
        // multiple of 10, one extra load-more returns an empty page, which then gives false.
        List<CostEntity> list = data == null ? null : data.getContent();
        int size = list == null ? 0 : list.size();
        return size >= PAGE_SIZE;
    }

    @Override
    public String getStatisticsName()
    {
        return "移动端-催费-新催费首页";
    }

    @Override
    public int getStatisticsLevel()
    {
        return 2;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBlockSmsSwitchEvent(GetBlockSmsSwitchEvent event)
    {
        if (isDestroy())
        {
            return;
        }
        // A true switch value shows the auto-urging entry and the batch button; false or null
        // hides both. The 2147483644 branch only shows the event message.
        switch (event.getType())
        {
            case 2147483645:
                Boolean data = event.getData();
                if (data != null && data.booleanValue())
                {
                    headerBinding.bottomLeftLayout.setVisibility(View.VISIBLE);
                    binding.batchButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    headerBinding.bottomLeftLayout.setVisibility(View.GONE);
                    binding.batchButton.setVisibility(View.GONE);
                }
                break;
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }
    }

    // 标签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCostTagDescEvent(GetCostTagDescEvent event)
    {

        if (isDestroy())
        {
            return;
        }

        // The loading dialog is opened in the 2147483646 branch and closed in each of the other
        // two handled branches.
        switch (event.getType())
        {
            case 2147483646:
                showLoadingDialog();
                break;

            case 2147483645:
                String tagDesc = event.getData();
                showTagDescDialog(tagDesc);
                hideLoadingDialog();
                break;

            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;

            default:
                break;

        }

    }

    private void showTagDescDialog(String tagDesc)
    {
        // A plain informational dialog: the OK button dismisses it and cancel does nothing extra.
        CommonDialog dialog = new CommonDialog(this, true);
        dialog.setTitle(R.string.plus_cost_home_tags_desc_dialog_title);
        dialog.setContentText(tagDesc);
        dialog.setOkText(R.string.plus_cost_home_tags_desc_dialog_ok);
        dialog.setListener(new CommonDialog.CommonDialogListener()
        {
            @Override
            public void onOk(CommonDialog commonDialog)
            {
                commonDialog.dismiss();
            }

            @Override
            public void onCancel(CommonDialog commonDialog)
            {

            }
        });
        dialog.show();
    }

    // 催费列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUrgingFeeInfoEvent(GetUrgingFeeInfoEvent event)
    {

        if (isDestroy())
        {
            return;
        }

        // The page number comes from the event, not from currentPageNum, so each result is applied
        // as the page it actually answered.
        int pageNum = event.getPageNum();
        switch (event.getType())
        {
            case 2147483646:
                isRequestlistData = true;
                break;

            case 2147483645:
                isRequestlistData = false;
                currentPageNum = pageNum;
                // hasNextPage is decided before the list is applied; finishLoading then uses it to
                // pick between finishLoadMore and the no-more-data footer.
                hasNextPage = hasMorePages((PageEntity) (event.getData()));

                CostPageEntity<CostEntity> data = (CostPageEntity<CostEntity>) event.getData();
                List<CostEntity> list = data == null ? null : data.getContent();
                CostPageEntity.ExtendEntity extend = data == null ? null : data.getExtend();
                int size = list == null ? 0 : list.size();


                // Page 1 replaces the whole list and the count label. With extend reporting 12
                // arrears houses out of 80, both copies show "（12/80）"; a missing extend shows
                // "（0/0）".
                if (pageNum == 1)
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("（");
                    sb.append(extend == null ? 0 : extend.getArrearsHouses());
                    sb.append("/");
                    sb.append(extend == null ? 0 : extend.getTotalHouses());
                    sb.append("）");
                    headerBinding.listTopLayout.countText.setText(sb.toString());
                    binding.listTopLayout.countText.setText(sb.toString());
                    adapter.setNewData(list);
                    // The header divider is visible only when page 1 is empty.
                    if (size <= 0)
                    {
                        headerBinding.divider.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        headerBinding.divider.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Later pages append to the adapter's existing list; an empty or null page
                    // adds nothing but still updates currentPageNum and hasNextPage.
                    if (list != null && !(list.isEmpty()))
                    {
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
                finishLoading();
                break;

            case 2147483644:
                // A failed request leaves currentPageNum unchanged, so the next load-more asks for
                // the same page again.
                isRequestlistData = false;
                finishLoading();
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }

    }

    //催费自动化状态提示语和状态图标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCostAutoStatusEvent(GetCostAutoStatusEvent event)
    {

        if (isDestroy())
        {
            return;
        }

        switch (event.getType())
        {
            case 2147483646:
                isRequestAutoStatus = true;
                break;

            case 2147483645:
                isRequestAutoStatus = false;
                // The entity is stored as the icon's tag so the close click in initView can send
                // its job status; when nothing is to be shown the tag is cleared so the icon click
                // does nothing.
                CostAutoStatusEntity data = event.getData();
                if (data != null && data.isShow())
                {
                    headerBinding.iconImage.setTag(data);
                    headerBinding.iconLayout.setVisibility(View.VISIBLE);
                    headerBinding.iconText.setText(data.getStatusMsg());
                }
                else
                {
                    headerBinding.iconImage.setTag(null);
                    headerBinding.iconLayout.setVisibility(View.GONE);
                }
                finishLoading();
                break;

            case 2147483644:
                isRequestAutoStatus = false;
                finishLoading();
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloseCostAutoStatusEvent(CloseCostAutoStatusEvent event)
    {
        if (isDestroy())
        {
            return;
        }
        // Only the type is read; the banner was already hidden by the icon click, and no outcome
        // changes the screen.
        event.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventCallCostSuccess(CallCostSuccessEvent event)
    {
        if (isDestroy())
        {
            return;
        }
        // A successful urging reported elsewhere reloads the dashboard, auto status and first page
        // so counts and rows stay current.
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCostAutoTipsEvent(GetCostAutoTipsEvent event)
    {

        if (isDestroy())
        {
            return;
        }

        // Every path through this handler ends in a sync status check: at once in the 2147483644
        // branch or when the tips are not to be displayed, otherwise when the tips dialog is
        // dismissed.
        switch (event.getType())
        {
            case 2147483644:
                model.getSynArrearsStatus("TAG_INIT_CHECK_SYNC");
                break;

            case 2147483645:
                CostAutoTipsEntity data = event.getData();
                boolean isDisplay = data != null ? data.isDisplay() : false;
                if (isDisplay)
                {
                    showAutoTipsDialog(data.getRemindMsg());
                    // Recorded as soon as the dialog is shown, separately from the "no longer
                    // remind" choice made with the dialog's checkbox.
                    model.markAutoTipsShown();
                }
                else
                {
                    model.getSynArrearsStatus("TAG_INIT_CHECK_SYNC");
                }
                break;
            default:
                break;
        }

    }

    private void showAutoTipsDialog(String messge)
    {
        CostAutoTipsDialog dialog = new CostAutoTipsDialog(this);
        dialog.setMessage(messge);
        dialog.setConfirmClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only a checked checkbox stops future tips; confirming without it just closes the
                // dialog.
                if (dialog.isTipsSelected())
                {
                    model.setAutoTipsNoLongerRemind();
                }
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // Runs however the dialog closes, so the deferred sync check from onCreate always
                // follows the tips dialog.
                model.getSynArrearsStatus("TAG_INIT_CHECK_SYNC");
            }
        });

        dialog.show();
    }

    private void dismissSyncDialog()
    {
        if (costSyncDialog != null)
        {
            costSyncDialog.dismiss();
            costSyncDialog = null;
        }
        // The mask is hidden even when no dialog exists, so repeated calls are harmless.
        binding.maskView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCostDashBoardEvent(GetCostDashBoardEvent event)
    {

        if (isDestroy())
        {
            return;
        }

        switch (event.getType())
        {
            case 2147483646:
                isRequestDashBoard = true;
                break;

            case 2147483645:
                isRequestDashBoard = false;
                CostDashBoardEntity data = event.getData();
                if (data != null && data.isDashboardEnable())
                {
                    headerBinding.progressLayout.setVisibility(View.VISIBLE);
                    // The progress circle takes the rate cast to int while the label prints the
                    // full value, so a fractional rate such as 87.6 shows as progress 87 with the
                    // text "87.6%".
                    headerBinding.circularProgress.setProgress((int) data.getTotalRate());
                    headerBinding.summaryTitleText.setText(data.getTotalRate() + "%");
                    headerBinding.headerTitle.setText(String.valueOf(data.getTotalHouses()));
                    headerBinding.topLeftText.setText(String.valueOf(data.getArrearsHouses()));
                    headerBinding.bottomText.setText(String.valueOf(data.getTotalFee()));
                    headerBinding.summaryUnitText.setText(data.getDataTimeAt());
                }
                else
                {
                    // When the dashboard is disabled or missing, the whole progress block is
                    // hidden rather than left showing old numbers.
                    headerBinding.progressLayout.setVisibility(View.GONE);
                }

                finishLoading();
                break;

            case 2147483644:
                isRequestDashBoard = false;
                finishLoading();
                ToastUtils.showShort(event.getMessage());

                break;
            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetTagsEvent(GetTagsEvent event)
    {
        if (isDestroy())
        {
            return;
        }

        switch (event.getType())
        {
            case 2147483646:
                break;

            case 2147483645:
                List<TagEntity> data = (List<TagEntity>) event.getData();
                if (data != null && !(data.isEmpty()))
                {
                    // Server tags are appended after the initial "all" entry, so "全部" stays first
                    // in the tag dialog.
                    tagEntities.addAll(data);
                }
                break;

            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetArrearsAmountEvent(ArrearsAmountEvent event)
    {
        if (isDestroy())
        {
            return;
        }

        switch (event.getType())
        {
            case 2147483646:
                break;

            case 2147483645:
                // Replaces the amount options wholesale, possibly with null; filter dialogs opened
                // afterwards use this list.
                moneyEntities = (List<MoneyEntity>) event.getData();
                break;

            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    public void scheduleSyncCheck()
    {
        if (checkSyncStatusRunnable == null)
        {
            checkSyncStatusRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // The runnable can still fire after the activity is gone if it was not
                    // removed, so it checks isDestroy before touching the model.
                    if (isDestroy())
                    {
                        return;
                    }
                    if (model != null)
                    {
                        model.getSynArrearsStatus("TAG_INIT_CHECK_SYNC");
                    }
                }
            };
        }
        // Each call posts the same runnable again after a delay of 2000; the resulting status
        // event decides whether to schedule another round.
        HandlerUtils.postDelayed(checkSyncStatusRunnable, 2000);
    }

    public void cancelSyncCheck()
    {
        if (checkSyncStatusRunnable != null)
        {
            // Removing by instance works because scheduleSyncCheck posts the one runnable stored
            // in checkSyncStatusRunnable.
            HandlerUtils.removeCallbacks(checkSyncStatusRunnable);
        }
    }

    /**
     * 催费同步相关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSynArrearsStatusEvent(GetSynArrearsStatusEvent event)
    {
        if (isDestroy())
        {
            return;
        }

        // The outcome depends on the two flags: syncing and completed shows the dialog at 95 and
        // polls again; syncing and not completed only shows a toast; not syncing and completed
        // finishes any open dialog and may show the done toast; not syncing and not completed asks
        // whether to start an update.
        boolean completed = event.isCompleted();
        boolean syncing = event.isSyncing();
        switch (event.getType())
        {

            case 2147483646:
                // The loading dialog opens only when the check does not already report completed.
                if (!completed)
                {
                    showLoadingDialog();
                }
                break;

            case 2147483645:
            {
                hideLoadingDialog();
                if (syncing)
                {
                    if (completed)
                    {
                        showSyncDialog();
                        if (costSyncDialog != null)
                        {
                            // The sync dialog is held at 95 until a later poll sees the sync
                            // finished and dismissSyncDialogDelayed completes the bar.
                            costSyncDialog.setProgress(95);
                        }
                        scheduleSyncCheck();
                    }
                    else
                    {
                        ToastUtils.showShort("数据正在同步");
                    }
                }
                else
                {
                    if (completed)
                    {
                        if (costSyncDialog != null)
                        {
                            dismissSyncDialogDelayed();
                        }
                        // The mark is set to true in handleUpdateArraysEvent when this screen's
                        // update starts, so the done toast here appears only when such a mark is
                        // still set, and the mark is cleared afterwards so it is shown once.
                        boolean hasUpdateArrearsMark = model.getUpdateArrearsMark(this.getApplicationContext());
                        Log.i("updateArrears", "getUpdateArrearsMark :" + hasUpdateArrearsMark);
                        if (hasUpdateArrearsMark)
                        {
                            ToastUtils.showShort("数据同步完成");
                        }
                        model.setUpdateArrearsMark(this.getApplicationContext(), false);
                    }
                    else
                    {
                        final CommonDialog commonDialog = new CommonDialog(this);
                        commonDialog.setContentText(this.getResources().getString(R.string.plus_cost_main_sync_tips));
                        commonDialog.setListener(new CommonDialog.CommonDialogListener()
                        {
                            @Override
                            public void onOk(CommonDialog commonDialog1)
                            {
                                // Starting the update passes this screen's uuid, so the events
                                // that follow pass the uuid check in handleUpdateArraysEvent.
                                model.updateArrears(uuid, "数据同步");
                                commonDialog1.dismiss();
                            }

                            @Override
                            public void onCancel(CommonDialog commonDialog)
                            {
                                commonDialog.dismiss();
                            }
                        });
                        commonDialog.show();
                    }
                    // Once the answer says sync is not running, polling stops whichever of the two
                    // sub-cases ran.
                    cancelSyncCheck();
                }
            }
            break;

            case 2147483644:
                hideLoadingDialog();
                // In this branch polling continues only when the event still reports completed;
                // otherwise no further check is scheduled.
                if (completed)
                {
                    scheduleSyncCheck();
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateArrearsEvent(UpdateArrearsEvent event)
    {
        if (isDestroy())
        {
            return;
        }
        //非同一批数据
        if ((!TextUtils.isEmpty(uuid)) && !uuid.equals(event.getUuid()))
        {
            return;
        }

        switch (event.getType())
        {
            case 2147483646:
                // The mark set here lets a later status check in handleGetSynArrearsStatusEvent
                // show the done toast even if this screen misses the final update event.
                model.setUpdateArrearsMark(this.getApplicationContext(), true);
                showSyncDialog();
                break;

            case 2147483645:
                model.setUpdateArrearsMark(this.getApplicationContext(), false);
                ToastUtils.showShort("数据同步完成");
                // After the update finishes, the list and dashboard are reloaded and the dialog
                // closes after showing a full bar.
                binding.refreshLayout.autoRefresh();
                dismissSyncDialogDelayed();
                break;

            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                // On failure the dialog closes at once, without the completion animation.
                dismissSyncDialog();
                break;
        }
    }


    private void showSyncDialog()
    {
        // Showing a dialog on a finishing or destroyed activity would fail, so the call returns
        // instead.
        if (isFinishing() || isDestroy())
        {
            return;
        }
        if (costSyncDialog == null)
        {
            costSyncDialog = new CostSyncDialog(this);
        }

        // An already visible dialog is left alone, so repeated 2147483646 events or polls do not
        // stack dialogs or re-show the mask.
        if (!costSyncDialog.isShowing())
        {
            costSyncDialog.setHideClickListener(costSyncHideButtonOnClickListener);
            costSyncDialog.show();
            binding.maskView.setVisibility(View.VISIBLE);
        }
    }

    private void dismissSyncDialogDelayed()
    {
        if (costSyncDialog != null)
        {
            // The bar is filled first so the user sees it complete before the dialog closes after
            // a delay of 600.
            costSyncDialog.completeProgress();
        }
        HandlerUtils.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // This runnable is not removed in onDestroy, so it checks isDestroy itself before
                // closing the dialog.
                if (isDestroy())
                {
                    return;
                }
                dismissSyncDialog();
            }
        }, 600);
    }

}
