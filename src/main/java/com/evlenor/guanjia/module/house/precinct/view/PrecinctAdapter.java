/*
 * Renders each building sub-item as one text line: a formatted label followed by a grey house
 * count. Which count is shown depends on houseType, which callers set through setHouseType. Until
 * they do, it stays zero.
 */
package com.evlenor.guanjia.module.house.precinct.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.house.choose.HouseChooseHelper;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrecinctAdapter extends BaseQuickAdapter<BuildingSubPageBean.BuildingSubBean,BaseViewHolder> {

    private Context context;

    private String tipFormat;

    private String countFormat;

    /**
     * Defaults to zero. The mode-eight/mode-nine branch in convert reads it on every bind.
     */
    private int houseType;

    public PrecinctAdapter(Context context, int layoutResId, @Nullable List<BuildingSubPageBean.BuildingSubBean> data) {
        super(layoutResId, data);
        this.context = context;
        tipFormat = context.getString(R.string.room_service_item_tip);
        countFormat = context.getString(R.string.room_service_item_house_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingSubPageBean.BuildingSubBean item) {
        String top = String.format(tipFormat, item.getHousesName(), item.getBuildingName());
        String bottom;
        // For modes eight and nine the vacant count is shown. For every other mode the total house
        // count is shown.
        if (HouseChooseHelper.isModeEight(houseType) || HouseChooseHelper.isModeNine(houseType)) {
            bottom = String.format(countFormat, item.getVacantCount());
        } else {
            bottom = String.format(countFormat, item.getHouseNum());
        }
        String tip = top + bottom;
        SpannableString spannable = new SpannableString(tip);
        // The grey span covers exactly the count part. With a 10-character top and a 4-character
        // bottom, tip is 14 long and the span runs from 10 to 14.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9B9B9B")), tip.length()-bottom.length(), tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name, spannable);
        // The tag lets click handlers recover the bound item from the row view.
        helper.itemView.setTag(item);
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }
}
