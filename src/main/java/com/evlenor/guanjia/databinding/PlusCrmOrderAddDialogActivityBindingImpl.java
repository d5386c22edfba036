/*
 * Resolves the views of the order-add dialog layout by slot index and runs its rebind cycle,
 * including the nested white toolbar binding. The static tables map view ids and the include to
 * slots of a 35-entry array that mapBindings fills. The private constructor casts those slots into
 * the superclass fields and then requests a first pass. A long of dirty flags, guarded by
 * synchronizing on this, records what needs rebinding; invalidateAll and onChangeToolbar set bits
 * and executeBindings clears them. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the toolbar binding.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class PlusCrmOrderAddDialogActivityBindingImpl extends PlusCrmOrderAddDialogActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 35 matches the array size given to mapBindings. Slot 1, innerLayout,
        // contains an include of toolbar_white, and that include's binding is stored in slot 2,
        // which the constructor casts to ToolbarWhiteBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_white"},
            new int[] {2},
            new int[] {R.layout.toolbar_white});
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // those two layouts are found by their binding tags. The constructor's casts read these
        // slots, so an entry here and its cast must change together; for example,
        // R.id.commit_button goes to slot 34, which becomes commitButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.range_layout, 4);
        sViewsWithIds.put(R.id.range_title, 5);
        sViewsWithIds.put(R.id.range_recyclerView, 6);
        sViewsWithIds.put(R.id.type_layout, 7);
        sViewsWithIds.put(R.id.type_title, 8);
        sViewsWithIds.put(R.id.type_recyclerView, 9);
        sViewsWithIds.put(R.id.room_layout, 10);
        sViewsWithIds.put(R.id.room_title, 11);
        sViewsWithIds.put(R.id.room_arrow, 12);
        sViewsWithIds.put(R.id.room_value, 13);
        sViewsWithIds.put(R.id.project_layout, 14);
        sViewsWithIds.put(R.id.project_title, 15);
        sViewsWithIds.put(R.id.project_arrow, 16);
        sViewsWithIds.put(R.id.project_value, 17);
        sViewsWithIds.put(R.id.source_layout, 18);
        sViewsWithIds.put(R.id.source_title, 19);
        sViewsWithIds.put(R.id.is_employee_layout, 20);
        // Slot 21 becomes the isEmployeeSelect field, although the id is spelled
        // R.id.is_employe_select.
        sViewsWithIds.put(R.id.is_employe_select, 21);
        sViewsWithIds.put(R.id.is_customer_layout, 22);
        sViewsWithIds.put(R.id.is_customer_select, 23);
        sViewsWithIds.put(R.id.no_customer_layout, 24);
        sViewsWithIds.put(R.id.no_customer_select, 25);
        sViewsWithIds.put(R.id.contact_title, 26);
        sViewsWithIds.put(R.id.contact_icon, 27);
        sViewsWithIds.put(R.id.contact_edit, 28);
        sViewsWithIds.put(R.id.phone_title, 29);
        sViewsWithIds.put(R.id.phone_edit, 30);
        sViewsWithIds.put(R.id.content_edit, 31);
        sViewsWithIds.put(R.id.voice_icon, 32);
        // R.id.rvImage fills slot 33, which becomes imageRecyclerView.
        sViewsWithIds.put(R.id.rvImage, 33);
        sViewsWithIds.put(R.id.commit_button, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1 container that hosts the included toolbar (see sIncludes); rootLayout above is slot
     * 0.
     */
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    /**
     * Entry point when the layout is inflated or bound. mapBindings walks the tree under root,
     * fills the 35-slot array using sIncludes and sViewsWithIds, and hands it to the private
     * constructor.
     */
    public PlusCrmOrderAddDialogActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private PlusCrmOrderAddDialogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed-field slot 0, which onFieldChange treats as the
        // toolbar. The casts must follow the superclass parameter order; a mismatched slot gives a
        // ClassCastException or puts a wrong view in a field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.evlenor.guanjia.baselib.views.LockableNestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 were located through their binding tags; those tags are cleared once the
        // views are held.
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Links the toolbar binding to this one, so rebind requests raised by the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Must come after every field is assigned, because it marks everything dirty and touches
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag from the map below; assignment replaces
                // any pending toolbar bit, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar is invalidated as well, so both bindings rebind on the next pass.
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or the toolbar still has pending work. The lock
     * covers only the read of mDirtyFlags, not the call into the toolbar.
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
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passing the owner down lets the nested toolbar binding observe lifecycle-aware data with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is handled, cast to the toolbar binding; any other id returns false,
     * meaning no rebind is needed.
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
     * Only the all-properties notification sets bit 0 (0x1) and returns true. A specific property
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeToolbar(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags under the lock before doing any work, so a change arriving during the pass
     * sets a fresh bit for a later pass. The only work done is running the toolbar's pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
