/*
 * Concrete binding for patrol_main_activity. Static tables tell mapBindings to place five include
 * bindings in slots 1 to 5 and the map view in slot 6. The private constructor casts these into
 * the parent's fields, links each include to this binding and marks everything dirty. From then on
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then pass on to all five includes, so the tree is refreshed as a unit.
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
 * Slot 0 is the root; the includes come first, then the views the code reads, by id.
 */
public class PatrolMainActivityBindingImpl extends PatrolMainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to 7, the same slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Under the root (index 0), the include named patrol_main_normal_container fills slot 1 with a
    // binding for its layout, and so on in order up to patrol_toolbar in slot 5; the three arrays
    // must stay the same length and in the same order.
    sIncludes.setIncludes(0,
        new String[] {"patrol_main_normal_container", "patrol_main_patroling_container", "patrol_main_project_gps_container", "patrol_main_project_select_container", "patrol_toolbar"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.patrol_main_normal_container, R.layout.patrol_main_patroling_container, R.layout.patrol_main_project_gps_container, R.layout.patrol_main_project_select_container, R.layout.patrol_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The one plain view with an id follows the includes, in slot 6.
    sViewsWithIds.put(R.id.map_view, 6);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public PatrolMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Returns a 7-element array: index 0 the root, 1 to 5 the include bindings, 6 the map view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PatrolMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 5 as the observed local field count, matching the number of includes; the map view
    // comes from slot 6 although it is the first constructor argument.
    super(bindingComponent, root, 5
        , (com.amap.api.maps.MapView) bindings[6]
        , (com.evlenor.guanjia.patrol.databinding.PatrolMainNormalContainerBinding) bindings[1]
        , (com.evlenor.guanjia.patrol.databinding.PatrolMainPatrolingContainerBinding) bindings[2]
        , (com.evlenor.guanjia.patrol.databinding.PatrolMainProjectGpsContainerBinding) bindings[3]
        , (com.evlenor.guanjia.patrol.databinding.PatrolMainProjectSelectContainerBinding) bindings[4]
        , (com.evlenor.guanjia.patrol.databinding.PatrolToolbarBinding) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the plain mapping tag from the root before setRootTag records this binding there.
    this.mboundView0.setTag(null);
    // Makes this binding the container of each include, so rebind requests from an include are
    // routed through this one.
    setContainedBinding(this.normalContainer);
    setContainedBinding(this.patrolingContainer);
    setContainedBinding(this.projectGpsContainer);
    setContainedBinding(this.projectSelectContainer);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks this binding and every include dirty before the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x20L;
    }
    // Each include is invalidated too, so a full refresh reaches all views in the layout.
    normalContainer.invalidateAll();
    patrolingContainer.invalidateAll();
    projectGpsContainer.invalidateAll();
    projectSelectContainer.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Checks its own flags first under the lock, then each include in turn; the first one found
   * pending returns true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (normalContainer.hasPendingBindings()) {
      return true;
    }
    if (patrolingContainer.hasPendingBindings()) {
      return true;
    }
    if (projectGpsContainer.hasPendingBindings()) {
      return true;
    }
    if (projectSelectContainer.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * Passes the same owner on to each include, so the whole tree follows one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    normalContainer.setLifecycleOwner(lifecycleOwner);
    patrolingContainer.setLifecycleOwner(lifecycleOwner);
    projectGpsContainer.setLifecycleOwner(lifecycleOwner);
    projectSelectContainer.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Nothing is observed, so no change triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears its own flags under the lock, then runs any pending bindings of each include in the
   * listed order.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(normalContainer);
    executeBindingsOn(patrolingContainer);
    executeBindingsOn(projectGpsContainer);
    executeBindingsOn(projectSelectContainer);
    executeBindingsOn(toolbar);
  }

  /**
   * The constructor's invalidateAll replaces this all-ones value with 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
