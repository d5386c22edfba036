/*
 * String constants naming events for React Native pages; each value equals its constant's name
 * except CHOOSE_HOUSE, which uses camel case.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

/**
 * RN事件常量
 *
 */
public interface ReactNativeEvents {

    String CHOOSE_HOUSE = "chooseHouse";
    /**账号更新用户信息 */
    String EVENT_USER_INFO_UPDATE = "EVENT_USER_INFO_UPDATE";

    /**CRM名片编辑 */
    String EVENT_CRM_CARD_UPDATE = "EVENT_CRM_CARD_UPDATE";

    /**我的账号页面：头像、网格、工作单位、个人状态等信息更新 */
    String ACCOUNT_UPDATE_MINE_INFO = "ACCOUNT_UPDATE_MINE_INFO";

    /**员工系统解绑员工 */
    String ACCOUNT_UNBIND_EMPLOYEE = "ACCOUNT_UNBIND_EMPLOYEE";

}
