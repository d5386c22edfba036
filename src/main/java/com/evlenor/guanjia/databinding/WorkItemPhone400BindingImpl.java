/*
 * Fills the view fields of the phone-400 item binding from a card layout: a CardView root, a
 * LinearLayout around an included top-title layout, and four views found by id. mapBindings
 * returns a seven-slot array. The constructor passes its slots to the superclass, keeps the two
 * roots, registers the included title and calls invalidateAll. After that, invalidateAll and title
 * changes set bits in mDirtyFlags, hasPendingBindings checks them along with the title, and
 * executeBindings resets them and runs the title's bindings.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class WorkItemPhone400BindingImpl extends WorkItemPhone400Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: the included title changed, bit 1: a full rebind was requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    static {
        // Seven slots: 0 is the card root, 1 the LinearLayout with the include, 2 the title
        // binding, and 3 to 6 the id'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"work_item_common_top_title"},
            new int[] {2},
            new int[] {R.layout.work_item_common_top_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.time, 6);
    }

    public WorkItemPhone400BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WorkItemPhone400BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count. The slots then follow the superclass parameter
        // order: slot 4 first, then 5, 6, the title in slot 2, and slot 3 last.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // This is the last step, after every field is assigned: it replaces the -1 start value
        // with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1; includedTitle.invalidateAll below redoes
                // that work.
                mDirtyFlags = 0x2L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clean, the title may still have pending work of
        // its own.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0 is set for a change to all title properties, so a flag of 0x2
                        // becomes 0x3, and returning true requests a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the title binds, so changes flagged while it binds stay for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedTitle);
    }
}
