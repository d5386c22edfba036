package com.evlenor.guanjia.module.user.verification.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.user.verification.data.IdCardEntity;

import java.util.List;

/**
 * 人力员工号列表. Each row shows one credit number and its origin, and carries its IdCardEntity as
 * the item view's tag, which is what the click handler of VerificationStaffIDChooseActivity reads.
 */
public class VerificationStaffIdAdapter extends BaseQuickAdapter<IdCardEntity, BaseViewHolder> {

    public VerificationStaffIdAdapter(Context context, int layoutResId, @Nullable List<IdCardEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdCardEntity item) {
        helper.setText(R.id.credit_no, item.getCreditNo());
        helper.setText(R.id.origin, item.isHRSystem() ? R.string.user_verifity_staff_id_origin_hr : R.string.user_verifity_staff_id_origin_other);
        helper.itemView.setTag(item);
    }
}
