/*
 * Binds each VisitRecordBean to a visit-record row: house, customer name, phone, time, type and an
 * optional star score. One listener built in the constructor is shared by every row. It reads the
 * phone number stored as the contact view's tag and hands it to PhoneUtils.dial, so no per-row
 * listener objects are created.
 */
package com.evlenor.guanjia.module.plus.visit.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRecordBean;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VisitRecordAdapter extends BaseQuickAdapter<VisitRecordBean, BaseViewHolder> {

    private Context context;

    private View.OnClickListener clickListener;

    public VisitRecordAdapter(Context context, int layoutResId, @Nullable List<VisitRecordBean> data) {
        super(layoutResId, data);
        this.context = context;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a tag, or whose tag converts to an empty string, are ignored
                // instead of opening the dialer.
                Object tag = v.getTag();
                if (tag == null) return;
                String phone = String.valueOf(tag);
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                PhoneUtils.dial(phone);
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitRecordBean item) {
        //绑定data
        holder.itemView.setTag(item);
        //填充数据
        holder.setText(R.id.house_name, item.getHouseName());
        holder.setText(R.id.cust_name, item.getCustomerName());
        View phoneLayout = holder.getView(R.id.contact_layout);
        // The phone is stored on the contact layout itself so the shared listener can read it back
        // on tap.
        phoneLayout.setTag(item.getCustomerPhone());
        phoneLayout.setOnClickListener(clickListener);
        holder.setText(R.id.phone, item.getCustomerPhone());
        // A record counts as scored when level is non-empty; setGone shows the view when its flag
        // is true and hides it otherwise, so exactly one of rate_layout and no_score_tips is
        // visible.
        boolean isScr = !TextUtils.isEmpty(item.getLevel());
        //设置评星
        holder.setGone(R.id.rate_layout, isScr);
        holder.setGone(R.id.no_score_tips, !isScr);
        if (isScr) {
            // Level is parsed as the rating: for example "4.5" gives 4.5 stars on the RatingBar
            // and the raw text "4.5" beside it.
            float score = Float.valueOf(item.getLevel());
            RatingBar rateBar = holder.getView(R.id.ratingBar);
            rateBar.setRating(score);
            holder.setText(R.id.rate_value, item.getLevel());
        }
        holder.setText(R.id.time, item.getVisitTime());
        holder.setText(R.id.type, item.getType());
    }
}
