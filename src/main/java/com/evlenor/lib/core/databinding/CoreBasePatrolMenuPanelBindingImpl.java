/*
 * Binds a patrol menu panel view tree. The root and nine id-tagged views are collected into a
 * ten-slot array, each slot is cast into the matching superclass parameter, and then the root is
 * tagged and a first binding pass is flagged. The root goes into the inherited rootLayout field
 * instead of a private field. The only state is a dirty flag under the instance lock, and with no
 * variables or observed fields a binding pass just clears it.
 */
package com.evlenor.lib.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlenor.lib.core.R;

public class CoreBasePatrolMenuPanelBindingImpl extends CoreBasePatrolMenuPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and the nine ids take slots 1 to 9 in the order they are put here.
        sViewsWithIds.put(R.id.firstColumn, 1);
        sViewsWithIds.put(R.id.reportItem, 2);
        sViewsWithIds.put(R.id.repairItem, 3);
        sViewsWithIds.put(R.id.serviceItem, 4);
        sViewsWithIds.put(R.id.moreEntrance, 5);
        sViewsWithIds.put(R.id.secondColumn, 6);
        sViewsWithIds.put(R.id.questionItem, 7);
        sViewsWithIds.put(R.id.remarkItem, 8);
        sViewsWithIds.put(R.id.packupEntrance, 9);
    }

    public CoreBasePatrolMenuPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CoreBasePatrolMenuPanelBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slots come out of
        // order. Slot 5 (R.id.moreEntrance) is passed second, and slot 0, the root, is passed
        // eighth as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout is set by the super call above, so this line must come after it. It clears
        // the root tag used during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flag becomes 1, and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
