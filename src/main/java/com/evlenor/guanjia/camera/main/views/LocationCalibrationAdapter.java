package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.POIEntity;

import java.util.List;

/**
 * Rows of the location calibration list: the POI name and address, a "current" mark on the
 * located position and a check mark on the chosen one. The row's tag is its POIEntity, which the
 * dialog's click listener reads.
 */
public class LocationCalibrationAdapter extends BaseQuickAdapter<POIEntity, BaseViewHolder> {

    private final Context context;

    public LocationCalibrationAdapter(Context context, int layoutResId, @Nullable List<POIEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, POIEntity item) {
        helper.itemView.setTag(item);
        String name = item.getPOIName();
        if (TextUtils.isEmpty(name)) {
            name = item.getDisplayText();
        }
        helper.setText(R.id.poi_name, name == null ? "" : name);
        String address = item.getDisplayAddress();
        helper.setGone(R.id.poi_address, !TextUtils.isEmpty(address));
        helper.setText(R.id.poi_address, address == null ? "" : address);
        helper.setGone(R.id.poi_current, item.isCurrent());
        helper.setGone(R.id.poi_select, item.isSelect());
        helper.itemView.setSelected(item.isSelect());
    }
}
