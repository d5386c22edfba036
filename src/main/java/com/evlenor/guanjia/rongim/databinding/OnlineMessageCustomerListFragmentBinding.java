/*
 * Abstract binding for the customer list fragment layout. It exposes a search field and two
 * parallel groups of views, one prefixed ry and one prefixed unry. Each group has a tab text, a
 * container, a group dialog text, a vertical recycler view, a SideIndexBar and a
 * SmartRefreshLayout. The static inflate and bind methods create an instance from that layout
 * resource, with the shorter overloads supplying the default binding component.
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

public abstract class OnlineMessageCustomerListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;

    /**
     * Tab text for the ry group. unryListTab is its counterpart for the other group.
     */
    @NonNull
    public final android.widget.TextView ryListTab;

    @NonNull
    public final android.widget.FrameLayout ryuserContainer;

    @NonNull
    public final android.widget.TextView ryuserGroupDialog;

    @NonNull
    public final com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView ryuserRecyclerView;

    /**
     * Index bar paired by name with ryuserRecyclerView. Its letters can only be set through
     * setIndexItems.
     */
    @NonNull
    public final com.evlenor.guanjia.rongim.customerlist.view.SideIndexBar ryuserSideBar;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout ryuserSmartRefreshLayout;

    @NonNull
    public final android.widget.TextView unryListTab;

    @NonNull
    public final android.widget.FrameLayout unryuserContainer;

    @NonNull
    public final android.widget.TextView unryuserGroupDialog;

    @NonNull
    public final com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView unryuserRecyclerView;

    @NonNull
    public final com.evlenor.guanjia.rongim.customerlist.view.SideIndexBar unryuserSideBar;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout unryuserSmartRefreshLayout;

    /**
     * Views arrive in a fixed order: the search field, the six ry views, then the six unry views.
     * A subclass must cast its slots in the same order.
     */
    protected OnlineMessageCustomerListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch, android.widget.TextView ryListTab, android.widget.FrameLayout ryuserContainer, android.widget.TextView ryuserGroupDialog, com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView ryuserRecyclerView, com.evlenor.guanjia.rongim.customerlist.view.SideIndexBar ryuserSideBar, com.scwang.smartrefresh.layout.SmartRefreshLayout ryuserSmartRefreshLayout, android.widget.TextView unryListTab, android.widget.FrameLayout unryuserContainer, android.widget.TextView unryuserGroupDialog, com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView unryuserRecyclerView, com.evlenor.guanjia.rongim.customerlist.view.SideIndexBar unryuserSideBar, com.scwang.smartrefresh.layout.SmartRefreshLayout unryuserSmartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.ryListTab = ryListTab;
        this.ryuserContainer = ryuserContainer;
        this.ryuserGroupDialog = ryuserGroupDialog;
        this.ryuserRecyclerView = ryuserRecyclerView;
        this.ryuserSideBar = ryuserSideBar;
        this.ryuserSmartRefreshLayout = ryuserSmartRefreshLayout;
        this.unryListTab = unryListTab;
        this.unryuserContainer = unryuserContainer;
        this.unryuserGroupDialog = unryuserGroupDialog;
        this.unryuserRecyclerView = unryuserRecyclerView;
        this.unryuserSideBar = unryuserSideBar;
        this.unryuserSmartRefreshLayout = unryuserSmartRefreshLayout;
    }

    /**
     * Uses the default binding component and defers to the four-argument overload.
     */
    @NonNull
    public static OnlineMessageCustomerListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageCustomerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the fragment view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<OnlineMessageCustomerListFragmentBinding>inflateInternal(inflater, R.layout.online_message_customer_list_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageCustomerListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return ViewDataBinding.<OnlineMessageCustomerListFragmentBinding>inflateInternal(inflater, R.layout.online_message_customer_list_fragment, null, false, component);
    }

    public static OnlineMessageCustomerListFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from the fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageCustomerListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the customer list fragment layout.
        return (OnlineMessageCustomerListFragmentBinding) bind(component, view, R.layout.online_message_customer_list_fragment);
    }
}
