/*
 * Binds the grid tab fragment layout. One pass over the inflated tree fills a 12-slot array: the
 * root RelativeLayout goes in slot 0 and the eleven id-bearing views go in slots 1 to 11. The
 * constructor hands those views to the parent in slot order. No variables or observables are
 * bound, so the only state is the dirty-flag word. The constructor's invalidateAll sets bit 0x1
 * and schedules a rebind, hasPendingBindings reports any nonzero flags, and executeBindings just
 * clears them.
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
 * Slot 0 is the root; the views the code reads, by id.
 */
public class GridTabFragmentBindingImpl extends GridTabFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.data_tab, 1);
    sViewsWithIds.put(R.id.data_tab_indicator, 2);
    sViewsWithIds.put(R.id.data_tab_text, 3);
    sViewsWithIds.put(R.id.resource_tab, 4);
    sViewsWithIds.put(R.id.resource_tab_indicator, 5);
    sViewsWithIds.put(R.id.resource_tab_text, 6);
    sViewsWithIds.put(R.id.select_menu, 7);
    sViewsWithIds.put(R.id.select_menu_arrow, 8);
    sViewsWithIds.put(R.id.select_menu_text, 9);
    sViewsWithIds.put(R.id.top_mask, 10);
    sViewsWithIds.put(R.id.view_pager, 11);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public GridTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 12 slots: the root at 0 plus the indices 1 to 11 put into sViewsWithIds.
    // Adding a view id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private GridTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. Each cast must match the view type the layout
    // has at that slot.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (com.evlenor.guanjia.baselib.views.fix.FixViewPager) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. Field initializers run before the constructor body, so invalidateAll
   * leaves it at 0x1 by the end of construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
