/*
 * Typed handle on the large-pass card layout: public final fields give its content and
 * effective-time texts, its status and time texts, a divider and the included top-title binding,
 * and static factories inflate or bind R.layout.work_item_large_pass. The factories without a
 * component call the component overloads with DataBindingUtil's default component, and those call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class WorkItemLargePassBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView effectiveTimeText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final WorkItemCommonTopTitleBinding topTitle;

    /**
     * Argument order differs from field order: divider, status, time and topTitle come before the
     * content and effective-time texts, so subclasses must pass views in this order.
     */
    protected WorkItemLargePassBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider2, TextView statusText2, TextView timeText2, WorkItemCommonTopTitleBinding topTitle2, TextView contentText2, TextView effectiveTimeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider2;
        this.statusText = statusText2;
        this.timeText = timeText2;
        this.topTitle = topTitle2;
        this.contentText = contentText2;
        this.effectiveTimeText = effectiveTimeText2;
    }

    @NonNull
    public static WorkItemLargePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemLargePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied.
        return (WorkItemLargePassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_large_pass, null, false, component);
    }

    @NonNull
    public static WorkItemLargePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemLargePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new root is added to root during inflation.
        return (WorkItemLargePassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_large_pass, root, attachToRoot, component);
    }

    public static WorkItemLargePassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemLargePassBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a work_item_large_pass layout.
        return (WorkItemLargePassBinding) bind(component, view, R.layout.work_item_large_pass);
    }
}
