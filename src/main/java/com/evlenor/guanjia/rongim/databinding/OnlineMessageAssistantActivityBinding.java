/*
 * Abstract data-binding class for the online_message_assistant_activity layout. It holds typed
 * references to that layout's views and its included white toolbar binding, all assigned once in
 * the constructor. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, so the binding framework supplies
 * the concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.guanjia.rongim.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

import me.relex.circleindicator.CircleIndicator;

public abstract class OnlineMessageAssistantActivityBinding extends ViewDataBinding {

    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView editCount;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager itemViewpager;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView send;

    /**
     * A nested binding for an included layout, not a View; its own fields reach the toolbar's
     * views.
     */
    @NonNull
    public final CoreCommonToolbarWhiteBinding toolbar;

    /**
     * root is the inflated top view given to the base class, while root_ is the RelativeLayout
     * stored in the field named root. localFieldCount tells the base how many observed fields it
     * tracks.
     */
    protected OnlineMessageAssistantActivityBinding(Object bindingComponent, View root,
                                                    int localFieldCount, EditText edit, TextView editCount, CircleIndicator indicator,
                                                    ViewPager itemViewpager, RelativeLayout root_, TextView send, CoreCommonToolbarWhiteBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.edit = edit;
        this.editCount = editCount;
        this.indicator = indicator;
        this.itemViewpager = itemViewpager;
        this.root = root_;
        this.send = send;
        this.toolbar = toolbar;
    }

    @NonNull
    public static OnlineMessageAssistantActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageAssistantActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; attachToRoot decides whether the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageAssistantActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The framework builds the concrete binding registered for this layout id, which is then
        // cast to this type.
        return (OnlineMessageAssistantActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.online_message_assistant_activity, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageAssistantActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attaching.
        return (OnlineMessageAssistantActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.online_message_assistant_activity, null, false, bindingComponent);
    }

    @Deprecated
    public static OnlineMessageAssistantActivityBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        // Binds an already inflated view instead of inflating; the view must come from
        // online_message_assistant_activity.
        return (OnlineMessageAssistantActivityBinding) bind(bindingComponent, view, R.layout.online_message_assistant_activity);
    }

    public static OnlineMessageAssistantActivityBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
