package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class VisitFinishActivityBindingImpl extends VisitFinishActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Five slots: root 0, included titleBar 1, img 2, count 3, continue_add 4. This count must
    // match the one passed to mapBindings.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    // The include is a child of slot 0 (the root), and its binding is stored in slot 1.
    includedLayouts.setIncludes(0, 
      new String[] {"toolbar_white"},
      new int[] {1},
      new int[] {R.layout.toolbar_white});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.img, 2);
    viewIdMap.put(R.id.count, 3);
    viewIdMap.put(R.id.continue_add, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public VisitFinishActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private VisitFinishActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for titleBar, which onFieldChange handles as case
    // 0. Arguments follow parameter order, so continueAddView is slot 4 and countView is slot 3.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (ToolbarWhiteBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links titleBar to this binding as its container.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full invalidate. The titleBar is invalidated as well, so hasPendingBindings
        // stays true until both have run.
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
    if (titleBar.hasPendingBindings()) {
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
              // Only fieldId 0 (all fields) sets bit 0. Any other titleBar field change returns
              // false and schedules nothing.
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the titleBar runs. A titleBar change raised during that run sets a
      // fresh bit that is not wiped.
      mDirtyFlags = 0;
    }
    // Runs the titleBar's pending bindings in the same pass.
    executeBindingsOn(titleBar);
  }

  // bit 0 (0x1L): titleBar changed, bit 1 (0x2L): invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included titleBar uses the same lifecycle owner as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }
}
