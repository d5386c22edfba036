/*
 * Binds the header layout by finding all 24 views in one mapBindings pass. It hands 23 of them to
 * the base constructor and keeps the root LinearLayout in its own field. The id'd views take slots
 * 1 to 23 from sViewsWithIds, while the constructor arguments follow the base class's alphabetical
 * field order, so each argument reads its slot by index. There are no includes, variables or
 * observed fields; the single dirty bit 0x1 only marks a pending full pass, and executeBindings
 * merely clears it.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class HomeAllEntranceHeaderBindingImpl extends HomeAllEntranceHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root, which mapBindings fills without an id entry; the ids take slots
    // 1 to 23.
    sViewsWithIds.put(R.id.mine_title, 1);
    sViewsWithIds.put(R.id.edit_tips, 2);
    sViewsWithIds.put(R.id.edit_button, 3);
    sViewsWithIds.put(R.id.open_mine, 4);
    sViewsWithIds.put(R.id.open_mine_tips, 5);
    sViewsWithIds.put(R.id.mine_content_layout, 6);
    sViewsWithIds.put(R.id.fix_recyclerView, 7);
    sViewsWithIds.put(R.id.fix_tips_layout, 8);
    sViewsWithIds.put(R.id.fix_tips, 9);
    sViewsWithIds.put(R.id.mine_recyclerView, 10);
    sViewsWithIds.put(R.id.pickup_mine, 11);
    sViewsWithIds.put(R.id.pickup_mine_tips, 12);
    sViewsWithIds.put(R.id.mine_tips_layout, 13);
    sViewsWithIds.put(R.id.mine_tips, 14);
    sViewsWithIds.put(R.id.mine_other_recyclerView, 15);
    sViewsWithIds.put(R.id.recently_use_layout, 16);
    sViewsWithIds.put(R.id.recently_divider, 17);
    sViewsWithIds.put(R.id.recently_use_title, 18);
    sViewsWithIds.put(R.id.recently_use_recyclerView, 19);
    sViewsWithIds.put(R.id.commonly_use_layout, 20);
    sViewsWithIds.put(R.id.commonly_divider, 21);
    sViewsWithIds.put(R.id.commonly_use_title, 22);
    sViewsWithIds.put(R.id.commonly_use_recyclerView, 23);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set until the constructor's invalidateAll narrows the mask to 0x1.
   */
  private long mDirtyFlags = -1L;
  public HomeAllEntranceHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the root plus the 23 id entries above, so this count must grow with every id added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private HomeAllEntranceHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: commonlyDivider, first in the base order, reads slot 21, where
    // R.id.commonly_divider was put; editButton reads slot 3, from R.id.edit_button.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[21]
        , (android.widget.RelativeLayout) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[17]
        , (android.widget.RelativeLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the mask dirty and schedules a rebind, which here only clears the mask.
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
    // No observable fields are registered, so no change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
