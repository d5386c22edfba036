/*
 * Abstract binding for the conversation toolbar layout, exposing the back and right image views
 * and the title and subtitle text views. Its static methods inflate or bind that layout to produce
 * an instance. The shorter inflate overloads and bind(View) pass the default binding component to
 * the deprecated variants, which call into ViewDataBinding with the toolbar layout resource.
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

public abstract class OnlineMessageConversationToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Subclasses pass the views already found in the layout. The local field count goes straight
     * to the parent.
     */
    protected OnlineMessageConversationToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivRight, android.widget.TextView tvSubtitle, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static OnlineMessageConversationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageConversationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageConversationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, or whether root only
        // supplies layout parameters.
        return ViewDataBinding.<OnlineMessageConversationToolbarBinding>inflateInternal(inflater, R.layout.online_message_conversation_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageConversationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned binding's root view
        // itself.
        return ViewDataBinding.<OnlineMessageConversationToolbarBinding>inflateInternal(inflater, R.layout.online_message_conversation_toolbar, null, false, component);
    }

    public static OnlineMessageConversationToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineMessageConversationToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the toolbar layout.
        return (OnlineMessageConversationToolbarBinding) bind(component, view, R.layout.online_message_conversation_toolbar);
    }
}
