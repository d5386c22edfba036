/*
 * Accepts a password only if it is 8 to 20 characters long and contains at least three of four
 * character classes: digit, lowercase letter, uppercase letter, and a listed symbol.
 */
package com.evlenor.guanjia.module.user.validation;

import android.text.TextUtils;

public class PasswordValidator {

    public static final String DIGIT_PATTERN = ".*\\d+.*";
    public static final String LOWERCASE_PATTERN = ".*[a-z]+.*";
    public static final String UPPERCASE_PATTERN = ".*[A-Z]+.*";
    /**
     * Only these seven symbols count toward the special class. For example, # or & adds nothing.
     */
    public static final String SPECIAL_PATTERN = ".*[~!@$%^*]+.*";

    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        // Both length bounds are inclusive, so 8 and 20 characters pass.
        if (password.length() < 8 || password.length() > 20) {
            return false;
        }

        int typeCount = 0;
        if (password.matches(DIGIT_PATTERN)) {
            ++typeCount;
        }
        if (password.matches(LOWERCASE_PATTERN)) {
            ++typeCount;
        }
        if (password.matches(UPPERCASE_PATTERN)) {
            ++typeCount;
        }
        if (password.matches(SPECIAL_PATTERN)) {
            ++typeCount;
        }

        // For example, "abcDEF12" scores 3 (lowercase, uppercase, digit) and passes, while
        // "abcdefgh" scores 1 and fails.
        return typeCount >= 3;
    }
}
