/*
 * Implements the header binding. In one pass it looks up sixteen views by slot, hands fifteen of
 * them to the abstract parent and keeps the root LinearLayout itself. The layout has no includes,
 * variables or observed fields. Because of that, the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class ActivityCustomerDetailHeaderBindingImpl extends ActivityCustomerDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every slot is filled either from sViewsWithIds or by the root.
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings returns; slot 0 is kept for the
        // root, so 15 ids need 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.send_message, 2);
        sViewsWithIds.put(R.id.invite, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.sex, 5);
        sViewsWithIds.put(R.id.edit_info, 6);
        sViewsWithIds.put(R.id.phoneItem, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.birthday, 9);
        sViewsWithIds.put(R.id.remark_title, 10);
        sViewsWithIds.put(R.id.remark, 11);
        sViewsWithIds.put(R.id.personal_label_layout, 12);
        sViewsWithIds.put(R.id.edit_label, 13);
        sViewsWithIds.put(R.id.personal_label, 14);
        sViewsWithIds.put(R.id.no_personal_label_tips, 15);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCustomerDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must stay one above the highest slot put in sViewsWithIds, or slot 15 falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCustomerDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class of its slot; for example, slot 9 (R.id.birthday)
        // becomes birthdayView as a TextView. A slot that holds a different view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (com.evlenor.guanjia.baselib.views.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that bind can find the same instance again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled; any call reports true and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally, matching the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
