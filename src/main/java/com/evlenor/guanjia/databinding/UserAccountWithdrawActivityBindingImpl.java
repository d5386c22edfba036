/*
 * Concrete binding for the withdraw layout. Its constructor has mapBindings collect five views
 * from the inflated tree, with the root in slot 0 and the id-tagged views in the slots listed in
 * sViewsWithIds. It then passes slots 1 to 4 to the base class. No expressions are bound, so the
 * dirty flag only tracks whether a binding pass is still due.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class UserAccountWithdrawActivityBindingImpl extends UserAccountWithdrawActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is a bindings[] slot that the constructor reads by index, so changing one here
    // means changing it there too. For example, R.id.cancel in slot 4 becomes cancelButton.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.confirm, 3);
    sViewsWithIds.put(R.id.cancel, 4);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * Starts at -1 with every bit set; invalidateAll in the constructor narrows it to 1 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public UserAccountWithdrawActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserAccountWithdrawActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[3]
      , (View) bindings[2]
      );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Cleared before setRootTag, so the binding tag stored on root is not wiped when root is this
    // same view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first binding pass through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a pass only clears the flag, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
