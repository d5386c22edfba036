/*
 * Typed access to online_message_main_fragment: a bare status-bar-height view, a CommonTabLayout,
 * an included white toolbar held as its own binding, and a FixViewPager. The constructor stores
 * the four references once, as final fields. Every inflate or bind overload resolves to one of two
 * data binding library calls keyed on this layout id, and the overloads without a component only
 * add the default one.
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

public abstract class OnlineMessageMainFragmentBinding extends ViewDataBinding {
    /**
     * A plain View with no widget behaviour; any size or colour it has comes from the layout or
     * from the code that uses it.
     */
    @NonNull
    public final android.view.View fakeStatusBar;

    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;

    /**
     * The nested binding of the included toolbar layout, not a view; reach its views through that
     * binding's fields or its getRoot().
     */
    @NonNull
    public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

    @NonNull
    public final com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager;

    /**
     * The view arguments follow the field order: fakeStatusBar, tabLayout, toolbar, viewPager.
     */
    protected OnlineMessageMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View fakeStatusBar, com.flyco.tablayout.CommonTabLayout tabLayout, com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar, com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OnlineMessageMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the result to root; a non-null root supplies the layout
        // parameters either way.
        return ViewDataBinding.<OnlineMessageMainFragmentBinding>inflateInternal(inflater, R.layout.online_message_main_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes the parent to null and attachToRoot to false, so a fragment can return getRoot()
        // from onCreateView.
        return ViewDataBinding.<OnlineMessageMainFragmentBinding>inflateInternal(inflater, R.layout.online_message_main_fragment, null, false, component);
    }

    public static OnlineMessageMainFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view was inflated from online_message_main_fragment.
        return (OnlineMessageMainFragmentBinding) bind(component, view, R.layout.online_message_main_fragment);
    }
}
