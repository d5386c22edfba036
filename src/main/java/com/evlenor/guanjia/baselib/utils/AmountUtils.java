package com.evlenor.guanjia.baselib.utils;

/**
 * Money amounts for display (see FormatUtils.formatMoney).
 */
public class AmountUtils {

    public static String format(double amount) {
        return FormatUtils.formatMoney(amount);
    }
}
