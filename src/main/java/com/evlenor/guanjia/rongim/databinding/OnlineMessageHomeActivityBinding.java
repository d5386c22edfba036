/*
 * Typed access to online_message_home_activity: a CommonTabLayout, a FixViewPager and an included
 * white toolbar exposed as its own binding. The constructor stores the three references once, as
 * final fields. Every static inflate or bind overload resolves to a data binding library call
 * keyed on this layout id, and the shorter ones only add the default component.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.R;

public abstract class OnlineMessageHomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;

    /**
     * Not a view but the nested binding of the included toolbar layout; its views are reached
     * through that binding's own fields or its getRoot().
     */
    @NonNull
    public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

    @NonNull
    public final com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager;

    /**
     * The parameters come in field order, but the subclass fills them from slots 2, 1 and 3 of its
     * bindings array.
     */
    protected OnlineMessageHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.flyco.tablayout.CommonTabLayout tabLayout, com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar, com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OnlineMessageHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; a non-null root supplies the layout
        // parameters either way.
        return ViewDataBinding.<OnlineMessageHomeActivityBinding>inflateInternal(inflater, R.layout.online_message_home_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OnlineMessageHomeActivityBinding>inflateInternal(inflater, R.layout.online_message_home_activity, null, false, component);
    }

    public static OnlineMessageHomeActivityBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from online_message_home_activity.
        return (OnlineMessageHomeActivityBinding) bind(component, view, R.layout.online_message_home_activity);
    }
}
