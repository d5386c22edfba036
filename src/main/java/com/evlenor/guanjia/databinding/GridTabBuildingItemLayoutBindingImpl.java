/*
 * Binds a grid_tab_building_item_layout tree that has no included layouts and no observed fields.
 * mapBindings fills five slots: the root LinearLayout at 0 and the icon, arrow, name and count
 * views at 1 to 4, which the private constructor passes to the superclass. mDirtyFlags is the only
 * state. invalidateAll sets it, and executeBindings clears it without updating any view.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class GridTabBuildingItemLayoutBindingImpl extends GridTabBuildingItemLayoutBinding  {

    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
        null;
    /**
     * Created at its declaration so the static block that follows, which runs after it, can fill
     * it.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP =  new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.icon, 1);
        VIEW_ID_MAP.put(R.id.arrow, 2);
        VIEW_ID_MAP.put(R.id.name, 3);
        VIEW_ID_MAP.put(R.id.count, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GridTabBuildingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_ID_MAP));
    }
    private GridTabBuildingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count is 0, so onFieldChange has nothing to handle; arrow comes from slot 2
        // and icon from slot 1.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so any reported change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; field initializers run before the constructor body, so the 0x1
     * from invalidateAll replaces this value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
