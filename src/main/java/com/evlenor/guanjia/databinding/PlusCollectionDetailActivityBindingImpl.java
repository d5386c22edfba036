/*
 * Builds the detail-screen binding from an eleven-slot array: the root at 0, the included toolbar
 * binding at 1 and nine id-carrying views at 2 through 10. It runs no expressions of its own, and
 * its dirty word only tracks whether this binding or the toolbar needs a pass. Invalidation,
 * pending checks, the lifecycle owner and rebinds are all forwarded to the toolbar, the single
 * observed field.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public class PlusCollectionDetailActivityBindingImpl extends PlusCollectionDetailActivityBinding {

    /**
     * Eleven slots. Only the root (slot 0) includes toolbar_white, whose binding is stored in slot
     * 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_white"},
                new int[]{1},
                new int[]{R.layout.toolbar_white});
        // Fixed slot per id, read back by the constructor. For example, R.id.btn_doubt at 10
        // becomes btnDoubt, and R.id.txt_amount at 5 becomes amountText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_addr, 2);
        sViewsWithIds.put(R.id.tv_customer, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.txt_amount, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tvRemark, 7);
        sViewsWithIds.put(R.id.layout_choice, 8);
        sViewsWithIds.put(R.id.btn_invoice, 9);
        sViewsWithIds.put(R.id.btn_doubt, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PlusCollectionDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlusCollectionDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. bindings[3] (tv_customer)
        // goes to customerText, bindings[2] (tv_name_addr) to nameAddrText, bindings[7] (tvRemark)
        // to remarkText and bindings[4] (tv_status) to statusText. The 1 declares one observed
        // local field, the toolbar.
        super(bindingComponent, root, 1
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[6]
                , (ToolbarWhiteBinding) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag records this binding
        // on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding, so it is rebound within this binding's passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called after field initialization, so the all-ones starting flag word becomes 0x2 and
        // the first bind is scheduled.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2), which is unassigned in the flag mapping, invalidates the toolbar and
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding's flags are nonzero or the toolbar still has
     * bindings pending. Otherwise it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * No variables are kept. Any id and value are accepted with a true result and no effect on the
     * views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is recognized. Any other id yields false and no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks flag 0x1 and returns true so a rebind is scheduled. Any other field id is
     * ignored.
     */
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before rebinding the toolbar, so a change that arrives
     * during that pass leaves a new flag rather than being lost.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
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
