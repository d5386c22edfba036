/*
 * Binds each VisitOtherHouseBean to one list row, showing its full name in tvRoom and wiring a
 * cancel view. Both the row and the cancel view carry the bean as their tag, so the one shared
 * listener given through setClickListener can tell which item was tapped from v.getTag().
 */
package com.evlenor.guanjia.module.plus.visit.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.visit.bean.VisitOtherHouseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OtherHouseAdapter extends BaseQuickAdapter<VisitOtherHouseBean, BaseViewHolder> {

    private Context context;

    private View.OnClickListener clickListener;

    public OtherHouseAdapter(Context context, int layoutResId, @Nullable List<VisitOtherHouseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitOtherHouseBean item) {
        //绑定data
        holder.itemView.setTag(item);
        //填充数据
        holder.setText(R.id.tvRoom, item.getFullName());
        // The listener is read at bind time, so it must be set before rows are bound; rows already
        // bound keep whatever listener, possibly null, they got then.
        View cancel = holder.getView(R.id.cancel);
        cancel.setTag(item);
        cancel.setOnClickListener(clickListener);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
