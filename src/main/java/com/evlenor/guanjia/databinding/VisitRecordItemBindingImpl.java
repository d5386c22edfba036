/*
 * Builds the concrete binding for visit_record_item, whose root is a CardView. mapBindings fills a
 * twelve-slot array with the root at slot 0 and eleven id-bearing views at slots 1 to 11, and the
 * private constructor casts them into the parent's fields. There are no variables or observed
 * fields, so binding work is limited to the dirty flag.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class VisitRecordItemBindingImpl extends VisitRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot numbers must stay below the 12 given to mapBindings, so adding a view id means raising
    // that count too.
    viewIdMap.put(R.id.house_name, 1);
    viewIdMap.put(R.id.cust_name, 2);
    viewIdMap.put(R.id.contact_layout, 3);
    viewIdMap.put(R.id.phone, 4);
    viewIdMap.put(R.id.rate_layout, 5);
    viewIdMap.put(R.id.ratingBar, 6);
    viewIdMap.put(R.id.rate_value, 7);
    viewIdMap.put(R.id.no_score_tips, 8);
    viewIdMap.put(R.id.time, 9);
    viewIdMap.put(R.id.type, 10);
    viewIdMap.put(R.id.arrow, 11);
  }

  @NonNull
  private final CardView rootView;

  public VisitRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }
  private VisitRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow parent order: slot 11 (arrow) comes first as arrowView, and slot 1
    // (house_name) is fourth as houseNameView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        , (RatingBar) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    // The root is cast to CardView, so the layout's outer element must be one.
    this.rootView = (CardView) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with bit 0 before requestRebind schedules
        // executeBindings.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // bit 0 (0x1L): invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
