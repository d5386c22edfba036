/*
 * Validates an 18-character resident ID number in three steps, each able to reject it: the shape,
 * the birth date and the weighted check character, stopping at the first failure.
 */
package com.evlenor.guanjia.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID number: 18 characters, a valid birth date in positions 7-14 and
 * the ISO 7064 MOD 11-2 check character at the end.
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase 'x' check character pass the pattern.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // A birth date later than now is rejected.
            if (birthday.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern guarantees the first 17 characters are ASCII digits, so subtracting '0'
            // gives each digit's value.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 indexes CHECK_CODES; for example, a sum of 13 gives 2, so the
        // last character must be 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
