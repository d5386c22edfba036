/*
 * Binds mark template items to list rows: each row shows the item's name with a colon as its
 * title, and its value, or its tips text as a placeholder when the value is empty. Every bind
 * first resets the title to visible and the arrow to gone, then a switch on the item type shows
 * the arrow for types 4 and 6 when arrowVisible is on, or hides the title for type 7.
 * setArrowVisible affects only rows bound afterwards, so existing rows need the adapter notified
 * to redraw.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 标记文字的adapter
 */
public class MarkItemAdapter extends BaseQuickAdapter<MarkTemplateItemEntity, BaseViewHolder> {
    // Context
    private Context context;
    // 标记模板是否有向右的箭头
    private boolean arrowVisible = true;

    public MarkItemAdapter(Context context, int layoutResId, @Nullable List<MarkTemplateItemEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkTemplateItemEntity item) {
        // The item is kept as the row's tag so click handlers can read it back from the view.
        helper.itemView.setTag(item);
        // 显示标题
        helper.setGone(R.id.title, true);
        // Restored on every bind because rows are recycled and type 7 hides the title.
        helper.setText(R.id.title, item.getName() + "：");
        String value;
        // An empty or null value falls back to the tips text.
        if (!TextUtils.isEmpty(item.getValue())) {
            value = item.getValue();
        } else {
            // 这是placeHolder 提示
            value = item.getTips();
        }
        helper.setText(R.id.value, value);
        // 默认是没有箭头的
        helper.setGone(R.id.arrow, false);
        // Types other than 4, 6 and 7 keep the reset state. For 4 and 6 a hidden arrow is
        // INVISIBLE, keeping its space, rather than GONE.
        switch (item.getType()) {
            case 4:
            case 6:
                // 按设置显示右箭头
                if (arrowVisible) {
                    helper.setVisible(R.id.arrow, true);
                } else {
                    helper.setVisible(R.id.arrow, false);
                }
                break;
            case 7:
                // 该类型不显示标题
                helper.setGone(R.id.title, false);
                break;
        }

    }

    /**
     * 是否需要显示箭头
     */
    public boolean isArrowVisible() {
        return arrowVisible;
    }

    /**
     * 设置是否显示箭头
     *
     * @param arrowVisible 是否显示箭头
     */
    public void setArrowVisible(boolean arrowVisible) {
        // Only rows bound after this call see the change.
        this.arrowVisible = arrowVisible;
    }
}
