/*
 * Declares typed handles for the search activity layout: a vertical recycler list and the binding
 * of an included search toolbar. It also offers static ways to get an instance. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout
 * online_message_search_activity. The data binding library uses that layout id to build the
 * concrete subclass, which fills these final fields through the protected constructor.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.evlenor.guanjia.rongim.R;

public abstract class OnlineMessageSearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearVerticalRecyclerView recyclerView;

    /**
     * Child binding of the included search toolbar, which gives access to its text field and
     * cancel view.
     */
    @NonNull
    public final OnlineMessageToolbarSearchBinding toolbarSearch;

    protected OnlineMessageSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearVerticalRecyclerView recyclerView, OnlineMessageToolbarSearchBinding toolbarSearch) {
        // _localFieldCount is the number of observed fields the subclass tracks; the search
        // activity implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarSearch = toolbarSearch;
    }

    @NonNull
    public static OnlineMessageSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
        // supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no container layout parameters and is not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnlineMessageSearchActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageSearchActivityBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from online_message_search_activity, because
        // that layout id chooses which binding class is built.
        return (OnlineMessageSearchActivityBinding) ViewDataBinding.bind(component, view, com.evlenor.guanjia.rongim.R.layout.online_message_search_activity);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageSearchActivityBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OnlineMessageSearchActivityBinding>inflateInternal(inflater, com.evlenor.guanjia.rongim.R.layout.online_message_search_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageSearchActivityBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, the same as the one-argument inflate but with a
        // caller-chosen component.
        return ViewDataBinding.<OnlineMessageSearchActivityBinding>inflateInternal(inflater, R.layout.online_message_search_activity, null, false, component);
    }
}
