/*
 * Turns this module's five layout resource ids into their concrete binding classes for the data
 * binding runtime, and maps root-view tags back to layout ids. A layout id is first translated
 * through layoutIdsByKey to a local number from 1 to 5. The root view's tag is then checked
 * against the one tag string that layout expects before the binding is built. InnerLayoutIdLookup
 * holds the same five tags in reverse, and InnerBrLookup names the single variable id. Ids that
 * belong to no layout of this module give null.
 */
package com.evlenor.guanjia.scene;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.scene.databinding.SceneDialogImageActivityBindingImpl;
import com.evlenor.guanjia.scene.databinding.SceneDialogImageTextActivityBindingImpl;
import com.evlenor.guanjia.scene.databinding.SceneDialogVideoActivityBindingImpl;
import com.evlenor.guanjia.scene.databinding.SceneFullImageActivityBindingImpl;
import com.evlenor.guanjia.scene.databinding.SceneFullVideoActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOG_IMAGE = 1;

  private static final int LAYOUT_DIALOG_IMAGE_TEXT = 2;

  private static final int LAYOUT_DIALOG_VIDEO = 3;

  private static final int LAYOUT_FULL_IMAGE = 4;

  private static final int LAYOUT_FULL_VIDEO = 5;

  /**
   * Keys are R.layout ids and values are the local switch numbers. SparseIntArray.get returns 0
   * for a missing key, which is why every local number starts at 1.
   */
  private static final SparseIntArray layoutIdsByKey = new SparseIntArray(5);

  static {
    layoutIdsByKey.put(R.layout.scene_dialog_image_activity, LAYOUT_DIALOG_IMAGE);
    layoutIdsByKey.put(R.layout.scene_dialog_image_text_activity, LAYOUT_DIALOG_IMAGE_TEXT);
    layoutIdsByKey.put(R.layout.scene_dialog_video_activity, LAYOUT_DIALOG_VIDEO);
    layoutIdsByKey.put(R.layout.scene_full_image_activity, LAYOUT_FULL_IMAGE);
    layoutIdsByKey.put(R.layout.scene_full_video_activity, LAYOUT_FULL_VIDEO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call, holding three mappers: the base adapters one and those of
    // the baselib and lib.core packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so 0 yields "_all" and any other id yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not one of the five, and the method returns null without
    // reading the view's tag.
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so a view without a tag fails with
      // RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.scene_full_image_activity maps to 4, so the view must carry the tag
      // "layout/scene_full_image_activity_0". Any other tag throws an IllegalArgumentException
      // that names the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOG_IMAGE: {
          if("layout/scene_dialog_image_activity_0".equals(tag)) {
            return new SceneDialogImageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_dialog_image_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_IMAGE_TEXT: {
          if("layout/scene_dialog_image_text_activity_0".equals(tag)) {
            return new SceneDialogImageTextActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_dialog_image_text_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_VIDEO: {
          if("layout/scene_dialog_video_activity_0".equals(tag)) {
            return new SceneDialogVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_dialog_video_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FULL_IMAGE: {
          if("layout/scene_full_image_activity_0".equals(tag)) {
            return new SceneFullImageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_full_image_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FULL_VIDEO: {
          if("layout/scene_full_video_activity_0".equals(tag)) {
            return new SceneFullVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_full_video_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the inverse of the tag check: a known tag returns its R.layout id, while a null or
    // unknown tag gives 0, the same "not found" value that layoutIdsByKey uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout only the first view's tag is checked,
    // and since no case builds a binding here, null is returned either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/scene_dialog_image_activity_0", R.layout.scene_dialog_image_activity);
      sKeys.put("layout/scene_dialog_image_text_activity_0", R.layout.scene_dialog_image_text_activity);
      sKeys.put("layout/scene_dialog_video_activity_0", R.layout.scene_dialog_video_activity);
      sKeys.put("layout/scene_full_image_activity_0", R.layout.scene_full_image_activity);
      sKeys.put("layout/scene_full_video_activity_0", R.layout.scene_full_video_activity);
    }
  }
}
