/*
 * Binds the car-recognition layout, whose toolbar comes from an included layout with its own
 * binding. A six-slot array holds the root at 0, the toolbar binding at 1 and four id-bearing
 * views at 2 to 5. In the dirty flags, bit 0x1 tracks the toolbar as local field 0 and bit 0x2
 * means invalidate all. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass their work on to the toolbar binding, which keeps the two in step.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class HomeCarRecoginzeActivityBindingImpl extends HomeCarRecoginzeActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside the view at slot 0, takes slot 1 and is inflated from toolbar_white.
    // The size 6 above matches the mapping count.
    sIncludes.setIncludes(0
        , new String[] {"toolbar_white"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.num_edit_container, 3);
    sViewsWithIds.put(R.id.redo, 4);
    sViewsWithIds.put(R.id.confirm, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeCarRecoginzeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeCarRecoginzeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is one local field, the toolbar binding, which onFieldChange tracks as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x2, not 0x1, because bit 0 is reserved for the toolbar field.
        mDirtyFlags = 0x2L;
    }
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
    // This binding can be clean while the toolbar still has work pending, so both are checked.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables.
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
    // Each included binding is one local field; field id 0 marks a change of the whole binding.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        // For localFieldId 0 this ORs in 1L << 0 = 0x1, which hasPendingBindings then reports.
        mDirtyFlags |= 1L << localFieldId;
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
    // Runs the toolbar's pending bindings after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
}
