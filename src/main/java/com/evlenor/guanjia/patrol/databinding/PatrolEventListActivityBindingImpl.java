/*
 * Builds the event list binding by mapping the inflated tree into an eight-slot array, unpacking
 * it into the parent's fields and keeping the included toolbar binding in step. All dirty state is
 * one long, mDirtyFlags, guarded by synchronized(this). invalidateAll and toolbar field changes
 * set bits, requestRebind schedules executeBindings, and executeBindings clears them. The pass
 * sets no view directly and only runs the toolbar's bindings. hasPendingBindings and
 * setLifecycleOwner also consult or update the toolbar, so callers can treat both bindings as one.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.patrol.VersionInfo;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public class PatrolEventListActivityBindingImpl extends PatrolEventListActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: slot 0 is the root, which holds the toolbar include, and that include's binding
    // goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"core_common_toolbar_white"},
        new int[] {1},
        new int[] { R.layout.core_common_toolbar_white});
    // Slots 2 to 7 go to report_value, repair_value, service_value, question_remark_value,
    // stepCountValue and rv, in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.report_value, 2);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.repair_value, 3);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.service_value, 4);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.question_remark_value, 5);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.stepCountValue, 6);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.rv, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PatrolEventListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 passed to mapBindings equals the IncludedLayouts size, so every slot named above
    // exists in the returned array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PatrolEventListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the toolbar. Arguments follow the parent's parameter order, for
    // example slot 5 (question_remark_value) goes first as questionRemarkValue and slot 7 (rv)
    // becomes recyclerView.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (CoreCommonToolbarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Routes the toolbar's rebind requests through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks everything dirty so the first executePendingBindings, or the scheduled pass, runs
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, which maps to no variable; setting it overwrites any pending 0x1 bit but
        // leaves the flags non-zero so a pass is due.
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
    // A toolbar with its own pending work makes this binding report pending too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId by returning true without storing a value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((CoreCommonToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
    // Only fieldId VersionInfo.VERSION_CODE marks bit 0x1 and returns true, which triggers a
    // rebind; other ids return false.
    if (fieldId == VersionInfo.VERSION_CODE) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags before running the toolbar, so bits set during the toolbar pass remain
      // for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Toolbar
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so its observers start and stop with this
        // screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
