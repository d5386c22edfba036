/*
 * Shared home-module constants: Chinese display labels for search, the "my items" tabs, room
 * records, home to-dos and smart work-order reminders, a run of integer codes, and string keys
 * naming each module.
 */
package com.evlenor.guanjia.home.constants;

/**
 * 首页模块页面常量
 *
 */

public interface HomeModuleConstants {

    String LABEL_SEARCH = "搜索";
    String LABEL_MINE_ITEM_ALL = "我的事项-全部";
    String LABEL_MINE_ITEM_TODO = "我的事项-待办";
    String LABEL_MINE_ITEM_HANDLED = "我的事项-已处理";
    String LABEL_MINE_ITEM_INITIATED = "我的事项-我发起";
    String LABEL_ROOM_RECORD = "房间记录";
    String LABEL_JOBORDER_REMIND = "智能工单提醒";

    /**
     * Codes run from -3 to 9 and then from 16 to 22; the values 10 to 15 have no constant here.
     */
    int CODE_NEG_THREE = -3;

    int CODE_NEG_TWO = -2;

    int CODE_NEG_ONE = -1;

    int CODE_ZERO = 0;

    int CODE_ONE = 1;

    int CODE_TWO = 2;

    int CODE_THREE = 3;

    int CODE_FOUR = 4;

    int CODE_FIVE = 5;

    int CODE_SIX = 6;

    int CODE_SEVEN = 7;

    int CODE_EIGHT = 8;

    int CODE_NINE = 9;

    int CODE_SIXTEEN = 16;

    int CODE_SEVENTEEN = 17;

    int CODE_EIGHTEEN = 18;

    int CODE_NINETEEN = 19;

    int CODE_TWENTY = 20;

    int CODE_TWENTY_ONE = 21;

    int CODE_TWENTY_TWO = 22;

    /**
     * Each module key is "MODULE_" followed by an upper-case module name.
     */
    String HOME_TAB_MODULE = "MODULE_HOME_TAB";

    String HOME_SEARCH_MODULE = "MODULE_HOME_SEARCH";

    String MINE_ITEM_MODULE = "MODULE_MINE_ITEM";

    String ROOM_RECORD_MODULE = "MODULE_ROOM_RECORD";

    String JOBORDER_REMIND_MODULE = "MODULE_JOBORDER_REMIND";

    String LABEL_HOME_TODO = "首页待办";
}
