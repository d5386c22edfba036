/*
 * Builds the concrete binding for user_role_change_dialog_layout. mapBindings collects the root
 * and seven id-bearing views into an eight-slot array, and the private constructor casts each slot
 * into a parent field. The layout has no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class UserRoleChangeDialogLayoutBindingImpl extends UserRoleChangeDialogLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Values are array slots for mapBindings. Slot 0 holds the root, so ids start at 1, and the 8
    // passed to mapBindings covers slots 0 to 7.
    viewIdMap.put(R.id.title_layout, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.close, 3);
    viewIdMap.put(R.id.message, 4);
    viewIdMap.put(R.id.no_handover, 5);
    viewIdMap.put(R.id.goto_handover, 6);
    viewIdMap.put(R.id.iknow, 7);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public UserRoleChangeDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }
  private UserRoleChangeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 3 (close) becomes
    // closeButton and slot 1 (title_layout) becomes titleLayout. A local field count of 0 means
    // nothing is observed.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with bit 0. requestRebind then schedules
        // executeBindings, which clears it again.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // bit 0 (0x1L): invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
