/*
 * Holds route path strings for house selection, building house lists and house details; grid
 * selection uses the "/grid" group.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface HousePaths {
    //选择房屋
    String choosePath ="/house/choose";

    //楼栋房屋列表
    String buildingHousesPath = "/house/buildinghouses";

    //房屋详情
    String detailPath = "/house/detail";

    //网格选房
    String chooseGridHousePath = "/grid/chooseHouse";
}
