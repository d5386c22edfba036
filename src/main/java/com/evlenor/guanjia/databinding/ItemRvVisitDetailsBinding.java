/*
 * Exposes the four id-bearing views of the item_rv_visit_details layout as public final fields.
 * Static factories either inflate that layout or wrap a view already inflated from it. Each
 * non-deprecated factory supplies DataBindingUtil's default component and forwards to its
 * deprecated twin, which passes the layout id to the ViewDataBinding helpers and casts the result
 * to this type. Subclasses fill the fields through the protected constructor.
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

public abstract class ItemRvVisitDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOtherTag;
    /**
     * Parameters follow field declaration order, not slot order. The implementing class passes
     * tagFlowLayout from slot 3 first and tvName from slot 1 third.
     */
    protected ItemRvVisitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout
        , TextView tvContent
        , TextView tvName
        , TextView tvOtherTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagFlowLayout = tagFlowLayout;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvOtherTag = tvOtherTag;
    }


    @NonNull
    public static ItemRvVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemRvVisitDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, and the root's
        // layout_ attributes are not applied.
        return (ItemRvVisitDetailsBinding)inflateInternal(inflater, R.layout.item_rv_visit_details, null, false, component);
    }


    @NonNull
    public static ItemRvVisitDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemRvVisitDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false applies the root's layout parameters from that
        // parent without adding the view to it.
        return (ItemRvVisitDetailsBinding)inflateInternal(inflater, R.layout.item_rv_visit_details, root, attachToRoot, component);
    }


    public static ItemRvVisitDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_rv_visit_details, for callers that inflated it
        // themselves.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvVisitDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRvVisitDetailsBinding)bind(bindingComponent, view, R.layout.item_rv_visit_details);
    }
}
