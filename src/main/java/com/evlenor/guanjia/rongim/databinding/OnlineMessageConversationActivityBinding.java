/*
 * Abstract binding for online_message_conversation_activity. It holds a FrameLayout container, an
 * ImageView, a LinearLayout content area and the included conversation toolbar binding. Static
 * inflate and bind factories hand this layout id to the binding framework, which supplies the
 * concrete subclass. contentLayout and toolbar are declared after the factories but are final and
 * set in the constructor like the others.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.R;

public abstract class OnlineMessageConversationActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;


    /**
     * The concrete subclass must pass all four references. The last two fill the fields declared
     * at the bottom of the class.
     */
    protected OnlineMessageConversationActivityBinding(Object bindingComponent, View root,
                                                       int localFieldCount, FrameLayout container, ImageView imageView,
                                                       LinearLayout contentLayout, OnlineMessageConversationToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static OnlineMessageConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The framework builds the concrete binding registered for this layout id, which is then
        // cast to this type.
        return (OnlineMessageConversationActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.online_message_conversation_activity, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attaching.
        return (OnlineMessageConversationActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.online_message_conversation_activity, null, false, bindingComponent);
    }

    @Deprecated
    public static OnlineMessageConversationActivityBinding bind(@NonNull View view,
                                                                @Nullable Object bindingComponent) {
        // For a view already inflated from online_message_conversation_activity.
        return (OnlineMessageConversationActivityBinding) bind(bindingComponent, view, R.layout.online_message_conversation_activity);
    }

    public static OnlineMessageConversationActivityBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final LinearLayout contentLayout;
    /**
     * A nested binding for the included toolbar layout, not a View; reach its views through its
     * own fields.
     */
    @NonNull
    public final OnlineMessageConversationToolbarBinding toolbar;

}
