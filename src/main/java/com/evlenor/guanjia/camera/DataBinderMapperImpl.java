/*
 * Maps this module's layouts to their data-binding classes. getLayoutId turns a view tag string
 * into an R.layout id through LayoutIds. getDataBinder turns that id into a local index from 1 to
 * 13 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and constructs the matching
 * BindingImpl. Layouts it does not know return null or 0, and collectDependencies names the
 * mappers of the libraries this module builds on. BrIds supplies the only binding-variable name
 * this module registers.
 */
package com.evlenor.guanjia.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.databinding.CameraMainActivityBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraMainLocationCalibrationDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraMainProjectHouseTipsDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraMainTemplateChooseDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraMainWaterMarkLocationDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraShareWechatDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditActivityBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditBuildingChooseDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditBuildingChooseItemBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditHouseChooseDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditProjectChooseDialogBindingImpl;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditProjectChooseItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 upward because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not a layout of this module". Each index is used only as a switch label in
   * getDataWithBinder below, paired with one layout.
   */
  private static final int LAYOUT_CAMERAMAINACTIVITY = 1;

  private static final int LAYOUT_CAMERAMAINLOCATIONCALIBRATIONDIALOG = 2;

  private static final int LAYOUT_CAMERAMAINMARKTEMPLATE = 3;

  private static final int LAYOUT_CAMERAMAINPROJECTHOUSETIPSDIALOG = 4;

  private static final int LAYOUT_CAMERAMAINTEMPLATECHOOSEDIALOG = 5;

  private static final int LAYOUT_CAMERAMAINWATERMARKLOCATIONDIALOG = 6;

  private static final int LAYOUT_CAMERASHAREWECHATDIALOG = 7;

  private static final int LAYOUT_CAMERATEMPLATEEDITACTIVITY = 8;

  private static final int LAYOUT_CAMERATEMPLATEEDITBUILDINGCHOOSEDIALOG = 9;

  private static final int LAYOUT_CAMERATEMPLATEEDITBUILDINGCHOOSEITEM = 10;

  private static final int LAYOUT_CAMERATEMPLATEEDITHOUSECHOOSEDIALOG = 11;

  private static final int LAYOUT_CAMERATEMPLATEEDITPROJECTCHOOSEDIALOG = 12;

  private static final int LAYOUT_CAMERATEMPLATEEDITPROJECTCHOOSEITEM = 13;

  /**
   * Keyed by R.layout resource id, valued by the local index; the capacity of 13 matches the
   * thirteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Every layout listed here needs a case in getDataBinder and an entry in LayoutIds; a layout
    // added to only one of them binds in one direction but not the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_main_activity, LAYOUT_CAMERAMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_main_location_calibration_dialog, LAYOUT_CAMERAMAINLOCATIONCALIBRATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_main_mark_template, LAYOUT_CAMERAMAINMARKTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_main_project_house_tips_dialog, LAYOUT_CAMERAMAINPROJECTHOUSETIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_main_template_choose_dialog, LAYOUT_CAMERAMAINTEMPLATECHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_main_water_mark_location_dialog, LAYOUT_CAMERAMAINWATERMARKLOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_share_wechat_dialog, LAYOUT_CAMERASHAREWECHATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_template_edit_activity, LAYOUT_CAMERATEMPLATEEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_template_edit_building_choose_dialog, LAYOUT_CAMERATEMPLATEEDITBUILDINGCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_template_edit_building_choose_item, LAYOUT_CAMERATEMPLATEEDITBUILDINGCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_template_edit_house_choose_dialog, LAYOUT_CAMERATEMPLATEEDITHOUSECHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_template_edit_project_choose_dialog, LAYOUT_CAMERATEMPLATEEDITPROJECTCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlenor.guanjia.camera.R.layout.camera_template_edit_project_choose_item, LAYOUT_CAMERATEMPLATEEDITPROJECTCHOOSEITEM);
  }

  /**
   * Returns a new list on each call holding one new mapper per library: the androidx base
   * adapters, baselib and core lib, so their layouts can be bound alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids read as 0 here, skip the whole block and fall through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched, so this fails immediately
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; for example, a layoutId equal to
      // R.layout.camera_share_wechat_dialog looks up 7 and then requires the tag
      // "layout/camera_share_wechat_dialog_0".
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERAMAINACTIVITY: {
          // equals is called on the literal, so a tag of a non-String type simply fails the
          // comparison.
          if ("layout/camera_main_activity_0".equals(tag)) {
            return new CameraMainActivityBindingImpl(component, view);
          }
          // A mismatched tag throws with the received value in the message, rather than returning
          // null as for an unknown layout.
          throw new IllegalArgumentException("The tag for camera_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMAINLOCATIONCALIBRATIONDIALOG: {
          if ("layout/camera_main_location_calibration_dialog_0".equals(tag)) {
            return new CameraMainLocationCalibrationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_main_location_calibration_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMAINMARKTEMPLATE: {
          if ("layout/camera_main_mark_template_0".equals(tag)) {
            return new CameraMainMarkTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_main_mark_template is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMAINPROJECTHOUSETIPSDIALOG: {
          if ("layout/camera_main_project_house_tips_dialog_0".equals(tag)) {
            return new CameraMainProjectHouseTipsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_main_project_house_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMAINTEMPLATECHOOSEDIALOG: {
          if ("layout/camera_main_template_choose_dialog_0".equals(tag)) {
            return new CameraMainTemplateChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_main_template_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMAINWATERMARKLOCATIONDIALOG: {
          if ("layout/camera_main_water_mark_location_dialog_0".equals(tag)) {
            return new CameraMainWaterMarkLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_main_water_mark_location_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERASHAREWECHATDIALOG: {
          if ("layout/camera_share_wechat_dialog_0".equals(tag)) {
            return new CameraShareWechatDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_share_wechat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATEMPLATEEDITACTIVITY: {
          if ("layout/camera_template_edit_activity_0".equals(tag)) {
            return new CameraTemplateEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_template_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATEMPLATEEDITBUILDINGCHOOSEDIALOG: {
          if ("layout/camera_template_edit_building_choose_dialog_0".equals(tag)) {
            return new CameraTemplateEditBuildingChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_template_edit_building_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATEMPLATEEDITBUILDINGCHOOSEITEM: {
          if ("layout/camera_template_edit_building_choose_item_0".equals(tag)) {
            return new CameraTemplateEditBuildingChooseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_template_edit_building_choose_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATEMPLATEEDITHOUSECHOOSEDIALOG: {
          if ("layout/camera_template_edit_house_choose_dialog_0".equals(tag)) {
            return new CameraTemplateEditHouseChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_template_edit_house_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATEMPLATEEDITPROJECTCHOOSEDIALOG: {
          if ("layout/camera_template_edit_project_choose_dialog_0".equals(tag)) {
            return new CameraTemplateEditProjectChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_template_edit_project_choose_dialog is invalid. Received: " + tag);
        }
        // Last of the thirteen cases; any index not matched above leaves the switch and reaches
        // the null return.
        case  LAYOUT_CAMERATEMPLATEEDITPROJECTCHOOSEITEM: {
          if ("layout/camera_template_edit_project_choose_item_0".equals(tag)) {
            return new CameraTemplateEditProjectChooseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_template_edit_project_choose_item is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: given a tag such as
   * "layout/camera_main_activity_0" it returns R.layout.camera_main_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unlisted tag give 0.
    Integer tmpVal = LayoutIds.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for layouts with several root views. It returns null for a null or empty array,
   * checks only the first view's tag, and returns null for every layout of this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
  // Same lookup as the single-view overload; a known layout with an untagged first view throws
  // below.
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Held in a nested class so the array is filled only when convertBrIdToString first touches it.
   */
  private static class BrIds {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 is the name used for the all-variables id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily like BrIds, on the first getLayoutId call; the capacity of 13 matches its
   * thirteen entries.
   */
  private static class LayoutIds {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each key has the form "layout/" + layout name + "_0" and must equal the tag checked for
      // that layout in getDataBinder.
      sKeys.put("layout/camera_main_activity_0", com.evlenor.guanjia.camera.R.layout.camera_main_activity);
      sKeys.put("layout/camera_main_location_calibration_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_main_location_calibration_dialog);
      sKeys.put("layout/camera_main_mark_template_0", com.evlenor.guanjia.camera.R.layout.camera_main_mark_template);
      sKeys.put("layout/camera_main_project_house_tips_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_main_project_house_tips_dialog);
      sKeys.put("layout/camera_main_template_choose_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_main_template_choose_dialog);
      sKeys.put("layout/camera_main_water_mark_location_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_main_water_mark_location_dialog);
      sKeys.put("layout/camera_share_wechat_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_share_wechat_dialog);
      sKeys.put("layout/camera_template_edit_activity_0", com.evlenor.guanjia.camera.R.layout.camera_template_edit_activity);
      sKeys.put("layout/camera_template_edit_building_choose_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_template_edit_building_choose_dialog);
      sKeys.put("layout/camera_template_edit_building_choose_item_0", com.evlenor.guanjia.camera.R.layout.camera_template_edit_building_choose_item);
      sKeys.put("layout/camera_template_edit_house_choose_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_template_edit_house_choose_dialog);
      sKeys.put("layout/camera_template_edit_project_choose_dialog_0", com.evlenor.guanjia.camera.R.layout.camera_template_edit_project_choose_dialog);
      sKeys.put("layout/camera_template_edit_project_choose_item_0", com.evlenor.guanjia.camera.R.layout.camera_template_edit_project_choose_item);
    }
  }
}
