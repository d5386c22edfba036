/*
 * Hands a trimmed phone number to the dialer through ACTION_DIAL, so no call permission is needed
 * and the user confirms the call.
 */
package com.evlenor.guanjia.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone calls: the number is handed to the dialer, where the user places the call.
 */
public class PhoneUtils {

    public static void dial(Context context, String phone) {
        // A null context or an empty number does nothing.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // Surrounding blanks are removed before the number goes into the tel: URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // NEW_TASK is added only when the context is not an activity, since an activity can start
        // another in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** = dial. */
    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    /** = dial. */
    public static void call(Context context, String phone) {
        dial(context, phone);
    }
}
