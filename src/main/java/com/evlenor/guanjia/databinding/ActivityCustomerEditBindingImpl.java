/*
 * Binds the customer edit layout. The constructor lets ViewDataBinding.mapBindings collect the
 * views into an array of 14, hands them to ActivityCustomerEditBinding's fields and adopts the
 * included toolbar_white binding as a child. The layout holds no variables, so a rebind pass only
 * clears the dirty flags and forwards the pass to the toolbar. invalidateAll, hasPendingBindings
 * and setLifecycleOwner act on the toolbar as well as on this binding.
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
public class ActivityCustomerEditBindingImpl extends ActivityCustomerEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 14 is the size of the bindings array: slot 0 for the root, slot 1 for the toolbar include,
    // and slots 2 to 13 for the twelve views that have ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The include sits inside slot 0 (the root), and its binding is inflated from
    // R.layout.toolbar_white and lands in slot 1.
    sIncludes.setIncludes(0,
        new String[] {"toolbar_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.subtitle_view, 3);
    sViewsWithIds.put(R.id.input_edit_text, 4);
    sViewsWithIds.put(R.id.avatar_view, 5);
    sViewsWithIds.put(R.id.name_layout, 6);
    sViewsWithIds.put(R.id.phone_layout, 7);
    sViewsWithIds.put(R.id.gender_layout, 8);
    sViewsWithIds.put(R.id.birthday_layout, 9);
    sViewsWithIds.put(R.id.remark_layout, 10);
    sViewsWithIds.put(R.id.label_layout, 11);
    sViewsWithIds.put(R.id.save_view, 12);
    sViewsWithIds.put(R.id.cancel_view, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCustomerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root once and returns the 14-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityCustomerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count, with the toolbar binding as the one field. Each cast must match
    // the view type found at its slot, or construction fails with ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (com.evlenor.guanjia.baselib.views.RoundImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the toolbar a child of this binding, so this binding's pass carries out the toolbar's
    // rebinds.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here too, because this binding's pass is what
    // runs it.
    if (toolbar.hasPendingBindings()) {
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
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field change marks this binding dirty, so a change reported by the toolbar starts nothing
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so the pass only runs the toolbar's pending
    // bindings.
    executeBindingsOn(toolbar);
  }

  /**
   * Every bit starts set, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
