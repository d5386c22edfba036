/*
 * Resolves this module's data-binding layouts to their binding classes, in both directions.
 * LAYOUT_CODES turns an R.layout id into a dense local code from 1 to 27. getDataBinder switches
 * on that code, checks that the root view's tag is the expected "layout/<name>_0" string, and
 * builds the matching BindingImpl. getLayoutId goes the other way, from that tag string back to
 * the R.layout id, through InnerLayoutIdLookup. Ids and tags that belong to no layout here give
 * null or 0, and collectDependencies names the two other mappers this one depends on.
 */
package com.evlenor.lib.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.lib.core.databinding.CoreAppUpdateDialogBindingImpl;
import com.evlenor.lib.core.databinding.CoreBaseDebugPanelBindingImpl;
import com.evlenor.lib.core.databinding.CoreBasePatrolMenuPanelBindingImpl;
import com.evlenor.lib.core.databinding.CoreBaseQuickMenuEntranceBindingImpl;
import com.evlenor.lib.core.databinding.CoreBaseQuickMenuPanelBindingImpl;
import com.evlenor.lib.core.databinding.CoreBaseQuickMenuPanelItemBindingImpl;
import com.evlenor.lib.core.databinding.CoreChooseFileProxyActivityBindingImpl;
import com.evlenor.lib.core.databinding.CoreCommonCalendarDialogBindingImpl;
import com.evlenor.lib.core.databinding.CoreCommonMultipleChoiceDialogBindingImpl;
import com.evlenor.lib.core.databinding.CoreCommonMultipleChoiceDialogItemBindingImpl;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBindingImpl;
import com.evlenor.lib.core.databinding.CoreDebugNetworkDialogBindingImpl;
import com.evlenor.lib.core.databinding.CoreDebugNetworkRecordItemBindingImpl;
import com.evlenor.lib.core.databinding.CoreDialogCommonSimpleListLayoutBindingImpl;
import com.evlenor.lib.core.databinding.CoreDialogListBindingImpl;
import com.evlenor.lib.core.databinding.CoreDialogLoadingBindingImpl;
import com.evlenor.lib.core.databinding.CoreDialogSmartBindingImpl;
import com.evlenor.lib.core.databinding.CoreFpsLayoutBindingImpl;
import com.evlenor.lib.core.databinding.CoreH5BrowserActivityBindingImpl;
import com.evlenor.lib.core.databinding.CoreH5BrowserDialogActivityBindingImpl;
import com.evlenor.lib.core.databinding.CoreH5BrowserFragmentBindingImpl;
import com.evlenor.lib.core.databinding.CoreImageAddImagesBindingImpl;
import com.evlenor.lib.core.databinding.CorePhotoActivityBindingImpl;
import com.evlenor.lib.core.databinding.CorePopupWindowListBindingImpl;
import com.evlenor.lib.core.databinding.CoreShareWechatDialogLayoutBindingImpl;
import com.evlenor.lib.core.databinding.CoreTakePhotoActivityBindingImpl;
import com.evlenor.lib.core.databinding.CoreXunfeiSpeechRecognizerDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes exist only inside this class and run from 1 to 27. Each must be positive and
   * distinct, because getDataBinder reads 0 from LAYOUT_CODES as "not one of ours" and switches on
   * the rest.
   */
  private static final int LAYOUT_APPUPDATEDIALOG = 1;

  private static final int LAYOUT_COREBASEDEBUGPANEL = 2;

  private static final int LAYOUT_COREBASEPATROLMENUPANEL = 3;

  private static final int LAYOUT_COREBASEQUICKMENUENTRANCE = 4;

  private static final int LAYOUT_COREBASEQUICKMENUPANEL = 5;

  private static final int LAYOUT_COREBASEQUICKMENUPANELITEM = 6;

  private static final int LAYOUT_CORECHOOSEFILEPROXYACTIVITY = 7;

  private static final int LAYOUT_CORECOMMONCALENDARDIALOG = 8;

  private static final int LAYOUT_CORECOMMONMULTIPLECHOICEDIALOG = 9;

  private static final int LAYOUT_CORECOMMONMULTIPLECHOICEDIALOGITEM = 10;

  private static final int LAYOUT_CORECOMMONTOOLBARWHITE = 11;

  private static final int LAYOUT_COREDEBUGNETWORKDIALOG = 12;

  private static final int LAYOUT_COREDEBUGNETWORKRECORDITEM = 13;

  private static final int LAYOUT_COREDIALOGCOMMONSIMPLELISTLAYOUT = 14;

  private static final int LAYOUT_COREDIALOGLIST = 15;

  private static final int LAYOUT_COREDIALOGLOADING = 16;

  private static final int LAYOUT_COREDIALOGSMART = 17;

  private static final int LAYOUT_COREFPSLAYOUT = 18;

  private static final int LAYOUT_COREH5BROWSERACTIVITY = 19;

  private static final int LAYOUT_COREH5BROWSERDIALOGACTIVITY = 20;

  private static final int LAYOUT_COREH5BROWSERFRAGMENT = 21;

  private static final int LAYOUT_COREIMAGEADDIMAGES = 22;

  private static final int LAYOUT_COREPHOTOACTIVITY = 23;

  private static final int LAYOUT_COREPOPUPWINDOWLIST = 24;

  private static final int LAYOUT_CORESHAREWECHATDIALOGLAYOUT = 25;

  private static final int LAYOUT_CORETAKEPHOTOACTIVITY = 26;

  private static final int LAYOUT_COREXUNFEISPEECHRECOGNIZERDIALOG = 27;

  /**
   * Keys are R.layout ids and values are the local codes above. The capacity of 27 is the number
   * of entries put in the static block below.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(27);

  static {
    // Each layout handled here needs three matching pieces: an entry in this table, a case in
    // getDataBinder's switch, and a tag entry in InnerLayoutIdLookup. A layout left out of this
    // table gets null from getDataBinder even if its case exists.
    LAYOUT_CODES.put(R.layout.core_app_update_dialog, LAYOUT_APPUPDATEDIALOG);
    LAYOUT_CODES.put(R.layout.core_base_debug_panel, LAYOUT_COREBASEDEBUGPANEL);
    LAYOUT_CODES.put(R.layout.core_base_patrol_menu_panel, LAYOUT_COREBASEPATROLMENUPANEL);
    LAYOUT_CODES.put(R.layout.core_base_quick_menu_entrance, LAYOUT_COREBASEQUICKMENUENTRANCE);
    LAYOUT_CODES.put(R.layout.core_base_quick_menu_panel, LAYOUT_COREBASEQUICKMENUPANEL);
    LAYOUT_CODES.put(R.layout.core_base_quick_menu_panel_item, LAYOUT_COREBASEQUICKMENUPANELITEM);
    LAYOUT_CODES.put(R.layout.core_choose_file_proxy_activity, LAYOUT_CORECHOOSEFILEPROXYACTIVITY);
    LAYOUT_CODES.put(R.layout.core_common_calendar_dialog, LAYOUT_CORECOMMONCALENDARDIALOG);
    LAYOUT_CODES.put(R.layout.core_common_multiple_choice_dialog, LAYOUT_CORECOMMONMULTIPLECHOICEDIALOG);
    LAYOUT_CODES.put(R.layout.core_common_multiple_choice_dialog_item, LAYOUT_CORECOMMONMULTIPLECHOICEDIALOGITEM);
    LAYOUT_CODES.put(R.layout.core_common_toolbar_white, LAYOUT_CORECOMMONTOOLBARWHITE);
    LAYOUT_CODES.put(R.layout.core_debug_network_dialog, LAYOUT_COREDEBUGNETWORKDIALOG);
    LAYOUT_CODES.put(R.layout.core_debug_network_record_item, LAYOUT_COREDEBUGNETWORKRECORDITEM);
    LAYOUT_CODES.put(R.layout.core_dialog_common_simple_list_layout, LAYOUT_COREDIALOGCOMMONSIMPLELISTLAYOUT);
    LAYOUT_CODES.put(R.layout.core_dialog_list, LAYOUT_COREDIALOGLIST);
    LAYOUT_CODES.put(R.layout.core_dialog_loading, LAYOUT_COREDIALOGLOADING);
    LAYOUT_CODES.put(R.layout.core_dialog_smart, LAYOUT_COREDIALOGSMART);
    LAYOUT_CODES.put(R.layout.core_fps_layout, LAYOUT_COREFPSLAYOUT);
    LAYOUT_CODES.put(R.layout.core_h5_browser_activity, LAYOUT_COREH5BROWSERACTIVITY);
    LAYOUT_CODES.put(R.layout.core_h5_browser_dialog_activity, LAYOUT_COREH5BROWSERDIALOGACTIVITY);
    LAYOUT_CODES.put(R.layout.core_h5_browser_fragment, LAYOUT_COREH5BROWSERFRAGMENT);
    LAYOUT_CODES.put(R.layout.core_image_add_images, LAYOUT_COREIMAGEADDIMAGES);
    LAYOUT_CODES.put(R.layout.core_photo_activity, LAYOUT_COREPHOTOACTIVITY);
    LAYOUT_CODES.put(R.layout.core_popup_window_list, LAYOUT_COREPOPUPWINDOWLIST);
    LAYOUT_CODES.put(R.layout.core_share_wechat_dialog_layout, LAYOUT_CORESHAREWECHATDIALOGLAYOUT);
    LAYOUT_CODES.put(R.layout.core_take_photo_activity, LAYOUT_CORETAKEPHOTOACTIVITY);
    // Last of the 27 entries, so every local code from 1 to 27 has exactly one layout.
    LAYOUT_CODES.put(R.layout.core_xunfei_speech_recognizer_dialog, LAYOUT_COREXUNFEISPEECHRECOGNIZERDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.evlenor.guanjia.baselib module, which this module's layouts depend on.
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A layout id from another module
    // therefore gives 0, skips the block below and falls through to return null.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only, and only after the id is known to be one of ours.
      // Foreign layouts never reach this check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on one of our layouts fails hard instead of returning null. A view inflated
        // without its binding tag cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, the layout name followed by "_0", and builds that
      // layout's BindingImpl from the same component and view. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. All 27 codes have a case,
      // so no positive code falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_APPUPDATEDIALOG: {
          // For example, an id of R.layout.core_app_update_dialog maps to code 1 in LAYOUT_CODES.
          // The root tag must then equal "layout/core_app_update_dialog_0" to get a
          // CoreAppUpdateDialogBindingImpl.
          if ("layout/core_app_update_dialog_0".equals(tag)) {
            return new CoreAppUpdateDialogBindingImpl(component, view);
          }
          // A known layout whose tag does not match throws here. It does not fall through to the
          // next case or to the final null.
          throw new IllegalArgumentException("The tag for core_app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASEDEBUGPANEL: {
          if ("layout/core_base_debug_panel_0".equals(tag)) {
            return new CoreBaseDebugPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_base_debug_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASEPATROLMENUPANEL: {
          if ("layout/core_base_patrol_menu_panel_0".equals(tag)) {
            return new CoreBasePatrolMenuPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_base_patrol_menu_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASEQUICKMENUENTRANCE: {
          if ("layout/core_base_quick_menu_entrance_0".equals(tag)) {
            return new CoreBaseQuickMenuEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_base_quick_menu_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASEQUICKMENUPANEL: {
          if ("layout/core_base_quick_menu_panel_0".equals(tag)) {
            return new CoreBaseQuickMenuPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_base_quick_menu_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COREBASEQUICKMENUPANELITEM: {
          if ("layout/core_base_quick_menu_panel_item_0".equals(tag)) {
            return new CoreBaseQuickMenuPanelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_base_quick_menu_panel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECHOOSEFILEPROXYACTIVITY: {
          if ("layout/core_choose_file_proxy_activity_0".equals(tag)) {
            return new CoreChooseFileProxyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_choose_file_proxy_activity is invalid. Received: " + tag);
        }
        // Code 8. The tag is compared with String.equals on the tag as argument, so a non-String
        // tag never matches and ends in the exception below.
        case  LAYOUT_CORECOMMONCALENDARDIALOG: {
          if ("layout/core_common_calendar_dialog_0".equals(tag)) {
            return new CoreCommonCalendarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_common_calendar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOMMONMULTIPLECHOICEDIALOG: {
          if ("layout/core_common_multiple_choice_dialog_0".equals(tag)) {
            return new CoreCommonMultipleChoiceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_common_multiple_choice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOMMONMULTIPLECHOICEDIALOGITEM: {
          if ("layout/core_common_multiple_choice_dialog_item_0".equals(tag)) {
            return new CoreCommonMultipleChoiceDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_common_multiple_choice_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOMMONTOOLBARWHITE: {
          if ("layout/core_common_toolbar_white_0".equals(tag)) {
            return new CoreCommonToolbarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_common_toolbar_white is invalid. Received: " + tag);
        }
        case  LAYOUT_COREDEBUGNETWORKDIALOG: {
          if ("layout/core_debug_network_dialog_0".equals(tag)) {
            return new CoreDebugNetworkDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_debug_network_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COREDEBUGNETWORKRECORDITEM: {
          if ("layout/core_debug_network_record_item_0".equals(tag)) {
            return new CoreDebugNetworkRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_debug_network_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREDIALOGCOMMONSIMPLELISTLAYOUT: {
          if ("layout/core_dialog_common_simple_list_layout_0".equals(tag)) {
            return new CoreDialogCommonSimpleListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_dialog_common_simple_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREDIALOGLIST: {
          if ("layout/core_dialog_list_0".equals(tag)) {
            return new CoreDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COREDIALOGLOADING: {
          if ("layout/core_dialog_loading_0".equals(tag)) {
            return new CoreDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_dialog_loading is invalid. Received: " + tag);
        }
        // Code 17 follows the same tag-then-construct pattern as every other case.
        case  LAYOUT_COREDIALOGSMART: {
          if ("layout/core_dialog_smart_0".equals(tag)) {
            return new CoreDialogSmartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_dialog_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFPSLAYOUT: {
          if ("layout/core_fps_layout_0".equals(tag)) {
            return new CoreFpsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_fps_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREH5BROWSERACTIVITY: {
          if ("layout/core_h5_browser_activity_0".equals(tag)) {
            return new CoreH5BrowserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_h5_browser_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COREH5BROWSERDIALOGACTIVITY: {
          if ("layout/core_h5_browser_dialog_activity_0".equals(tag)) {
            return new CoreH5BrowserDialogActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_h5_browser_dialog_activity is invalid. Received: " + tag);
        }
        // Code 21. The fragment layout is checked the same way as the activity layouts. Only the
        // root view passed in is inspected, whatever contains it.
        case  LAYOUT_COREH5BROWSERFRAGMENT: {
          if ("layout/core_h5_browser_fragment_0".equals(tag)) {
            return new CoreH5BrowserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_h5_browser_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COREIMAGEADDIMAGES: {
          if ("layout/core_image_add_images_0".equals(tag)) {
            return new CoreImageAddImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_image_add_images is invalid. Received: " + tag);
        }
        case  LAYOUT_COREPHOTOACTIVITY: {
          if ("layout/core_photo_activity_0".equals(tag)) {
            return new CorePhotoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_photo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COREPOPUPWINDOWLIST: {
          if ("layout/core_popup_window_list_0".equals(tag)) {
            return new CorePopupWindowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_popup_window_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CORESHAREWECHATDIALOGLAYOUT: {
          if ("layout/core_share_wechat_dialog_layout_0".equals(tag)) {
            return new CoreShareWechatDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_share_wechat_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CORETAKEPHOTOACTIVITY: {
          if ("layout/core_take_photo_activity_0".equals(tag)) {
            return new CoreTakePhotoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_take_photo_activity is invalid. Received: " + tag);
        }
        // Code 27, the last case. Adding a layout means adding code 28, its LAYOUT_CODES entry, a
        // case here and a tag in InnerLayoutIdLookup.
        case  LAYOUT_COREXUNFEISPEECHRECOGNIZERDIALOG: {
          if ("layout/core_xunfei_speech_recognizer_dialog_0".equals(tag)) {
            return new CoreXunfeiSpeechRecognizerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_xunfei_speech_recognizer_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when LAYOUT_CODES gave 0, that is, for a layout id this module does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag still throws for one of our layouts, the
      // same as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module is bound from a merge root, so there is nothing to create.
    return null;
  }

  /**
   * Converts a tag such as "layout/core_dialog_list_0" back into its R.layout id. Any tag not in
   * the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 straight away, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its static map is built only on the first call
    // that touches it, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields 0 instead of unboxing null, which would throw NullPointerException.
    // This matches the 0 that getDataBinder treats as "not ours".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Only id 0 is known here, and any other id returns null
   * because SparseArray.get gives null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in its own class, so the table is only initialised when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the single entry and maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse table of 27 tags, one per LAYOUT_CODES entry. Each key is exactly the string
   * getDataBinder accepts for that layout, so a tag accepted there maps back to the same R.layout
   * id here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // For example, "layout/core_app_update_dialog_0" returns R.layout.core_app_update_dialog.
      // That id in turn maps to code 1 in LAYOUT_CODES.
      sKeys.put("layout/core_app_update_dialog_0", R.layout.core_app_update_dialog);
      sKeys.put("layout/core_base_debug_panel_0", R.layout.core_base_debug_panel);
      sKeys.put("layout/core_base_patrol_menu_panel_0", R.layout.core_base_patrol_menu_panel);
      sKeys.put("layout/core_base_quick_menu_entrance_0", R.layout.core_base_quick_menu_entrance);
      sKeys.put("layout/core_base_quick_menu_panel_0", R.layout.core_base_quick_menu_panel);
      sKeys.put("layout/core_base_quick_menu_panel_item_0", R.layout.core_base_quick_menu_panel_item);
      sKeys.put("layout/core_choose_file_proxy_activity_0", R.layout.core_choose_file_proxy_activity);
      sKeys.put("layout/core_common_calendar_dialog_0", R.layout.core_common_calendar_dialog);
      sKeys.put("layout/core_common_multiple_choice_dialog_0", R.layout.core_common_multiple_choice_dialog);
      sKeys.put("layout/core_common_multiple_choice_dialog_item_0", R.layout.core_common_multiple_choice_dialog_item);
      sKeys.put("layout/core_common_toolbar_white_0", R.layout.core_common_toolbar_white);
      sKeys.put("layout/core_debug_network_dialog_0", R.layout.core_debug_network_dialog);
      sKeys.put("layout/core_debug_network_record_item_0", R.layout.core_debug_network_record_item);
      sKeys.put("layout/core_dialog_common_simple_list_layout_0", R.layout.core_dialog_common_simple_list_layout);
      sKeys.put("layout/core_dialog_list_0", R.layout.core_dialog_list);
      sKeys.put("layout/core_dialog_loading_0", R.layout.core_dialog_loading);
      sKeys.put("layout/core_dialog_smart_0", R.layout.core_dialog_smart);
      sKeys.put("layout/core_fps_layout_0", R.layout.core_fps_layout);
      sKeys.put("layout/core_h5_browser_activity_0", R.layout.core_h5_browser_activity);
      sKeys.put("layout/core_h5_browser_dialog_activity_0", R.layout.core_h5_browser_dialog_activity);
      sKeys.put("layout/core_h5_browser_fragment_0", R.layout.core_h5_browser_fragment);
      sKeys.put("layout/core_image_add_images_0", R.layout.core_image_add_images);
      sKeys.put("layout/core_photo_activity_0", R.layout.core_photo_activity);
      sKeys.put("layout/core_popup_window_list_0", R.layout.core_popup_window_list);
      sKeys.put("layout/core_share_wechat_dialog_layout_0", R.layout.core_share_wechat_dialog_layout);
      sKeys.put("layout/core_take_photo_activity_0", R.layout.core_take_photo_activity);
      // Last entry. Keep these keys in step with the tag strings in getDataBinder, or getLayoutId
      // will return 0 for a layout that getDataBinder still binds.
      sKeys.put("layout/core_xunfei_speech_recognizer_dialog_0", R.layout.core_xunfei_speech_recognizer_dialog);
    }
  }
}
