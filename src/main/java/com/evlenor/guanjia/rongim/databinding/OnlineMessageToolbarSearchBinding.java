/*
 * Declares typed handles for a search toolbar: a ClearEditText for the query and a cancel
 * TextView. Static overloads inflate the layout online_message_toolbar_search or bind an existing
 * view of it. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those
 * calls build the concrete subclass for this layout id, and its constructor fills the two final
 * fields.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.corelib.views.view.ClearEditText;
import com.evlenor.guanjia.rongim.R;

public abstract class OnlineMessageToolbarSearchBinding extends ViewDataBinding {
    /**
     * Query input field of the toolbar.
     */
    @NonNull
    public final ClearEditText edtSearch;

    /**
     * Cancel control beside the search field.
     */
    @NonNull
    public final TextView tvCancel;

    protected OnlineMessageToolbarSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ClearEditText edtSearch, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static OnlineMessageToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component. attachToRoot decides whether the toolbar is
        // added to root right away.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no container layout parameters.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnlineMessageToolbarSearchBinding bind(@NonNull View view) {
        // Binds a toolbar view that is already inflated, for example one placed in a screen by an
        // include.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageToolbarSearchBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view from online_message_toolbar_search.
        return (OnlineMessageToolbarSearchBinding) ViewDataBinding.bind(component, view, com.evlenor.guanjia.rongim.R.layout.online_message_toolbar_search);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageToolbarSearchBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OnlineMessageToolbarSearchBinding>inflateInternal(inflater, com.evlenor.guanjia.rongim.R.layout.online_message_toolbar_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageToolbarSearchBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, like the one-argument inflate.
        return ViewDataBinding.<OnlineMessageToolbarSearchBinding>inflateInternal(inflater, R.layout.online_message_toolbar_search, null, false, component);
    }
}
