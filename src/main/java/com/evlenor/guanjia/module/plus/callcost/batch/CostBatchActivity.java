/*
 * Runs a batch dunning screen: a paged, checkable list of cost bills, filtered by urge status,
 * tag, an amount preset or a typed amount range, sorted one of three ways, whose checked bills are
 * sent as one batch SMS. Every list query goes through CostBatchModel.queryCosts with the applied
 * filter fields, and data and progress arrive as EventBus events handled on the main thread. The
 * filter dialog edits separate pending entities that replace the applied ones only on confirm.
 * Sending takes two steps: startBatchCost with this screen's uuid, then, when an SMS template
 * event with that uuid succeeds, sendBatchSms with TAG, whose push events are matched by TAG.
 */
package com.evlenor.guanjia.module.plus.callcost.batch;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.uuid.UuidGenerator;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.common.statistics.EventTracker;
import com.evlenor.guanjia.databinding.PlusCostBatchActivityBinding;
import com.evlenor.guanjia.business.plus.callcost.common.CallCostManager;
import com.evlenor.guanjia.business.plus.callcost.common.event.CallCostSuccessEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.SmsTemplateEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.PushCallCostEvent;
import com.evlenor.guanjia.module.plus.callcost.add.CostAddActivity;
import com.evlenor.guanjia.module.plus.callcost.batch.view.CostBatchAdapter;
import com.evlenor.guanjia.module.plus.callcost.batch.model.CostBatchModel;
import com.evlenor.guanjia.module.plus.callcost.batch.event.ArrearsAmountEvent;
import com.evlenor.guanjia.module.plus.callcost.batch.event.TagsEvent;
import com.evlenor.guanjia.module.plus.callcost.batch.event.UrgingFeeInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostPageEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.SortEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.StatusEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.TagEntity;
import com.evlenor.guanjia.module.plus.callcost.common.view.CostFilterDialog;
import com.evlenor.guanjia.module.plus.callcost.handle.data.SmsTemplateEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cost/batch")
public class CostBatchActivity extends BaseActivity {
    /**
     * Sender tag passed to sendBatchSms; handlePushCallCostInfoEvent ignores push events whose
     * uuid differs from it.
     */
    private final String TAG = CostBatchActivity.class.getSimpleName();

    /**
     * Rows requested per page; a response with at least this many rows counts as full, so another
     * page may exist.
     */
    private final int PAGE_SIZE = 10;

    private PlusCostBatchActivityBinding binding;

    private CostBatchAdapter adapter;

    private CostBatchModel model;

    /**
     * Generated once in onCreate and passed to startBatchCost; SMS template events carrying a
     * different uuid are dropped.
     */
    private String uuid;

    /**
     * Last page number confirmed by a successful list event, not the last one requested;
     * loadNextPage asks for this plus one.
     */
    private int currentPageNum = 1;
    /**
     * Becomes false once a page comes back short or a select-all load finishes; it stops load-more
     * and must be false for updateSelectionUi to show the master checkbox selected.
     */
    private boolean hasNextPage = true;

    /**
     * Applied sort order, defaulting to the building-order entry set in initFilterEntities.
     */
    private SortEntity currentSortEntity;

    /**
     * Applied urge-status filter; value -1 is the 全部 entry and means no restriction.
     */
    private StatusEntity currentStatusEntity;
    /**
     * Pending status inside the filter dialog, copied from currentStatusEntity when the dialog
     * opens and committed only on confirm; the tag and money pairs below follow the same rule.
     */
    private StatusEntity currentFilterStatusEntity;
    /**
     * The 全部 status entry, kept so the dialog's reset can return to it; allTagEntity serves the
     * same purpose for tags.
     */
    private StatusEntity allStatusEntity;
    private List<StatusEntity> statusEntities;

    /**
     * Applied tag filter; code "-1", the 全部 entry, is sent as a null tag.
     */
    private TagEntity currentTagEntity;
    private TagEntity currentFilterTagEntity;
    private TagEntity allTagEntity;
    private List<TagEntity> tagEntities;

