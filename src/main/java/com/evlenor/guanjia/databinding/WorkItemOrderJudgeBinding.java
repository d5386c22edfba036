/*
 * Typed handle on the order-judge card layout: public final fields give its first, second and
 * third texts, a divider and the included top-title binding, and static factories inflate or bind
 * R.layout.work_item_order_judge. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated component forms, which call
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

public abstract class WorkItemOrderJudgeBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final View divider;
    @NonNull
    public final WorkItemCommonTopTitleBinding topTitle;

    /**
     * Arguments arrive as divider, first, second, topTitle, third, unlike the field order, and
     * each is stored as given.
     */
    protected WorkItemOrderJudgeBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider2, TextView firstText2, TextView secondText2, WorkItemCommonTopTitleBinding topTitle2, TextView thirdText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider2;
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.topTitle = topTitle2;
        this.thirdText = thirdText2;
    }

    @NonNull
    public static WorkItemOrderJudgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemOrderJudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout_ attributes are not applied and nothing is
        // attached.
        return (WorkItemOrderJudgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_order_judge, null, false, component);
    }

    @NonNull
    public static WorkItemOrderJudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkItemOrderJudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the result is already added to root.
        return (WorkItemOrderJudgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_item_order_judge, root, attachToRoot, component);
    }

    public static WorkItemOrderJudgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkItemOrderJudgeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a work_item_order_judge layout, since the cast expects the
        // library to return this type.
        return (WorkItemOrderJudgeBinding) bind(component, view, R.layout.work_item_order_judge);
    }
}
