/*
 * Maps an inflated grid_handover_result_activity tree onto the fields of
 * GridHandoverResultActivityBinding and tracks rebind state for it and its toolbar. mapBindings
 * sorts the tree into 15 slots: the root LinearLayout at slot 0, the toolbar at slot 1 through
 * INCLUDES, and 13 views at slots 2 to 14 through VIEW_ID_MAP. invalidateAll and toolbar changes
 * set bits in dirtyFlags. executeBindings clears them and runs the toolbar's bindings, and
 * hasPendingBindings consults both. No binding variables exist here.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class GridHandoverResultActivityBindingImpl extends GridHandoverResultActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 1 is filled by the binding of the included toolbar_white layout instead of its root
        // view.
        INCLUDES.setIncludes(0, new String[]{"toolbar_white"}, new int[]{1}, new int[]{R.layout.toolbar_white});
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.submit_layout, 2);
        VIEW_ID_MAP.put(R.id.submit_verify, 3);
        // R.id.status_icon lands in slot 4, which the private constructor casts to ImageView and
        // passes as statusIcon.
        VIEW_ID_MAP.put(R.id.status_icon, 4);
        VIEW_ID_MAP.put(R.id.status_name, 5);
        VIEW_ID_MAP.put(R.id.grid_name, 6);
        VIEW_ID_MAP.put(R.id.old_housekeeper_name, 7);
        VIEW_ID_MAP.put(R.id.handover_time, 8);
        VIEW_ID_MAP.put(R.id.handover_reason, 9);
        VIEW_ID_MAP.put(R.id.apply_time, 10);
        VIEW_ID_MAP.put(R.id.review_time_item, 11);
        VIEW_ID_MAP.put(R.id.review_time, 12);
        VIEW_ID_MAP.put(R.id.reject_reason_item, 13);
        VIEW_ID_MAP.put(R.id.reject_reason, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0x1: toolbar changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public GridHandoverResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings allocates 15 slots, one more than the highest index, 14, in VIEW_ID_MAP.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_ID_MAP));
    }

    private GridHandoverResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 covers the toolbar. The casts follow the superclass's parameter
        // order, so applyTime takes slot 10 and gridName takes slot 6.
        super(bindingComponent, view, 1
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root tag is cleared, the toolbar is registered as a contained
        // binding, and this binding is attached to the root view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // dirtyFlags starts at -1L; this call sets it to 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared before the toolbar runs, so a toolbar change during
            // executeBindingsOn sets 0x1 anew for a later pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of this binding's own bits is set; otherwise the answer is the toolbar's.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier 0x1 bit is replaced by the full-rebind bit.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids yield false.
        switch (localFieldId) {
            case 0:
                return onToolbarChange((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // Toolbar field id 0 sets 0x1 and returns true; other ids change nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though nothing is stored.
        return true;
    }

    /**
     * Sets the lifecycle owner on this binding and on the included toolbar binding.
     *
     * @param lifecycleOwner The LifecycleOwner to observe
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

}
