/*
 * Binds the home header layout to typed view fields and keeps the included list-top binding in
 * step with it. The constructor maps the inflated tree into 24 slots and hands them to the
 * superclass. It then registers the included binding as local field 0 and marks everything dirty.
 * The layout declares no variables, so a rebind only clears mDirtyFlags and forwards to the
 * included binding. Invalidation, pending checks and the lifecycle owner are passed on to it too,
 * and mDirtyFlags is only touched under this object's lock.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class PlusCostHomeHeaderBindingImpl extends PlusCostHomeHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size of 24 matches the slot count given to mapBindings. The view in slot 0 holds
        // plus_cost_home_list_top_layout, whose binding object, not a plain view, is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"plus_cost_home_list_top_layout"}, new int[]{2}, new int[]{R.layout.plus_cost_home_list_top_layout});
        // Maps each view id to its slot. Slots 0 and 2 are absent because they are the root and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.auto_cost_status_layout, 3);
        sViewsWithIds.put(R.id.auto_cost_status_close, 4);
        sViewsWithIds.put(R.id.auto_cost_status_tips, 5);
        sViewsWithIds.put(R.id.data_panel, 6);
        sViewsWithIds.put(R.id.data_progress_layout, 7);
        sViewsWithIds.put(R.id.data_progress_bar, 8);
        sViewsWithIds.put(R.id.data_progress_value, 9);
        sViewsWithIds.put(R.id.administer_layout, 10);
        sViewsWithIds.put(R.id.administer_count, 11);
        sViewsWithIds.put(R.id.arrears_layout, 12);
        sViewsWithIds.put(R.id.arrears_count, 13);
        sViewsWithIds.put(R.id.money_layout, 14);
        sViewsWithIds.put(R.id.money_dot, 15);
        sViewsWithIds.put(R.id.money_title, 16);
        sViewsWithIds.put(R.id.money_count, 17);
        sViewsWithIds.put(R.id.data_time_title, 18);
        sViewsWithIds.put(R.id.data_time_value, 19);
        sViewsWithIds.put(R.id.menu_auto_settings, 20);
        sViewsWithIds.put(R.id.menu_record, 21);
        sViewsWithIds.put(R.id.menu_sync, 22);
        sViewsWithIds.put(R.id.menu_help, 23);
    }


    public PlusCostHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 24-entry array from the two tables above, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PlusCostHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, used as field 0 for listTopLayout. Each cast must fit
        // the inflated view or construction throws ClassCastException; slot 8, data_progress_bar,
        // for example, must be a CircularProgressView.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.evlenor.guanjia.baselib.views.CircularProgressView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[1]
                , (com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[15]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[16]
        );
        // Registering the include makes its changes arrive at onFieldChange with local id 0.
        this.setContainedBinding(this.listTopLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full rebind and bit 0 the include alone, so plain assignment
            // loses nothing.
            mDirtyFlags = 2L;
        }
        // The include's own flags are set here, before requestRebind schedules the pass that
        // reaches executeBindings.
        listTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked outside the lock, so this binding's monitor is not held while it
        // runs.
        if (listTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id and value is ignored and the call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe against the same lifecycle.
        listTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeListTopLayout((com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListTopLayout(com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBinding ListTopLayout, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // OR keeps bit 1 if a full rebind is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the work runs means a change arriving mid-pass sets a bit again and
            // causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(listTopLayout);
    }
    /* flag mapping
        flag 0 (0x1L): listTopLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
