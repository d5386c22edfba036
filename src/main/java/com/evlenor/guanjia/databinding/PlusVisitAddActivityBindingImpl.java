/*
 * Binds the visit-add activity layout, with the root LinearLayout in slot 0, the included toolbar
 * binding in slot 1 and twenty id-mapped views in slots 2 to 21. mapBindings fills that array, and
 * the private constructor casts each slot into the matching field of PlusVisitAddActivityBinding.
 * The layout declares no variables, so each rebind only has to keep the nested titleBar binding
 * current. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach
 * into it. mDirtyFlags is shared state guarded by synchronized(this): bit 0x1 records a change in
 * the toolbar and bit 0x2 a full invalidation.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusVisitAddActivityBindingImpl extends PlusVisitAddActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: 0 for the root, 1 for the toolbar include and 2 to 21 for the views
        // mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The root view in slot 0 holds one include of core_common_toolbar_white, whose binding
        // goes into slot 1; the name, slot and layout arrays line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.core_common_toolbar_white});
        // Each id's slot must match the cast at the same index in the private constructor. A
        // mismatch puts a view into the wrong field or fails the cast, for example a LinearLayout
        // cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutAutoEnable, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutRoom, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvRoom, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutInterviewee, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etIntervieweeName, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etIntervieweePhone, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutVisitTime, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvVisitTime, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutVisitType, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvVisitType, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvVisitContent, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ratingBar, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutNoScore, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivNoScore, 15);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvScore, 16);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etSummary, 17);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvImages, 18);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.btnVisitInfo, 19);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutRelationOrders, 20);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.btnSubmit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlusVisitAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the 22-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlusVisitAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, covering only titleBar, which onFieldChange
        // sees as local field id 0.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleBar as a child binding so that its change events reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 toolbar bit is replaced by the
                // full-invalidation bit; the value stays non-zero, so a rebind still follows.
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar binding keeps its own dirty state, so it is invalidated here too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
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
        // Forwards the owner so the included toolbar observes the same lifecycle as the activity
        // layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, has a handler; any other id returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar, int fieldId) {
        // Only the catch-all BR._all event marks this binding dirty. A BR._all from titleBar sets
        // bit 0x1 and returns true, while any other field id leaves mDirtyFlags unchanged and
        // returns false.
        if (fieldId == com.evlenor.guanjia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a toolbar change flagged during the
        // pass sets a fresh bit for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, which is the only view work
        // this layout has.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
