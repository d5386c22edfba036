/*
 * String constants naming React Native pages. Each is a dotted identifier whose segment after the
 * common prefix groups it by feature, such as grid, login, collection or payment.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

public interface ReactNativePageRoutes {
    String MESSAGE_LIST = "com.evlenor.guanjia.message.list";
    String GRID_HANDOVER_RESULT = "com.evlenor.guanjia.grid.gridHandoverResult";
    String MINE_ACCOUNT = "com.evlenor.guanjia.mine.account";
    String CHOICE_IDENTITY = "com.evlenor.guanjia.login.choiceIdentity";
    String GRID_BIND_RESULT = "com.evlenor.guanjia.grid.gridBindResult";
    String EMPLOYEE_INFO = "com.evlenor.guanjia.login.employeeInfo";
    /**
     * Unlike the rest, PATROL_RECORD has no feature segment between the common prefix and the page
     * name.
     */
    String PATROL_RECORD = "com.evlenor.guanjia.patrolRecord";

    /**RN 开发总页面 */
    String DEVELOPMENT_TAB = "com.evlenor.guanjia.development.tab";

    /**RN 网格功能页面 */
    String GRID_MAIN = "com.evlenor.guanjia.grid.main";

    /**房源联系记录 */
    String GRID_RESOURCE = "com.evlenor.guanjia.grid.gridResource";

    /**催收联系记录 */
    String COLLECTION_MAIN = "com.evlenor.guanjia.collection.main";
    /**催收联系记录 */
    String COLLECTION_DETAIL = "com.evlenor.guanjia.collection.detail";

    /**我的缴费 */
    String PAY_LIST = "com.evlenor.guanjia.payment.paylist";

    /** 错号详情页 */
    String ERROR_NUMBER_DETAIL = "com.evlenor.guanjia.errornumber.detail";
}
