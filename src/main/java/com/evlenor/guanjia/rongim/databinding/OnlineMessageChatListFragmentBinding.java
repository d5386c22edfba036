/*
 * Abstract binding for online_message_chat_list_fragment. It exposes a FrameLayout container and a
 * search TextView, both assigned once in the constructor. Static inflate and bind factories hand
 * this layout id to the binding framework, which builds the concrete class. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.R;

/**
 * <p>
 * 消息列表
 */

public abstract class OnlineMessageChatListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Typed as TextView, not EditText, so only TextView methods are available without a cast.
     */
    @NonNull
    public final TextView edtSearch;


    /**
     * The concrete subclass passes both views already cast from its mapped slots.
     */
    protected OnlineMessageChatListFragmentBinding(Object bindingComponent, View root,
                                                   int localFieldCount, FrameLayout container, TextView edtSearch) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.edtSearch = edtSearch;
    }

    @NonNull
    public static OnlineMessageChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineMessageChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnlineMessageChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The framework builds the concrete binding registered for this layout id, which is then
        // cast to this type.
        return (OnlineMessageChatListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.online_message_chat_list_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OnlineMessageChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with no parent.
        return (OnlineMessageChatListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.online_message_chat_list_fragment, null, false, bindingComponent);
    }

    @Deprecated
    public static OnlineMessageChatListFragmentBinding bind(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // For a view already inflated from online_message_chat_list_fragment.
        return (OnlineMessageChatListFragmentBinding) bind(bindingComponent, view, R.layout.online_message_chat_list_fragment);
    }

    public static OnlineMessageChatListFragmentBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
