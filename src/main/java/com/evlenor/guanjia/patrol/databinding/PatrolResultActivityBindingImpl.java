/*
 * Concrete binding for patrol_result_activity. A static table assigns each view an index in a
 * 26-slot array, and mapBindings fills that array from the inflated tree. Slot 0 holds the root
 * FrameLayout and slot 1 the included toolbar binding; slots 2–23 and 25 hold the views with ids,
 * and slot 24 holds the toolbar's container. The layout has no variables or observed fields, so
 * rebinding only clears dirty flags. Invalidation, the pending check, execution and the lifecycle
 * owner are forwarded to the toolbar binding.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

/**
 * Slot 0 is the root; the includes come first, then the views the code reads, by id; the title
 * bar's container (24), which holds the toolbar include, is found by its tag.
 */
public class PatrolResultActivityBindingImpl extends PatrolResultActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 26 must equal the slot count passed to mapBindings, because the include table indexes the
    // same array.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // The three arrays run in parallel: the include inside container slot 24 is named
    // core_common_toolbar_white, its binding goes to slot 1, and
    // R.layout.core_common_toolbar_white inflates it.
    sIncludes.setIncludes(24,
        new String[] {"core_common_toolbar_white"},
        new int[] {1},
        new int[] {R.layout.core_common_toolbar_white});
    // Maps each view id to its slot; slots 1 and 24 are absent because the include and its
    // container are resolved another way. For example, R.id.map_view maps to slot 12, which is
    // cast to MapView and becomes the mapView field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_image, 2);
    sViewsWithIds.put(R.id.clean_task_count_text, 3);
    sViewsWithIds.put(R.id.clean_task_layout, 4);
    sViewsWithIds.put(R.id.detail_layout, 5);
    sViewsWithIds.put(R.id.distance_text, 6);
    sViewsWithIds.put(R.id.duration_text, 7);
    sViewsWithIds.put(R.id.empty_image_hint, 8);
    sViewsWithIds.put(R.id.float_back_button, 9);
    sViewsWithIds.put(R.id.header_layout, 10);
    sViewsWithIds.put(R.id.image_layout, 11);
    sViewsWithIds.put(R.id.map_view, 12);
    sViewsWithIds.put(R.id.media_task_count_text, 13);
    sViewsWithIds.put(R.id.patrol_image, 14);
    sViewsWithIds.put(R.id.project_name_text, 15);
    sViewsWithIds.put(R.id.recycler_view, 16);
    sViewsWithIds.put(R.id.repair_count_text, 17);
    sViewsWithIds.put(R.id.report_count_text, 18);
    sViewsWithIds.put(R.id.scroll_view, 19);
    sViewsWithIds.put(R.id.service_count_text, 20);
    sViewsWithIds.put(R.id.step_count_text, 21);
    sViewsWithIds.put(R.id.task_count_text, 22);
    sViewsWithIds.put(R.id.time_text, 23);
    sViewsWithIds.put(R.id.user_name_text, 25);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public PatrolResultActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 26 covers slots 0 through 25; a new view with an id needs a new slot here and in
    // the tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private PatrolResultActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count. The remaining arguments follow the parent's alphabetical
    // parameter order, so titleBar (slot 1) and titleBarLayout (slot 24) appear out of numeric
    // order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (com.evlenor.guanjia.patrol.result.view.PatrolResultHeaderLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (com.amap.api.maps.MapView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (androidx.core.widget.NestedScrollView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.TextView) bindings[25]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the container's tag, which is how mapBindings found it, once it has been located.
    this.titleBarLayout.setTag(null);
    // Links the toolbar binding to this one as its container, so the two rebind together.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks this binding dirty and then invalidates the toolbar binding as well, so both are
      // rebound on the next pass.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding counts as pending while its toolbar still is, even after its own flags are
    // clear.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar binding the same lifecycle owner, so any observers it registers follow the
    // same screen.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings in the same pass, right after this binding's flags are
    // cleared.
    executeBindingsOn(titleBar);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
