/*
 * Typed handle on the job-report card layout: public final fields expose its content, status and
 * time texts, a divider view and the included top-title binding, and static factories inflate or
 * bind R.layout.work_item_job_report. Every factory ends in ViewDataBinding.inflateInternal or
 * bind, which return the concrete binding for that layout; the overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class WorkItemJobReportBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final WorkItemCommonTopTitleBinding topTitle;

    /**
     * _localFieldCount sizes the superclass's table of observed local fields; the view arguments
     * are stored in the order given, with no checks.
     */
    protected WorkItemJobReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText2, View divider2, TextView statusText2, TextView timeText2, WorkItemCommonTopTitleBinding topTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText2;
        this.divider = divider2;
        this.statusText = statusText2;
        this.timeText = timeText2;
        this.topTitle = topTitle2;
    }

    @NonNull
    public static WorkItemJobReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemJobReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // resolved against any parent.
        return (WorkItemJobReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_job_report, null, false, component);
    }

    @NonNull
    public static WorkItemJobReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemJobReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the eventual parent with attachToRoot false keeps the root's layout parameters
        // without adding the view to that parent.
        return (WorkItemJobReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_job_report, root, attachToRoot, component);
    }

    public static WorkItemJobReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemJobReportBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a work_item_job_report layout.
        return (WorkItemJobReportBinding) bind(component, view, R.layout.work_item_job_report);
    }
}
