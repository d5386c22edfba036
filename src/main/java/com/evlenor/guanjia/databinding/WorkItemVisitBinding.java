/*
 * Holds typed references to the views of the work_item_visit layout, with static helpers that
 * create or attach a binding. The views are a RatingBar, five TextViews, a plain View and the
 * included top-title binding. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload in ViewDataBinding.bind, both given R.layout.work_item_visit. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and a subclass fills
 * the fields through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class WorkItemVisitBinding extends androidx.databinding.ViewDataBinding {
    protected WorkItemVisitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , TextView noScoreTips
        , RatingBar ratingBar
        , TextView time
        , com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle
        , TextView tvScore
        , TextView tvUnContentMsg
        , TextView tvVisitType
        ) {
        // Parameters are assigned to the same-named fields. Because five of them share the
        // TextView type, a subclass must pass each view in its matching position or a field
        // silently holds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
                this.line = line;
                this.noScoreTips = noScoreTips;
                this.ratingBar = ratingBar;
                this.time = time;
                this.includedTitle = includedTitle;
                this.tvScore = tvScore;
                this.tvUnContentMsg = tvUnContentMsg;
                this.tvVisitType = tvVisitType;
    }
    @NonNull
    public final View line;
    @NonNull
    public final TextView noScoreTips;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView time;
    @NonNull
    public final com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvUnContentMsg;
    @NonNull
    public final TextView tvVisitType;
    @NonNull
    public static WorkItemVisitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and the no-parent inflate below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WorkItemVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the new view is not attached; it comes back inside the cast
        // binding.
        return (WorkItemVisitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_visit, null, false, bindingComponent);
    }
    @NonNull
    public static WorkItemVisitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WorkItemVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is also added to root.
        return (WorkItemVisitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_visit, root, attachToRoot, bindingComponent);
    }
    public static WorkItemVisitBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkItemVisitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of the visit layout instead of inflating a new one.
        return (WorkItemVisitBinding)bind(bindingComponent, view, R.layout.work_item_visit);
    }
}
