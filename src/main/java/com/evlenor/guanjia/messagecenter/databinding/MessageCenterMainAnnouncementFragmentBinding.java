/*
 * Abstract binding for message_center_main_announcement_fragment that exposes a
 * LinearVerticalRecyclerView and a SmartRefreshLayout, with no variables and no included layouts.
 * A concrete subclass passes the mapped views into the protected constructor. The static inflate
 * and bind overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the non-deprecated ones pass DataBindingUtil's default component.
 */
package com.evlenor.guanjia.messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.messagecenter.R;

public abstract class MessageCenterMainAnnouncementFragmentBinding extends ViewDataBinding {
    /**
     * The list uses baselib's LinearVerticalRecyclerView type.
     */
    @NonNull
    public final com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView recyclerView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * The subclass passes 0 local fields, since nothing in this layout is observed.
     */
    protected MessageCenterMainAnnouncementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static MessageCenterMainAnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component to the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterMainAnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, through the Object-component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageCenterMainAnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding typed as this
        // class.
        return ViewDataBinding.<MessageCenterMainAnnouncementFragmentBinding>inflateInternal(inflater, R.layout.message_center_main_announcement_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MessageCenterMainAnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MessageCenterMainAnnouncementFragmentBinding>inflateInternal(inflater, R.layout.message_center_main_announcement_fragment, null, false, component);
    }

    public static MessageCenterMainAnnouncementFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageCenterMainAnnouncementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to
        // this type.
        return (MessageCenterMainAnnouncementFragmentBinding) bind(component, view, R.layout.message_center_main_announcement_fragment);
    }
}
