/*
 * Binds each house of a customer detail into one list row. A row shows the house name, then either
 * the amount or a placeholder, then either the house tag with its colours or a placeholder, plus
 * an edit button. It also holds two nested label lists that wrap in a flexbox layout. The row view
 * and the edit view are tagged with the item, so the click handlers can recover the house. The
 * nested adapters are created once per row view and then refilled each time the row is recycled.
 */
package com.evlenor.guanjia.module.customer.detail.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.customer.adapter.TagsAdapter;
import com.evlenor.guanjia.module.customer.detail.data.CustomerDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class CustomerDetailAdapter
        extends BaseQuickAdapter<CustomerDetailEntity.HouseInfosEntity, BaseViewHolder> {
    /**
     * Used to build the flexbox layout managers of the nested label lists.
     */
    private Context context;
    /**
     * Attached to each row's edit view at bind time. Rows that are already bound keep the old
     * listener until they are rebound, so set it before data is shown.
     */
    private View.OnClickListener editClickListener;

    public CustomerDetailAdapter(
            Context context, int layoutResId, @Nullable List<CustomerDetailEntity.HouseInfosEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerDetailEntity.HouseInfosEntity item) {
        // Both the row view and the edit view carry the item, so a click handler can read the
        // house back from the clicked view's tag.
        baseViewHolder.itemView.setTag(item);

        baseViewHolder.setText(R.id.name_value, item.getFullName());

        TextView amountView = baseViewHolder.getView(R.id.amount_value);
        TextView amountNoneView = baseViewHolder.getView(R.id.amount_none);
        // Exactly one of the amount text and the placeholder is visible. The amount is followed by
        // 元; for example, an amount of 300 shows as 300元.
        if (item.isNoAmount()) {
            amountView.setVisibility(View.GONE);
            amountNoneView.setVisibility(View.VISIBLE);
        } else {
            amountView.setVisibility(View.VISIBLE);
            amountView.setText(item.getAmount() + "元");
            amountNoneView.setVisibility(View.GONE);
        }

        TextView tagView = baseViewHolder.getView(R.id.tag_value);
        TextView tagNoneView = baseViewHolder.getView(R.id.tag_none);
        CustomerDetailEntity.HouseInfosEntity.TagEntity tag = item.getHouseTag();
        // With no tag, the background and text are cleared, so a recycled row does not keep
        // showing the previous house's tag.
        if (tag == null) {
            tagNoneView.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
            tagView.setBackground(null);
            tagView.setText(null);
        } else {
            tagNoneView.setVisibility(View.GONE);
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackground(item.getTagBgDrawable());
            tagView.setTextColor(item.getTagTextColor());
            tagView.setText(tag.getTagName());
        }

        View editView = baseViewHolder.getView(R.id.edit);
        editView.setTag(item);
        // Set on every bind, even when it is null, which replaces whatever listener a recycled row
        // had.
        editView.setOnClickListener(editClickListener);

        // 房屋特征标签
        List<String> houseLabel = item.getHouseLabel();

        RecyclerView houseLabelView = baseViewHolder.getView(R.id.house_label_recyclerView);
        TagsAdapter houseLabelAdapter;
        // A recycled row already has its nested adapter and layout manager. They are created only
        // on the first bind and are otherwise reused with the new data.
        if (houseLabelView.getAdapter() != null) {
            houseLabelAdapter = (TagsAdapter) houseLabelView.getAdapter();
        } else {
            houseLabelAdapter = new TagsAdapter(null);

            // Scrolling is turned off in both directions, so the wrapped labels never scroll
            // inside the row.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            houseLabelView.setLayoutManager(layoutManager);
            houseLabelView.setAdapter(houseLabelAdapter);
        }
        // The data is set before visibility is decided; a null list is passed on as it is.
        houseLabelAdapter.setNewData(houseLabel);

        // In this setGone the flag means visible. With no labels the list is hidden and the tips
        // text is shown; otherwise it is the reverse.
        if (houseLabel == null || houseLabel.isEmpty()) {
            baseViewHolder.setGone(R.id.house_label_recyclerView, false);
            baseViewHolder.setGone(R.id.no_house_label_tips, true);
        } else {
            baseViewHolder.setGone(R.id.house_label_recyclerView, true);
            baseViewHolder.setGone(R.id.no_house_label_tips, false);
        }

        // 看房需求标签
        List<String> needLabel = item.getNeedLabel();

        // Same reuse and visibility pattern as the house labels, applied to the viewing-need
        // labels.
        RecyclerView needLabelView = baseViewHolder.getView(R.id.need_label_recyclerView);
        TagsAdapter needLabelAdapter;
        if (needLabelView.getAdapter() != null) {
            needLabelAdapter = (TagsAdapter) needLabelView.getAdapter();
        } else {
            needLabelAdapter = new TagsAdapter(null);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            needLabelView.setLayoutManager(layoutManager);
            needLabelView.setAdapter(needLabelAdapter);
        }
        needLabelAdapter.setNewData(needLabel);

        if (needLabel == null || needLabel.isEmpty()) {
            baseViewHolder.setGone(R.id.need_label_recyclerView, false);
            baseViewHolder.setGone(R.id.no_need_label_tips, true);
        } else {
            baseViewHolder.setGone(R.id.need_label_recyclerView, true);
            baseViewHolder.setGone(R.id.no_need_label_tips, false);
        }
    }

    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }

    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }
}
