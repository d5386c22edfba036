/*
 * Builds the concrete binding for visit_record_activity and keeps its included toolbar binding in
 * step with it. The public constructor has mapBindings fill an eight-slot array: slot 0 is the
 * root, slot 1 the toolbar binding made from the include, and slots 2 to 7 the id-bearing views,
 * which the private constructor passes to the parent. Invalidation, pending checks, rebinding and
 * the lifecycle owner are each forwarded to the toolbar, so the pair behaves as one binding.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitRecordActivityBindingImpl extends VisitRecordActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(0, 
      new String[] {"toolbar_white"},
      new int[] {1},
      new int[] {R.layout.toolbar_white});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.search_icon, 2);
    viewIdMap.put(R.id.search_clean, 3);
    viewIdMap.put(R.id.search_input, 4);
    viewIdMap.put(R.id.time, 5);
    viewIdMap.put(R.id.smartRefreshLayout, 6);
    viewIdMap.put(R.id.recyclerView, 7);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public VisitRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }
  private VisitRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the toolbar, matching case 0 in
    // onFieldChange. Argument order is the parent's, so slot 3 (search_clean) becomes
    // searchCleanView and slot 2 (search_icon) becomes searchIconView.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (EditText) bindings[4]
        , (SmartRefreshLayout) bindings[6]
        , (TextView) bindings[5]
        , (ToolbarWhiteBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding as the toolbar's container, so rebind requests from the toolbar are
    // routed through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 means a full invalidate. The toolbar is invalidated separately because its flags
        // are its own.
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
    // Checked after the lock is released, so a toolbar with work pending keeps this binding
    // pending even when its own flags are 0.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarWhiteBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // 0 means all fields of the included binding changed
      case 0: {
        synchronized(this) {
              // Only fieldId 0 reaches here, setting bit 0 and returning true; any other toolbar
              // field id falls through and returns false.
              this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbar);
  }

  // bit 0 (0x1L): toolbar changed, bit 1 (0x2L): invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