    /**
     * Applied amount preset; null when no preset is chosen or a typed range is used instead.
     */
    private MoneyEntity currentMoneyEntity;
    private MoneyEntity currentFilterMoneyEntity;
    /**
     * Presets from the last successful ArrearsAmountEvent; null until one arrives, and handed to
     * each newly opened filter dialog.
     */
    private List<MoneyEntity> moneyEntities;

    /**
     * Typed range read from the filter dialog on confirm: the minimum from its second text field,
     * the maximum from its first.
     */
    private String filterMinAmount;
    private String filterMaxAmount;

    private List<SortEntity> sortEntities;

    /**
     * Non-null only while the filter dialog is open; the dismiss listener clears it, and the item,
     * reset and confirm listeners do nothing while it is null.
     */
    private CostFilterDialog costFilterDialog;

    /**
     * Shows the filter button plain only when nothing beyond the defaults is applied: status -1,
     * tag "-1", both amounts empty and no preset. With the initial status value 1 (近7天未催) the
     * condition is false, so the button starts selected and bold.
     */
    private void updateFilterButtonStyle() {
        boolean b = currentStatusEntity != null && currentStatusEntity.getValue() == -1
                && currentTagEntity != null && currentTagEntity.getTagCode().equals("-1")
                && TextUtils.isEmpty(filterMaxAmount) && TextUtils.isEmpty(filterMinAmount)
                && (currentMoneyEntity == null);
        if (b) {
            binding.filterButton.setSelected(false);
            binding.filterButton.setTypeface(Typeface.DEFAULT);
        } else {
            binding.filterButton.setSelected(true);
            binding.filterButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void updateStatusLabel() {
        if (currentStatusEntity == null) {
            return;
        }
        // Prefers the display name, so the 全部 entry shows 催费行为 on the button while the dialog list
        // still shows 全部.
        String name = !TextUtils.isEmpty(currentStatusEntity.getDisplayName()) ? currentStatusEntity.getDisplayName() : currentStatusEntity.getName();
        binding.statusButton.setText(name);
        // Value -1 means all statuses, so the button is styled as inactive.
        if (currentStatusEntity.getValue() == -1) {
            binding.statusButton.setSelected(false);
            binding.statusButton.setTypeface(Typeface.DEFAULT);
        } else {
            binding.statusButton.setSelected(true);
            binding.statusButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void updateTagLabel() {
        if (currentTagEntity == null) {
            return;
        }
        // Same rule as the status label: the 全部 tag shows 标签 on the button, and code "-1" styles
        // it as inactive.
        String name = !TextUtils.isEmpty(currentTagEntity.getDisplayName()) ? currentTagEntity.getDisplayName() : currentTagEntity.getTagName();
        binding.tagButton.setText(name);
        if (currentTagEntity.getTagCode().equals("-1")) {
            binding.tagButton.setSelected(false);
            binding.tagButton.setTypeface(Typeface.DEFAULT);
        } else {
            binding.tagButton.setSelected(true);
            binding.tagButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Clears the master checkbox first, then every row's check flag, and finally disables the SMS
     * button because the count is now 0.
     */
    private void resetCheckedState() {
        binding.checkbox.setSelected(false);
        binding.choiceIndexText.setText("(已选0)");
        setAllItemsChecked(false);
        updateSubmitButtonState();
    }

    /**
     * Builds the fixed status and sort lists and a tag list holding only the 全部 entry, which
     * handleGetTagsEvent later extends. It must run before initView, whose label updates and
     * dialogs read these fields. Defaults are status value 1, tag 全部 and sort value 2.
     */
    private void initFilterEntities() {
        // 初始化筛选状态数据
        statusEntities = new ArrayList<>();
        StatusEntity statusEntity = new StatusEntity();
        statusEntity.setValue(-1);
        statusEntity.setName("全部");
        statusEntity.setDisplayName("催费行为");
        allStatusEntity = statusEntity;
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(0);
        statusEntity.setName("本月未催");
        statusEntities.add(statusEntity);

        statusEntity = new StatusEntity();
        statusEntity.setValue(1);
        statusEntity.setName("近7天未催");
        // Default status filter, flagged selected so the dialog list shows it checked.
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

        // 初始化筛选标签数据
        tagEntities = new ArrayList<>();
        TagEntity tagEntity = new TagEntity();
        tagEntity.setTagCode("-1");
        tagEntity.setTagName("全部");
        tagEntity.setDisplayName("标签");
        allTagEntity = tagEntity;
        currentTagEntity = tagEntity;
        tagEntities.add(tagEntity);

        // 初始化排序数据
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
     * The SMS button is enabled only while at least one loaded row is checked.
     */
    private void updateSubmitButtonState() {
        if (getCheckedCount() > 0) {
            binding.smsButton.setEnabled(true);
        } else {
            binding.smsButton.setEnabled(false);
        }
    }

    /**
     * Wires every control on the screen and starts the first refresh. The filter dialog listeners
     * are built here once and reused by each dialog the filter button creates, and the labels are
     * updated after initFilterEntities has set the defaults.
     */
    private void initView() {
        // toolbar
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_cost_batch_title);

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads page 1 with the typed term and
                // consumes the event; other actions fall through. The loading dialog shown here is
                // hidden by the list event's success or failure branch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索
                    showLoadingDialog();
                    loadCostList(false);
                    return true;
                }
                return false;
            }
        });

        binding.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ListDialog<StatusEntity>(CostBatchActivity.this).setMessage("请选择")
                        .setItems(statusEntities)
                        .setTextConverter(new ListDialog.TextConverter<StatusEntity>() {
                            @Override
                            public String convert(StatusEntity item) {
                                return item.getName();
                            }
                        }).setItemClickListener((dialog, position, name, t) -> {
                            dialog.dismiss();
                            // Picking the status already applied closes the dialog without a
                            // reload; otherwise the select flag moves to the new entry, the labels
                            // update and autoRefresh reloads page 1 through onRefresh.
                            if (currentStatusEntity != null) {
                                if (currentStatusEntity.getValue() != t.getValue()) {
                                    currentStatusEntity.setSelect(false);
                                    currentStatusEntity = t;
                                    currentStatusEntity.setSelect(true);
                                } else {
                                    return;
                                }
                            } else {
                                currentStatusEntity = t;
                                currentStatusEntity.setSelect(true);
                            }
                            updateStatusLabel();
                            updateFilterButtonStyle();
                            binding.smartRefreshLayout.autoRefresh();
                        })
                        .show();
            }
        });

