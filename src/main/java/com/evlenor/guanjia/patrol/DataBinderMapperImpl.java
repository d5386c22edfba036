/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass
 * for 26 patrol layouts, and also maps a root-view tag string back to its layout id. A resource id
 * is first converted through layoutCodes into a small local code from 1 to 26, and the switch in
 * getDataBinder branches on that code. The view's tag must equal the expected "layout/<name>_0"
 * string, or an exception is thrown. Unknown layouts give null, or 0 from getLayoutId, and
 * collectDependencies names three more mappers for layouts from other modules. Each layout appears
 * in four places that must stay in step: its LAYOUT_ID constant, its layoutCodes entry, its switch
 * case and its InnerLayoutIdLookup entry.
 */
package com.evlenor.guanjia.patrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.databinding.PatrolCompleteActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolCompleteHeaderBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventAddActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventAddDialogActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventDetailActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListJoborderBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListSignBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListTaskBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainNormalContainerBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainPatrolingContainerBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainProjectGpsContainerBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainProjectSelectContainerBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainSignSuccessDialogBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerBuildingItemBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerBuildingViewBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerBulidingsWindowBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerGatherViewBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerPanelInfoWindowBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerViewBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolRecordActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolRecordItemBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolResultActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolTaskProxyActivityBindingImpl;
import com.evlenor.guanjia.patrol.databinding.PatrolToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "not one of these layouts". Each code must be unique and handled by exactly one
   * switch case.
   */
  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_12 = 12;

  private static final int LAYOUT_ID_13 = 13;

  private static final int LAYOUT_ID_14 = 14;

  private static final int LAYOUT_ID_15 = 15;

  private static final int LAYOUT_ID_16 = 16;

  private static final int LAYOUT_ID_17 = 17;

  private static final int LAYOUT_ID_18 = 18;

  private static final int LAYOUT_ID_19 = 19;

  private static final int LAYOUT_ID_20 = 20;

  private static final int LAYOUT_ID_21 = 21;

  private static final int LAYOUT_ID_22 = 22;

  private static final int LAYOUT_ID_23 = 23;

  private static final int LAYOUT_ID_24 = 24;

  private static final int LAYOUT_ID_25 = 25;

  private static final int LAYOUT_ID_26 = 26;

  /**
   * Maps each R.layout id to its local code. The 26 is only the initial capacity, and the array
   * grows if more entries are put. The static block below fills it once at class initialisation,
   * and after that it is only read.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(26);

  static {
    // Each put pairs a layout resource with the constant whose switch case builds its binding. A
    // layout left out here is never bound by this class, because its lookup yields 0.
    layoutCodes.put(R.layout.patrol_complete_activity, LAYOUT_ID_1);
    layoutCodes.put(R.layout.patrol_complete_header, LAYOUT_ID_2);
    layoutCodes.put(R.layout.patrol_event_add_activity, LAYOUT_ID_3);
    layoutCodes.put(R.layout.patrol_event_add_dialog_activity, LAYOUT_ID_4);
    layoutCodes.put(R.layout.patrol_event_detail_activity, LAYOUT_ID_5);
    layoutCodes.put(R.layout.patrol_event_list_activity, LAYOUT_ID_6);
    layoutCodes.put(R.layout.patrol_event_list_joborder, LAYOUT_ID_7);
    layoutCodes.put(R.layout.patrol_event_list_sign, LAYOUT_ID_8);
    layoutCodes.put(R.layout.patrol_event_list_task, LAYOUT_ID_9);
    layoutCodes.put(R.layout.patrol_main_activity, LAYOUT_ID_10);
    layoutCodes.put(R.layout.patrol_main_normal_container, LAYOUT_ID_11);
    layoutCodes.put(R.layout.patrol_main_patroling_container, LAYOUT_ID_12);
    layoutCodes.put(R.layout.patrol_main_project_gps_container, LAYOUT_ID_13);
    layoutCodes.put(R.layout.patrol_main_project_select_container, LAYOUT_ID_14);
    layoutCodes.put(R.layout.patrol_main_sign_success_dialog, LAYOUT_ID_15);
    layoutCodes.put(R.layout.patrol_main_task_marker_building_item, LAYOUT_ID_16);
    layoutCodes.put(R.layout.patrol_main_task_marker_building_view, LAYOUT_ID_17);
    layoutCodes.put(R.layout.patrol_main_task_marker_bulidings_window, LAYOUT_ID_18);
    layoutCodes.put(R.layout.patrol_main_task_marker_gather_view, LAYOUT_ID_19);
    layoutCodes.put(R.layout.patrol_main_task_marker_panel_info_window, LAYOUT_ID_20);
    layoutCodes.put(R.layout.patrol_main_task_marker_view, LAYOUT_ID_21);
    layoutCodes.put(R.layout.patrol_record_activity, LAYOUT_ID_22);
    layoutCodes.put(R.layout.patrol_record_item, LAYOUT_ID_23);
    layoutCodes.put(R.layout.patrol_result_activity, LAYOUT_ID_24);
    layoutCodes.put(R.layout.patrol_task_proxy_activity, LAYOUT_ID_25);
    layoutCodes.put(R.layout.patrol_toolbar, LAYOUT_ID_26);
  }

  /**
   * Returns the mappers of three further libraries, so a caller that combines mappers can resolve
   * layouts for which this class returns null. Each call builds a new list holding new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.patrol_record_item gives
   * local code 23, and a tag of "layout/patrol_record_item_0" then returns a new
   * PatrolRecordItemBindingImpl. The same layout with any other non-null tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId with no entry reads as 0, so layouts of other modules skip the tag check and
    // reach the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view without a tag is rejected with a
      // RuntimeException before any case runs, rather than with a per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the constant string, so it never runs on a null receiver. Each
      // case either returns a fresh binding or throws, and none falls through to the next.
      switch(localizedLayoutId) {
        // Case 1 pairs patrol_complete_activity with the tag "layout/patrol_complete_activity_0".
        // Every case below has the same shape, so a new layout needs one more case built the same
        // way.
        case  LAYOUT_ID_1: {
          if ("layout/patrol_complete_activity_0".equals(tag)) {
            return new PatrolCompleteActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_complete_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_2: {
          if ("layout/patrol_complete_header_0".equals(tag)) {
            return new PatrolCompleteHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_complete_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_3: {
          if ("layout/patrol_event_add_activity_0".equals(tag)) {
            return new PatrolEventAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_4: {
          if ("layout/patrol_event_add_dialog_activity_0".equals(tag)) {
            return new PatrolEventAddDialogActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_add_dialog_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_5: {
          if ("layout/patrol_event_detail_activity_0".equals(tag)) {
            return new PatrolEventDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_6: {
          if ("layout/patrol_event_list_activity_0".equals(tag)) {
            return new PatrolEventListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_7: {
          if ("layout/patrol_event_list_joborder_0".equals(tag)) {
            return new PatrolEventListJoborderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_list_joborder is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_8: {
          if ("layout/patrol_event_list_sign_0".equals(tag)) {
            return new PatrolEventListSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_list_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_9: {
          if ("layout/patrol_event_list_task_0".equals(tag)) {
            return new PatrolEventListTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_event_list_task is invalid. Received: " + tag);
        }
        // Comparisons are exact, so a tag for patrol_main_activity with any suffix other than "_0"
        // is reported as invalid.
        case  LAYOUT_ID_10: {
          if ("layout/patrol_main_activity_0".equals(tag)) {
            return new PatrolMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_11: {
          if ("layout/patrol_main_normal_container_0".equals(tag)) {
            return new PatrolMainNormalContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_normal_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_12: {
          if ("layout/patrol_main_patroling_container_0".equals(tag)) {
            return new PatrolMainPatrolingContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_patroling_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_13: {
          if ("layout/patrol_main_project_gps_container_0".equals(tag)) {
            return new PatrolMainProjectGpsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_project_gps_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_14: {
          if ("layout/patrol_main_project_select_container_0".equals(tag)) {
            return new PatrolMainProjectSelectContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_project_select_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_15: {
          if ("layout/patrol_main_sign_success_dialog_0".equals(tag)) {
            return new PatrolMainSignSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_sign_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_16: {
          if ("layout/patrol_main_task_marker_building_item_0".equals(tag)) {
            return new PatrolMainTaskMarkerBuildingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_task_marker_building_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_17: {
          if ("layout/patrol_main_task_marker_building_view_0".equals(tag)) {
            return new PatrolMainTaskMarkerBuildingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_task_marker_building_view is invalid. Received: " + tag);
        }
        // The tag string here uses the resource spelling "bulidings", and it must match that name
        // character for character or this case throws.
        case  LAYOUT_ID_18: {
          if ("layout/patrol_main_task_marker_bulidings_window_0".equals(tag)) {
            return new PatrolMainTaskMarkerBulidingsWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_task_marker_bulidings_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_19: {
          if ("layout/patrol_main_task_marker_gather_view_0".equals(tag)) {
            return new PatrolMainTaskMarkerGatherViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_task_marker_gather_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_20: {
          if ("layout/patrol_main_task_marker_panel_info_window_0".equals(tag)) {
            return new PatrolMainTaskMarkerPanelInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_task_marker_panel_info_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_21: {
          if ("layout/patrol_main_task_marker_view_0".equals(tag)) {
            return new PatrolMainTaskMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_main_task_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_22: {
          if ("layout/patrol_record_activity_0".equals(tag)) {
            return new PatrolRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_23: {
          if ("layout/patrol_record_item_0".equals(tag)) {
            return new PatrolRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_24: {
          if ("layout/patrol_result_activity_0".equals(tag)) {
            return new PatrolResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_25: {
          if ("layout/patrol_task_proxy_activity_0".equals(tag)) {
            return new PatrolTaskProxyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_task_proxy_activity is invalid. Received: " + tag);
        }
        // patrol_toolbar holds the highest code, 26, which is also the initial capacity given to
        // layoutCodes and InnerLayoutIdLookup.sKeys.
        case  LAYOUT_ID_26: {
          if ("layout/patrol_toolbar_0".equals(tag)) {
            return new PatrolToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patrol_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutCodes, because every known code returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id; for example,
   * "layout/patrol_toolbar_0" gives R.layout.patrol_toolbar. A null tag and an unknown string both
   * give 0, which no Android resource id uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the tag map is built
    // only when a lookup is first needed. The Integer is unboxed only after the null check, which
    // keeps unknown tags from causing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 is known, and it maps to "_all". SparseArray.get gives null for any other id,
   * and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a binding that spans several root views. A null or empty array returns null at
   * once, before layoutCodes is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The BR id-to-name table sits in a nested class, so the JVM creates it lazily the first time
   * convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, built lazily on first access like InnerBrLookup. Its
   * keys are the same strings that getDataBinder compares against, so the two must be edited
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap(26);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same form getDataBinder
      // checks. If an entry is left out here, getLayoutId returns 0 for that tag even though
      // getDataBinder still accepts it.
      sKeys.put("layout/patrol_complete_activity_0", R.layout.patrol_complete_activity);
      sKeys.put("layout/patrol_complete_header_0", R.layout.patrol_complete_header);
      sKeys.put("layout/patrol_event_add_activity_0", R.layout.patrol_event_add_activity);
      sKeys.put("layout/patrol_event_add_dialog_activity_0", R.layout.patrol_event_add_dialog_activity);
      sKeys.put("layout/patrol_event_detail_activity_0", R.layout.patrol_event_detail_activity);
      sKeys.put("layout/patrol_event_list_activity_0", R.layout.patrol_event_list_activity);
      sKeys.put("layout/patrol_event_list_joborder_0", R.layout.patrol_event_list_joborder);
      sKeys.put("layout/patrol_event_list_sign_0", R.layout.patrol_event_list_sign);
      sKeys.put("layout/patrol_event_list_task_0", R.layout.patrol_event_list_task);
      sKeys.put("layout/patrol_main_activity_0", R.layout.patrol_main_activity);
      sKeys.put("layout/patrol_main_normal_container_0", R.layout.patrol_main_normal_container);
      sKeys.put("layout/patrol_main_patroling_container_0", R.layout.patrol_main_patroling_container);
      sKeys.put("layout/patrol_main_project_gps_container_0", R.layout.patrol_main_project_gps_container);
      sKeys.put("layout/patrol_main_project_select_container_0", R.layout.patrol_main_project_select_container);
      sKeys.put("layout/patrol_main_sign_success_dialog_0", R.layout.patrol_main_sign_success_dialog);
      sKeys.put("layout/patrol_main_task_marker_building_item_0", R.layout.patrol_main_task_marker_building_item);
      sKeys.put("layout/patrol_main_task_marker_building_view_0", R.layout.patrol_main_task_marker_building_view);
      sKeys.put("layout/patrol_main_task_marker_bulidings_window_0", R.layout.patrol_main_task_marker_bulidings_window);
      sKeys.put("layout/patrol_main_task_marker_gather_view_0", R.layout.patrol_main_task_marker_gather_view);
      sKeys.put("layout/patrol_main_task_marker_panel_info_window_0", R.layout.patrol_main_task_marker_panel_info_window);
      sKeys.put("layout/patrol_main_task_marker_view_0", R.layout.patrol_main_task_marker_view);
      sKeys.put("layout/patrol_record_activity_0", R.layout.patrol_record_activity);
      sKeys.put("layout/patrol_record_item_0", R.layout.patrol_record_item);
      sKeys.put("layout/patrol_result_activity_0", R.layout.patrol_result_activity);
      sKeys.put("layout/patrol_task_proxy_activity_0", R.layout.patrol_task_proxy_activity);
      sKeys.put("layout/patrol_toolbar_0", R.layout.patrol_toolbar);
    }
  }
}
