/*
 * Builds the commit-order binding from a ten-slot array: the root at 0, the included toolbar
 * binding at 1 and eight id-carrying views at 2 through 9. Apart from that wiring, it keeps a
 * dirty word with two flags. It forwards invalidation, pending checks, the lifecycle owner and
 * rebind passes to the toolbar, its only observed field.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class PlusCollectionCommitOrderBindingImpl extends PlusCollectionCommitOrderBinding {

    /**
     * Ten slots. Only the root (slot 0) includes toolbar_white, whose binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_white"},
                new int[]{1},
                new int[]{R.layout.toolbar_white});
        // Each id gets a fixed slot that the constructor reads back. For example, R.id.tvRoom at 2
        // becomes roomText, and R.id.llQRCodePay at 9 becomes qrCodePayLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRoom, 2);
        sViewsWithIds.put(R.id.llCostomer, 3);
        sViewsWithIds.put(R.id.tvCostomer, 4);
        sViewsWithIds.put(R.id.tvMoneyValue, 5);
        sViewsWithIds.put(R.id.tvMoneyTips, 6);
        sViewsWithIds.put(R.id.llShareWework, 7);
        sViewsWithIds.put(R.id.llShareWechat, 8);
        sViewsWithIds.put(R.id.llQRCodePay, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PlusCollectionCommitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlusCollectionCommitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. bindings[3] (llCostomer) goes to
        // costomerLayout, bindings[6] (tvMoneyTips) to moneyTipsText and bindings[5]
        // (tvMoneyValue) to moneyValueText. One local field is declared: the toolbar.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (ToolbarWhiteBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag then stores this
        // binding on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding, so its rebinds run inside this binding's passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2), which has no assigned meaning, marks the toolbar dirty, then requests a
     * rebind.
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
     * Returns true while either this binding's flags or the toolbar's bindings are pending.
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
     * Keeps no variables: any id is accepted, true is returned, and nothing changes.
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
     * Handles only local field 0, the toolbar. Other ids return false.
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
     * Field id 0 sets flag 0x1 and returns true so a rebind follows. Other field ids are ignored.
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
     * Clears the flags under the lock before the toolbar pass, so changes arriving during it are
     * kept for the next pass.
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
