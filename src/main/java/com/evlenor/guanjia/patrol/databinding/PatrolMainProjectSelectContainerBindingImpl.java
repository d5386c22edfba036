/*
 * Concrete binding for patrol_main_project_select_container: it maps the root and two ids into a
 * three-slot array and passes all of them up, the root included. With no variables,
 * executeBindings only clears the dirty mark that invalidateAll sets.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public class PatrolMainProjectSelectContainerBindingImpl extends PatrolMainProjectSelectContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 holds the root, so precinct_mask and precinct_recyclerview take slots 1 and 2.
    sViewsWithIds.put(R.id.precinct_mask, 1);
    sViewsWithIds.put(R.id.precinct_recyclerview, 2);
  }

  public PatrolMainProjectSelectContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PatrolMainProjectSelectContainerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // bindings[0], the root, becomes the parent's public rootLayout instead of a private field.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[2]
        );
    // Works only after super has set rootLayout; it clears the tag mapBindings read from the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist, so nothing is stored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag to 0 makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
