/*
 * Maps a customer's certification flag and sex code to the drawable resource id of the matching
 * badge.
 */
package com.evlenor.guanjia.route.customer;

import com.evlenor.lib.core.R;

public class CustomerIcons {

    public static final int SEX_MALE = 0;
    public static final int SEX_FEMALE = 1;
    public static final int SEX_UNKNOWN = -1;

    /**
     * Any sex value other than 0 or 1, including SEX_UNKNOWN (-1), falls through to an unknown
     * icon. For example, (true, 5) returns the certified unknown drawable and (false, 1) the
     * uncertified female one.
     */
    public static int getCertifiedIcon(boolean isCertified, int sex) {
        if (isCertified) {
            switch (sex) {
                case SEX_MALE:
                    return R.drawable.common_customer_certified_male;
                case SEX_FEMALE:
                    return R.drawable.common_customer_certified_female;
            }
            return R.drawable.common_customer_certified_unknow;
        } else {
            switch (sex) {
                case SEX_MALE:
                    return R.drawable.common_customer_uncertified_male;
                case SEX_FEMALE:
                    return R.drawable.common_customer_uncertified_female;
            }
            return R.drawable.common_customer_uncertified_unknow;
        }
    }
}
