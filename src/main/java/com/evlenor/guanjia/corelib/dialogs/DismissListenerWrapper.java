/*
 * Passes a single dismiss on to the wrapped listener. The call comes from onDismiss or, once
 * observeWindowDetach has been called, from the dialog's window detaching, whichever happens
 * first. The reference is dropped after the first call, so the listener fires at most once.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

public class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    private DialogInterface.OnDismissListener listener;

    public DismissListenerWrapper(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    public void observeWindowDetach(Dialog dialog) {
        if ( dialog == null ) {
            return;
        }

        // Requires the dialog to have a window, because getDecorView is called on whatever
        // getWindow returns.
        dialog.getWindow().getDecorView().getViewTreeObserver().
                addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                    @Override
                    public void onWindowAttached() {

                    }

                    @Override
                    public void onWindowDetached() {
                        if (listener != null) {
                            listener.onDismiss(dialog);
                            // Clearing the reference makes whichever of window detach and
                            // onDismiss comes second do nothing.
                            listener = null;
                        }
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if ( listener != null ) {
            listener.onDismiss(dialog);
            listener = null;
        }
    }
}
