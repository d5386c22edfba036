/*
 * Binds each quick-word entity into one list row. The row view carries the entity as its tag and
 * mirrors its selected flag, and the text view shows its title.
 */
package com.evlenor.guanjia.rongim.assistant.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.assistant.data.QuickWordsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssistantQuickAdapter extends BaseQuickAdapter<QuickWordsEntity, BaseViewHolder> {
    private Context context;
    public AssistantQuickAdapter(Context context, int layoutResId, @Nullable List<QuickWordsEntity> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickWordsEntity item) {
        helper.itemView.setTag(item);
        // This is set on every bind so that a recycled row does not keep the selected look of the
        // item it showed before.
        helper.itemView.setSelected(item.isSelect());
        helper.setText(R.id.text,item.getTitle());
    }
}
