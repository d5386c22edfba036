/*
 * Shows one row per building as the houses name followed by the building name and a room count in
 * parentheses, and marks the row whose building id equals the stored current id. The mode decides
 * which count is shown, so a caller must set the mode and current id and then refresh the rows for
 * changes to appear.
 */
package com.evlenor.guanjia.module.house.choose.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.house.choose.HouseChooseHelper;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>选择楼栋的Adapter</p>
 */
public class BuildingChooseAdapter
        extends BaseQuickAdapter<BuildingSubPageBean.BuildingSubBean, BaseViewHolder> {

    /**
     * Building id compared against each row's id to decide where the current marker shows; 0 until
     * set.
     */
    private long currentBuildingId;
    private Context context;
    /**
     * Selects between the vacant count and the total house count in the row label.
     */
    private int mode;

    public BuildingChooseAdapter(Context context, int layoutResId,
                                 @Nullable List<BuildingSubPageBean.BuildingSubBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingSubPageBean.BuildingSubBean item) {
        // Stores the bean as the row view's tag so a click listener can read the building straight
        // from the clicked view.
        helper.itemView.setTag(item);
        String name = "";
        if (HouseChooseHelper.isModeEight(mode) || HouseChooseHelper.isModeNine(mode)) {
            // For example houses name "A", building name "1栋" and vacant count 3 give "A1栋 (3间)".
            name = item.getHousesName() + item.getBuildingName() + " (" + item.getVacantCount() + "间)";
        } else {
            name = item.getHousesName() + item.getBuildingName() + " (" + item.getHouseNum() + "间)";
        }
        helper.setText(R.id.name, name);
        if (item.getBuildingId() == currentBuildingId) {
            // With BaseViewHolder, setGone true makes the marker visible and false sets it GONE,
            // so only the matching building shows it.
            helper.setGone(R.id.current, true);
        } else {
            helper.setGone(R.id.current, false);
        }
    }

    public long getCurrentBuildingId() {
        return currentBuildingId;
    }

    public int getMode() {
        return mode;
    }

    public void setCurrentBuildingId(long currentBuildingId) {
        this.currentBuildingId = currentBuildingId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
