/*
 * Concrete binding for the choose-identity dialog layout, whose root is a LinearLayout. The
 * constructor has mapBindings gather fourteen views, with the root in slot 0 and thirteen
 * id-tagged views in slots 1 to 13. It casts each view to its field type, passes them to the base
 * class and then marks the binding dirty. No variables or expressions exist, so later passes only
 * clear the flag.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.StrokeView;
import com.evlenor.guanjia.corelib.views.view.ClearEditText;

public class UserChooseIdentityDialogBindingImpl extends UserChooseIdentityDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots are numbered in the order listed, and the constructor reads them by number. For
    // example, R.id.stroke is slot 6, which is cast to StrokeView for the stroke field.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.choose_dividier, 2);
    sViewsWithIds.put(R.id.yesButton, 3);
    sViewsWithIds.put(R.id.noButton, 4);
    sViewsWithIds.put(R.id.input_container, 5);
    sViewsWithIds.put(R.id.stroke, 6);
    sViewsWithIds.put(R.id.phone_input, 7);
    sViewsWithIds.put(R.id.captcha_layout, 8);
    sViewsWithIds.put(R.id.captcha_input, 9);
    sViewsWithIds.put(R.id.get_captcha, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.cancel, 12);
    sViewsWithIds.put(R.id.confirm, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public UserChooseIdentityDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root plus the thirteen entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private UserChooseIdentityDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in field order, not slot order, so cancelButton comes first yet reads slot 12.
    super(bindingComponent, root, 0
      , (TextView) bindings[12]
      , (ClearEditText) bindings[9]
      , (LinearLayout) bindings[8]
      , (View) bindings[2]
      , (TextView) bindings[13]
      , (View) bindings[11]
      , (TextView) bindings[10]
      , (LinearLayout) bindings[5]
      , (LinearLayout) bindings[4]
      , (ClearEditText) bindings[7]
      , (StrokeView) bindings[6]
      , (TextView) bindings[1]
      , (LinearLayout) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Runs after mboundView0's tag is cleared, so the binding tag it puts on root is not wiped
    // when root is that same view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the lock because executeBindings also writes the flag; requestRebind is
        // called after the lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero flag means a pass is still due, from invalidateAll until executeBindings clears
      // it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing; executeBindings reads no variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class was given zero local fields, so no observed change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view property is written.
      mDirtyFlags = 0;
    }
  }
}
