/*
 * Concrete binding for customer_search_activity that maps the inflated tree into seven slots,
 * passes them to the base constructor and links the included toolbar binding as a child. Pending
 * work is one dirty-flag word. The constructor's invalidateAll sets it and the toolbar's flags and
 * schedules a rebind. executeBindings clears it and then runs the toolbar's own bindings. This
 * layout binds no expressions of its own, so each pass does only the toolbar's work.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Slot 0 is the root; the includes come first, then the views the code reads, by id.
 */
public class CustomerSearchActivityBindingImpl extends CustomerSearchActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots match the count given to mapBindings; the highest index used below is 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"core_common_toolbar_white"},
        new int[] {1},
        new int[] {R.layout.core_common_toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_image, 2);
    sViewsWithIds.put(R.id.clear_image, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.result_list, 5);
    sViewsWithIds.put(R.id.search_input, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomerSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a seven-element array, indexed as set up in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CustomerSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved, for the toolbar. The toolbar is bindings[1] but goes last here,
    // because the base constructor's order differs from slot order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Cleared before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any earlier flags with the single bit 0x2, enough to keep hasPendingBindings true
      // until the next pass.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work also counts, so waiting for no pending bindings means waiting for both.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the toolbar runs, so a rebind requested during that run is kept for a later
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
