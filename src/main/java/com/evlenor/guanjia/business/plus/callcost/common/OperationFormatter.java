package com.evlenor.guanjia.business.plus.callcost.common;

import android.text.TextUtils;

/**
 * The text of a bill's last reminder operation (the channel CallCostManager records it with).
 */
public final class OperationFormatter {

    private OperationFormatter() {
    }

    /** WEWORK gives 企微催费 ...; an unknown operation is shown as it is, null as "". */
    public static String format(String operation) {
        if (TextUtils.isEmpty(operation)) {
            return "";
        }
        switch (operation.toUpperCase(java.util.Locale.ROOT)) {
            case CallCostManager.CHANNEL_WEWORK:
                return "企微催费";
            case CallCostManager.CHANNEL_WECHAT:
                return "微信催费";
            case CallCostManager.CHANNEL_SMS:
                return "短信催费";
            case CallCostManager.CHANNEL_PHONE:
                return "电话催费";
            case CallCostManager.CHANNEL_DOOR:
                return "上门催费";
            default:
                return operation;
        }
    }
}
