/*
 * An AppCompat dialog whose only added behaviour is in setOnDismissListener; its three
 * constructors pass straight through to AppCompatDialog, and CommonDialog and
 * FixdBottomSheetDialog extend it.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 非空的dismiss监听会被包装，并与当前dialog绑定
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // A non-null listener is registered as a DismissListenerWrapper, and only then is the
        // wrapper given this dialog through observeWindowDetach. A null listener goes straight to
        // the base class, which clears any listener.
        if (listener != null) {
            DismissListenerWrapper wrapper = new DismissListenerWrapper(listener);
            super.setOnDismissListener(wrapper);
            wrapper.observeWindowDetach(this);
        } else {
            super.setOnDismissListener(listener);
        }
    }

}
