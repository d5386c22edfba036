/*
 * Concrete binding for the staff-belong result layout. Its constructor maps twenty-five slots from
 * the inflated tree and forwards twenty-four of them, by explicit index, to the abstract
 * constructor. It then keeps slot 0 as its root layout and starts the dirty-flag cycle. The flag
 * only moves between set and cleared, because no data is bound.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class UserVerificationStaffBelongResultActivityBindingImpl extends UserVerificationStaffBelongResultActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // There are 24 ids in slots 1 to 24, and slot 0 is left for the root. This gives the size 25
    // passed to mapBindings. The ids are not in field order, so the constructor must pick each
    // slot by number.
    sViewsWithIds.put(R.id.submit_layout, 1);
    sViewsWithIds.put(R.id.submit, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.sub_title, 5);
    sViewsWithIds.put(R.id.info_layout, 6);
    sViewsWithIds.put(R.id.status_icon, 7);
    sViewsWithIds.put(R.id.status_name, 8);
    sViewsWithIds.put(R.id.name_qa, 9);
    sViewsWithIds.put(R.id.name_value, 10);
    sViewsWithIds.put(R.id.position_qa, 11);
    sViewsWithIds.put(R.id.position_belong_value, 12);
    sViewsWithIds.put(R.id.area_item, 13);
    sViewsWithIds.put(R.id.area_qa, 14);
    sViewsWithIds.put(R.id.area_belong_value, 15);
    sViewsWithIds.put(R.id.role_item, 16);
    sViewsWithIds.put(R.id.role_value, 17);
    sViewsWithIds.put(R.id.grid_item, 18);
    sViewsWithIds.put(R.id.grid_value, 19);
    sViewsWithIds.put(R.id.time_value, 20);
    sViewsWithIds.put(R.id.reject_reason_item, 21);
    sViewsWithIds.put(R.id.reject_reason_value, 22);
    sViewsWithIds.put(R.id.pending_review_tips, 23);
    sViewsWithIds.put(R.id.close, 24);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UserVerificationStaffBelongResultActivityBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings makes one pass over the tree, placing views by the ids in sViewsWithIds and the
    // root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private UserVerificationStaffBelongResultActivityBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor, not the slots. For example, areaBelongValue comes
    // first but takes bindings[15] from R.id.area_belong_value, and closeIcon takes bindings[24]
    // from R.id.close. Changing the id table means updating these indices to match.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's mapping tag. setRootTag then stores this binding on the root, so bind on
    // the same view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind. As a result, hasPendingBindings is true
    // until that pass runs.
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
        // Returns true while any bit is set. The initial -1L and the 0x1L from invalidateAll both
        // qualify.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true whatever variableId is, and stores nothing. No variable fields exist to receive
    // a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The only work a pass does is reset the flag. Views are left as the layout defined them.
        mDirtyFlags = 0;
    }
  }
}
