package com.evlenor.guanjia.baselib.utils;

/**
 * FormatUtils under the names another version gave its members.
 */
public class PhoneUtils2 extends FormatUtils {

    /** The phone as shown to the user: masked (= maskPhone, "123****8901"). */
    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    /** = formatMoney. */
    public static String formatAmount(double amount) {
        return formatMoney(amount);
    }

    /** = isBlank. */
    public static boolean isEmpty(String str) {
        return isBlank(str);
    }
}
