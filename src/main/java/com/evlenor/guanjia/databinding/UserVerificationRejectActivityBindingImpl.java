/*
 * Concrete binding for the reject layout. The constructor walks the view tree once through
 * mapBindings and passes the views it finds up to the abstract class. It then tags the root and
 * marks itself dirty. There are no variables or observed fields, so each rebind pass only sets and
 * clears one dirty flag.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class UserVerificationRejectActivityBindingImpl extends UserVerificationRejectActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the layout root,
   * so the highest slot, 5, plus the root gives the size 6 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tips, 4);
    sViewsWithIds.put(R.id.reapply, 5);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * -1L has every bit set, so the binding counts as pending from the moment the field is
   * initialised. The constructor's invalidateAll then narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public UserVerificationRejectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserVerificationRejectActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // reapplyButton is third but takes bindings[5], the slot of R.id.reapply, and titleText takes
    // bindings[3] from R.id.title.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // the root, so a later bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Returns true for any variableId without storing anything, because this class holds no
    // variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flag, so hasPendingBindings turns false after each pass. No view is
        // changed.
        mDirtyFlags = 0;
    }
  }
}
