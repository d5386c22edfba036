/*
 * Connects the views of plus_complain_add_activity to the fields of PlusComplainAddActivityBinding
 * and keeps its included toolbar in step. The static tables give each tracked view a slot in a
 * 15-element array: slot 0 is the root, slot 1 is the toolbar_white include, and slots 2 to 14 are
 * views found by id. The private constructor reads the fields from those slots, registers the
 * toolbar, then calls invalidateAll. mDirtyFlags is guarded by the object lock, and invalidation,
 * pending checks, lifecycle owner and execution are forwarded to the toolbar binding.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class PlusComplainAddActivityBindingImpl extends PlusComplainAddActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 15 slots in all. The include is declared on slot 0, the root, and stored at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_white});
    // Maps each view id to its slot; for example, R.id.etContent goes to 12, which the constructor
    // then passes on as contentEdit.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llRoom, 2);
    sViewsWithIds.put(R.id.tvRoom, 3);
    sViewsWithIds.put(R.id.etCustomer, 4);
    sViewsWithIds.put(R.id.ivContacts, 5);
    sViewsWithIds.put(R.id.llPhone, 6);
    sViewsWithIds.put(R.id.etPhone, 7);
    sViewsWithIds.put(R.id.llSource, 8);
    sViewsWithIds.put(R.id.radioGroup, 9);
    sViewsWithIds.put(R.id.rBtnNormal, 10);
    sViewsWithIds.put(R.id.rBtnGreat, 11);
    sViewsWithIds.put(R.id.etContent, 12);
    sViewsWithIds.put(R.id.ivVoice, 13);
    sViewsWithIds.put(R.id.rvImage, 14);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public PlusComplainAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PlusComplainAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, and the toolbar uses it as field 0. Each
    // argument is cast from the slot the id table gave it, so a layout view of another type fails
    // here with ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioGroup) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    // Makes the toolbar binding report its changes here, where they arrive in onFieldChange as
    // local field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1 (0x2). Bit 0 belongs to the toolbar and is set only through
        // onChangeToolbar.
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
    // The outer binding still counts as pending while the toolbar has work, even if its own flags
    // are clear.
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar gets the same owner, so its observers follow the same lifecycle.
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
    switch (fieldId) {
      // field id 0 stands for every property of the included binding
      case 0: {
        synchronized(this) {
            // Marks bit 0 (0x1). Returning true reports the change as relevant so a rebind
            // follows.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Any other field id is ignored and leaves the flags as they are.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The outer layout has no expressions of its own, so its only work is running the toolbar's
    // pending bindings.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
