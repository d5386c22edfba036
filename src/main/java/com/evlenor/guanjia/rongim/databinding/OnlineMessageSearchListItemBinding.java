/*
 * Declares typed handles for one search result row: four text views for time, address, message and
 * name, plus a portrait image. Static overloads inflate the layout online_message_search_list_item
 * or bind an existing view of it. These routes end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which choose the concrete subclass from the layout id. That subclass fills
 * these final fields through the protected constructor.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.R;

public abstract class OnlineMessageSearchListItemBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor from the mapped views.
     */
    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView userPortrait;

    /**
     * The parameter order is fixed. The concrete subclass passes its mapped views in exactly this
     * sequence: time, address, message, name, then portrait.
     */
    protected OnlineMessageSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView time, TextView tvAddress, TextView tvMsg, TextView tvName,
            ImageView userPortrait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.time = time;
        this.tvAddress = tvAddress;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.userPortrait = userPortrait;
    }

    @NonNull
    public static OnlineMessageSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Suited to adapter rows: pass the parent and false so the row gets the parent's layout
        // parameters without being added yet.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnlineMessageSearchListItemBinding bind(@NonNull View view) {
        // Builds the binding over an already inflated row view, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageSearchListItemBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds only for a view inflated from online_message_search_list_item.
        return (OnlineMessageSearchListItemBinding) ViewDataBinding.bind(component, view, com.evlenor.guanjia.rongim.R.layout.online_message_search_list_item);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageSearchListItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OnlineMessageSearchListItemBinding>inflateInternal(inflater, com.evlenor.guanjia.rongim.R.layout.online_message_search_list_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageSearchListItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot.
        return ViewDataBinding.<OnlineMessageSearchListItemBinding>inflateInternal(inflater, R.layout.online_message_search_list_item, null, false, component);
    }
}
