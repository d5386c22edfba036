/*
 * Implements the patrol_complete_header binding. A static table gives the nine views with ids
 * slots 1 to 9 and the root slot 0. The constructor fills those slots with one mapBindings pass
 * and passes them to the base class. With no includes and no variables, its binding work comes
 * down to setting and clearing one dirty flag.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

/**
 * Slot 0 is the root; the views the code reads, by id.
 */
public class PatrolCompleteHeaderBindingImpl extends PatrolCompleteHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes, so mapBindings only looks up views by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must stay in step with the casts in the private constructor.
    sViewsWithIds.put(R.id.hour_min_time_layout, 1);
    sViewsWithIds.put(R.id.only_min_time_layout, 2);
    sViewsWithIds.put(R.id.patrol_count_value, 3);
    sViewsWithIds.put(R.id.patrol_distance_value, 4);
    sViewsWithIds.put(R.id.patrol_order_value, 5);
    sViewsWithIds.put(R.id.patrol_step_value, 6);
    sViewsWithIds.put(R.id.patrol_time_hour_value, 7);
    sViewsWithIds.put(R.id.patrol_time_min_value, 8);
    sViewsWithIds.put(R.id.patrol_time_only_min_value, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PatrolCompleteHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PatrolCompleteHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since the layout observes nothing.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag keeps the layout tag from being taken for a binding tag later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough, since the layout has nothing to bind individually.
      mDirtyFlags = 0x1L;
    }
    // This only schedules a rebind; executeBindings runs later and clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending exactly while the flags are non-zero, from construction until the first
      // executeBindings.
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
    // Nothing is observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind, since no view is bound to data.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, so the binding reads as pending from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
