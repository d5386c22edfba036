/*
 * Stand-in for the old Android support library's ActivityCompat (android.support.v4), which the
 * served ARouter 1.5.2 was compiled against. An app build jetifies ARouter onto AndroidX; here this
 * class does the same by handing on to AndroidX's ActivityCompat/ContextCompat.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
