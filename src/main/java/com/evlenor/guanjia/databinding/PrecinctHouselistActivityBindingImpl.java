/*
 * Binds the house list screen, whose layout embeds toolbar_white as a nested binding. The include
 * table and id table let mapBindings fill three slots, and the constructor registers the toolbar
 * as a child. Each lifecycle call forwards to the child: invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner. A change to the toolbar as a whole sets a dirty bit
 * through onFieldChange and onToolbarChanged. Flag access is locked on this instance.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public class PrecinctHouselistActivityBindingImpl extends PrecinctHouselistActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIds;

    static {
        // Three slots in total. The include entry says the root in slot 0 holds one include tagged
        // toolbar_white, whose binding goes in slot 1 and is inflated from R.layout.toolbar_white.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar_white"},
                new int[]{1},
                new int[]{R.layout.toolbar_white});
        viewsIds = new SparseIntArray();
        // recyclerView takes the last slot, 2, so mapBindings is sized 3.
        viewsIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public PrecinctHouselistActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIds));
    }

    private PrecinctHouselistActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the toolbar binding is observed as local field 0, which is
        // the id that onFieldChange dispatches on.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2],
                (ToolbarWhiteBinding) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Makes the toolbar a child of this binding, so a rebind the toolbar requests goes through
        // this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The child is rebound after this binding's flags are cleared, so one pass refreshes both.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Runs outside the lock and only after this binding's own flags are found clear; pending
        // work in either binding counts.
        if(toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation, and bit 0x1 is left to onToolbarChanged. The
            // toolbar is also invalidated before the rebind is requested, so both bindings start
            // dirty.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id falls through to false.
                return onToolbarChanged((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarWhiteBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                    // Sets the toolbar bit and returns true, so the change is treated as needing a
                    // rebind; other field ids return false.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, because its own lifecycle-aware bindings would
        // otherwise have none.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
