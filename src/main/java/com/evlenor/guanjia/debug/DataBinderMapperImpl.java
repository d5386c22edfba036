/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the expected "layout/<name>_0" string, and the matching binding is constructed.
 * getLayoutId does the reverse lookup from tag to resource id, and collectDependencies lists the
 * mappers of the libraries this module builds on.
 */
package com.evlenor.guanjia.debug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.debug.databinding.DebugActivityBindingImpl;
import com.evlenor.guanjia.debug.databinding.DebugNetworkRecordActivityBindingImpl;
import com.evlenor.guanjia.debug.databinding.DebugNetworkRecordHeaderItemBindingImpl;
import com.evlenor.guanjia.debug.databinding.DebugReactNativeActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_DEBUGACTIVITY = 1;

  private static final int LAYOUT_DEBUGNETWORKRECORDACTIVITY = 2;

  private static final int LAYOUT_DEBUGNETWORKRECORDHEADERITEM = 3;

  private static final int LAYOUT_DEBUGREACTNATIVEACTIVITY = 4;

  /**
   * Keyed by layout resource id; the capacity of 4 matches the four entries put in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_activity, LAYOUT_DEBUGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_network_record_activity, LAYOUT_DEBUGNETWORKRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_network_record_header_item, LAYOUT_DEBUGNETWORKRECORDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_react_native_activity, LAYOUT_DEBUGREACTNATIVEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.debug_network_record_activity gives 2 and selects the second case, while a
    // layout from another module gives 0, skips the block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws RuntimeException before the switch. Tags are compared with equals, so
      // any tag other than the exact expected string throws IllegalArgumentException instead of
      // building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEBUGACTIVITY: {
          if ("layout/debug_activity_0".equals(tag)) {
            return new DebugActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGNETWORKRECORDACTIVITY: {
          if ("layout/debug_network_record_activity_0".equals(tag)) {
            return new DebugNetworkRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_network_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGNETWORKRECORDHEADERITEM: {
          if ("layout/debug_network_record_header_item_0".equals(tag)) {
            return new DebugNetworkRecordHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_network_record_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGREACTNATIVEACTIVITY: {
          if ("layout/debug_react_native_activity_0".equals(tag)) {
            return new DebugReactNativeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_react_native_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null, and for a known layout only the first
    // view's tag is checked for presence.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: returns the layout resource id for an exact tag string, and 0 for
    // a null or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is registered, as "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 fits the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised by the JVM on first access, so these maps are built only
   * when the matching lookup is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/debug_activity_0", R.layout.debug_activity);
      sKeys.put("layout/debug_network_record_activity_0", R.layout.debug_network_record_activity);
      sKeys.put("layout/debug_network_record_header_item_0", R.layout.debug_network_record_header_item);
      sKeys.put("layout/debug_react_native_activity_0", R.layout.debug_react_native_activity);
    }
  }
}
