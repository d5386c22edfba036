package com.evlenor.guanjia.rongim.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.R;

/**
 * Concrete binding for online_message_chat_list_fragment. mapBindings fills a three-slot array:
 * slot 0 the root LinearLayout, slot 1 the search view, slot 2 the container. There are no
 * includes, variables or observed fields, so onFieldChange never marks anything dirty and
 * executeBindings only clears the flags.
 */
public class OnlineMessageChatListFragmentBindingImpl extends OnlineMessageChatListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    /**
     * Kept privately here because the abstract class has no root field.
     */
    @NonNull
    private final LinearLayout root;

    public OnlineMessageChatListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OnlineMessageChatListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed. Slot 2 is container and slot 1 is
        // edtSearch, per the id table above.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[1]);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since no variables exist.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing else to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
