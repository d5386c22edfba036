/*
 * Abstract binding for the customer invite dialog layout, exposing its cancel, sms and wechat text
 * views. The static inflate and bind methods create an instance from that layout resource. The
 * shorter overloads fill in the default binding component and defer to the deprecated ones.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.R;

public abstract class OnlineMessageCustomerInviteDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView sms;

    @NonNull
    public final android.widget.TextView wechat;

    /**
     * Views come in the order cancel, sms, wechat, which subclasses must match when casting their
     * slots.
     */
    protected OnlineMessageCustomerInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancel, android.widget.TextView sms, android.widget.TextView wechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.sms = sms;
        this.wechat = wechat;
    }

    @NonNull
    public static OnlineMessageCustomerInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageCustomerInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated dialog view is added to root. Otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<OnlineMessageCustomerInviteDialogBinding>inflateInternal(inflater, R.layout.online_message_customer_invite_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout parameters from a container are not applied.
        return ViewDataBinding.<OnlineMessageCustomerInviteDialogBinding>inflateInternal(inflater, R.layout.online_message_customer_invite_dialog, null, false, component);
    }

    public static OnlineMessageCustomerInviteDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageCustomerInviteDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the invite dialog layout.
        return (OnlineMessageCustomerInviteDialogBinding) bind(component, view, R.layout.online_message_customer_invite_dialog);
    }
}
