/*
 * Binds each MapTaskEntity to a row: the name goes to R.id.title, and R.id.status_button shows
 * whether the task is finished.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.main.data.MapTaskEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PatrolMarkerTaskAdapter extends BaseQuickAdapter<MapTaskEntity, BaseViewHolder> {

    private Context context;

    public PatrolMarkerTaskAdapter(Context context, int layoutResId, @Nullable List<MapTaskEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapTaskEntity item) {
        helper.itemView.setTag(item);

        helper.setText(R.id.title, item.getName());

        TextView textView = helper.getView(R.id.status_button);
        // Both branches set the text and the selected state, so a row recycled from a finished
        // task never keeps its selected styling when rebound to an open one.
        if (item.isFinish()) {
            textView.setText("已完成");
            textView.setSelected(true);
        } else {
            textView.setText("去完成");
            textView.setSelected(false);
        }
    }
}
