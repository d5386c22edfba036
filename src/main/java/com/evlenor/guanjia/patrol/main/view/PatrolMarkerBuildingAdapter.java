/*
 * Binds each MapBuildingEntity to a list row by showing its name in R.id.name and tagging the row
 * view with the entity, so a handler given the view can recover the building without a position
 * lookup.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.main.data.MapBuildingEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>楼栋点位图定位adapter</p>
 *
 */

public class PatrolMarkerBuildingAdapter extends BaseQuickAdapter<MapBuildingEntity, BaseViewHolder> {

    private Context context;

    public PatrolMarkerBuildingAdapter(Context context, int layoutResId, @Nullable List<MapBuildingEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapBuildingEntity item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.name, item.getName());
    }
}
