/*
 * Typed entry points for the online_message_customer_list_unry_item layout. Every inflate or bind
 * overload ends in one of two data binding library calls keyed on that layout id, and the shorter
 * overloads only add the default binding component. The class declares no view fields, so callers
 * reach the inflated row through getRoot().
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

public abstract class OnlineMessageCustomerListUnryItemBinding extends ViewDataBinding {
    /**
     * _localFieldCount is how many observable fields the binding tracks; the concrete subclass
     * passes 0 here.
     */
    protected OnlineMessageCustomerListUnryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OnlineMessageCustomerListUnryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component and defers to the four-argument overload, so
        // all inflation with a parent goes through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageCustomerListUnryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout parameters from the XML are not applied until the
        // caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerListUnryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; in both cases a non-null root
        // supplies the layout parameters.
        return ViewDataBinding.<OnlineMessageCustomerListUnryItemBinding>inflateInternal(inflater, R.layout.online_message_customer_list_unry_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerListUnryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OnlineMessageCustomerListUnryItemBinding>inflateInternal(inflater, R.layout.online_message_customer_list_unry_item, null, false, component);
    }

    public static OnlineMessageCustomerListUnryItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; DataBindingUtil looks the binding up by
        // the layout id given below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageCustomerListUnryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OnlineMessageCustomerListUnryItemBinding) bind(component, view, R.layout.online_message_customer_list_unry_item);
    }
}
