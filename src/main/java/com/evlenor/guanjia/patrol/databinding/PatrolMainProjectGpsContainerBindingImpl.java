/*
 * Concrete binding for patrol_main_project_gps_container: it collects the root and seven mapped
 * views into one array and passes them to the parent. The layout has no variables, so
 * executeBindings only clears the dirty mark that invalidateAll sets, and all access to that mark
 * is synchronized on the binding.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public class PatrolMainProjectGpsContainerBindingImpl extends PatrolMainProjectGpsContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots start at 1 because mapBindings puts the root in slot 0; for example project_value goes
    // to slot 3 and reaches projectValue.
    sViewsWithIds.put(R.id.weakGpsTips, 1);
    sViewsWithIds.put(R.id.closeGpsTips, 2);
    sViewsWithIds.put(R.id.project_value, 3);
    sViewsWithIds.put(R.id.project_arrow, 4);
    sViewsWithIds.put(R.id.normal_gps_container, 5);
    sViewsWithIds.put(R.id.normal_gps_status, 6);
    sViewsWithIds.put(R.id.weak_gps_text, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PatrolMainProjectGpsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots are the seven mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PatrolMainProjectGpsContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; the root is a LinearLayout and stays
    // private here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag this layout uses; it replaces the field's all-ones starting value.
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
    // Nothing is stored; every id is reported as set.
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
      // No views change; clearing the flag ends the pending rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
