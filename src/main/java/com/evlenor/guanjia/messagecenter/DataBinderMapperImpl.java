/*
 * Maps this module's five layout resource ids to their binding classes for Android data binding. A
 * resource id is first turned into an internal number through LAYOUT_IDS, then getDataBinder
 * checks the root view's tag against the expected tag and builds the matching binding. getLayoutId
 * does the reverse lookup from tag to resource id through LayoutIdLookup, and convertBrIdToString
 * turns binding ids into names through BrLookup. collectDependencies lists the mappers of other
 * modules so that layouts not known here can be resolved by them.
 */
package com.evlenor.guanjia.messagecenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainProxyActivityBindingImpl;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainActivityBindingImpl;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainAnnouncementFragmentBindingImpl;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainNoticeFragmentBindingImpl;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainOldActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_MESSAGE_CENTER_MAIN_PROXY_ACTIVITY = 1;
  private static final int LAYOUT_MESSAGE_CENTER_MAIN_ACTIVITY = 2;
  private static final int LAYOUT_MESSAGE_CENTER_MAIN_ANNOUNCEMENT_FRAGMENT = 3;
  private static final int LAYOUT_MESSAGE_CENTER_MAIN_NOTICE_FRAGMENT = 4;
  private static final int LAYOUT_MESSAGE_CENTER_MAIN_OLD_ACTIVITY = 5;

  // 布局资源 ID 到内部布局编号的映射
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    LAYOUT_IDS.put(R.layout.message_center_main_proxy_activity, LAYOUT_MESSAGE_CENTER_MAIN_PROXY_ACTIVITY);
    LAYOUT_IDS.put(R.layout.message_center_main_activity, LAYOUT_MESSAGE_CENTER_MAIN_ACTIVITY);
    LAYOUT_IDS.put(R.layout.message_center_main_announcement_fragment, LAYOUT_MESSAGE_CENTER_MAIN_ANNOUNCEMENT_FRAGMENT);
    LAYOUT_IDS.put(R.layout.message_center_main_notice_fragment, LAYOUT_MESSAGE_CENTER_MAIN_NOTICE_FRAGMENT);
    LAYOUT_IDS.put(R.layout.message_center_main_old_activity, LAYOUT_MESSAGE_CENTER_MAIN_OLD_ACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; SparseArray.get returns null for any other id.
    return BrLookup.KEYS.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0, skips the block and ends in the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag names the layout and variant, e.g. "layout/message_center_main_activity_0"; a view
      // without one cannot be matched.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_MESSAGE_CENTER_MAIN_PROXY_ACTIVITY) {
        // A mismatched tag, such as one from a different layout, raises IllegalArgumentException
        // rather than binding the wrong view tree.
        if (!"layout/message_center_main_proxy_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_center_main_proxy_activity is invalid. Received: "
              + tag);
        }
        return new MessageCenterMainProxyActivityBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_MESSAGE_CENTER_MAIN_ACTIVITY) {
        if (!"layout/message_center_main_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_center_main_activity is invalid. Received: "
              + tag);
        }
        return new MessageCenterMainActivityBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_MESSAGE_CENTER_MAIN_ANNOUNCEMENT_FRAGMENT) {
        if (!"layout/message_center_main_announcement_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_center_main_announcement_fragment is invalid. Received: "
              + tag);
        }
        return new MessageCenterMainAnnouncementFragmentBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_MESSAGE_CENTER_MAIN_NOTICE_FRAGMENT) {
        if (!"layout/message_center_main_notice_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_center_main_notice_fragment is invalid. Received: "
              + tag);
        }
        return new MessageCenterMainNoticeFragmentBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_MESSAGE_CENTER_MAIN_OLD_ACTIVITY) {
        if (!"layout/message_center_main_old_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_center_main_old_activity is invalid. Received: "
              + tag);
        }
        return new MessageCenterMainOldActivityBindingImpl(component, view);
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in LayoutIdLookup, yields 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.KEYS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload only checks that the first root view is tagged for known layouts; in every
    // other case it returns null.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    /**
     * Reverse table from view tag to layout resource id, holding the same five layouts as
     * LAYOUT_IDS.
     */
    static final HashMap<String, Integer> KEYS = new HashMap<>(5);

    static {
      KEYS.put("layout/message_center_main_proxy_activity_0", R.layout.message_center_main_proxy_activity);
      KEYS.put("layout/message_center_main_activity_0", R.layout.message_center_main_activity);
      KEYS.put("layout/message_center_main_announcement_fragment_0", R.layout.message_center_main_announcement_fragment);
      KEYS.put("layout/message_center_main_notice_fragment_0", R.layout.message_center_main_notice_fragment);
      KEYS.put("layout/message_center_main_old_activity_0", R.layout.message_center_main_old_activity);
    }
  }

  private static class BrLookup {
    /**
     * Binding id to name table; id 0 is the only entry.
     */
    static final SparseArray<String> KEYS = new SparseArray<>(1);

    static {
      KEYS.put(0, "_all");
    }
  }
}
