/*
 * Binds a layout whose root includes the toolbar_white layout and holds 31 views with ids. The
 * mapping pass gives each of these a fixed slot in a 33-entry array, and the constructor casts the
 * slots and hands them to the parent class. The binding runs no expressions of its own. Its
 * dirty-flag word only records that it or the nested toolbar binding needs a pass. Invalidation,
 * pending checks, the lifecycle owner and each rebind pass are all forwarded to the toolbar, which
 * is the only object this binding observes.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlusCollectionAddActivityBindingImpl extends PlusCollectionAddActivityBinding {

    /**
     * Include table for a 33-slot array: the view at index 0 (the root) includes toolbar_white,
     * and that layout's binding goes in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot, 2 through 32. With slot 0 for the root and slot 1 for the
     * toolbar, this fills all 33 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.llSelectRoom, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.iv_icon_addr, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvRoom, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivRoomArrow, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.llCostomer, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvCostomer, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvPhone, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rv, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredContainer, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredCheckbox, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredTitle, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredTips, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredExpand, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredSub, 15);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etRemark, 16);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvWordNum, 17);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.costContainer, 18);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvTotalMoney, 19);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.btnCommit, 20);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredAction, 21);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.prestoredButton, 22);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.headerLayout, 23);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.saveText, 24);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.cancelText, 25);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.deleteText, 26);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.removeIcon, 27);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.resetText, 28);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tagList, 29);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.timeLayout, 30);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.timeText, 31);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.footerLayout, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root's view tree with both static tables to fill a 33-element array, then hands it
     * to the private constructor. The size must be the highest slot plus one (32 + 1 = 33), or
     * slot 32 would have no place.
     */
    public PlusCollectionAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private PlusCollectionAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the toolbar is local field 0, which
        // matches the single case in onFieldChange. Arguments follow the parent constructor's
        // parameter order, not slot order: bindings[20] comes first and bindings[2] seventh.
        // Swapping two arguments of the same type would still compile but would wire the wrong
        // view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared here, and setRootTag below then
        // stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so the toolbar is rebound as part of this
        // binding's passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after every field is assigned, so it replaces mDirtyFlags' all-ones starting value
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), which the flag mapping leaves unassigned, so hasPendingBindings
     * reports true until the next pass. It then invalidates the toolbar and requests a rebind. The
     * word is written under the same lock that onChangeToolbar and executeBindings use.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flags under the lock first, then asks the toolbar. It returns false only when
     * both are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value, so a caller setting a variable sees
     * success but no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives the toolbar the same owner, so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the toolbar, is the only id handled. Any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the toolbar flag (0x1) and returns true, which lets the caller schedule
     * a rebind; any other id is ignored. The parameter shares the toolbar's name but is not read.
     */
    private boolean onChangeToolbar(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before the toolbar pass, so a change that arrives during
     * that pass sets a fresh flag instead of being wiped. Rebinding the toolbar is the only work
     * done here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
