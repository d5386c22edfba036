/*
 * Binds each StaffEntity to a row layout chosen by the caller, showing the employee name, the
 * department and the selection state. The row's tag holds its entity, so click handlers can
 * recover the item from the clicked view.
 */
package com.evlenor.guanjia.module.grid.handover.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StaffAdapter extends BaseQuickAdapter<StaffEntity, BaseViewHolder> {


    private Context context;

    public StaffAdapter(Context context, int layoutResId, @Nullable List<StaffEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffEntity item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.name, item.getEmplName());
        String dep = item.getEmplHrmOrgName();
        // A null or empty department name shows the placeholder "暂无" instead of a blank label.
        dep = TextUtils.isEmpty(dep) ? "暂无" : dep;
        helper.setText(R.id.department, dep);
        //这里切换了选中的图标展示
        ((ViewGroup) helper.getView(R.id.content_container)).setSelected(item.isSelect());
        // In this adapter library, setGone with true makes the icon visible and false hides it
        // with GONE, so only selected rows show the check icon.
        helper.setGone(R.id.select_icon, item.isSelect());
    }
}
