/*
 * A concrete binding for the list-top layout that maps the inflated tree into 18 slots by view id
 * and passes them, cast to their types, to the abstract constructor. There are no variables,
 * includes or observed fields, so mDirtyFlags is the only state and a rebind just clears it.
 * PlusCostHomeHeaderBindingImpl forwards invalidation, pending checks and rebinds to its
 * listTopLayout field, which has this layout's binding type.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class PlusCostHomeListTopLayoutBindingImpl extends PlusCostHomeListTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding reads dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no includes, every slot holds a plain view.
        sIncludes = null;
        // A slot number decides which constructor argument a view becomes; search_input at slot 5,
        // for example, becomes the searchEdit field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrears_house_info, 1);
        sViewsWithIds.put(R.id.tag_tips, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.search_clean, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.status_button, 6);
        sViewsWithIds.put(R.id.status_button_title, 7);
        sViewsWithIds.put(R.id.status_button_icon, 8);
        sViewsWithIds.put(R.id.tag_button, 9);
        sViewsWithIds.put(R.id.tag_button_title, 10);
        sViewsWithIds.put(R.id.tag_button_icon, 11);
        sViewsWithIds.put(R.id.sort_button, 12);
        sViewsWithIds.put(R.id.sort_button_title, 13);
        sViewsWithIds.put(R.id.sort_button_icon, 14);
        sViewsWithIds.put(R.id.filter_button, 15);
        sViewsWithIds.put(R.id.filter_button_title, 16);
        sViewsWithIds.put(R.id.filter_button_icon, 17);
    }


    public PlusCostHomeListTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root at slot 0 plus the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PlusCostHomeListTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is why onFieldChange has nothing to handle and returns false for
        // every call.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only bit 0 is defined, and it means a full rebind.
                    mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no include, only this binding's own flag counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no expressions are bound to these views.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
