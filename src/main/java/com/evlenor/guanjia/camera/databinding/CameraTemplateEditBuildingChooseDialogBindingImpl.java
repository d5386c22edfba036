/*
 * Finds the dialog's views by id and hands them to the base class, since the dialog layout
 * declares no variables and no observed fields. mapBindings walks the root and fills an array of
 * 15 slots: the root goes in slot 0 and the fourteen id'd views in slots 1 to 14. The private
 * constructor casts each slot to its view type, passes the slots in field order, tags the root and
 * marks the binding dirty. With nothing to bind, executeBindings only clears the dirty flags that
 * invalidateAll set.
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
 * Slot 0 is the root; the views the code reads, by id.
 */
public class CameraTemplateEditBuildingChooseDialogBindingImpl extends CameraTemplateEditBuildingChooseDialogBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number must match the index cast in the private constructor. For example,
    // search_input maps to 13, bindings[13] is cast to EditText, and it becomes searchInput.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.mine_recycler_view, 2);
    sViewsWithIds.put(R.id.mine_refresh_layout, 3);
    sViewsWithIds.put(R.id.mine_tab, 4);
    sViewsWithIds.put(R.id.mine_tab_bg, 5);
    sViewsWithIds.put(R.id.mine_tab_text, 6);
    sViewsWithIds.put(R.id.project_recycler_view, 7);
    sViewsWithIds.put(R.id.project_refresh_layout, 8);
    sViewsWithIds.put(R.id.project_tab, 9);
    sViewsWithIds.put(R.id.project_tab_bg, 10);
    sViewsWithIds.put(R.id.project_tab_text, 11);
    sViewsWithIds.put(R.id.search_clear, 12);
    sViewsWithIds.put(R.id.search_input, 13);
    sViewsWithIds.put(R.id.tab_container, 14);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CameraTemplateEditBuildingChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots means the root at index 0 plus the fourteen ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private CameraTemplateEditBuildingChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing here is observed for changes.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.EditText) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root. setRootTag then stores this
    // binding on the root, so a later bind on the same view returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so the first pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit. It is read and cleared under the same lock by
      // hasPendingBindings and executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work until executeBindings resets the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to write to the views, so a pass only clears the dirty state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, then becomes 0x1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
