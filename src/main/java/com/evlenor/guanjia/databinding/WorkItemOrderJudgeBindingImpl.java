/*
 * Binds a card item layout: a CardView root, a LinearLayout that hosts an included top-title
 * layout, and four views found by id. The constructor has mapBindings fill a seven-slot array,
 * passes the slots to the superclass and the two root fields, and ends with invalidateAll so that
 * a first bind is scheduled. The mDirtyFlags bits are shared state. invalidateAll and the title
 * change callback set them, hasPendingBindings reads them, and executeBindings clears them.
 * executeBindings then forwards the work to the included title, which is the only thing this class
 * binds.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class WorkItemOrderJudgeBindingImpl extends WorkItemOrderJudgeBinding {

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
        // Slot layout of the array: 0 is the card root, 1 the LinearLayout holding the include, 2
        // the included title binding, and 3 to 6 the views keyed by id below.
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

    public WorkItemOrderJudgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WorkItemOrderJudgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Routes the title's rebind requests through this binding, so the title is bound inside
        // this binding's executeBindings.
        setContainedBinding(this.topTitle);
        setRootTag(root);
        // Runs after every field is set, including topTitle from the superclass call; it turns the
        // initial all-ones flags into 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so a pending title bit 0x1 is dropped; the title's own
                // invalidateAll on the next line covers that work.
                mDirtyFlags = 0x2L;
        }
        topTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding topTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized(this) {
                        // Marks bit 0, so for example 0x2 becomes 0x3; returning true makes the
                        // caller schedule a rebind.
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
            // Cleared before the title binds, so a title change flagged during that pass sets bit
            // 0 again and waits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(topTitle);
    }
}
