/*
 * Binds the car input activity layout: mapBindings fills seven slots and the included toolbar
 * binding becomes a child. The root stays in its own field, and the other six slots, the toolbar
 * included, go to the base constructor in its parameter order. A two-bit dirty mask tracks work:
 * 0x1 is set when the toolbar reports a whole-binding change, and 0x2 is set by invalidateAll.
 * executeBindings clears the mask and then runs the toolbar's bindings, while invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the toolbar.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class HomeCarInputActivityBindingImpl extends HomeCarInputActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 the toolbar include under it, and 2 to 6 the id'd views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_white"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_container, 2);
    sViewsWithIds.put(R.id.input_search, 3);
    sViewsWithIds.put(R.id.input_edit, 4);
    sViewsWithIds.put(R.id.recognize_container, 5);
    sViewsWithIds.put(R.id.recognize_img, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;
  public HomeCarInputActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HomeCarInputActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example of the reordering: inputEdit is second in the base order but reads slot 4, where
    // R.id.input_edit was put, while inputSearch reads slot 3.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one so its rebind requests are routed through this parent.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Pending work in the toolbar counts as pending here even when this mask is zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the toolbar binding follow the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
    // field id 0 marks a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0x1 so the next pass runs; other field ids return false and leave the
              // mask as is.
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
    // Runs after the mask is cleared, so the toolbar's pending bindings are carried out in this
    // same pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
