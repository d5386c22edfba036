package com.evlenor.guanjia.baselib.views.adapters;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A single-layout BaseQuickAdapter whose bind hook also gets the item's position in the data
 * (the adapter position less the header rows).
 *
 * The 3-argument hook has several names in the code (convert, bindItem, bindTag, convertItem,
 * bindData, onBindItem); each calls the next, so a subclass overrides whichever one it uses.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convert(helper, item, helper.getAdapterPosition() - getHeaderLayoutCount());
    }

    protected void convert(BaseViewHolder helper, T item, int position) {
        bindItem(helper, item, position);
    }

    protected void bindItem(BaseViewHolder helper, T item, int position) {
        bindTag(helper, item, position);
    }

    protected void bindTag(BaseViewHolder helper, T item, int position) {
        convertItem(helper, item, position);
    }

    protected void convertItem(BaseViewHolder helper, T item, int position) {
        bindData(helper, item, position);
    }

    protected void bindData(BaseViewHolder helper, T item, int position) {
        onBindItem(helper, item, position);
    }

    protected void onBindItem(BaseViewHolder helper, T item, int position) {
    }
}
