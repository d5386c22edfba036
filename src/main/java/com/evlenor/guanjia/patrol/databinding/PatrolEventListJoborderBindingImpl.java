/*
 * Builds the job-order list item binding by mapping the inflated tree into seven slots and casting
 * them into the parent's fields. It has no includes, no observable fields and no variables.
 * mDirtyFlags therefore only records that a pass is due, and executeBindings clears it without
 * setting any view. Callers fill the views themselves through the parent's fields.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.patrol.R;

public class PatrolEventListJoborderBindingImpl extends PatrolEventListJoborderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings receives null and only the id map below decides the
    // slots.
    sIncludes = null;
    // Maps ids to slots 1 to 6 (time, type, address, close, content, rvImage), with slot 0 left
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 1);
    sViewsWithIds.put(R.id.type, 2);
    sViewsWithIds.put(R.id.address, 3);
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.rvImage, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public PatrolEventListJoborderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PatrolEventListJoborderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing observable is tracked; the arguments follow the parent's
    // order, for example slot 3 (address) goes first and slot 6 (rvImage) becomes imageGrid.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (AutoSquareGridLayout) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is flag 1, mapped to no variable; it only makes hasPendingBindings return true until
        // a pass runs.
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
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so after a pass hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
