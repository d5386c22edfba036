package com.evlenor.guanjia.messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.messagecenter.R;

public abstract class MessageCenterMainProxyActivityBinding extends ViewDataBinding {
    protected MessageCenterMainProxyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MessageCenterMainProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterMainProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageCenterMainProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageCenterMainProxyActivityBinding>inflateInternal(inflater, R.layout.message_center_main_proxy_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MessageCenterMainProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MessageCenterMainProxyActivityBinding>inflateInternal(inflater, R.layout.message_center_main_proxy_activity, null, false, component);
    }

    public static MessageCenterMainProxyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageCenterMainProxyActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (MessageCenterMainProxyActivityBinding) bind(component, view, R.layout.message_center_main_proxy_activity);
    }
}
