// Part of the HMS Push stand-in (no real counterpart in HMS): the in-process HMS Core that hands a
// test's data message to the app as HMS Core would, as the MESSAGING_EVENT intent to the
// HmsMessageService subclass the app declares in its manifest.
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class LocalHmsDelivery {
    private LocalHmsDelivery() {
    }

    /** A data message (its payload string as the sender wrote it); false when the app declares no HMS service. */
    public static boolean deliverDataMessage(Context context, String messageId, String data) {
        Intent intent = new Intent(HmsMessageService.ACTION_MESSAGING_EVENT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(HmsMessageService.EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(HmsMessageService.EXTRA_DATA, data);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        boolean delivered = false;
        for (ResolveInfo info : services) {
            try {
                Object service = Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                if (service instanceof HmsMessageService) {
                    ((HmsMessageService) service).handleIntent(intent);
                    delivered = true;
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return delivered;
    }
}
