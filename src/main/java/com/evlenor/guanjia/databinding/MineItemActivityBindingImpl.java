/*
 * Fills the MineItemActivityBinding fields from an inflated mine_item_activity tree and forwards
 * rebinding to the included title bar. mapBindings fills twenty slots from the include and id
 * tables, and the private constructor casts them into the base constructor's name-sorted
 * parameters. The title bar is the single local field and sets bit 0x1 when it changes, while
 * invalidateAll uses bit 0x2. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all reach the title bar as well.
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

public class MineItemActivityBindingImpl extends MineItemActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 20 to match the slot count passed to mapBindings. The include inside root slot 0 fills
    // slot 1 with a toolbar_white binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_white"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_white});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the index read back in the private constructor; for example, search_input
    // lands in slot 2 and is cast to EditText. A new view needs an unused index, and both counts
    // of 20 must grow past it.
    sViewsWithIds.put(R.id.search_input, 2);
    sViewsWithIds.put(R.id.search_clear, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.filter_bar, 5);
    sViewsWithIds.put(R.id.type_layout, 6);
    sViewsWithIds.put(R.id.type_text, 7);
    sViewsWithIds.put(R.id.type_arrow, 8);
    sViewsWithIds.put(R.id.status_layout, 9);
    sViewsWithIds.put(R.id.status_text, 10);
    sViewsWithIds.put(R.id.status_arrow, 11);
    sViewsWithIds.put(R.id.status_placeholder, 12);
    sViewsWithIds.put(R.id.sort_layout, 13);
    sViewsWithIds.put(R.id.sort_text, 14);
    sViewsWithIds.put(R.id.sort_arrow, 15);
    sViewsWithIds.put(R.id.refresh_layout, 16);
    sViewsWithIds.put(R.id.item_list, 17);
    sViewsWithIds.put(R.id.filter_panel, 18);
    sViewsWithIds.put(R.id.filter_list, 19);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public MineItemActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private MineItemActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's alphabetical parameters, so the slot numbers jump
    // about: filterBar is slot 5, filterList 19 and filterPanel 18.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.FrameLayout) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (com.flyco.tablayout.CommonTabLayout) bindings[4]
        , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The title bar is invalidated too, so a full rebind also refreshes it.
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
    // This check runs outside the lock because the title bar keeps its own flags.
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
    // Passing the owner on keeps the included binding on the same lifecycle as this one.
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
        mDirtyFlags = 0;
    }
    // The title bar runs its pending bindings here, because this layout writes nothing itself.
    executeBindingsOn(titleBar);
  }
}
