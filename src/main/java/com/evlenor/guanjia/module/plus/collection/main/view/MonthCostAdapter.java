/*
 * Renders one row per month, showing its date label and total amount, an expandable nested list of
 * that month's cost items, and an optional selection checkbox. The expanded flag lives on each
 * MonthCostBean, so a recycled row is restored from the bean on every bind. Clicking a row toggles
 * that flag. Each checkbox carries its bean as a tag, so the one shared change listener can tell
 * which month was toggled. That listener has to be set before rows are bound.
 */
package com.evlenor.guanjia.module.plus.collection.main.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.data.statistics.EventTracker2;
import com.evlenor.guanjia.databinding.ItemRvCostMonthSubBinding;
import com.evlenor.guanjia.module.plus.common.bean.MonthCostBean;
import com.evlenor.guanjia.module.plus.common.bean.SubCostBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MonthCostAdapter extends BaseAdapter<MonthCostBean> {

    /**
     * Fixed at construction and read on every bind. When false, the checkbox is hidden and its
     * checked state is left as it was.
     */
    private boolean showCheckBox;

    /**
     * A single listener shared by every row. It is attached only while showCheckBox is true.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public MonthCostAdapter(List<MonthCostBean> list, boolean showCheckBox) {
        super(R.layout.item_rv_cost_month, list);
        this.showCheckBox = showCheckBox;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthCostBean item, int position) {

        CheckBox checkBox = helper.getView(R.id.checkbox);
        TextView tvMonth = helper.getView(R.id.tvMonth);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        ImageView ivExpand = helper.getView(R.id.ivExpand);
        RecyclerView rvSub = helper.getView(R.id.rvSub);

        // TextUtils.isEmpty is true for both null and "", so in either case the shorter date is
        // shown instead of the full one.
        tvMonth.setText(!TextUtils.isEmpty(item.getFullDate()) ? item.getFullDate() : item.getDate());
        tvMoney.setText(String.valueOf(item.getAmount()));
        // Visibility is set from the bean on every bind, because a recycled view may still show
        // another month's expanded state.
        if (item.isExpanded()) {
            rvSub.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(R.mipmap.btn_arrow_up_gray);
        } else {
            rvSub.setVisibility(View.GONE);
            ivExpand.setImageResource(R.mipmap.img_arrow_down_gray);
        }

        // The old flag is read to update the views first, and only then flipped, so the views and
        // the bean end up in the same state. The tracking event fires only when a row is expanded,
        // never when it is collapsed.
        helper.itemView.setOnClickListener((v -> {
            if (item.isExpanded()) {
                rvSub.setVisibility(View.GONE);
                ivExpand.setImageResource(R.mipmap.img_arrow_down_gray);
            } else {
                //工作台-缴费-展开缴费明细
                EventTracker2.onEvent("工作台-缴费-展开缴费明细");
                rvSub.setVisibility(View.VISIBLE);
                ivExpand.setImageResource(R.mipmap.btn_arrow_up_gray);
            }
            item.setExpanded(!item.isExpanded());
        }));

        // A new layout manager and nested adapter are built on each bind. A null cost list goes
        // through CommonUtils.safeList before it reaches the adapter.
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setAdapter(new BaseAdapter<SubCostBean>(R.layout.item_rv_cost_month_sub, CommonUtils.safeList(item.getCosts())) {
            @Override
            @SuppressLint("SetTextI18n")
            protected void convert(BaseViewHolder helper, SubCostBean item, int position) {
                // Binds the generated binding class to the existing sub-row view each time,
                // instead of keeping a binding on the holder.
                ItemRvCostMonthSubBinding bindView = DataBindingUtil.bind(helper.itemView);

                bindView.tvCostName.setText(CommonUtils.safeString(item.getCostName()));
                bindView.tvAmount.setText(item.getAmount() + "");

                bindView.tvDueAmountName.setText(item.getDueAmountName());
                bindView.tvDueAmount.setText(item.getDueAmount() + "");
                // Each extra amount line is shown only when its value is nonzero. For example, a
                // late fee of 0 hides layoutLateFeeAmount, while 3 shows it.
                if (item.getDueAmount() != 0) {
                    bindView.layoutDueAmount.setVisibility(View.VISIBLE);
                } else {
                    bindView.layoutDueAmount.setVisibility(View.GONE);
                }

                bindView.tvLateFeeAmountName.setText(item.getLateFeeAmountName());
                bindView.tvLateFeeAmount.setText(item.getLateFeeAmount() + "");
                if (item.getLateFeeAmount() != 0) {
                    bindView.layoutLateFeeAmount.setVisibility(View.VISIBLE);
                } else {
                    bindView.layoutLateFeeAmount.setVisibility(View.GONE);
                }

                bindView.tvPrecAmountName.setText(item.getPrecAmountName());
                // Prestored and waived amounts are shown as deductions with a leading minus, so an
                // amount of 12.5 reads "-12.5".
                bindView.tvPrecAmount.setText("-" + item.getPrecAmount());
                if (item.getPrecAmount() != 0) {
                    bindView.layoutPrecAmount.setVisibility(View.VISIBLE);
                } else {
                    bindView.layoutPrecAmount.setVisibility(View.GONE);
                }

                bindView.tvWaivAmountName.setText(item.getWaivAmountName());
                bindView.tvWaivAmount.setText("-" + item.getWaivAmount());
                if (item.getWaivAmount() != 0) {
                    bindView.layoutWaivAmount.setVisibility(View.VISIBLE);
                } else {
                    bindView.layoutWaivAmount.setVisibility(View.GONE);
                }
            }
        });

        checkBox.setTag(item);
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the listener as if the user had tapped it.
        checkBox.setOnCheckedChangeListener(null);
        if (showCheckBox) {
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener(checkedChangeListener);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    /**
     * Rows already bound keep the old listener until they are bound again.
     */
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
