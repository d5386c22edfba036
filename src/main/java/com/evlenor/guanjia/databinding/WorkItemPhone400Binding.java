/*
 * Holds typed references to the views of the work_item_phone_400 layout and offers static ways to
 * obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and both bind overloads end in ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil's default component, and a concrete subclass supplies the views through the
 * protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class WorkItemPhone400Binding extends androidx.databinding.ViewDataBinding {
    protected WorkItemPhone400Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , TextView status
        , TextView time
        , com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle
        , TextView tvContent
        ) {
        // The superclass runs first with the observed field count; the final view fields are then
        // set only here, from what the subclass passes, and stay fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
                this.line = line;
                this.status = status;
                this.time = time;
                this.includedTitle = includedTitle;
                this.tvContent = tvContent;
    }
    @NonNull
    public final View line;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView time;
    @NonNull
    public final com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public static WorkItemPhone400Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WorkItemPhone400Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root view is returned
        // unattached, and the caller adds it wherever it wants.
        return (WorkItemPhone400Binding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_phone_400, null, false, bindingComponent);
    }
    @NonNull
    public static WorkItemPhone400Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WorkItemPhone400Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is also added to root.
        return (WorkItemPhone400Binding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_phone_400, root, attachToRoot, bindingComponent);
    }
    public static WorkItemPhone400Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkItemPhone400Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from work_item_phone_400 instead of inflating a new one.
        return (WorkItemPhone400Binding)bind(bindingComponent, view, R.layout.work_item_phone_400);
    }
}
