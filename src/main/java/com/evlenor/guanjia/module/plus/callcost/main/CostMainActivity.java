/*
 * Shows the paged list of unpaid call-cost bills and lets the user filter, sort, search,
 * batch-select and send bulk reminders, plus start a data sync. Each list request goes through
 * CostMainModel, and its results are handled only in the EventBus subscriber methods. Those
 * methods update the adapter, the paging state, the selection footer and the sync dialog. Filter
 * choices are copied into temporary fields while CostFilterDialog is open and written back to the
 * current fields on confirm. Sync status is polled every 2000 ms by one reused Runnable until a
 * status event cancels it.
 */
package com.evlenor.guanjia.module.plus.callcost.main;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.handler.HandlerUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidGenerator;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.statistics.track.EventTracker;
import com.evlenor.guanjia.statistics.track.EventTracker2;
import com.evlenor.guanjia.databinding.PlusCostMainActivityBinding;
import com.evlenor.guanjia.business.plus.callcost.common.CallCostManager;
import com.evlenor.guanjia.business.plus.callcost.common.event.CallCostSuccessEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.PushCallCostEvent;
import com.evlenor.guanjia.module.plus.callcost.add.CostAddActivity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostPageEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.SortEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.StatusEntity;
import com.evlenor.guanjia.module.plus.callcost.common.view.CostFilterDialog;
import com.evlenor.guanjia.module.plus.callcost.main.event.ArrearsAmountEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetSynArrearsStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetUrgingFeeInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.UpdateArrearsEvent;
import com.evlenor.guanjia.module.plus.callcost.main.model.CostMainModel;
import com.evlenor.guanjia.module.plus.callcost.main.view.CostMainAdapter;
import com.evlenor.guanjia.module.plus.callcost.main.view.CostSyncDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cost/list")
public class CostMainActivity extends BaseActivity {

    /**
     * Used as the tag for batch reminders sent from this screen, so handlePushCallCostInfoEvent
     * can ignore events started by other callers.
     */
    private final String TAG = CostMainActivity.class.getSimpleName();

    /**
     * Page size for every list request, and also the threshold in isFullPage that decides whether
     * another page may exist.
     */
    private static final int PAGE_SIZE = 10;

    private PlusCostMainActivityBinding binding;
    private CostMainModel model;
    /**
     * 更新欠费 数据同步id
     */
    private String uuid;

    private CostMainAdapter adapter;
    private List<SortEntity> sortEntities;
    private List<StatusEntity> statusEntities;
    /**
     * The status entry with value -1, kept so the filter reset button can select it again without
     * searching statusEntities.
     */
    private StatusEntity allStatusEntity;
    private List<MoneyEntity> moneyEntities;
    /**
     * The choices that are in effect; loadData and loadNextPage read their values into every
     * request, and -1 or null is sent when one is unset.
     */
    private SortEntity currentSortEntity;
    private StatusEntity currentStatusEntity;
    private MoneyEntity currentMoneyEntity;
    /**
     * Custom amount bounds typed in the filter dialog and copied in only on confirm; an empty or
     * null value counts as no bound in updateFilterButton.
     */
    private String filterMaxAmount;
    private String filterMinAmount;

    // 以下字段是临时值，当用户进行筛选时可能改变
    private StatusEntity currentFilterStatusEntity;
    private MoneyEntity currentFilterMoneyEntity;

    /**
     * Non-null only while the filter dialog is open; onDismissListener clears it, and each filter
     * listener returns early when it is null.
     */
    private CostFilterDialog costFilterDialog;
    private CostSyncDialog costSyncDialog;

    /**
     * Listeners are built once in initView and attached to every new CostFilterDialog, so all
     * dialog instances share the same state fields.
     */
    private BaseQuickAdapter.OnItemClickListener filterStatusItemClickListener;
    private BaseQuickAdapter.OnItemClickListener filterMoneyItemClickListener;
    private TextWatcher minMoneyTextWatcher;
    private TextWatcher maxMoneyTextWatcher;
    private View.OnClickListener filterResetOnClickListener;
    private View.OnClickListener filterConfirmOnClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private View.OnClickListener costSyncHideButtonOnClickListener;

    /**
     * Page number of the last page that loaded without error; loadNextPage asks for this value
     * plus one.
     */
    private int currentPageNum = 1;
    /**
     * False once a page comes back with fewer than PAGE_SIZE rows or a select-all load finishes;
     * it blocks load-more and gates the select-all icon.
     */
    private boolean hasNextPage = true;
    /**
     * True until the first non-empty search text is tracked, so one input event is recorded per
     * search; it is set back to true when a search is submitted.
     */
    private boolean isNeedTraceInput = true;

