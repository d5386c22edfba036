/*
 * Declares the typed view handles for the work_tab_fragment layout and the static methods that
 * create them. Each inflate overload either fills in the default component and forwards, or calls
 * ViewDataBinding.inflateInternal with R.layout.work_tab_fragment. The bind overloads attach to a
 * view that is already inflated. A subclass fills the six final fields through the protected
 * constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WorkTabFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final RecyclerView rvArea;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Binding of the included toolbar layout, held as a binding object rather than a plain view so
     * its own bound state can be driven from this one.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarWhite;
    @NonNull
    public final ImageView tvLabel;
    @NonNull
    public final ImageView tvSyncData;

    /**
     * Only subclasses call this. The super call receives the count of locally observed fields, and
     * every view argument is stored exactly as passed.
     */
    protected WorkTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View fakeStatusBar,
            RecyclerView rvArea, SmartRefreshLayout smartRefreshLayout, ToolbarWhiteBinding toolbarWhite,
            ImageView tvLabel, ImageView tvSyncData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.rvArea = rvArea;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarWhite = toolbarWhite;
        this.tvLabel = tvLabel;
        this.tvSyncData = tvSyncData;
    }

    @NonNull
    public static WorkTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Looks up the app-wide default component before delegating, so callers that have no
        // component get the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorkTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (WorkTabFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_tab_fragment, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WorkTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a hierarchy itself.
        return (WorkTabFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.work_tab_fragment, null, false, component);
    }

    public static WorkTabFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id to the base bind helper, and the cast relies on that helper
        // returning a binding for R.layout.work_tab_fragment.
        return (WorkTabFragmentBinding)bind(component, view, R.layout.work_tab_fragment);
    }
}
