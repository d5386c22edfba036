/*
 * Bottom-sheet filter dialog that inflates its layout through data binding and shows three
 * three-column grids: amount options in recyclerFirst, status options in recyclerSecond and tags
 * in recyclerThird. Every constructor runs initBinding, so the binding and all three adapters
 * exist before any public method can be called. Callers push lists in through the set*Data methods
 * and attach click listeners, which are handed straight to the adapters or views. After changing
 * the select flags on entities they already passed in, callers call the matching refresh* method
 * so the rows are redrawn. Two text fields offer watchers, setters and trimmed getters for
 * free-form input.
 */
package com.evlenor.guanjia.module.plus.callcost.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.GridSpaceItemDecoration;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.evlenor.guanjia.databinding.PlusCostMainFilterDialogBinding;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.StatusEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.TagEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 话费列表筛选器
 */
public class CostFilterDialog extends FixdBottomSheetDialog {

    private PlusCostMainFilterDialogBinding binding;
    private CostFilterStatusAdapter statusAdapter;
    private CostFilterTagAdapter tagAdapter;
    private CostFilterMoneyAdapter moneyAdapter;

    private BaseQuickAdapter.OnItemClickListener statusItemClickListener;
    private BaseQuickAdapter.OnItemClickListener tagItemClickListener;
    private BaseQuickAdapter.OnItemClickListener moneyItemClickListener;
    private View.OnClickListener primaryClickListener;
    private View.OnClickListener secondaryClickListener;

    public CostFilterDialog(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public CostFilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initBinding(context);
    }

    protected CostFilterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initBinding(context);
    }

    private void initBinding(@NonNull Context context) {
        // The layout is inflated with a null parent and is not attached; its root becomes the
        // content view only after the adapters are wired.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.plus_cost_main_filter_dialog, null, false);
        // binding must be assigned before this call because setupAdapters reads its views, and the
        // adapters must exist before any set*Data or listener setter runs.
        setupAdapters(context);
        setContentView(binding.getRoot());
    }

    private void setupAdapters(Context context) {
        // The close button only dismisses the dialog; neither the primary nor the secondary
        // listener is called.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CostFilterDialog.this.dismiss();
            }
        });
        // The adapter starts with no data; the real status options arrive later through
        // setStatusData.
        statusAdapter = new CostFilterStatusAdapter(context, R.layout.plus_cost_main_filter_dialog_status_item, null);
        // Each grid uses three columns, and 10dp converted to pixels for the current density is
        // passed as both spacing arguments of the decoration.
        binding.recyclerSecond.setLayoutManager(new GridLayoutManager(context, 3));
        int space = SizeUtils.dp2px(10);
        binding.recyclerSecond.addItemDecoration(new GridSpaceItemDecoration(space, space));
        binding.recyclerSecond.setAdapter(statusAdapter);

        tagAdapter = new CostFilterTagAdapter(context, R.layout.plus_cost_main_filter_dialog_tag_item, null);
        binding.recyclerThird.setLayoutManager(new GridLayoutManager(context, 3));
        int space2 = SizeUtils.dp2px(10);
        binding.recyclerThird.addItemDecoration(new GridSpaceItemDecoration(space2, space2));
        binding.recyclerThird.setAdapter(tagAdapter);

        moneyAdapter = new CostFilterMoneyAdapter(context, R.layout.plus_cost_main_filter_dialog_money_item, null);
        // Amount options go into recyclerFirst even though they are set up last, so the setup
        // order says nothing about where each grid sits on screen.
        binding.recyclerFirst.setLayoutManager(new GridLayoutManager(context, 3));
        int space3 = SizeUtils.dp2px(10);
        binding.recyclerFirst.addItemDecoration(new GridSpaceItemDecoration(space3, space3));
        binding.recyclerFirst.setAdapter(moneyAdapter);
    }

    /**
     * The primary listener is attached to titleText, and a copy is kept in the field.
     */
    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        binding.titleText.setOnClickListener(this.primaryClickListener);
    }

    /**
     * The secondary listener fires on taps of valueFirst.
     */
    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        binding.valueFirst.setOnClickListener(this.secondaryClickListener);
    }

    public void addFirstTextWatcher(TextWatcher watcher) {
        binding.editFirst.addTextChangedListener(watcher);
    }

    public void addSecondTextWatcher(TextWatcher watcher) {
        binding.editSecond.addTextChangedListener(watcher);
    }

    public void setFirstText(String content) {
        binding.editFirst.setText(content);
    }

    public void setSecondText(String content) {
        binding.editSecond.setText(content);
    }

    /**
     * Returns the trimmed text, so input of "  50 " gives "50"; input made only of spaces gives an
     * empty string, not null.
     */
    @Nullable
    public String getFirstText() {
        Editable e = binding.editFirst.getText();
        return e != null ? e.toString().trim() : null;
    }

    @Nullable
    public String getSecondText() {
        Editable e = binding.editSecond.getText();
        return e != null ? e.toString().trim() : null;
    }

    public void setStatusData(List<StatusEntity> statusList) {
        statusAdapter.setNewData(statusList);
    }

    /**
     * Besides replacing the tags, this hides both the tag label and its grid when the list is null
     * or empty, so the section never shows a bare heading.
     */
    public void setTagData(List<TagEntity> tagEntityList) {
        tagAdapter.setNewData(tagEntityList);
        if (tagEntityList == null || tagEntityList.isEmpty()) {
            binding.labelThird.setVisibility(View.GONE);
            binding.recyclerThird.setVisibility(View.GONE);
        } else {
            binding.labelThird.setVisibility(View.VISIBLE);
            binding.recyclerThird.setVisibility(View.VISIBLE);
        }
    }

    public void setMoneyData(List<MoneyEntity> moneyEntityList) {
        moneyAdapter.setNewData(moneyEntityList);
    }

    /**
     * The listener is passed to the adapter. It gets the clicked position, and it can also read
     * the bound entity from the item view's tag, which the adapter sets in convert.
     */
    public void setStatusItemClickListener(BaseQuickAdapter.OnItemClickListener statusItemClickListener) {
        this.statusItemClickListener = statusItemClickListener;
        statusAdapter.setOnItemClickListener(this.statusItemClickListener);
    }

    public void setTagItemClickListener(BaseQuickAdapter.OnItemClickListener tagItemClickListener) {
        this.tagItemClickListener = tagItemClickListener;
        tagAdapter.setOnItemClickListener(this.tagItemClickListener);
    }

    public void setMoneyItemClickListener(BaseQuickAdapter.OnItemClickListener moneyItemClickListener) {
        this.moneyItemClickListener = moneyItemClickListener;
        moneyAdapter.setOnItemClickListener(this.moneyItemClickListener);
    }

    /**
     * Needed after select flags are changed on entities already handed to the adapter, because the
     * adapters read isSelect only when they bind a row.
     */
    public void refreshStatusList() {
        statusAdapter.notifyDataSetChanged();
    }

    public void refreshTagList() {
        tagAdapter.notifyDataSetChanged();
    }

    public void refreshMoneyList() {
        moneyAdapter.notifyDataSetChanged();
    }
}
