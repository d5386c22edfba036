/*
 * Binds each building entry to a row showing its housing name and building name joined by a space,
 * plus its house count. Tapping a row records a click event and opens HouseListActivity for that
 * building, using the context given at construction.
 */
package com.evlenor.guanjia.module.work.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.module.precinct.houselist.HouseListActivity;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<BuildingSubPageBean.BuildingSubBean, BaseViewHolder> {

    private Context context;

    public AreaAdapter(Context context, @Nullable List<BuildingSubPageBean.BuildingSubBean> buildings) {
        // The caller's list is passed straight to the base adapter, so changes the caller makes to
        // it show after a notify call.
        super(R.layout.item_work_tab_area_part, buildings);
        this.context = context;
    }

    private void openHouseList(BuildingSubPageBean.BuildingSubBean bean, View view) {
        EventTracker2.trackClick("辖区-点击辖区楼栋列表");
        HouseListActivity.start(context, bean.getBuildingName(), bean.getBuildingId(), -1L);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuildingSubPageBean.BuildingSubBean buildingBean) {
        // Example: housing name "A" and building name "3" show as "A 3".
        baseViewHolder.setText(R.id.tvName, CommonUtils.nonNullString(buildingBean.getHousesName()) + " " + CommonUtils.nonNullString(buildingBean.getBuildingName()));
        // Appending "" turns the count into text, so the text-setting overload is used instead of
        // treating the number as a resource id.
        baseViewHolder.setText(R.id.tvCount, buildingBean.getHouseNum() + "");
        baseViewHolder.itemView.setOnClickListener(view -> {
            openHouseList(buildingBean, view);
        });
    }
}
