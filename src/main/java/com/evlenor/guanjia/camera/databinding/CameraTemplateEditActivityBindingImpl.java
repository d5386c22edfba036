/*
 * Builds the template edit screen binding from a LinearLayout root by mapping eight id'd views
 * into slots 1 to 8 and passing them, in that order, to the parent constructor. The screen has no
 * variables or observed fields, so hasPendingBindings just tests the dirty flag and
 * executeBindings only clears it. Construction ends with invalidateAll to schedule the first pass.
 */
package com.evlenor.guanjia.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.R;

/**
 * Slot 0 is the root; the views the code reads, by id.
 */
public class CameraTemplateEditActivityBindingImpl extends CameraTemplateEditActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.house_item, 2);
    sViewsWithIds.put(R.id.house_value, 3);
    sViewsWithIds.put(R.id.mark_recycler_view, 4);
    sViewsWithIds.put(R.id.mark_time, 5);
    sViewsWithIds.put(R.id.mark_title, 6);
    sViewsWithIds.put(R.id.project_item, 7);
    sViewsWithIds.put(R.id.project_value, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CameraTemplateEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0, and back_button through project_value at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CameraTemplateEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once mapping no longer needs it, before setRootTag stores this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writes under the lock so a concurrent executeBindings or hasPendingBindings sees a
      // consistent value.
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
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reset under the same lock that invalidateAll and hasPendingBindings use.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
