// Stand-in for RongCloud IMKit's io.rong.imkit.utilities.OptionsPopupDialog (RongCloud IMKit, not
// served): a list of options; a tap tells the listener which one and closes the dialog.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds a plain AlertDialog list on each show; a tap reports its index to the listener, if set,
 * then dismisses.
 */
public class OptionsPopupDialog {
    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    private final Context context;
    private final String[] items;
    private OnOptionsItemClickedListener listener;
    private AlertDialog dialog;

    private OptionsPopupDialog(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] items) {
        return new OptionsPopupDialog(context, items);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> {
                    if (listener != null) {
                        listener.onOptionsItemClicked(which);
                    }
                    d.dismiss();
                })
                .create();
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
