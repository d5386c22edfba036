/*
 * Wires the customer header layout to its binding. A static id table tells mapBindings which array
 * slot each tagged view fills, and the constructor hands those slots to the base class. The
 * dirty-flag methods run a rebind cycle that only clears the flag and updates no view. Every flag
 * read and write happens under the instance lock.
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

import com.evlenor.guanjia.R;
import com.google.android.flexbox.FlexboxLayout;

public class PrecinctHousedetailCustomerHeaderBindingImpl extends PrecinctHousedetailCustomerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIds;

    static {
        includes = null;
        // Slot 0 is kept for the root, so the five ids take slots 1 to 5, and mapBindings is asked
        // for six entries.
        viewsIds = new SparseIntArray();
        viewsIds.put(R.id.tag_title, 1);
        viewsIds.put(R.id.no_house_tag_tips, 2);
        viewsIds.put(R.id.tag_house, 3);
        viewsIds.put(R.id.no_demand_tag_tips, 4);
        viewsIds.put(R.id.tag_demand, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public PrecinctHousedetailCustomerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsIds));
    }

    private PrecinctHousedetailCustomerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base parameter list: slot 4 is no_demand_tag_tips, 2
        // is no_house_tag_tips, 5 is tag_demand, 3 is tag_house and 1 is tag_title.
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (TextView) bindings[2], (FlexboxLayout) bindings[5], (FlexboxLayout) bindings[3],
                (LinearLayout) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Drops the tag the root carried, then setRootTag records this binding against the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1, which sets every bit. invalidateAll then narrows it to 1 and
        // schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps nothing, because executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
