/*
 * Concrete binding for plus_cost_auto_tips_layout. The public constructor has mapBindings fill a
 * 9-slot array, with the root in slot 0 and the eight id'd views in slots 1 to 8. The private
 * constructor casts those slots into the parent's fields. With no variables, no includes and no
 * observed fields, mDirtyFlags holds a single bit: invalidateAll sets 0x1, hasPendingBindings
 * reports it, and executeBindings only clears it.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusCostAutoTipsLayoutBindingImpl extends PlusCostAutoTipsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are registered, so mapBindings fills slots only from
        // the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.title_layout, 1);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.title, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.close, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.content, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.no_tips_ever, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.checkbox, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.top_divider, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.btn_ok, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlusCostAutoTipsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root plus the eight ids mapped to slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlusCostAutoTipsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so bind on that view finds it.
        setRootTag(root);
        // invalidate all to trigger a state update
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone bit; requestRebind then schedules executeBindings, which clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables to set
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view updates to apply, so a pass only resets the flags and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
