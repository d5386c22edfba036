/*
 * Gives typed access to the name and count TextViews of the item_work_tab_area_part layout. Static
 * factories inflate that layout or wrap an existing view of it. Deprecated overloads take an
 * explicit binding component; the others supply DataBindingUtil's default component and delegate
 * to them, so every path ends in inflateInternal or bind with the same layout id.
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

public abstract class ItemWorkTabAreaPartBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    /**
     * Arguments arrive in field order, tvCount before tvName, which is the reverse of their slot
     * numbers in ItemWorkTabAreaPartBindingImpl.
     */
    protected ItemWorkTabAreaPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCount
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.tvName = tvName;
    }


    @NonNull
    public static ItemWorkTabAreaPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemWorkTabAreaPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, a detached view is returned.
        return (ItemWorkTabAreaPartBinding)inflateInternal(inflater, R.layout.item_work_tab_area_part, null, false, component);
    }


    @NonNull
    public static ItemWorkTabAreaPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemWorkTabAreaPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWorkTabAreaPartBinding)inflateInternal(inflater, R.layout.item_work_tab_area_part, root, attachToRoot, component);
    }


    public static ItemWorkTabAreaPartBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from item_work_tab_area_part.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkTabAreaPartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemWorkTabAreaPartBinding)bind(bindingComponent, view, R.layout.item_work_tab_area_part);
    }
}
