/*
 * Wires the visit item binding to a card layout: a CardView root, a LinearLayout with an included
 * top-title layout, and seven views found by id, one of them a RatingBar. The constructor gets a
 * ten-slot array from mapBindings, passes the slots to the superclass, keeps the two roots, links
 * the title and calls invalidateAll. mDirtyFlags is set by invalidateAll and by title changes,
 * checked by hasPendingBindings together with the title, and cleared by executeBindings, which
 * binds only the title.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class WorkItemVisitBindingImpl extends WorkItemVisitBinding {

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
        // Ten slots: 0 is the card root, 1 the LinearLayout with the include, 2 the title binding,
        // and 3 to 9 the id'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"work_item_common_top_title"},
            new int[] {2},
            new int[] {R.layout.work_item_common_top_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvVisitType, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.tvScore, 5);
        sViewsWithIds.put(R.id.no_score_tips, 6);
        sViewsWithIds.put(R.id.tvUnContentMsg, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.time, 9);
    }

    public WorkItemVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkItemVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count. The arguments then follow the superclass order: slot
        // 8, 6, 4 (the RatingBar), 9, the title in 2, then 5, 7 and 3.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        // Lets the title route its rebind requests through this binding.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // Runs last, after includedTitle has been set by the superclass call: the flags go from -1
        // to 0x2 and a first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1; the title's own invalidateAll below takes over that
                // work.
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
        // The title is checked separately, because its pending work is not mirrored in these
        // flags.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept, whatever the id, and true is returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title on the same lifecycle owner as this binding.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title; any other id yields false.
                return onTitleChanged((com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding includedTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized(this) {
                        // A change to all title properties (field id 0) sets bit 0, for example
                        // flags 0 become 0x1, and true asks for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other title field id is not tracked here and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a title change flagged during the call below survives for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Only the title's pending bindings run; none of the seven id'd views is set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedTitle);
    }
}
