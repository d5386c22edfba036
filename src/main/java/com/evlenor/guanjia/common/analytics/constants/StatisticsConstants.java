/*
 * Shared statistics keys: two numeric event ids, one for app foreground and one for background,
 * and the intent extra keys that carry a page's name, level, action and source.
 */
package com.evlenor.guanjia.common.analytics.constants;

public interface StatisticsConstants {

    long FOREGROUND_EVENT_ID = 7;

    long BACKGROUND_EVENT_ID = 8;

    /**
     * * 意图参数：页面名称
     */
    String PAGE_NAME_KEY = "statisticsPageName";

    /**
     * * 意图参数：页面所属层级
     */
    String PAGE_LEVEL_KEY = "statisticsPageLevel";

    /**
     * * 意图参数：页面操作
     */
    String PAGE_ACTION_KEY = "statisticsPageAction";

    /**
     * * 意图参数：来源
     */
    String SOURCE_KEY = "statisticsSource";

    /**
     * 默认来源
     */
    String DEFAULT_SOURCE = "";
}
