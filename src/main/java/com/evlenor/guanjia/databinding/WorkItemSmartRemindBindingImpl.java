/*
 * Connects the smart-remind item binding to its views: a CardView root, a RelativeLayout that
 * hosts an included top-title layout, and five views found by id. mapBindings produces an
 * eight-slot array, and the constructor forwards its slots and then calls invalidateAll. The dirty
 * bits in mDirtyFlags are the shared state. invalidateAll and title changes set them,
 * hasPendingBindings tests them and the title, and executeBindings clears them and binds only the
 * title.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class WorkItemSmartRemindBindingImpl extends WorkItemSmartRemindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: the included title changed, bit 1: a full rebind was requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeRoot;

    static {
        // Eight slots: 0 is the card root, 1 the RelativeLayout with the include, 2 the title
        // binding, and 3 to 7 the id'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"work_item_common_top_title"},
            new int[] {2},
            new int[] {R.layout.work_item_common_top_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llClose, 3);
        sViewsWithIds.put(R.id.tvReason, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.time, 7);
    }

    public WorkItemSmartRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkItemSmartRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters: slot 6, then 3, 7, the title in 2, and
        // finally 5 and 4.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        // Makes the title hand its rebind requests to this binding.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // Must stay last, because invalidateAll uses includedTitle, which the superclass call
        // above assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits outright; the title work they held is redone by
                // includedTitle.invalidateAll.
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
        // A clean parent can still have a title with bindings waiting.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing for any id and returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title the same lifecycle owner.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title; any other id falls through to false.
                return onTitleChanged((com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized(this) {
                        // For example 0x2 | 0x1 gives 0x3; true tells the caller to schedule a
                        // rebind.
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
            // Zeroed before the title runs, so a change flagged during its bind is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // The title is the only thing bound; none of the five id'd views is set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedTitle);
    }
}
