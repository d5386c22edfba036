/*
 * View pager page indexes: the H5 data page is first and the React Native resource page is second.
 */
package com.evlenor.guanjia.module.grid.tab;

/**
 * 网格Tab的页面常量
 */
public interface GridTabConstants {
    int TAB_DATA = 0;
    int TAB_RESOURCE = 1;
}
