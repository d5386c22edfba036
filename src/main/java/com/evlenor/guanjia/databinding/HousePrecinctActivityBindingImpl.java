/*
 * Concrete binding for house_precinct_activity that maps nine slots: the root LinearLayout at 0,
 * the included toolbar binding at 1 and seven id-located views at 2 to 8. It links the toolbar
 * binding as a contained child and forwards invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings to it, so the toolbar rebinds together with this layout. Its own dirty flag
 * only says a rebind is pending, since the layout has no variables.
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
public class HousePrecinctActivityBindingImpl extends HousePrecinctActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots in total, matching the size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The view in slot 0 includes core_common_toolbar_white, whose binding goes into slot 1; the
    // id map then starts at 2.
    sIncludes.setIncludes(0,
        new String[] {"core_common_toolbar_white"},
        new int[] {1},
        new int[] {R.layout.core_common_toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mine_recycler_view, 2);
    sViewsWithIds.put(R.id.mine_refresh_layout, 3);
    sViewsWithIds.put(R.id.project_recycler_view, 4);
    sViewsWithIds.put(R.id.project_refresh_layout, 5);
    sViewsWithIds.put(R.id.search_bar, 6);
    sViewsWithIds.put(R.id.search_container, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HousePrecinctActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HousePrecinctActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1, unlike the popups' 0. The toolbar binding is read from slot 1 but
    // passed last, matching the parent's parameter order.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.flyco.tablayout.CommonTabLayout) bindings[8]
        , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the toolbar binding a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With one local field counted, the invalidate-all bit is 0x2 rather than 0x1.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here too.
    if (titleBar.hasPendingBindings()) {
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
    // Keeps the included toolbar on the same lifecycle owner as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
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
    // Runs the toolbar's pending bindings after this binding's flags are cleared.
    executeBindingsOn(titleBar);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
