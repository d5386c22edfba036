/*
 * Concrete binding for activity_smart_remind that maps four id'd views plus the root into a
 * five-slot array and passes them to the base constructor. The constructor then calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. The layout has no
 * expressions, so executeBindings only clears that bit, after which hasPendingBindings returns
 * false.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class ActivitySmartRemindBindingImpl extends ActivitySmartRemindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot map: back_icon 1, title_view 2, message_view 3, close_view 4; slot 0 is the root.
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.message_view, 3);
    sViewsWithIds.put(R.id.close_view, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All ones until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivitySmartRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySmartRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in as 1, 4, 3, 2 because the base constructor takes backIcon, closeView,
    // messageView, titleView; for example closeView receives slot 4, the close_view id.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used; requestRebind schedules executeBindings, which clears it.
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
    // The layout declares no variables.
    boolean variableSet = true;
    // Any variableId is reported as set without being stored, since the layout declares none.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so execution only resets the flag under the lock.
        mDirtyFlags = 0;
    }
  }
}
