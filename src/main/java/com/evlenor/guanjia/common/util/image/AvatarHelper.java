package com.evlenor.guanjia.common.util.image;

import com.evlenor.guanjia.R;

/**
 * The default avatar drawables of the customer lists: registered (IM) or not, by gender code
 * 0 male, 1 female, anything else unknown.
 */
public class AvatarHelper {
    public static int getDefaultAvatar(boolean registered, int gender) {
        if (gender == 0) {
            return registered ? R.drawable.online_message_avatar_male : R.drawable.online_message_avatar_male_unry;
        }
        if (gender == 1) {
            return registered ? R.drawable.online_message_avatar_female : R.drawable.online_message_avatar_female_unry;
        }
        return registered ? R.drawable.online_message_customer_header : R.drawable.online_message_avatar_unknown_unry;
    }
}
