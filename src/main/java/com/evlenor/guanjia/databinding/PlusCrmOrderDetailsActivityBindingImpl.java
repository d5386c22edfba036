/*
 * Resolves the order-details layout's views into the superclass fields and implements a rebind
 * cycle that, for this layout, writes nothing to any view. mapBindings fills a 31-slot array from
 * sViewsWithIds, and the constructor casts it into the superclass by position. The constructor
 * then clears and sets the root tag, and invalidateAll requests a first pass. The dirty-flag long
 * only records whether a pass is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under a lock on this.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class PlusCrmOrderDetailsActivityBindingImpl extends PlusCrmOrderDetailsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Fills slots 1 to 30 by view id; slot 0 is the root, found by its binding tag. To trace a
        // field, follow its slot through the cast order below; for example, slot 7 (R.id.tvPhone)
        // becomes tvContact.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.rlCustomer, 4);
        sViewsWithIds.put(R.id.rivHeadImg, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.btnSend, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.rvProgress, 12);
        sViewsWithIds.put(R.id.llContent, 13);
        sViewsWithIds.put(R.id.tvType, 14);
        sViewsWithIds.put(R.id.tvContent, 15);
        sViewsWithIds.put(R.id.rvImage, 16);
        sViewsWithIds.put(R.id.llComplete, 17);
        sViewsWithIds.put(R.id.tvCompleteDate, 18);
        sViewsWithIds.put(R.id.tvCompleteMsg, 19);
        sViewsWithIds.put(R.id.rvCompleteImage, 20);
        sViewsWithIds.put(R.id.llCloseInfo, 21);
        sViewsWithIds.put(R.id.tvCloseDate, 22);
        sViewsWithIds.put(R.id.tvCloseMsg, 23);
        sViewsWithIds.put(R.id.rvCloseImage, 24);
        sViewsWithIds.put(R.id.flButtons, 25);
        sViewsWithIds.put(R.id.llAction, 26);
        sViewsWithIds.put(R.id.tvAction, 27);
        sViewsWithIds.put(R.id.llContact, 28);
        sViewsWithIds.put(R.id.tvContact, 29);
        sViewsWithIds.put(R.id.llClose, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * The count 31 is one more than the highest slot in sViewsWithIds, which is 30.
     */
    public PlusCrmOrderDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PlusCrmOrderDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which matches onFieldChange having no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (com.evlenor.guanjia.baselib.views.RoundImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.evlenor.guanjia.baselib.views.AutoSquareGridLayout) bindings[24]
            , (com.evlenor.guanjia.baselib.views.AutoSquareGridLayout) bindings[20]
            , (com.evlenor.guanjia.baselib.views.AutoSquareGridLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag used to find the root, then setRootTag stores this binding on the
        // root so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it is assigned, then executeBindings is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending until executeBindings clears the flags. The field starts with all bits set,
     * so even a freshly constructed instance counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
     * Always returns false, since there are no observed fields, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the flags and writes to no view, so the pending state ends after one pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
