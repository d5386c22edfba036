/*
 * Concrete binding for errorempty_number_detail_activity that maps the inflated tree into twenty
 * slots. It hands them to the base constructor in that constructor's parameter order and links the
 * included toolbar_white binding as a child. One dirty-flag word tracks pending work:
 * invalidateAll sets bit 0x2, and a whole-binding change on local field 0 sets bit 0x1.
 * executeBindings clears both before running the toolbar's own bindings. No view here is bound to
 * an expression, so each pass does only the toolbar's work.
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

public class ErroremptyNumberDetailActivityBindingImpl extends ErroremptyNumberDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twenty slots: 0 the root, 1 the toolbar include, 2 to 19 the id-mapped views; the include is
    // a direct child of slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_white"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unhandle_layout, 2);
    sViewsWithIds.put(R.id.unhandle_display_name, 3);
    sViewsWithIds.put(R.id.unhandle_customer_name, 4);
    sViewsWithIds.put(R.id.unhandle_wrong_num, 5);
    sViewsWithIds.put(R.id.unhandle_reason, 6);
    sViewsWithIds.put(R.id.unhandle_other_info, 7);
    sViewsWithIds.put(R.id.phone_edit, 8);
    sViewsWithIds.put(R.id.remark_edit, 9);
    sViewsWithIds.put(R.id.submit_button, 10);
    sViewsWithIds.put(R.id.handle_layout, 11);
    sViewsWithIds.put(R.id.handle_display_name, 12);
    sViewsWithIds.put(R.id.handle_customer_name, 13);
    sViewsWithIds.put(R.id.handle_wrong_num, 14);
    sViewsWithIds.put(R.id.handle_right_num, 15);
    sViewsWithIds.put(R.id.handle_reason, 16);
    sViewsWithIds.put(R.id.handle_other_info, 17);
    sViewsWithIds.put(R.id.handle_process_time, 18);
    sViewsWithIds.put(R.id.handle_remark, 19);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1L has all 64 bits set, so the binding is pending until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ErroremptyNumberDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ErroremptyNumberDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the base parameters: bindings[13]
    // (handle_customer_name) goes first and bindings[1], the toolbar, goes thirteenth. Adding a
    // view means a new slot in the static block, a larger count there and in mapBindings, and a
    // matching argument here.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding so it is treated as part of this one when rebinding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier bits, including a pending 0x1, with 0x2 alone.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so its views are refreshed on the same pass.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending toolbar work also counts as pending for this binding.
    if (titleBar.hasPendingBindings()) {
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
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each included binding is one local field; field id 0 marks a change of the whole binding.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the toolbar runs, so a rebind requested during that run is kept for the
        // next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
