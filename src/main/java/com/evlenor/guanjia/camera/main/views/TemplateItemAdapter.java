/*
 * Binds each MarkTemplateEntity to a grid cell: hide-mask overlay, selection icon, HH:mm time,
 * title weight, and a nested non-scrolling list of the entity's getTopThreeItems drawn by
 * ItemAdapter. A cell counts as selected only when its id equals selectedId and hideMask is false.
 * Both values are set by the dialog, which then notifies, so each convert reads the current pair.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateItemAdapter extends BaseQuickAdapter<MarkTemplateEntity, BaseViewHolder> {

    private Context context;
    private long selectedId;
    private boolean hideMask = false;

    public TemplateItemAdapter(Context context, int layoutResId, @Nullable List<MarkTemplateEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public boolean isHideMask() {
        return hideMask;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public void setHideMask(boolean hideMask) {
        this.hideMask = hideMask;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MarkTemplateEntity t) {
        // The tag keeps the bound entity on the cell view, for code that has only the view.
        holder.itemView.setTag(t);
        boolean selected = t.getId() == selectedId && !hideMask;
        holder.itemView.setSelected(selected);
        // In setGone the boolean means visible: the overlay shows while hideMask is true, and
        // select_icon shows only for the selected cell.
        holder.setGone(R.id.hide_mask, hideMask);
        holder.setGone(R.id.select_icon, selected);

        MarkTemplateItemEntity time = t.getTimeEntity();

        TextView timeView = holder.getView(R.id.time);
        if (time != null) {
            timeView.setVisibility(View.VISIBLE);
            // The stored value must be a decimal millisecond string, or Long.parseLong throws
            // NumberFormatException. refreshTimestamps writes values in this form.
            timeView.setText(DateUtils.formatTime(Long.parseLong(time.getValue()), "HH:mm"));
        } else {
            timeView.setVisibility(View.GONE);
        }

        TextView title = holder.getView(R.id.title);
        title.setText(t.getTitle());
        if (selected) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            title.setTypeface(Typeface.DEFAULT);
        }

        final RecyclerView recyclerView = holder.getView(R.id.item_recyclerView);
        // Every touch on the nested list goes to the cell's own onTouchEvent and returns its
        // result, so presses there act on the cell.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 将触摸事件传递给父控件
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A recycled holder keeps its nested adapter, so only the first bind creates one and its
        // layout manager, which refuses scrolling both ways. The cast assumes nothing but
        // ItemAdapter is ever set on item_recyclerView.
        ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter(context, R.layout.camera_main_template_choose_mark_item, t.getTopThreeItems());
            adapter.setSelected(selected);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    // 禁止横向滑动
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    // 禁止纵向滑动
                    return false;
                }
            });
        } else {
            // The flag is set before setNewData rebinds the rows, so each row binds with this
            // cell's selected state.
            adapter.setSelected(selected);
            adapter.setNewData(t.getTopThreeItems());
        }
    }

    /**
     * Rows show an icon loaded by Glide and the entry's name; type 7 rows show their value
     * instead. Each row's selected state follows the flag the parent cell sets.
     */
    public static class ItemAdapter extends BaseQuickAdapter<MarkTemplateItemEntity, BaseViewHolder> {

        private Context context;
        private boolean selected;

        public ItemAdapter(Context context, int layoutResId, @Nullable List<MarkTemplateItemEntity> data) {
            super(layoutResId, data);
            this.context = context;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        protected void convert(BaseViewHolder helper, MarkTemplateItemEntity entity) {
            helper.itemView.setSelected(selected);
            ImageView icon = helper.getView(R.id.icon);
            Glide.with(context).load(entity.getIcon()).into(icon);
            // Set on every bind, so a recycled row never keeps text from an earlier entry.
            helper.setText(R.id.value, entity.getName());

            // 类型7的条目显示其取值
            if (entity.getType() == 7) {
                helper.setText(R.id.value, entity.getValue());
            }
        }
    }
}
