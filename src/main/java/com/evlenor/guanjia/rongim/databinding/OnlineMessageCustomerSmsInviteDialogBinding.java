/*
 * Typed access to the views of online_message_customer_sms_invite_dialog. The seven public view
 * fields are final and set once by the constructor, so callers can read phoneInput, show or hide
 * the two tip texts and attach listeners to cancel and send without looking views up. Each static
 * inflate or bind overload resolves to a data binding library call keyed on this layout id. The
 * overloads without a component argument only supply the default one.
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

public abstract class OnlineMessageCustomerSmsInviteDialogBinding extends ViewDataBinding {
    /**
     * Each field is a direct reference to a view in the inflated dialog. It stays valid for as
     * long as that view tree lives.
     */
    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView errorPhoneTips;

    @NonNull
    public final android.widget.LinearLayout inputContainer;

    @NonNull
    public final android.widget.TextView invalidPhoneTips;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final android.widget.TextView send;

    @NonNull
    public final android.widget.TextView smsContent;

    /**
     * The view arguments arrive in the same order as the fields. The subclass passes them from its
     * mapped array: index 1 for cancel, up to index 7 for smsContent.
     */
    protected OnlineMessageCustomerSmsInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancel, android.widget.TextView errorPhoneTips, android.widget.LinearLayout inputContainer, android.widget.TextView invalidPhoneTips, android.widget.EditText phoneInput, android.widget.TextView send, android.widget.TextView smsContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.errorPhoneTips = errorPhoneTips;
        this.inputContainer = inputContainer;
        this.invalidPhoneTips = invalidPhoneTips;
        this.phoneInput = phoneInput;
        this.send = send;
        this.smsContent = smsContent;
    }

    @NonNull
    public static OnlineMessageCustomerSmsInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageCustomerSmsInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerSmsInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the dialog view to root; a non-null root also supplies the layout
        // parameters.
        return ViewDataBinding.<OnlineMessageCustomerSmsInviteDialogBinding>inflateInternal(inflater, R.layout.online_message_customer_sms_invite_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerSmsInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is fixed to null and attachToRoot to false, so the caller places the returned
        // root itself, for example as a dialog's content view.
        return ViewDataBinding.<OnlineMessageCustomerSmsInviteDialogBinding>inflateInternal(inflater, R.layout.online_message_customer_sms_invite_dialog, null, false, component);
    }

    public static OnlineMessageCustomerSmsInviteDialogBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageCustomerSmsInviteDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from
        // online_message_customer_sms_invite_dialog.
        return (OnlineMessageCustomerSmsInviteDialogBinding) bind(component, view, R.layout.online_message_customer_sms_invite_dialog);
    }
}
