/*
 * Maps the template choice dialog's view tree, including the nested mark template layout, into
 * eight slots and ties the nested binding to this one. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on markTemplate, so the pair rebinds,
 * reports pending work and follows a lifecycle owner as one unit.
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
 * Slot 0 is the root; the includes come first, then the views the code reads, by id.
 */
public class CameraMainTemplateChooseDialogBindingImpl extends CameraMainTemplateChooseDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 8 to match the binding array; setIncludes(0, …) places the include directly under the
    // root (slot 0) and puts its binding in slot 1, ahead of the id'd views in slots 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"camera_main_mark_template"},
        new int[] {1},
        new int[] {R.layout.camera_main_mark_template});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.dialog_content, 3);
    sViewsWithIds.put(R.id.dialog_footer, 4);
    sViewsWithIds.put(R.id.dialog_header, 5);
    sViewsWithIds.put(R.id.template_recycler_view, 6);
    sViewsWithIds.put(R.id.template_switch, 7);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CameraMainTemplateChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CameraMainTemplateChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included binding to this one so its rebinds run as part of this binding's pass
    // instead of on their own.
    setContainedBinding(this.markTemplate);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x2 rather than the 0x1 used by the layouts without includes; any non-zero value
      // still reads as pending.
      mDirtyFlags = 0x2L;
    }
    markTemplate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work while the included binding is dirty.
    if (markTemplate.hasPendingBindings()) {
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
    markTemplate.setLifecycleOwner(lifecycleOwner);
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
    // Runs the included binding's pending work now, within this pass, after this binding's own
    // flag is cleared.
    executeBindingsOn(markTemplate);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
