/*
 * Binds feedback records to list rows. For each entity, the adapter sets an icon chosen from the
 * numeric status, the status text, the creation time and the detail. It shows the handling-result
 * area only when a latest process detail exists.
 */
package com.evlenor.guanjia.feedback.record.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.record.bean.FeedbackRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecordEntity, BaseViewHolder> {

    private Context context;

    public FeedbackRecordAdapter(Context context, int layoutResId, @Nullable List<FeedbackRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordEntity item) {
        // Stores the bound entity on the row view, so code holding only the view can get the
        // record back.
        helper.itemView.setTag(item);
        ImageView statusIcon = helper.getView(R.id.status_icon);
        statusIcon.setImageResource(getStatusIcon(item));
        helper.setText(R.id.status_text, item.getFeedbackStatusDesc());
        helper.setText(R.id.time, item.getCreateTime());

        //处理状态判断
        String handleResult = item.getLastestProcessDetail();
        // TextUtils.isEmpty treats null and "" alike, so both cases hide the result container
        // instead of showing an empty result.
        if (TextUtils.isEmpty(handleResult)) {
            //无处理结果
            helper.setGone(R.id.result_container, false);
        } else {
            //有处理结果
            helper.setGone(R.id.result_container, true);
            helper.setText(R.id.handle_result, handleResult);
        }
        //反馈详情
        helper.setText(R.id.feedback_content, item.getFeedbackDetail());
    }

    public
    @DrawableRes
    int getStatusIcon(FeedbackRecordEntity item) {
        int resId;
        // A null item maps to status 0 and gets the wait icon. Unknown codes such as 3 or -1 also
        // reach the default branch and get the wait icon, so every input yields a valid drawable.
        switch (item != null ? item.getFeedbackStatus() : 0) {
            case 0:
                resId = R.drawable.feedback_record_status_wait;
                break;
            case 1:
                resId = R.drawable.feedback_record_status_handling;
                break;
            case 2:
                resId = R.drawable.feedback_record_status_done;
                break;
            default:
                resId = R.drawable.feedback_record_status_wait;
                break;
        }
        return resId;
    }
}
