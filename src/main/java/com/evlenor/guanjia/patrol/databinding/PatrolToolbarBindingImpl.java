/*
 * Concrete binding for the toolbar layout, whose root is a RelativeLayout. A static table maps
 * five view ids to array slots. The constructor uses it to collect the views and pass them to the
 * abstract parent, then marks everything dirty and asks for a rebind. The layout binds no
 * variables, so executeBindings only clears the dirty flags under the instance lock.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public class PatrolToolbarBindingImpl extends PatrolToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root always takes slot 0, so the ids are numbered 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.title_normal, 2);
    sViewsWithIds.put(R.id.title_patrolling, 3);
    sViewsWithIds.put(R.id.project_value, 4);
    sViewsWithIds.put(R.id.patrol_record, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public PatrolToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PatrolToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to match the parent's parameter order. For example, patrolRecord
    // comes from slot 5 while titleNormal comes from slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the runtime's layout tag on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag bit is used, because nothing is bound.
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
    switch (variableId) {
      default:
        // Accepts any variable id and reports success, even though the layout has no variables.
        return true;
    }

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is no expression to evaluate, so the rebind only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
