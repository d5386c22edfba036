/*
 * Connects the views of plus_crm_order_add_activity to PlusCrmOrderAddActivityBinding and keeps
 * its included toolbar in step. The static tables give every tracked view a slot in a 34-element
 * array: 0 for the root LinearLayout, 1 for the toolbar_white include, and 2 to 33 for views with
 * ids. The private constructor casts each slot to its field, registers the toolbar, then calls
 * invalidateAll. mDirtyFlags is guarded by the object lock and uses bit 0 for toolbar changes and
 * bit 1 for full invalidation; the remaining steps are forwarded to the toolbar binding.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class PlusCrmOrderAddActivityBindingImpl extends PlusCrmOrderAddActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 34 slots, which is the root, the include and 32 id-mapped views. The include is declared on
    // slot 0 and stored at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_white});
    // Slot numbers must match the indices the constructor reads. For example,
    // R.id.is_employe_select maps to 20, which becomes employeeSelect; renumbering one entry
    // without the other hands a field the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.range_layout, 3);
    sViewsWithIds.put(R.id.range_title, 4);
    sViewsWithIds.put(R.id.range_recyclerView, 5);
    sViewsWithIds.put(R.id.type_layout, 6);
    sViewsWithIds.put(R.id.type_title, 7);
    sViewsWithIds.put(R.id.type_recyclerView, 8);
    sViewsWithIds.put(R.id.room_layout, 9);
    sViewsWithIds.put(R.id.room_title, 10);
    sViewsWithIds.put(R.id.room_arrow, 11);
    sViewsWithIds.put(R.id.room_value, 12);
    sViewsWithIds.put(R.id.project_layout, 13);
    sViewsWithIds.put(R.id.project_title, 14);
    sViewsWithIds.put(R.id.project_arrow, 15);
    sViewsWithIds.put(R.id.project_value, 16);
    sViewsWithIds.put(R.id.source_layout, 17);
    sViewsWithIds.put(R.id.source_title, 18);
    sViewsWithIds.put(R.id.is_employee_layout, 19);
    sViewsWithIds.put(R.id.is_employe_select, 20);
    sViewsWithIds.put(R.id.is_customer_layout, 21);
    sViewsWithIds.put(R.id.is_customer_select, 22);
    sViewsWithIds.put(R.id.no_customer_layout, 23);
    sViewsWithIds.put(R.id.no_customer_select, 24);
    sViewsWithIds.put(R.id.contact_title, 25);
    sViewsWithIds.put(R.id.contact_icon, 26);
    sViewsWithIds.put(R.id.contact_edit, 27);
    sViewsWithIds.put(R.id.phone_title, 28);
    sViewsWithIds.put(R.id.phone_edit, 29);
    sViewsWithIds.put(R.id.content_edit, 30);
    sViewsWithIds.put(R.id.voice_icon, 31);
    sViewsWithIds.put(R.id.rvImage, 32);
    sViewsWithIds.put(R.id.commit_button, 33);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public PlusCrmOrderAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Must use the same count of 34 as the IncludedLayouts table, or a high slot such as 33 falls
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private PlusCrmOrderAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, and the toolbar uses it as field 0. Arguments
    // follow the superclass parameter order rather than slot order, e.g. commitButton comes from
    // slot 33 and contactEdit from slot 27.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[33]
        , (android.widget.EditText) bindings[27]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.EditText) bindings[30]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.EditText) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[32]
        , (com.evlenor.guanjia.baselib.views.LockableNestedScrollView) bindings[2]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[31]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    // Routes the toolbar's change notices to onFieldChange as local field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1 (0x2). The toolbar's bit 0 is raised only by onChangeToolbar.
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included toolbar, so its views refresh on the same pass.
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
    // The outer binding stays pending while the toolbar has work, even with its own flags clear.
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
    // The toolbar shares the owner, so its observers follow the same lifecycle.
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
    // Any other field id leaves the flags unchanged.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No expressions exist in the outer layout, so clearing the flags and running the toolbar's
    // pending bindings is the whole pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