        binding.tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ListDialog<TagEntity>(CostBatchActivity.this).setMessage("请选择")
                        .setItems(tagEntities)
                        .setTextConverter(new ListDialog.TextConverter<TagEntity>() {
                            @Override
                            public String convert(TagEntity item) {
                                return item.getTagName();
                            }
                        }).setItemClickListener((dialog, position, name, t) -> {
                            dialog.dismiss();
                            if (currentTagEntity != null) {
                                // Tags are compared by code, so choosing the applied tag again
                                // does nothing.
                                if (!currentTagEntity.getTagCode().equals(t.getTagCode())) {
                                    currentTagEntity.setSelect(false);
                                    currentTagEntity = t;
                                    currentTagEntity.setSelect(true);
                                } else {
                                    return;
                                }
                            } else {
                                currentTagEntity = t;
                                currentTagEntity.setSelect(true);
                            }
                            updateTagLabel();
                            updateFilterButtonStyle();
                            binding.smartRefreshLayout.autoRefresh();
                        })
                        .show();
            }
        });

        updateStatusLabel();
        updateTagLabel();
        updateFilterButtonStyle();

        binding.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ListDialog<SortEntity>(CostBatchActivity.this).setMessage("请选择")
                        .setItems(sortEntities)
                        .setTextConverter(new ListDialog.TextConverter<SortEntity>() {
                            @Override
                            public String convert(SortEntity item) {
                                return item.getName();
                            }
                        }).setItemClickListener((dialog, position, name, t) -> {
                            dialog.dismiss();
                            // An unchanged sort value means no reload; sorting has no label to
                            // update.
                            if (currentSortEntity != null && currentSortEntity.getValue() == t.getValue()) {
                                return;
                            }
                            currentSortEntity = t;
                            binding.smartRefreshLayout.autoRefresh();
                        })
                        .show();
            }
        });
        // The sort button is styled active once here, and choosing a sort does not change its
        // style.
        binding.sortButton.setSelected(true);
        binding.sortButton.setTypeface(Typeface.DEFAULT_BOLD);

        // Filter dialog rows carry their entity as the view tag. A status row click only moves the
        // pending selection and redraws the dialog's list; the applied filter changes on confirm.
        filterStatusItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof StatusEntity && costFilterDialog != null) {
                    StatusEntity entity = (StatusEntity) tag;
                    if (currentFilterStatusEntity != null) {
                        if (currentFilterStatusEntity.getValue() != entity.getValue()) {
                            currentFilterStatusEntity.setSelect(false);
                            currentFilterStatusEntity = entity;
                            currentFilterStatusEntity.setSelect(true);
                            costFilterDialog.refreshStatusList();
                        }
                    } else {
                        currentFilterStatusEntity = entity;
                        currentFilterStatusEntity.setSelect(true);
                        costFilterDialog.refreshStatusList();
                    }
                }
            }
        };

        filterTagItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof TagEntity && costFilterDialog != null) {
                    TagEntity entity = (TagEntity) tag;
                    if (currentFilterTagEntity != null) {
                        if (!currentFilterTagEntity.getTagCode().equals(entity.getTagCode())) {
                            currentFilterTagEntity.setSelect(false);
                            currentFilterTagEntity = entity;
                            currentFilterTagEntity.setSelect(true);
                            costFilterDialog.refreshTagList();
                        }
                    } else {
                        currentFilterTagEntity = entity;
                        currentFilterTagEntity.setSelect(true);
                        costFilterDialog.refreshTagList();
                    }
                }
            }
        };

        // Choosing an amount preset also clears both typed amount fields, so a preset and a typed
        // range are not left set together. The amount watchers ignore empty text, so clearing the
        // fields does not undo the new preset.
        filterMoneyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof MoneyEntity && costFilterDialog != null) {
                    MoneyEntity entity = (MoneyEntity) tag;
                    if (currentFilterMoneyEntity != null) {
                        if (currentFilterMoneyEntity.getValue() != entity.getValue()) {
                            currentFilterMoneyEntity.setSelect(false);
                            currentFilterMoneyEntity = entity;
                            currentFilterMoneyEntity.setSelect(true);
                            costFilterDialog.refreshMoneyList();
                            costFilterDialog.setSecondText(null);
                            costFilterDialog.setFirstText(null);
                        }
                    } else {
                        currentFilterMoneyEntity = entity;
                        currentFilterMoneyEntity.setSelect(true);
                        costFilterDialog.refreshMoneyList();
                        costFilterDialog.setSecondText(null);
                        costFilterDialog.setFirstText(null);
                    }
                }
            }
        };

        // Any non-empty minimum drops the pending preset, the counterpart of the preset listener
        // clearing the fields.
        minMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s != null ? s.toString() : null;
                if (!TextUtils.isEmpty(str)) {
                    if (currentFilterMoneyEntity != null) {
                        currentFilterMoneyEntity.setSelect(false);
                        currentFilterMoneyEntity = null;
                        costFilterDialog.refreshMoneyList();
                    }
                }
            }
        };

        // Same as the minimum watcher, for the maximum field.
        maxMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s != null ? s.toString() : null;
                if (!TextUtils.isEmpty(str)) {
                    if (currentFilterMoneyEntity != null) {
                        currentFilterMoneyEntity.setSelect(false);
                        currentFilterMoneyEntity = null;
                        costFilterDialog.refreshMoneyList();
                    }
                }
            }
        };

        // Reset only moves the pending choices to the 全部 status, the 全部 tag, no preset and empty
        // amounts; the dialog stays open and nothing is applied until confirm.
        filterResetOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (costFilterDialog == null) {
                    return;
                }
                if (currentFilterStatusEntity != null) {
                    currentFilterStatusEntity.setSelect(false);
                }
                currentFilterStatusEntity = allStatusEntity;
                currentFilterStatusEntity.setSelect(true);
                costFilterDialog.refreshStatusList();
                if (currentFilterTagEntity != null) {
                    currentFilterTagEntity.setSelect(false);
                }
                currentFilterTagEntity = allTagEntity;
                currentFilterTagEntity.setSelect(true);
                costFilterDialog.refreshTagList();
                if (currentFilterMoneyEntity != null) {
                    currentFilterMoneyEntity.setSelect(false);
                }
                currentFilterMoneyEntity = null;
                costFilterDialog.setFirstText(null);
                costFilterDialog.setSecondText(null);
                costFilterDialog.refreshMoneyList();
            }
        };

        // Commits the pending choices: moves the select flags from the old applied entries to the
        // pending ones, copies the typed amounts, dismisses and reloads. The copies must come
        // before dismiss because the dismiss listener nulls the pending fields and
        // costFilterDialog.
        filterConfirmOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                if (currentTagEntity != null) {
                    currentTagEntity.setSelect(false);
                }
                currentTagEntity = currentFilterTagEntity;
                if (currentTagEntity != null) {
                    currentTagEntity.setSelect(true);
                }

                if (currentMoneyEntity != null) {
                    currentMoneyEntity.setSelect(false);
                }
                currentMoneyEntity = currentFilterMoneyEntity;
                if (currentMoneyEntity != null) {
                    currentMoneyEntity.setSelect(true);
                }

                // The second text is the minimum and the first is the maximum, matching which
                // watcher each field receives when the dialog opens.
                filterMinAmount = costFilterDialog.getSecondText();
                filterMaxAmount = costFilterDialog.getFirstText();

                costFilterDialog.dismiss();
                binding.smartRefreshLayout.autoRefresh();

                updateStatusLabel();
                updateTagLabel();
                updateFilterButtonStyle();
            }
        };

        onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 当取消筛选时/提交筛选时，恢复筛选项的选中状态
                if (currentStatusEntity != null) {
                    currentStatusEntity.setSelect(true);
                }
                if (currentFilterStatusEntity != null) {
                    currentFilterStatusEntity.setSelect(false);
                    currentFilterStatusEntity = null;
                }

                if (currentTagEntity != null) {
                    currentTagEntity.setSelect(true);
                }
                if (currentFilterTagEntity != null) {
                    currentFilterTagEntity.setSelect(false);
                    currentFilterTagEntity = null;
                }

                if (currentMoneyEntity != null) {
                    currentMoneyEntity.setSelect(true);
                }
                if (currentFilterMoneyEntity != null) {
                    currentFilterMoneyEntity.setSelect(false);
                    currentFilterMoneyEntity = null;
                }

                // Dropping the reference turns the item, reset and confirm listeners into no-ops
                // until the filter button opens a new dialog.
                costFilterDialog = null;
            }
        };
        // Seeds the pending choices from the applied ones and builds a fresh dialog on each tap,
        // so choices left in a cancelled dialog do not carry over.
        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterStatusEntity = currentStatusEntity;
                if (currentFilterStatusEntity != null) {
                    currentFilterStatusEntity.setSelect(true);
                }
                currentFilterTagEntity = currentTagEntity;
                if (currentFilterTagEntity != null) {
                    currentFilterTagEntity.setSelect(true);
                }
                currentFilterMoneyEntity = currentMoneyEntity;
                if (currentFilterMoneyEntity != null) {
                    currentFilterMoneyEntity.setSelect(true);
                }

                costFilterDialog = new CostFilterDialog(CostBatchActivity.this);
                costFilterDialog.setStatusItemClickListener(filterStatusItemClickListener);
                costFilterDialog.setTagItemClickListener(filterTagItemClickListener);
                costFilterDialog.setMoneyItemClickListener(filterMoneyItemClickListener);

                costFilterDialog.setSecondaryClickListener(filterResetOnClickListener);
                costFilterDialog.setPrimaryClickListener(filterConfirmOnClickListener);

                costFilterDialog.addSecondTextWatcher(minMoneyTextWatcher);
                costFilterDialog.addFirstTextWatcher(maxMoneyTextWatcher);

                costFilterDialog.setStatusData(statusEntities);
                costFilterDialog.setTagData(tagEntities);
                // moneyEntities may still be null if no ArrearsAmountEvent has succeeded yet.
                costFilterDialog.setMoneyData(moneyEntities);
                costFilterDialog.setOnDismissListener(onDismissListener);

                costFilterDialog.show();
            }
        });

        // Select mode is on from creation, so row taps toggle check flags instead of opening the
        // single-bill screen.
        adapter = new CostBatchAdapter(getApplicationContext(), R.layout.plus_cost_batch_list_item, null);
        adapter.setSelectMode(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof CostEntity) {
                    CostEntity entity = (CostEntity) tag;
                    if (!CostBatchActivity.this.adapter.isSelectMode()) {
                        // 看成单笔催费跳转
                        CostAddActivity.start(CostBatchActivity.this, entity);
                    } else {
                        // Toggling one row recomputes the master checkbox, the count and the SMS
                        // button through updateSelectionUi.
                        entity.setCheck(!entity.isCheck());
                        CostBatchActivity.this.adapter.notifyDataSetChanged();

                        updateSelectionUi();
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page only while hasNextPage holds; otherwise the
                // footer switches to its no-more-data state.
                if (hasNextPage) {
                    loadNextPage();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and every autoRefresh call reach this point and reload page 1,
                // which clears the checks.
                loadCostList(false);
            }
        });

        // First load of page 1 with the default filters.
        binding.smartRefreshLayout.autoRefresh();

        binding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips the master checkbox, whose selected state is the select-all flag.
                // When it is turned on while more pages exist, page 1 is requested again with
                // selectAll set. The loaded rows are checked at once, and the list event checks
                // the rows it brings.
                boolean allChecked = !isSelectAllChecked();
                if (allChecked) {
                    EventTracker.onEvent("EVA_BatchExpeditingSelectAll");
                }

                binding.checkbox.setSelected(allChecked);
                if (allChecked && hasNextPage) {
                    loadCostList(true);
                }
                setAllItemsChecked(allChecked);
                binding.choiceIndexText.setText("(已选" + getCheckedCount() + ")");

                updateSubmitButtonState();
            }
        });

        binding.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends nothing and warns when no loaded row is checked; otherwise it starts the
                // batch with this screen's uuid, and the SMS itself goes out in the SMS template
                // handler.
                ArrayList<CostEntity> list = getCheckedEntities();
                if (list == null || list.isEmpty()) {
                    ToastUtils.showShort("请选择催费账单");
                    return;
                }

                EventTracker.onEvent("EVA_BatchExpeditingComfirm");

                CallCostManager.getInstance().startBatchCost(uuid);
            }
        });
    }

    /**
     * Requests page currentPageNum + 1 with the applied filters and selectAll false, leaving the
     * checks intact; after page 1 has loaded it asks for page 2. currentPageNum advances only when
     * the list event succeeds.
     */
    private void loadNextPage() {
        String term = binding.searchEdit.getText().toString();
        // -1 is sent when no sort or status entry is set.
        int sort = currentSortEntity != null ? currentSortEntity.getValue() : -1;
        int urgeStatus = currentStatusEntity != null ? currentStatusEntity.getValue() : -1;
        // The 全部 tag (code "-1") becomes null, meaning no tag filter; the amounts are passed max
        // before min.
        String tags = (currentTagEntity != null && !currentTagEntity.getTagCode().equals("-1")) ? currentTagEntity.getTagCode() : null;
        String amountLimit = currentMoneyEntity != null ? currentMoneyEntity.getValue() : null;
        model.queryCosts(currentPageNum + 1, PAGE_SIZE, term, false, sort, urgeStatus, tags, amountLimit,
                filterMaxAmount, filterMinAmount);
    }

    /**
     * Requests page 1 with the applied filters. An ordinary reload clears all checks first because
     * page 1 replaces the list. A select-all reload keeps them, because the master checkbox must
     * stay selected for the list event to check the new rows.
     */
    private void loadCostList(boolean selectAll) {
        String term = binding.searchEdit.getText().toString();
        if (adapter.isSelectMode() && !selectAll) {
            resetCheckedState();
        }
        int sort = currentSortEntity != null ? currentSortEntity.getValue() : -1;
        int urgeStatus = currentStatusEntity != null ? currentStatusEntity.getValue() : -1;
        String amountLimit = currentMoneyEntity != null ? currentMoneyEntity.getValue() : null;
        String tags = (currentTagEntity != null && !currentTagEntity.getTagCode().equals("-1")) ? currentTagEntity.getTagCode() : null;
        model.queryCosts(1, PAGE_SIZE, term, selectAll, sort, urgeStatus, tags, amountLimit,
                filterMaxAmount, filterMinAmount);
    }

    /**
     * Counts the checked loaded rows; 0 when there is no adapter or no data.
     */
    public int getCheckedCount() {
        ArrayList<CostEntity> list = getCheckedEntities();
        return list != null ? list.size() : 0;
    }

    /**
     * Returns null when there is no adapter or no rows, otherwise a new list of checked rows that
     * may be empty; callers test for both.
     */
    public ArrayList<CostEntity> getCheckedEntities() {
        if (adapter == null) {
            return null;
        }

        List<CostEntity> list = adapter.getData();
        if (list == null || list.isEmpty()) {
            return null;
        }

        ArrayList<CostEntity> checkedList = new ArrayList<>();
        for (CostEntity entity : list) {
            if (entity.isCheck()) {
                checkedList.add(entity);
            }
        }

        return checkedList;
    }

    /**
     * The master checkbox shows selected only when no page remains and every loaded row is
     * checked. For example, 10 rows loaded and all checked, with hasNextPage still true after a
     * full page, leaves it unselected.
     */
    public void updateSelectionUi() {
        binding.checkbox.setSelected(!hasNextPage && areAllItemsChecked());
        binding.choiceIndexText.setText("(已选" + getCheckedCount() + ")");

        updateSubmitButtonState();
    }

    /**
     * Filter dialog listeners, built once in initView and attached to each new dialog.
     */
    private BaseQuickAdapter.OnItemClickListener filterStatusItemClickListener;
    private BaseQuickAdapter.OnItemClickListener filterTagItemClickListener;
    private BaseQuickAdapter.OnItemClickListener filterMoneyItemClickListener;

    private View.OnClickListener filterResetOnClickListener;
    private View.OnClickListener filterConfirmOnClickListener;

    private TextWatcher minMoneyTextWatcher;
    private TextWatcher maxMoneyTextWatcher;

    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * A page counts as full when it holds at least PAGE_SIZE rows: 10 rows gives true, while 9
     * rows or a null page gives false and ends paging.
     */
    public boolean isFullPage(PageEntity<CostEntity> entity) {
        List<CostEntity> list = entity != null ? entity.getContent() : null;
        return (list != null ? list.size() : 0) >= PAGE_SIZE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventCallCostSuccess(CallCostSuccessEvent event) {
        if (isDestroy()) {
            return;
        }

        loadCostList(false);
    }

    // 事件状态码：2147483646 请求开始，2147483645 请求成功，2147483644 请求失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetArrearsAmountEvent(ArrearsAmountEvent event) {
        if (isDestroy()) {
            return;
        }

        // Only success and failure are handled, and the start code is ignored. Success replaces
        // the amount presets that the next filter dialog receives.
        switch (event.getCode()) {
            case 2147483645: {
                moneyEntities = event.getData();
                break;
            }
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsTemplateEvent(SmsTemplateEvent event) {
        if (isDestroy()) {
            return;
        }

        String uuid = event.getUuid();
        // Events are accepted only when their uuid matches this screen's uuid, or when this screen
        // has none.
        if (this.uuid != null && !this.uuid.equals(uuid)) {
            return;
        }

        switch (event.getCode()) {
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            case 2147483645: {
                // The checked rows are read again here, at send time, so any checks changed while
                // the template was loading are what get sent.
                SmsTemplateEntity entity = event.getData();
                ArrayList<CostEntity> list = getCheckedEntities();
                // With nothing checked, this hides the loading dialog and returns.
                if (list == null || list.isEmpty()) {
                    ToastUtils.showShort("请选择催费账单");
                    hideLoadingDialog();
                    return;
                }
                // TAG becomes the sender tag that handlePushCallCostInfoEvent later matches.
                CallCostManager.getInstance().sendBatchSms(TAG, this, list, entity.getSmsText(), false);
                hideLoadingDialog();
                break;
            }
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetTagsEvent(TagsEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getCode()) {
            case 2147483645: {
                // The local list shadows the field, hence this.tagEntities; fetched tags are
                // appended after the built-in 全部 entry.
                List<TagEntity> tagEntities = event.getData();
                if (tagEntities != null && !tagEntities.isEmpty()) {
                    this.tagEntities.addAll(tagEntities);
                }
                break;
            }
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUrgingFeeInfoEvent(UrgingFeeInfoEvent event) {
        if (isDestroy()) {
            return;
        }
        // The event carries the page number and select-all flag of the request it answers.
        int currentPage = event.getPageNum();
        boolean selectAll = event.isSelectAll();
        switch (event.getCode()) {
            case 2147483646: {
                // Only a select-all load shows the blocking loading dialog; other loads rely on
                // the refresh layout's own indicator.
                if (selectAll) {
                    showLoadingDialog();
                }
                break;
            }
            case 2147483645: {
                // currentPageNum advances only here, on success.
                currentPageNum = currentPage;
                // A select-all load sets hasNextPage false, marking the list complete. Otherwise a
                // full page of 10 means another page may exist, and a short page means none.
                hasNextPage = (!selectAll) && isFullPage(event.getData());
                CostPageEntity page = event.getData();
                List<CostEntity> list = page != null ? page.getContent() : null;
                // Page 1 replaces the rows. A later page is appended only when it has rows, so an
                // empty page changes nothing except the paging state.
                if (currentPage == 1) {
                    adapter.setNewData(list);
                } else if (list != null && !list.isEmpty()) {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }

                // With the master checkbox on, every row, including the ones that just arrived, is
                // checked; with it off, new rows keep their own flags.
                boolean allSelected = isSelectAllChecked();
                if (allSelected) {
                    setAllItemsChecked(allSelected);
                }

                updateSubmitButtonState();
                binding.choiceIndexText.setText("(已选" + getCheckedCount() + ")");

                // Both refresh and load-more are finished because the event does not say which
                // gesture started the request; the footer is then set from hasNextPage.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.resetNoMoreData();
                if (hasNextPage) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                hideLoadingDialog();

                if (selectAll) {
                    ToastUtils.showShort("全部全选成功");
                }
                break;
            }
            case 2147483644: {
                // On failure hasNextPage keeps its previous value, so the footer returns to its
                // earlier state.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.resetNoMoreData();
                if (hasNextPage) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                hideLoadingDialog();

                ToastUtils.showShort(event.getMessage());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushCallCostInfoEvent(PushCallCostEvent event) {
        if (isDestroy()) {
            return;
        }

        String tag = event.getUuid();
        // Only events tagged with this class's TAG, the tag given to sendBatchSms, are handled.
        if (tag == null || !tag.equals(TAG)) {
            return;
        }

        // 1 开始催费，2 催费已发起，3 催费失败
        switch (event.getCode()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 3: {
                ToastUtils.showShort("催费失败：" + event.getMessage());
                hideLoadingDialog();
                break;
            }
            case 2: {
                // Posting CallCostSuccessEvent also reaches handleEventCallCostSuccess in this
                // activity, which reloads page 1 and clears the checks.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CallCostSuccessEvent());
                ToastUtils.showShort("批量催费已发起，可到催费记录中查看结果");
                hideLoadingDialog();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Sets every loaded row's check flag and redraws the list; does nothing when there are no
     * rows.
     */
    public void setAllItemsChecked(boolean check) {
        if (adapter == null) {
            return;
        }

        List<CostEntity> list = adapter.getData();
        if (list == null || list.isEmpty()) {
            return;
        }

        for (CostEntity entity : list) {
            entity.setCheck(check);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The master checkbox's selected state is the only record of select-all mode.
     */
    public boolean isSelectAllChecked() {
        return binding.checkbox.isSelected();
    }

    /**
     * Returns false for an empty or missing list, so updateSelectionUi leaves the master checkbox
     * off when there are no rows.
     */
    public boolean areAllItemsChecked() {
        if (adapter == null) {
            return false;
        }

        List<CostEntity> list = adapter.getData();
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (CostEntity entity : list) {
            if (!entity.isCheck()) {
                return false;
            }
        }

        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.plus_cost_batch_activity);
        // Created before initView, so it exists before the SMS button can be tapped.
        uuid = UuidGenerator.generate();
        // The filter lists must exist before initView reads them for the labels and dialogs.
        initFilterEntities();
        initView();

        model = new CostBatchModel(getApplicationContext());
        model.initialize();

        model.fetchFilterData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
