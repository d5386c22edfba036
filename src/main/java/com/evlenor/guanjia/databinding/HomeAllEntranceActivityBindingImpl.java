/*
 * Binds the all-entrance activity layout by mapping its three views into an array and linking the
 * included toolbar binding as a child. A two-bit dirty mask records pending work: 0x1 is set when
 * the toolbar reports a whole-binding change, and 0x2 is set by invalidateAll. executeBindings
 * clears the mask and then runs the toolbar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the toolbar, so the two bindings refresh together.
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

import com.evlenor.guanjia.R;

public class HomeAllEntranceActivityBindingImpl extends HomeAllEntranceActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout, slot 1 the toolbar include attached under it, and slot 2
    // the recycler view; the count of 3 matches the mapBindings call below.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_white"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
   * narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;
  public HomeAllEntranceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeAllEntranceActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[2]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one, so its rebind requests are routed through this parent
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well makes a full refresh cover the toolbar too.
    toolbar.invalidateAll();
    requestRebind();
  }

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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
    // field id 0 marks a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0x1 so the next pass runs; any other field id returns false and leaves
              // the mask unchanged.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs after the mask is cleared, so the toolbar's pending bindings are carried out in the
    // same pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
