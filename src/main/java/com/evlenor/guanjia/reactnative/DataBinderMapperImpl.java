/*
 * Maps this module's two data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local code through layoutIds, checks the root view's tag, and
 * then builds the matching binding. getLayoutId does the reverse lookup from a tag string to a
 * resource id. collectDependencies returns the mappers of three other libraries alongside this
 * one.
 */
package com.evlenor.guanjia.reactnative;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.reactnative.databinding.ReactNativeContainerActivityBindingImpl;
import com.evlenor.guanjia.reactnative.databinding.ReactNativeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_REACT_NATIVE_CONTAINER_ACTIVITY = 1;

  private static final int LAYOUT_REACT_NATIVE_FRAGMENT = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.react_native_container_activity, LAYOUT_REACT_NATIVE_CONTAINER_ACTIVITY);
    layoutIds.put(R.layout.react_native_fragment, LAYOUT_REACT_NATIVE_FRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout ids skip the tag check and give null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag picks the binding variant, so a root view without one cannot be bound at all.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REACT_NATIVE_CONTAINER_ACTIVITY: {
          // The tag must match this exact string; any other tag on a known layout throws instead
          // of falling back.
          if ("layout/react_native_container_activity_0".equals(tag)) {
            return new ReactNativeContainerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for react_native_container_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REACT_NATIVE_FRAGMENT: {
          if ("layout/react_native_fragment_0".equals(tag)) {
            return new ReactNativeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for react_native_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked and no binding is built for either layout, so every
      // call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = BrIdLookup.brIdMap.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose map is filled by its static block the first time getLayoutId touches it.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

    static {
      layoutIdMap.put("layout/react_native_container_activity_0", R.layout.react_native_container_activity);
      layoutIdMap.put("layout/react_native_fragment_0", R.layout.react_native_fragment);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> brIdMap = new SparseArray<String>(1);

    static {
      brIdMap.put(0, "_all");
    }
  }
}
