/*
 * Concrete binding for the staff-belong layout. The constructor maps sixteen slots from the view
 * tree in a single pass and hands them to the abstract class. It then tags the root and schedules
 * a rebind. The layout declares no variables, so the dirty-flag cycle has nothing to bind and only
 * moves between set and cleared.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class UserVerificationStaffBelongActivityBindingImpl extends UserVerificationStaffBelongActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // There are 15 ids in slots 1 to 15, and slot 0 is left for the root. That gives the array
    // size 16 used in the constructor. Adding a view means a new slot here and a larger size
    // below.
    sViewsWithIds.put(R.id.verifity_submit_layout, 1);
    sViewsWithIds.put(R.id.submit_verify, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.sub_title, 5);
    sViewsWithIds.put(R.id.identity_layout, 6);
    sViewsWithIds.put(R.id.position_layout, 7);
    sViewsWithIds.put(R.id.position_belong, 8);
    sViewsWithIds.put(R.id.position_belong_value, 9);
    sViewsWithIds.put(R.id.area_layout, 10);
    sViewsWithIds.put(R.id.area_belong, 11);
    sViewsWithIds.put(R.id.area_belong_value, 12);
    sViewsWithIds.put(R.id.project_manager_layout, 13);
    sViewsWithIds.put(R.id.project_manager_value, 14);
    sViewsWithIds.put(R.id.close, 15);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UserVerificationStaffBelongActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and puts each view into the slot this table gives
    // its id. It returns that array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private UserVerificationStaffBelongActivityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The first parameter, areaBelongIcon, takes bindings[11], the slot of R.id.area_belong.
    // identityCard takes bindings[6] from R.id.identity_layout. Each cast throws if the layout
    // gives that id a different view class.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the root's mapping tag. setRootTag then records this binding on the root so
    // DataBindingUtil can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit. requestRebind then schedules a pass that ends in
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only the nonzero test matters. Both -1L and 0x1L count as pending, and only
        // executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id but keeps nothing, because there are no variable fields to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the dirty flag to 0 without touching any view.
        mDirtyFlags = 0;
    }
  }
}
