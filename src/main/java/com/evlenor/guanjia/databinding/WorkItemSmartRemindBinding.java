/*
 * Holds typed references to the views of the work_item_smart_remind layout and gives static
 * factories for them. The views are a LinearLayout, three TextViews, a plain View and the included
 * top-title binding. The inflate overloads resolve to ViewDataBinding.inflateInternal and the bind
 * overloads to ViewDataBinding.bind, each with the layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and a subclass fills the fields only
 * through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class WorkItemSmartRemindBinding extends androidx.databinding.ViewDataBinding {
    protected WorkItemSmartRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , LinearLayout llClose
        , TextView time
        , com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle
        , TextView tvContent
        , TextView tvReason
        ) {
        // The superclass is initialised first with the local field count; each view field is then
        // assigned exactly once and is final.
        super(_bindingComponent, _root, _localFieldCount);
                this.line = line;
                this.llClose = llClose;
                this.time = time;
                this.includedTitle = includedTitle;
                this.tvContent = tvContent;
                this.tvReason = tvReason;
    }
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final TextView time;
    @NonNull
    public final com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public static WorkItemSmartRemindBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WorkItemSmartRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the caller gets a detached root view to place where
        // it chooses.
        return (WorkItemSmartRemindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_smart_remind, null, false, bindingComponent);
    }
    @NonNull
    public static WorkItemSmartRemindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WorkItemSmartRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is also added to root.
        return (WorkItemSmartRemindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_smart_remind, root, attachToRoot, bindingComponent);
    }
    public static WorkItemSmartRemindBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkItemSmartRemindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return (WorkItemSmartRemindBinding)bind(bindingComponent, view, R.layout.work_item_smart_remind);
    }
}
