/*
 * Test helpers that read what the screen shows. texts walks a view tree and collects the text of
 * visible TextViews. toast returns the latest toast's text, and looks into the toast's view when
 * the toast carries no text of its own.
 */
package com.evlenor.guanjia.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenor.guanjia.module.app.App;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowToast;

/** Host-side helpers of the start tests. */
final class StartHost {

    private StartHost() {
    }

    /** All the text the view shows, its TextViews' texts joined with newlines. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, so a visible child of an invisible parent adds
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, buttons included, adds its text plus a newline, so a title "A" above
            // a button "B" gives "A\nB\n".
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast, also when the app's toast helper wrote it into the toast's view. */
    static String toast() {
        // The main looper is idled first, so a toast posted to it has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        // Fallback order: the view's android.R.id.message child, then the view itself if it is a
        // TextView; with neither, the empty or null text is returned.
        if ((text == null || text.isEmpty()) && view != null) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        return text;
    }
}
