/*
 * Binds the errorempty number list activity layout: a root LinearLayout that includes
 * toolbar_white, plus a tab layout and a view pager. The static tables tell mapBindings which slot
 * each view fills, and the private constructor casts those slots into the superclass fields. The
 * dirty-flag methods pass each invalidate, pending check and rebind on to the included title bar
 * binding, so the two bindings stay in step.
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

public class ErroremptyNumberListActivityBindingImpl extends ErroremptyNumberListActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 is the included toolbar binding, 2 is the tab layout and 3 is
    // the view pager.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Root slot 0 holds the include of toolbar_white, and that include's binding is placed in slot
    // 1.
    sIncludes.setIncludes(0
        , new String[] {"toolbar_white"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0 marks a change in the included title bar and bit 1 marks a full rebind. Starting at -1
   * sets every bit, so the first check reports pending work.
   */
  private long mDirtyFlags = -1L;

  public ErroremptyNumberListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the views by slot, and the private
    // constructor casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ErroremptyNumberListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.flyco.tablayout.CommonTabLayout) bindings[2]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        , (com.evlenor.guanjia.baselib.views.fix.FixViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers titleBar as a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than OR-ing into them: a full pass covers the title bar bit
        // too.
        mDirtyFlags = 0x2L;
    }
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
    // Pending work in the included toolbar also counts as pending here, so callers get one
    // combined answer.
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
    // Passes the owner on to the included binding, because the superclass call covers only this
    // binding's own observers.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each included binding is one local field; field id 0 marks a change of the whole binding.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        // For local field 0 this sets bit 0, so 0x2 becomes 0x3. Returning true tells the caller
        // that a rebind is due.
        mDirtyFlags |= 1L << localFieldId;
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
    // The included title bar is the only thing with bindings, and executeBindingsOn runs its
    // pending ones now instead of in a separate pass.
    executeBindingsOn(titleBar);
  }
}
