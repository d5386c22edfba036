/*
 * Builds the concrete binding for patrol_main_patroling_container: it walks the inflated tree
 * once, gathers the 37 id-bearing views plus the root into one array, and passes them to the
 * parent's fields. Since the layout declares no variables or expressions, the rebinding cycle is
 * only an outline: invalidateAll marks the binding dirty and asks for a rebind, executeBindings
 * just clears that mark, and hasPendingBindings reports whether it is set. Every read and write of
 * the dirty mark happens under the binding's own lock.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public class PatrolMainPatrolingContainerBindingImpl extends PatrolMainPatrolingContainerBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is reserved for the
   * root, so ids start at 1. For example the view with id end_button lands in slot 33, and the
   * constructor hands bindings[33] to endButton.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.current_statistics_container, 1);
    sViewsWithIds.put(R.id.weakGpsTips, 2);
    sViewsWithIds.put(R.id.closeGpsTips, 3);
    sViewsWithIds.put(R.id.timeValue, 4);
    sViewsWithIds.put(R.id.distanceValue, 5);
    sViewsWithIds.put(R.id.normal_gps_container, 6);
    sViewsWithIds.put(R.id.normal_gps_status, 7);
    sViewsWithIds.put(R.id.weak_gps_text, 8);
    sViewsWithIds.put(R.id.clean_task_item, 9);
    sViewsWithIds.put(R.id.clean_task_value, 10);
    sViewsWithIds.put(R.id.sub_task_value, 11);
    sViewsWithIds.put(R.id.media_task_value, 12);
    sViewsWithIds.put(R.id.order_value, 13);
    sViewsWithIds.put(R.id.patrol_more_record, 14);
    sViewsWithIds.put(R.id.sub_task_panel, 15);
    sViewsWithIds.put(R.id.sub_task_title, 16);
    sViewsWithIds.put(R.id.sub_task_expand, 17);
    sViewsWithIds.put(R.id.sub_task_recyclerView, 18);
    sViewsWithIds.put(R.id.entrance_panel, 19);
    sViewsWithIds.put(R.id.first_column, 20);
    sViewsWithIds.put(R.id.report_item, 21);
    sViewsWithIds.put(R.id.repair_item, 22);
    sViewsWithIds.put(R.id.service_item, 23);
    sViewsWithIds.put(R.id.second_column, 24);
    sViewsWithIds.put(R.id.question_item, 25);
    sViewsWithIds.put(R.id.remark_item, 26);
    sViewsWithIds.put(R.id.more_entrance, 27);
    sViewsWithIds.put(R.id.packup_entrance, 28);
    sViewsWithIds.put(R.id.suspend_tips_mask_layout, 29);
    sViewsWithIds.put(R.id.reLocation, 30);
    sViewsWithIds.put(R.id.divider, 31);
    sViewsWithIds.put(R.id.end_tips, 32);
    sViewsWithIds.put(R.id.end_button, 33);
    sViewsWithIds.put(R.id.end_bg, 34);
    sViewsWithIds.put(R.id.circleProgressBar, 35);
    sViewsWithIds.put(R.id.suspend_button, 36);
    sViewsWithIds.put(R.id.continue_button, 37);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public PatrolMainPatrolingContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 38 is the array size: one slot for the root plus the 37 mapped ids; a smaller number would
    // leave the highest slots out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private PatrolMainPatrolingContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type of its parent field, so a view whose class in the layout
    // differs from its cast here throws ClassCastException while the binding is built.
    super(bindingComponent, root, 0
        , (com.evlenor.guanjia.baselib.views.CircleProgressbar) bindings[35]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[31]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (com.evlenor.guanjia.baselib.views.MaxHeightRecyclerView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[36]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        );
    // The root sits in slot 0 because mapBindings stores the top view there.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, which is how a later DataBindingUtil lookup on that
    // view finds it.
    setRootTag(root);
    // Marks the binding dirty and schedules a first rebind, so hasPendingBindings is true right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the lowest bit, the single flag this layout uses; it also replaces the
        // all-ones starting value of the field.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; ViewDataBinding decides when executeBindings actually runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the all-ones start, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id, since this class has no variable
    // fields to receive a value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no change is treated as
    // needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flag under the lock is the whole rebind,
      // after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