    /**
     * The filter button counts as default only when status value is -1, no amount bounds are set
     * and no preset amount is chosen. With the starting status (value 1) it is therefore shown
     * selected and bold from the first call in initView. A null currentStatusEntity also makes it
     * non-default.
     */
    private void updateFilterButton() {
        boolean isFilterDefault =
                currentStatusEntity != null && currentStatusEntity.getValue() == -1 && TextUtils.isEmpty(filterMaxAmount)
                        && TextUtils.isEmpty(filterMinAmount)
                        && currentMoneyEntity == null;
        if (isFilterDefault) {
            binding.filterButton.setSelected(false);
            binding.filterButton.setTypeface(Typeface.DEFAULT);
        } else {
            binding.filterButton.setSelected(true);
            binding.filterButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Does nothing while no status is chosen. The display name wins over the name when it is
     * non-empty; in initFilterData only the value -1 entry has one, so that entry shows different
     * text here than in the pick list.
     */
    private void updateStatusView() {
        if (currentStatusEntity == null) {
            return;
        }

        String name;
        if (!TextUtils.isEmpty(currentStatusEntity.getDisplayName())) {
            name = currentStatusEntity.getDisplayName();
        } else {
            name = currentStatusEntity.getName();
        }
        binding.statusButton.setText(name);

        if (currentStatusEntity.getValue() == -1) {
            binding.statusButton.setSelected(false);
            binding.statusButton.setTypeface(Typeface.DEFAULT);
        } else {
            binding.statusButton.setSelected(true);
            binding.statusButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Clears the select-all icon, the count label and every row's check flag, then disables the
     * submit button because the count is now 0.
     */
    private void resetBatchSelection() {
        binding.selectAllIcon.setSelected(false);
        binding.selectedCountText.setText("(已选0)");
        setAllChecked(false);
        updateSubmitButton();
    }

    /**
     * Nulling the dialog makes the next showSyncDialog build a fresh instance; the mask is hidden
     * even when no dialog existed.
     */
    private void dismissSyncDialog() {
        if (costSyncDialog != null) {
            costSyncDialog.dismiss();
            costSyncDialog = null;
        }
        binding.syncMaskView.setVisibility(View.GONE);
    }

    /**
     * Builds the fixed status and sort option lists in memory. The starting choices are status
     * value 1 and sort value 2, so the first request sends status 1 and sort 2 before the user
     * touches anything.
     */
    private void initFilterData() {
        statusEntities = new ArrayList<>();
        StatusEntity statusEntity0 = new StatusEntity();
        statusEntity0.setValue(-1);
        statusEntity0.setName("全部");
        statusEntity0.setDisplayName("催费行为");
        allStatusEntity = statusEntity0;
        statusEntities.add(statusEntity0);

        StatusEntity statusEntity = new StatusEntity();
        statusEntity.setValue(0);
        statusEntity.setName("本月未催");
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(1);
        statusEntity.setName("近7天未催");
        // This entry's select flag is set up front because the list dialogs read the flags
        // straight from the shared entities.
        statusEntity.setSelect(true);
        currentStatusEntity = statusEntity;
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(2);
        statusEntity.setName("近3天未催");
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(3);
        statusEntity.setName("今天未催");
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(4);
        statusEntity.setName("近7天已催");
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(5);
        statusEntity.setName("本月已催");
        statusEntities.add(statusEntity);

        sortEntities = new ArrayList<>();
        SortEntity sortEntity = new SortEntity();
        sortEntity.setValue(0);
        sortEntity.setName("近期未催费优先");
        sortEntities.add(sortEntity);

        sortEntity = new SortEntity();
        sortEntity.setValue(1);
        sortEntity.setName("未缴金额降序");
        sortEntities.add(sortEntity);

        sortEntity = new SortEntity();
        sortEntity.setValue(2);
        sortEntity.setName("按楼栋排序");
        currentSortEntity = sortEntity;
        sortEntities.add(sortEntity);
    }

    /**
     * Enables the button only when at least one row is checked; getSelectedCount maps a null list
     * to 0, so an empty adapter also disables it.
     */
    private void updateSubmitButton() {
        if (getSelectedCount() == 0) {
            binding.batchSubmitButton.setClickable(false);
            binding.batchSubmitButton.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
            binding.batchSubmitButton.setBackgroundResource(R.mipmap.foot_select_btn_disabled);
        } else {
            binding.batchSubmitButton.setClickable(true);
            binding.batchSubmitButton.setTextColor(ContextCompat.getColor(this, R.color.c_2A2B32));
            binding.batchSubmitButton.setBackgroundResource(R.mipmap.foot_select_btn_ok);
        }
    }

    /**
     * Sends the same filters as loadData but asks for currentPageNum + 1 with select-all off; the
     * handler then appends the rows instead of replacing them.
     */
    private void loadNextPage() {
        String keyword = binding.searchEdit.getText().toString();
        int sort = -1;
        if (currentSortEntity != null) {
            sort = currentSortEntity.getValue();
        }
        int status = -1;
        if (currentStatusEntity != null) {
            status = currentStatusEntity.getValue();
        }
        String buildNum = null;
        if (currentMoneyEntity != null) {
            buildNum = currentMoneyEntity.getValue();
        }
        // The preset amount entity's value goes in the buildNum slot, and the max bound is passed
        // before the min bound, matching the order used in loadData.
        model.queryCostList(currentPageNum + 1, PAGE_SIZE, keyword, false, sort, status, buildNum, filterMaxAmount,
                filterMinAmount);
    }

    /**
     * Wires every view and listener; it must run before the model is created in onCreate and
     * before any sync dialog can show, since costSyncHideButtonOnClickListener is only assigned at
     * its end.
     */
    private void initView() {
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.titleText.setText(R.string.plus_cost_main_title);
        binding.titleBar.menuText.setText(R.string.plus_cost_main_record);
        binding.titleBar.menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-催费记录点击");
                // The record page opens as a generic H5 route whose URL is percent-encoded in
                // UTF-8 so it survives as one query parameter; any failure is printed and the
                // click does nothing else.
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("title", CostMainActivity.this.getString(R.string
                            .plus_cost_main_record));
                    params.put("url", URLEncoder.encode(ApiConfig.Companion.getCostRecordUrl(), "UTF-8"));
                    RouterUtils.open(RouterUtils.buildUrl("/common/h5", params));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.titleBar.menuText.setVisibility(View.VISIBLE);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search-input event is tracked once per search, then muted until the search
                // action resets the flag.
                if (!isNeedTraceInput) {
                    return;
                }
                String str = "";
                if (s != null) {
                    str = s.toString();
                }
                if (!TextUtils.isEmpty(str)) {
                    EventTracker2.trackEvent("工作台-催费-搜索输入");
                    isNeedTraceInput = false;
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads page one with the current keyword; other
                // actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showLoadingDialog();
                    loadData(false);
                    EventTracker2.trackEvent("工作台-催费-搜索触发");
                    isNeedTraceInput = true;
                    return true;
                }
                return false;
            }
        });
        binding.syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-强制同步按钮点击");
                // A manual sync uses a different request tag than the check made in onCreate; both
                // answers arrive in handleGetSynArrearsStatusEvent.
                model.requestSync("TAG_DO_SYNC");
            }
        });
        binding.batchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-批量催费按钮点击");
                // Toggles batch mode. Leaving it clears all checks and hides the footer; entering
                // it shows the footer. The label is set to the opposite mode each time.
                boolean current = adapter.getSelectMode();
                int textRes = current ? R.string.plus_cost_main_batch : R.string.plus_cost_main_unbatch;
                binding.batchButton.setText(textRes);
                adapter.setSelectMode(!current);
                if (current) {
                    resetBatchSelection();
                    binding.batchBottomLayout.setVisibility(View.GONE);
                } else {
                    EventTracker.trackClick("EVA_BatchExpeditingClick");
                    binding.batchBottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-催费行为速选点击");
                new ListDialog<StatusEntity>(CostMainActivity.this).setMessage("请选择").setItems(statusEntities).setTextConverter(new ListDialog.TextConverter<StatusEntity>() {
                    @Override
                    public String convert(StatusEntity item) {
                        return item.getName();
                    }
                }).setItemClickListener((dialog, position, name, item) -> {
                    Map<String, String> commonParams = new HashMap<>();
                    commonParams.put("选择项", item.getName());
                    EventTracker2.trackEvent("工作台-催费-催费行为速选-弹窗确定", commonParams);
                    dialog.dismiss();
                    // Picking the status already in effect closes the dialog without reloading.
                    // Otherwise the old entity's select flag is cleared so that only one entry in
                    // the shared list is marked, and autoRefresh reloads page one through
                    // onRefresh.
                    if (currentStatusEntity != null) {
                        if (currentStatusEntity.getValue() == item.getValue()) {
                            // 选项相同，直接无视
                            return;
                        } else {
                            currentStatusEntity.setSelect(false);
                        }
                    }
                    currentStatusEntity = item;
                    currentStatusEntity.setSelect(true);
                    updateStatusView();
                    updateFilterButton();
                    binding.refreshLayout.autoRefresh();
                }).show();
            }
        });
        updateStatusView();
        updateFilterButton();

        binding.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-排序规则点击");
                new ListDialog<SortEntity>(CostMainActivity.this).setMessage("请选择").setItems(sortEntities).setTextConverter(new ListDialog.TextConverter<SortEntity>() {
                    @Override
                    public String convert(SortEntity item) {
                        return item.getName();
                    }
                }).setItemClickListener((dialog, position, name, item) -> {
                    Map<String, String> commonParams = new HashMap<>();
                    commonParams.put("选择项", item.getName());
                    EventTracker2.trackEvent("工作台-催费-排序规则-弹窗确定", commonParams);
                    dialog.dismiss();
                    // Sort entries carry no select flag, so only the reference changes; picking
                    // the same value skips the reload.
                    if (currentSortEntity != null) {
                        if (currentSortEntity.getValue() == item.getValue()) {
                            return;
                        }
                    }
                    currentSortEntity = item;
                    // 立即改变
                    binding.refreshLayout.autoRefresh();
                }).show();
            }
        });

        // Changes only the temporary status inside the open dialog; nothing is applied until the
        // confirm button copies it over. The row's tag must hold a StatusEntity, and re-tapping
        // the chosen value is ignored.
        filterStatusItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag == null) {
                    return;
                }
                if (!(tag instanceof StatusEntity)) {
                    return;
                }
                if (costFilterDialog == null) {
                    return;
                }
                StatusEntity statusEntity = (StatusEntity) tag;
                if (currentFilterStatusEntity != null) {
                    if (currentFilterStatusEntity.getValue() == statusEntity.getValue()) {
                        // 选项相同，直接无视
                        return;
                    } else {
                        currentFilterStatusEntity.setSelect(false);
                    }
                }
                currentFilterStatusEntity = statusEntity;
                currentFilterStatusEntity.setSelect(true);
                costFilterDialog.refreshStatusList();
            }
        };
        // Picking a preset amount replaces the temporary money choice and then empties both custom
        // amount fields, so a preset and typed bounds are not kept together.
        filterMoneyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag == null) {
                    return;
                }
                if (!(tag instanceof MoneyEntity)) {
                    return;
                }
                if (costFilterDialog == null) {
                    return;
                }
                MoneyEntity moneyEntity = (MoneyEntity) tag;
                if (currentFilterMoneyEntity != null) {
                    if (currentFilterMoneyEntity.getValue() == moneyEntity.getValue()) {
                        // 选项相同，直接无视
                        return;
                    } else {
                        currentFilterMoneyEntity.setSelect(false);
                    }
                }
                currentFilterMoneyEntity = moneyEntity;
                currentFilterMoneyEntity.setSelect(true);
                costFilterDialog.refreshMoneyList();
                // 如果选择了数据项，自定义数据需要清空
                costFilterDialog.setSecondText(null);
                // If clearing the fields fires the text watchers, the empty text makes them return
                // early, so the preset just picked is kept.
                costFilterDialog.setFirstText(null);
            }
        };
        // Typing any non-empty minimum drops the preset amount choice and redraws the list;
        // clearing the field leaves the preset alone.
        minMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = null;
                if (s != null) {
                    str = s.toString();
                }
                if (TextUtils.isEmpty(str)) {
                    // 没有自定义金额，无视
                    return;
                }
                // No preset is chosen, so there is nothing to clear and no redraw is needed.
                if (currentFilterMoneyEntity == null) {
                    return;
                }
                // 有自定义金额，那么清空已有的选择
                currentFilterMoneyEntity.setSelect(false);
                currentFilterMoneyEntity = null;
                costFilterDialog.refreshMoneyList();
            }
        };
        maxMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = null;
                if (s != null) {
                    str = s.toString();
                }
                if (TextUtils.isEmpty(str)) {
                    // 没有自定义金额，无视
                    return;
                }
                if (currentFilterMoneyEntity == null) {
                    return;
                }
                // 有自定义金额，那么清空已有的选择
                currentFilterMoneyEntity.setSelect(false);
                currentFilterMoneyEntity = null;
                costFilterDialog.refreshMoneyList();
            }
        };

        // Resets only the temporary choices: status goes back to the value -1 entry, the preset
        // amount becomes null and both amount fields are cleared. The list keeps its data until
        // the user confirms.
        filterResetOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (costFilterDialog == null) {
                    return;
                }
                // 重置状态
                if (currentFilterStatusEntity != null) {
                    currentFilterStatusEntity.setSelect(false);
                }
                currentFilterStatusEntity = allStatusEntity;
                currentFilterStatusEntity.setSelect(true);
                costFilterDialog.refreshStatusList();
                // 重置金额
                if (currentFilterMoneyEntity != null) {
                    currentFilterMoneyEntity.setSelect(false);
                }
                currentFilterMoneyEntity = null;
                costFilterDialog.setFirstText(null);
                costFilterDialog.setSecondText(null);
                costFilterDialog.refreshMoneyList();
            }
        };
        // Commits the dialog: the temporary status and money choices become the current ones, with
        // select flags moved over, and the amount bounds are read from the fields before the
        // dialog is dismissed and page one reloads.
        filterConfirmOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-筛选半窗确定点击");
                if (costFilterDialog == null) {
                    return;
                }
                if (currentStatusEntity != null) {
                    currentStatusEntity.setSelect(false);
                }
                currentStatusEntity = currentFilterStatusEntity;
                if (currentStatusEntity != null) {
                    currentStatusEntity.setSelect(true);
                }
                if (currentMoneyEntity != null) {
                    currentMoneyEntity.setSelect(false);
                }
                currentMoneyEntity = currentFilterMoneyEntity;
                if (currentMoneyEntity != null) {
                    currentMoneyEntity.setSelect(true);
                }
                // The second field feeds the minimum and the first field the maximum, matching the
                // watchers attached to each field in the filter button handler.
                filterMinAmount = costFilterDialog.getSecondText();
                // 最大值
                filterMaxAmount = costFilterDialog.getFirstText();
                costFilterDialog.dismiss();
                binding.refreshLayout.autoRefresh();

                updateStatusView();
                updateFilterButton();
            }
        };
        // Runs on every close of the filter dialog, whether or not it was confirmed. It marks the
        // current choices selected, then unmarks the temporary ones, drops those references and
        // clears costFilterDialog so later listener calls return early.
        onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 状态改变回去
                if (currentStatusEntity != null) {
                    currentStatusEntity.setSelect(true);
                }
                if (currentFilterStatusEntity != null) {
                    currentFilterStatusEntity.setSelect(false);
                    currentFilterStatusEntity = null;
                }
                if (currentMoneyEntity != null) {
                    currentMoneyEntity.setSelect(true);
                }
                if (currentFilterMoneyEntity != null) {
                    currentFilterMoneyEntity.setSelect(false);
                    currentFilterMoneyEntity = null;
                }
                costFilterDialog = null;
            }
        };

        // Each open starts a new dialog seeded from the current choices. The temporary fields
        // point at the same entities as the current ones until the user picks something else.
        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-筛选点击");
                currentFilterStatusEntity = currentStatusEntity;
                if (currentFilterStatusEntity != null) {
                    currentFilterStatusEntity.setSelect(true);
                }
                currentFilterMoneyEntity = currentMoneyEntity;
                if (currentFilterMoneyEntity != null) {
                    currentFilterMoneyEntity.setSelect(true);
                }
                // moneyEntities is filled only by handleGetArrearsAmountEvent, so the dialog
                // receives null money data if that event has not arrived yet.
                costFilterDialog = new CostFilterDialog(CostMainActivity.this);
                costFilterDialog.setStatusItemClickListener(filterStatusItemClickListener);
                costFilterDialog.setMoneyItemClickListener(filterMoneyItemClickListener);
                costFilterDialog.setSecondaryClickListener(filterResetOnClickListener);
                costFilterDialog.setPrimaryClickListener(filterConfirmOnClickListener);

                costFilterDialog.addSecondTextWatcher(minMoneyTextWatcher);
                costFilterDialog.addFirstTextWatcher(maxMoneyTextWatcher);

                costFilterDialog.setStatusData(statusEntities);
                costFilterDialog.setMoneyData(moneyEntities);
                costFilterDialog.setOnDismissListener(onDismissListener);
                costFilterDialog.show();
            }
        });

        // The adapter starts with no data; the empty view shows until the first page arrives in
        // handleGetUrgingFeeInfoEvent.
        this.adapter = new CostMainAdapter(getApplicationContext(), R.layout.plus_cost_main_list_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventTracker2.trackEvent("工作台-催费-列表卡片点击");
                Object obj = view.getTag();
                if (obj == null) {
                    return;
                }
                if (!(obj instanceof CostEntity)) {
                    return;
                }
                CostEntity entity = (CostEntity) obj;
                // Outside batch mode a tap opens the detail screen for that bill; in batch mode it
                // flips the row's check flag and refreshes the footer.
                if (!CostMainActivity.this.adapter.getSelectMode()) {
                    EventTracker.trackClick("EVA_ExpeditingListCardClick");
                    CostAddActivity.start(CostMainActivity.this, entity);
                } else {
                    entity.setCheck(!entity.isCheck());
                    CostMainActivity.this.adapter.notifyDataSetChanged();
                    refreshSelectionUi();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);

        // Pull-to-refresh always reloads page one. Load-more asks for the next page only while
        // hasNextPage is true, otherwise it ends the footer with the no-more-data state.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNextPage) {
                    loadNextPage();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Starts the first load through the same refresh path the user triggers by pulling.
        binding.refreshLayout.autoRefresh();

        binding.selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-批量催费-全选点击");
                // The new value is the opposite of the icon's current state, since the icon itself
                // holds the select-all state.
                boolean newValue = !isSelectAllChecked();
                if (newValue) {
                    EventTracker.trackClick("EVA_BatchExpeditingSelectAll");
                }
                binding.selectAllIcon.setSelected(newValue);
                // While more pages exist, checking select-all also asks for page one with
                // select-all set. When that result arrives the handler sees the icon on and checks
                // every returned row; until then only the rows already loaded are checked.
                if (newValue && hasNextPage) {
                    loadData(true);
                }
                setAllChecked(newValue);
                binding.selectedCountText.setText("(已选" + getSelectedCount() + ")");
                updateSubmitButton();
            }
        });

        /**
         * 批量催费-批量短信催费 发起
         */

        binding.batchSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("工作台-催费-批量催费-批量短信催费发起点击");
                // Sends only the checked rows. A null or empty list, which getCheckedEntities
                // returns when nothing is checked or nothing is loaded, shows a prompt instead.
                ArrayList<CostEntity> list = getCheckedEntities();
                if (list != null && !list.isEmpty()) {
                    EventTracker.trackClick("EVA_BatchExpeditingComfirm");

                    // Passing TAG routes the resulting push events back to
                    // handlePushCallCostInfoEvent on this screen.
                    CallCostManager.getInstance().sendBatchCall(TAG,CostMainActivity.this, list,
                            null, null,
                            "工作台-催费-批量短信催费-短信确认弹窗-取消点击",
                            "工作台-催费-批量短信催费-短信确认弹窗-确认点击");
                } else {
                    ToastUtils.showShort("请选择催费账单");
                }
            }
        });
        // Hiding the sync dialog also stops the status polling, so it does not reopen at the next
        // check.
        costSyncHideButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSyncDialog();
                cancelSyncStatusCheck();
            }
        };
    }

    /**
     * Always requests page one with the current keyword, sort, status, preset and bounds. In batch
     * mode a plain reload clears all checks first, since page one replaces the rows; a select-all
     * load keeps them so the icon state survives.
     */
    private void loadData(boolean isSelectAll) {
        String keyword = binding.searchEdit.getText().toString();
        // 全选也要加载
        if (adapter.getSelectMode() && !isSelectAll) {
            // 非全选，复位已有状态
            resetBatchSelection();
        }

        int sort = -1;
        if (currentSortEntity != null) {
            sort = currentSortEntity.getValue();
        }
        int status = -1;
        if (currentStatusEntity != null) {
            status = currentStatusEntity.getValue();
        }
        String buildNum = null;
        if (currentMoneyEntity != null) {
            buildNum = currentMoneyEntity.getValue();
        }

        model.queryCostList(1, PAGE_SIZE, keyword, isSelectAll, sort, status, buildNum, filterMaxAmount, filterMinAmount);
    }

    /**
     * Returns early while the activity is finishing or destroyed. The existing dialog is reused,
     * and when it is already showing the listener and mask are not set again.
     */
    private void showSyncDialog() {
        if (isFinishing() || isDestroy()) {
            return;
        }
        if (costSyncDialog == null) {
            costSyncDialog = new CostSyncDialog(this);
        }
        if (costSyncDialog.isShowing()) {
            return;
        }
        costSyncDialog.setHideClickListener(costSyncHideButtonOnClickListener);
        costSyncDialog.show();
        binding.syncMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * 延后把同步弹窗关闭
     */
    private void dismissSyncDialogDelayed() {
        // Fills the progress first so the user sees it finish before the dialog closes.
        if (costSyncDialog != null) {
            costSyncDialog.completeProgress();
        }

        // Closes the dialog 600 ms later unless the activity has been destroyed by then.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroy()) {
                    return;
                }
                dismissSyncDialog();
            }
        }, 600);
    }

    /**
     * Created lazily and then reused, so cancelSyncStatusCheck can remove the exact instance that
     * was posted.
     */
    private Runnable checkSyncStatusRunnable;

    /**
     * The batch toggle is hidden whenever the adapter has no rows, so batch mode cannot be entered
     * on an empty list.
     */
    public void updateBatchToggleVisibility() {
        if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
            binding.batchButton.setVisibility(View.GONE);
        } else {
            binding.batchButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts checked rows; a null list from getCheckedEntities counts as 0.
     */
    public int getSelectedCount() {
        ArrayList<CostEntity> list = getCheckedEntities();
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Returns null when there is no adapter or no data, and a list that may be empty when rows
     * exist but none are checked; callers must handle both.
     */
    public ArrayList<CostEntity> getCheckedEntities() {
        if (adapter == null) {
            return null;
        }
        ArrayList<CostEntity> list = null;
        List<CostEntity> data = adapter.getData();
        if (data != null && !data.isEmpty()) {
            list = new ArrayList<>();
            for (CostEntity entity : data) {
                if (entity.isCheck()) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    public void refreshSelectionUi() {
        // The icon shows checked only when every loaded row is checked and no further page exists.
        // For example, 10 rows all checked with hasNextPage true leaves it off, because unloaded
        // rows are not checked.
        binding.selectAllIcon.setSelected(!hasNextPage && isAllChecked());
        binding.selectedCountText.setText("(已选" + getSelectedCount() + ")");
        updateSubmitButton();
    }

    /**
     * A page counts as full when it has at least PAGE_SIZE rows: 10 rows means another page may
     * exist, 7 rows means none does. A null page or null content counts as 0 rows.
     */
    public boolean isFullPage(PageEntity<CostEntity> pageEntity) {
        List<CostEntity> list = null;
        if (pageEntity != null) {
            list = pageEntity.getContent();
        }
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size >= PAGE_SIZE;
    }

    /**
     * False for a missing adapter or an empty list, so an empty screen never counts as all
     * checked.
     */
    public boolean isAllChecked() {
        if (adapter == null) {
            return false;
        }
        List<CostEntity> data = adapter.getData();
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (CostEntity entity : data) {
            if (!entity.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any reminder-sent event reloads page one, which also clears batch checks when in batch mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventCallCostSuccess(CallCostSuccessEvent event) {
        if (isDestroy()) {
            return;
        }

        loadData(false);
    }

    /**
     * Stores the preset amount options used by the filter dialog. One status stores the data,
     * another shows the message, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetArrearsAmountEvent(ArrearsAmountEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 2147483645:
                // Unchecked cast: the event data is used directly as the money option list.
                moneyEntities = (List<MoneyEntity>) event.getData();
                break;
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Drives the sync flow from the status event's syncing and completed flags, choosing between
     * polling again, showing the sync dialog, closing it with a one-time completion message, or
     * offering the sync confirmation dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSynArrearsStatusEvent(GetSynArrearsStatusEvent event) {
        if (isDestroy()) {
            return;
        }
        // 是否同步中
        boolean isSync = event.isSyncing();
        boolean isSynComplete = event.isCompleted();
        switch (event.getStatus()) {
            // This status only hides the loading dialog and, while syncing, schedules another
            // check after 2000 ms.
            case 2147483644:
                hideLoadingDialog();
                if (isSync) {
                    scheduleSyncStatusCheck();
                }
                break;
            // Reports a state change. With both flags set, the dialog is shown at 95 percent and
            // polling continues; with completed set alone, a message is shown and polling is not
            // rescheduled here.
            case 2147483645:
                hideLoadingDialog();
                if (isSynComplete) {
                    if (isSync) {
                        showSyncDialog();
                        if (costSyncDialog != null) {
                            costSyncDialog.setProgress(95);
                        }
                        // 继续检测
                        scheduleSyncStatusCheck();
                    } else {
                        ToastUtils.showShort("数据正在同步");
                    }
                } else {
                    // Syncing without completed closes any open dialog after a short delay. The
                    // stored update mark then decides whether the completion message appears, and
                    // it is cleared so the message shows only once.
                    if (isSync) {
                        if (costSyncDialog != null) {
                            dismissSyncDialogDelayed();
                        }

                        boolean mark = model.getUpdateArrearsMark(getApplicationContext());
                        Log.i("updateArrears", "getUpdateArrearsMark :" + mark);
                        if (mark) {
                            ToastUtils.showShort("数据同步完成");
                        }
                        model.setUpdateArrearsMark(getApplicationContext(), false);
                    } else {
                        // With neither flag set, the user is asked to confirm; on OK,
                        // updateArrears starts with this screen's uuid so that only matching
                        // UpdateArrearsEvents are handled.
                        EventTracker2.trackEvent("工作台-催费-强制同步弹窗弹出");
                        CommonDialog dialog = new CommonDialog(this);
                        dialog.setContentText(getResources().getString(R.string.plus_cost_main_sync_tips));
                        dialog.setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onOk(CommonDialog dialog) {
                                EventTracker2.trackEvent("工作台-催费-强制同步弹窗-确认");
                                // 进入更新状态
                                model.updateArrears(uuid, "数据同步");
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(CommonDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    // Both branches without the completed flag end polling, including any check
                    // still pending.
                    cancelSyncStatusCheck();
                }
                break;
            // This status shows the loading dialog only when no sync is running, so it does not
            // sit on top of the sync dialog.
            case 2147483646:
                if (!isSync) {
                    showLoadingDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies list results. One status replaces or appends rows and updates paging, selection and
     * footer; another ends the refresh and shows the message; a third shows the loading dialog for
     * select-all loads only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUrgingFeeInfoEvent(GetUrgingFeeInfoEvent event) {
        if (isDestroy()) {
            return;
        }
        // 分页信息
        int pageNum = event.getPageNum();

        boolean isAll = event.isSelectAll();
        switch (event.getStatus()) {
            case 2147483645:
                // The page number comes from the event, so a later load-more continues from the
                // page actually loaded. A select-all load always sets hasNextPage to false, since
                // it is treated as covering every row.
                currentPageNum = pageNum;
                // 非分页里已经有分页了
                hasNextPage = !isAll && isFullPage((PageEntity<CostEntity>) event.getData());
                CostPageEntity pageEntity = (CostPageEntity) event.getData();
                List<CostEntity> list = null;
                if (pageEntity != null) {
                    list = pageEntity.getContent();
                }
                // Page one replaces all rows, which also drops their check flags; a later page is
                // appended only when it has rows.
                if (pageNum == 1) {
                    adapter.setNewData(list);
                } else if (list != null && !list.isEmpty()) {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }

                // 全选
                boolean checkAll = isSelectAllChecked();
                // When the select-all icon is on, every row is checked again, including rows just
                // appended, so select-all holds across pages.
                if (checkAll) {
                    setAllChecked(checkAll);
                }
                updateSubmitButton();
                binding.selectedCountText.setText("(已选" + getSelectedCount() + ")");

                // Refresh and load-more are both finished because the same result can answer
                // either gesture.
                binding.refreshLayout.finishRefresh();
                if (hasNextPage) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                updateBatchToggleVisibility();
                hideLoadingDialog();
                if (isAll) {
                    ToastUtils.showShort("全部全选成功");
                }
                break;
            // On failure the page number and hasNextPage stay as they were, so load-more can retry
            // the same page.
            case 2147483644:
                binding.refreshLayout.finishRefresh();
                if (hasNextPage) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                updateBatchToggleVisibility();
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            case 2147483646:
                if (isAll) {
                    showLoadingDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the result of a batch reminder sent with this screen's TAG and ignores all others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushCallCostInfoEvent(PushCallCostEvent event) {
        if (isDestroy()) {
            return;
        }
        // A null tag is skipped without comparing.
        if (event.getTag() != null && event.getTag().equals(TAG)) {

            switch (event.getStatus()) {
                case 1:
                    showLoadingDialog();
                    break;
                case 2:
                    // After a send, CallCostSuccessEvent is posted; handleEventCallCostSuccess
                    // answers that event by reloading page one.
                    EventBus.getDefault().post(new CallCostSuccessEvent());
                    ToastUtils.showShort("批量催费已发起，可到催费记录中查看结果");
                    hideLoadingDialog();
                    break;
                case 3:
                    ToastUtils.showShort("催费失败：" + event.getMessage());
                    hideLoadingDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the answer to updateArrears. It starts the sync dialog and sets the update mark, or
     * clears the mark, reloads and closes the dialog, or shows the message and closes the dialog
     * at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateArrearsEvent(UpdateArrearsEvent event) {
        if (isDestroy()) {
            return;
        }
        // Events are accepted only when the uuid matches; the empty check only matters before
        // onCreate has generated one.
        if (TextUtils.isEmpty(uuid) || uuid.equals(event.getUuid())) {
            switch (event.getStatus()) {
                case 2147483645:
                    model.setUpdateArrearsMark(getApplicationContext(), false);
                    ToastUtils.showShort("数据同步完成");
                    binding.refreshLayout.autoRefresh();
                    dismissSyncDialogDelayed();
                    break;
                case 2147483644:
                    ToastUtils.showShort(event.getMessage());
                    dismissSyncDialog();
                    break;
                case 2147483646:
                    // The mark is set here so that a later status check that finds the sync
                    // finished can show the completion message once and clear it.
                    model.setUpdateArrearsMark(getApplicationContext(), true);
                    showSyncDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets every loaded row's check flag and redraws the whole list; nothing happens when there is
     * no adapter or no data.
     */
    public void setAllChecked(boolean checked) {
        if (adapter == null) {
            return;
        }
        List<CostEntity> data = adapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (CostEntity entity : data) {
            entity.setCheck(checked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The select-all state has no separate field: the icon's selected flag is the source of truth.
     */
    public boolean isSelectAllChecked() {
        return binding.selectAllIcon.isSelected();
    }

    /**
     * Each call posts one more check 2000 ms later. The check re-requests sync status, and
     * handleGetSynArrearsStatusEvent may schedule again, which makes a polling loop until
     * cancelSyncStatusCheck runs.
     */
    public void scheduleSyncStatusCheck() {
        if (checkSyncStatusRunnable == null) {
            checkSyncStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isDestroy()) {
                        return;
                    }
                    if (model != null) {
                        model.requestSync("TAG_INIT_CHECK_SYNC");
                    }
                }
            };
        }

        // The Runnable checks isDestroy itself, so a post that was not removed still does nothing
        // after destruction.
        HandlerUtils.postDelayed(checkSyncStatusRunnable, 2000);
    }

    /**
     * Removes the pending check only if one was ever created.
     */
    public void cancelSyncStatusCheck() {
        if (checkSyncStatusRunnable != null) {
            HandlerUtils.remove(checkSyncStatusRunnable);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_cost_main_activity);
        // A fresh uuid per activity instance ties updateArrears calls to the UpdateArrearsEvents
        // this screen accepts.
        uuid = UuidGenerator.generate();
        initFilterData();
        initView();

        // The model is created after initView, and the first sync check runs only after all
        // listeners and dialogs it may trigger are in place.
        model = new CostMainModel(getApplicationContext());
        model.init();
        model.requestSync("TAG_INIT_CHECK_SYNC");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no further sync request is made for a destroyed screen; the delayed
        // dismiss Runnable is not removed but checks isDestroy itself.
        cancelSyncStatusCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fixed statistics level and page name returned for this screen.
     */
    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-催费-老催费首页";
    }
}
