/*
 * Fills the view fields of GridHandoverActivityBinding from an inflated grid_handover_activity
 * tree and tracks whether a rebind is due. The public constructor runs mapBindings into 16 slots:
 * the root LinearLayout at 0, the included toolbar_white binding at 1 and 14 views at 2 to 15. It
 * then passes them to the superclass in that class's parameter order. dirtyFlags is the only
 * mutable state: it is set on invalidation or when the toolbar reports a change, and cleared by
 * executeBindings, which forwards to the toolbar. There are no variables to bind, so every pass
 * only drives the toolbar.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class GridHandoverActivityBindingImpl extends GridHandoverActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The toolbar_white include inside slot 0 becomes a binding object at slot 1, which the
        // constructor casts to ToolbarWhiteBinding.
        INCLUDES.setIncludes(0, new String[]{"toolbar_white"}, new int[]{1}, new int[]{R.layout.toolbar_white});
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // One slot per view id; for example R.id.grid_value is slot 6, which the private
        // constructor passes first and the superclass stores as gridValue.
        VIEW_ID_MAP.put(R.id.verifity_submit_layout, 2);
        VIEW_ID_MAP.put(R.id.submit_verify, 3);
        VIEW_ID_MAP.put(R.id.nameAndPhone, 4);
        VIEW_ID_MAP.put(R.id.project_value, 5);
        VIEW_ID_MAP.put(R.id.grid_value, 6);
        VIEW_ID_MAP.put(R.id.new_housekeeper_item, 7);
        VIEW_ID_MAP.put(R.id.new_housekeeper_value, 8);
        VIEW_ID_MAP.put(R.id.time_item, 9);
        VIEW_ID_MAP.put(R.id.time_value, 10);
        VIEW_ID_MAP.put(R.id.reason_item, 11);
        VIEW_ID_MAP.put(R.id.reason_value, 12);
        VIEW_ID_MAP.put(R.id.reason_input_item, 13);
        VIEW_ID_MAP.put(R.id.reason_input, 14);
        VIEW_ID_MAP.put(R.id.input_count, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0x1: toolbar changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public GridHandoverActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is the slot count that mapBindings allocates, covering the root, the toolbar and
        // VIEW_ID_MAP slots 2 to 15.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_ID_MAP));
    }

    private GridHandoverActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: inputCount comes from
        // slot 15 and reasonInput from slot 14.
        super(bindingComponent, view, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared and the toolbar is tied to this binding as its
        // container. The binding is attached to the root view before the first invalidation.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Starts the first bind; until then dirtyFlags holds -1L, with every bit set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing happens before the toolbar is bound, so a change arriving during that call
            // re-marks this binding for a later pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from this binding's own flags first and otherwise falls back to the
        // toolbar's state.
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
            // A full invalidation replaces any 0x1 bit with 0x2 and also invalidates the toolbar,
            // so both rebind together.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChange((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty.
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
        // Accepts any variable id and value without storing them.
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
