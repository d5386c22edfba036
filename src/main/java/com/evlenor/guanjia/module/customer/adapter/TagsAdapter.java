/*
 * Binds a list of tag strings to the label item layout, one TextView per string, and hides any
 * item whose text is empty.
 */
package com.evlenor.guanjia.module.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagsAdapter extends BaseAdapter<String> {

    public TagsAdapter(@Nullable List<String> data) {
        super(R.layout.customer_detail_label_item, data);
    }

    /**
     * The item's root view is cast to TextView, so the item layout's root must be a TextView; null
     * or empty text collapses the item with GONE instead of leaving a blank chip.
     */
    @Override
    protected void bindTag(BaseViewHolder helper, String item, int position) {
        TextView view = (TextView) helper.itemView;
        view.setText(item);
        int visibility = TextUtils.isEmpty(item) ? View.GONE : View.VISIBLE;
        view.setVisibility(visibility);
    }
}
