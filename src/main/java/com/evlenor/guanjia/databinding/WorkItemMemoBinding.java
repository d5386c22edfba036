/*
 * Typed handle on the memo card layout: public final fields expose its notify time, count and
 * content texts with their titles, an image grid, a more layout, a divider, a time text and the
 * included top-title binding. Static factories inflate or bind R.layout.work_item_memo. The
 * one-argument and three-argument inflate and the one-argument bind pass DataBindingUtil's default
 * component to the deprecated component overloads, which call ViewDataBinding.inflateInternal or
 * bind.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;

public abstract class WorkItemMemoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final AutoSquareGridLayout imageGrid;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView notifyContentText;
    @NonNull
    public final TextView notifyContentTitle;
    @NonNull
    public final TextView notifyCountText;
    @NonNull
    public final TextView notifyTimeText;
    @NonNull
    public final TextView notifyTimeTitle;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final WorkItemCommonTopTitleBinding topTitle;

    /**
     * The ten view arguments come in a fixed order that differs from the field order above, so
     * subclasses pass imageGrid eighth and topTitle last. _localFieldCount sizes the superclass's
     * table of observed local fields.
     */
    protected WorkItemMemoBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider2, RelativeLayout moreLayout2, TextView notifyContentText2, TextView notifyContentTitle2, TextView notifyCountText2, TextView notifyTimeText2, TextView notifyTimeTitle2, AutoSquareGridLayout imageGrid2, TextView timeText2, WorkItemCommonTopTitleBinding topTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider2;
        this.moreLayout = moreLayout2;
        this.notifyContentText = notifyContentText2;
        this.notifyContentTitle = notifyContentTitle2;
        this.notifyCountText = notifyCountText2;
        this.notifyTimeText = notifyTimeText2;
        this.notifyTimeTitle = notifyTimeTitle2;
        this.imageGrid = imageGrid2;
        this.timeText = timeText2;
        this.topTitle = topTitle2;
    }

    @NonNull
    public static WorkItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root's layout_ attributes are dropped and the
        // view is not attached.
        return (WorkItemMemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_memo, null, false, component);
    }

    @NonNull
    public static WorkItemMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the future parent with attachToRoot false keeps the root's layout parameters
        // without adding the view.
        return (WorkItemMemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_memo, root, attachToRoot, component);
    }

    public static WorkItemMemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemMemoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must already be the root of a work_item_memo layout.
        return (WorkItemMemoBinding) bind(component, view, R.layout.work_item_memo);
    }
}
