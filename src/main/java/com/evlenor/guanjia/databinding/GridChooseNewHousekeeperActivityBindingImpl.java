/*
 * Wires a view tree whose root is a LinearLayout, and which includes one toolbar_white layout, to
 * its binding superclass. The public constructor runs mapBindings over the tree and uses INCLUDES
 * and VIEW_ID_MAP to place the root at slot 0, the toolbar's binding at slot 1 and 28 other views
 * at slots 2 to 29. It then hands those slots to the superclass. The binding declares no variables
 * of its own, and its only state is dirtyFlags. invalidateAll and a change reported from the
 * toolbar set it; executeBindings clears it and then runs the toolbar's pending bindings.
 * hasPendingBindings and setLifecycleOwner also pass through to the toolbar.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class GridChooseNewHousekeeperActivityBindingImpl extends GridChooseNewHousekeeperActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        // Thirty slots in total: index 0 is the root, index 1 is reserved for the included
        // toolbar, and indexes 2 to 29 come from VIEW_ID_MAP.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Declares that the view at slot 0 includes the toolbar_white layout, whose binding object
        // is stored in slot 1 rather than a plain view.
        INCLUDES.setIncludes(0, new String[]{"toolbar_white"}, new int[]{1}, new int[]{R.layout.toolbar_white});
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; for example R.id.phone_input goes to slot 4, so
        // bindings[4] is later cast to EditText and handed to the superclass.
        VIEW_ID_MAP.put(R.id.no_info_confirm_layout, 2);
        VIEW_ID_MAP.put(R.id.no_info_confirm, 3);
        VIEW_ID_MAP.put(R.id.phone_input, 4);
        VIEW_ID_MAP.put(R.id.search_button, 5);
        VIEW_ID_MAP.put(R.id.only_one_info_layout, 6);
        VIEW_ID_MAP.put(R.id.only_one_name, 7);
        VIEW_ID_MAP.put(R.id.only_one_department, 8);
        VIEW_ID_MAP.put(R.id.only_one_confirm, 9);
        VIEW_ID_MAP.put(R.id.more_one_info_layout, 10);
        VIEW_ID_MAP.put(R.id.staff_recyclerView, 11);
        VIEW_ID_MAP.put(R.id.more_one_confirm, 12);
        VIEW_ID_MAP.put(R.id.no_info_layout, 13);
        VIEW_ID_MAP.put(R.id.verify_user_name, 14);
        VIEW_ID_MAP.put(R.id.verify_sex_layout, 15);
        VIEW_ID_MAP.put(R.id.verify_sex_value, 16);
        VIEW_ID_MAP.put(R.id.verify_mobile_phone, 17);
        VIEW_ID_MAP.put(R.id.verify_idcard_num, 18);
        VIEW_ID_MAP.put(R.id.verify_company_layout, 19);
        VIEW_ID_MAP.put(R.id.verify_company_value, 20);
        VIEW_ID_MAP.put(R.id.verify_personnel_layout, 21);
        VIEW_ID_MAP.put(R.id.verify_personnel_value, 22);
        VIEW_ID_MAP.put(R.id.verify_jurisdiction_divider, 23);
        VIEW_ID_MAP.put(R.id.verify_jurisdiction_layout, 24);
        VIEW_ID_MAP.put(R.id.verify_jurisdiction_value, 25);
        VIEW_ID_MAP.put(R.id.verify_common_system_layout, 26);
        VIEW_ID_MAP.put(R.id.verify_common_system_value, 27);
        VIEW_ID_MAP.put(R.id.verify_station_layout, 28);
        VIEW_ID_MAP.put(R.id.verify_station_value, 29);
    }

    /**
     * Root LinearLayout taken from slot 0; it is used only in the constructor, to clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // bit 0x1: toolbar changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a 30-slot array from the view tree using both tables, and the private
     * constructor then unpacks it.
     */
    public GridChooseNewHousekeeperActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 30, INCLUDES, VIEW_ID_MAP));
    }

    private GridChooseNewHousekeeperActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the toolbar at local field id 0.
        // Each slot is cast to the type the superclass expects, so a slot number here must agree
        // with VIEW_ID_MAP: slot 12 is R.id.more_one_confirm and is passed first, as a TextView.
        super(bindingComponent, view, 1
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[11]
                , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.EditText) bindings[18]
                , (android.view.View) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.EditText) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.EditText) bindings[14]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the slots are mapped; setContainedBinding then marks this
        // binding as the toolbar's container, and setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Replaces the all-bits value that dirtyFlags starts with by 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the toolbar is bound. A toolbar change that arrives during
        // executeBindingsOn therefore sets 0x1 again and is picked up on the next pass instead of
        // being lost.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has a dirty bit or the included toolbar still has work; the
        // toolbar is asked outside the lock.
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
            // Overwrites rather than ORs, so a pending 0x1 is folded into the full rebind. The
            // toolbar is invalidated too, and requestRebind schedules executeBindings.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only field counted in the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onToolbarChange((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // Field id 0 from the toolbar sets the 0x1 bit and returns true so a rebind follows; other
        // field ids are ignored.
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
        // No variables are declared, so every id is reported as set and the value is dropped.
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
