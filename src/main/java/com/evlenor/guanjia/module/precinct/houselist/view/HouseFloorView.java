/*
 * Callbacks the presenter drives: the floor list (sorted, possibly null) and error messages, plus
 * a statistics name and level that the presenter hands to the model when it creates it.
 */
package com.evlenor.guanjia.module.precinct.houselist.view;

import com.evlenor.guanjia.baselib.mvp.view.LoadingView;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;

import java.util.List;

public interface HouseFloorView extends LoadingView {
    /**
     * 显示楼层数据
     *
     * @param floors 楼层列表
     */
    void showHouseFloors(List<HouseFloorEntity> floors);

    /**
     * 显示错误信息
     *
     * @param message 错误信息
     */
    void showErrorMessage(String message);

    /**
     * 获取统计信息——名字
     *
     * @return
     */
    String getStatisticsName();

    /**
     * 获取统计信息——级别
     *
     * @return
     */
    int getStatisticsLevel();
}
