/*
 * Binds each FeedbackTypeEntity to a row built from the given layout, putting its question name in
 * the view with id text and showing its select flag as the row's selected state.
 */
package com.evlenor.guanjia.feedback.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.main.bean.FeedbackTypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackTypeEntity, BaseViewHolder> {

    private Context context;

    public FeedbackTypeAdapter(Context context, int layoutResId, @Nullable List<FeedbackTypeEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeEntity item) {
        // The entity is stored as the row's tag so that click handlers can read the bound item
        // straight from the clicked view.
        helper.itemView.setTag(item);

        helper.itemView.setSelected(item.isSelect());
        helper.setText(R.id.text, item.getQuestionName());
    }
}
