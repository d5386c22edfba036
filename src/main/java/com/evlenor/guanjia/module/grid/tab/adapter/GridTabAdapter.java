/*
 * Renders one list that mixes grid headers and building rows, registering a layout for each in the
 * constructor. Type 0 items are GridEntiy headers showing the name, a grey household count and an
 * arrow turned by the expand flag. Type 1 items are BuildingEntity rows with project, building and
 * house count.
 */
package com.evlenor.guanjia.module.grid.tab.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.module.grid.tab.bean.BuildingEntity;
import com.evlenor.guanjia.module.grid.tab.bean.GridEntiy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GridTabAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private Context context;

    public GridTabAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.grid_tab_grid_item_layout);
        addItemType(1, R.layout.grid_tab_building_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        helper.itemView.setTag(item);
        // Any type other than 0 is cast to BuildingEntity, so items must report only 0 or 1.
        if (item.getItemType() == 0) {
            //网格数据
            GridEntiy entiy = (GridEntiy) item;
            String name = entiy.getGridName() + " ";
            String text = "(" + entiy.getJurisdiction() + "户)";
            String target = name + text;
            SpannableString spannableString = new SpannableString(target);
            // The span starts where the bracketed count begins: for "A区 (12户)" only "(12户)" turns
            // grey.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), target.indexOf(text), target.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.name, spannableString);
            ImageView arrow = helper.getView(R.id.arrow);
            if (entiy.isExpand()) {
                // Expanded headers keep the arrow at 0 degrees, and collapsed ones turn it by 180.
                arrow.setRotation(0);
            } else {
                arrow.setRotation(180);
            }
        } else {
            //楼栋数据
            BuildingEntity entity = (BuildingEntity) item;
            helper.setText(R.id.name, CommonUtils.nullToEmpty(entity.getProjectName()) + " " + CommonUtils.nullToEmpty(entity.getBuildingName()));
            // Appending "" turns the int into text, so setText does not take it as a resource id.
            helper.setText(R.id.count, entity.getHouseNum() + "");
        }
    }
}
