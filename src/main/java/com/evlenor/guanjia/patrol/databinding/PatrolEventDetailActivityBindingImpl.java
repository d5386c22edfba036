/*
 * Builds the event detail binding by mapping the inflated tree into a five-slot array, passing the
 * slots to the parent and tracking one nested binding, the included white toolbar. Dirty state
 * lives in mDirtyFlags, always read and written under synchronized(this). invalidateAll and
 * onChangeToolbar set bits, requestRebind schedules executeBindings, and executeBindings clears
 * the bits. That pass sets no view of its own and only forwards to the toolbar. Pending state and
 * the lifecycle owner are passed on to the toolbar so the pair acts as one binding.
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

import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.patrol.VersionInfo;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public class PatrolEventDetailActivityBindingImpl extends PatrolEventDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: slot 0 is the root, and setIncludes(0, ...) says the toolbar include sits inside
    // that root with its binding placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"core_common_toolbar_white"},
        new int[] {1},
        new int[] { R.layout.core_common_toolbar_white});
    // Maps view ids to slots, so llContent fills slot 2, tvContent slot 3 and rvImage slot 4,
    // which the private constructor casts into contentLayout, contentText and imageGrid.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.llContent, 2);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.tvContent, 3);
    sViewsWithIds.put(com.evlenor.guanjia.patrol.R.id.rvImage, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PatrolEventDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns the array the private constructor unpacks, and its size 5
    // equals the IncludedLayouts size above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PatrolEventDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which covers only the toolbar and is handled as local field
    // id 0 in onFieldChange. The arguments follow the parent's parameter order, not the slot
    // order.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (AutoSquareGridLayout) bindings[4]
        , (CoreCommonToolbarWhiteBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as contained, so its rebind requests are routed through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 (flag 1, mapped to no variable) rather than OR-ing, which makes the flags
        // non-zero so hasPendingBindings reports true and a pass runs.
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
    // Work pending only in the toolbar still counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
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
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((CoreCommonToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
    // Only a fieldId equal to VersionInfo.VERSION_CODE sets bit 0x1 and returns true, which asks
    // ViewDataBinding to rebind; any other id returns false and changes nothing.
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
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now, inside this pass, instead of waiting for it to
    // schedule its own.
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
        // Without this line the toolbar would keep its old owner, and any LiveData it observes
        // would not follow this screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
