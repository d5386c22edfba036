/*
 * Connects this settings module's five layouts to their binding classes for the data binding
 * runtime. A layout resource id is first turned into a local number from 1 to 5 through
 * LAYOUT_IDS. The inflated root's tag is then checked against the expected "layout/<name>_0"
 * string before the matching binding is constructed. getLayoutId runs the other way, from such a
 * tag back to the resource id. collectDependencies lists the mappers of other modules, and BrIdMap
 * names the binding-variable ids.
 */
package com.evlenor.guanjia.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.settings.databinding.SettingsAboutActivityBindingImpl;
import com.evlenor.guanjia.settings.databinding.SettingsCaptureActivityBindingImpl;
import com.evlenor.guanjia.settings.databinding.SettingsMainActivityBindingImpl;
import com.evlenor.guanjia.settings.databinding.SettingsNotificationActivityBindingImpl;
import com.evlenor.guanjia.settings.databinding.SettingsOtherActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int ABOUT_LAYOUT = 1;

    private static final int CAPTURE_LAYOUT = 2;

    private static final int MAIN_LAYOUT = 3;

    private static final int NOTIFICATION_LAYOUT = 4;

    private static final int OTHER_LAYOUT = 5;

    /**
     * Maps a resource id to its local number. SparseIntArray.get yields 0 for ids not put here,
     * which is why callers test for a value above 0.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        // The about layout gets 1, the value of ABOUT_LAYOUT.
        LAYOUT_IDS.put(R.layout.settings_about_activity, 1);
        LAYOUT_IDS.put(R.layout.settings_capture_activity, CAPTURE_LAYOUT);
        LAYOUT_IDS.put(R.layout.settings_main_activity, MAIN_LAYOUT);
        LAYOUT_IDS.put(R.layout.settings_notification_activity, NOTIFICATION_LAYOUT);
        LAYOUT_IDS.put(R.layout.settings_other_activity, OTHER_LAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mappers for the binding base adapters and two other modules whose layouts are not
        // handled here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
        result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is known; SparseArray.get returns null for any other id.
        return BrIdMap.BR_NAMES.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout outside this module the lookup gives 0, and the method falls through to
        // return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding, so this fails
            // hard instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case (ABOUT_LAYOUT): {
                    // The tag must equal this exact string; a tag from any other layout throws
                    // below rather than building the wrong binding.
                    if ("layout/settings_about_activity_0".equals(tag)) {
                        return new SettingsAboutActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_about_activity is invalid. Received: " + tag);
                }
                case (CAPTURE_LAYOUT): {
                    if ("layout/settings_capture_activity_0".equals(tag)) {
                        return new SettingsCaptureActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_capture_activity is invalid. Received: " + tag);
                }
                case (MAIN_LAYOUT): {
                    if ("layout/settings_main_activity_0".equals(tag)) {
                        return new SettingsMainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_main_activity is invalid. Received: " + tag);
                }
                case (NOTIFICATION_LAYOUT): {
                    if ("layout/settings_notification_activity_0".equals(tag)) {
                        return new SettingsNotificationActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_notification_activity is invalid. Received: " + tag);
                }
                case (OTHER_LAYOUT): {
                    if ("layout/settings_other_activity_0".equals(tag)) {
                        return new SettingsOtherActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_other_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/settings_capture_activity_0" gives
        // R.layout.settings_capture_activity, which LAYOUT_IDS maps to CAPTURE_LAYOUT. An unknown
        // tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * For layouts inflated with several roots, only the first root's tag is checked. No case
     * builds a binding here. A known layout with a tagged first root and any unknown layout both
     * get null, while a known layout with an untagged first root throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Held in a nested class, so the map is filled only when getLayoutId first touches it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/settings_about_activity_0", R.layout.settings_about_activity);
            sKeys.put("layout/settings_capture_activity_0", R.layout.settings_capture_activity);
            sKeys.put("layout/settings_main_activity_0", R.layout.settings_main_activity);
            sKeys.put("layout/settings_notification_activity_0", R.layout.settings_notification_activity);
            sKeys.put("layout/settings_other_activity_0", R.layout.settings_other_activity);
        }
    }

    private static class BrIdMap {
        static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

        static {
            BR_NAMES.put(0, "_all");
        }
    }
}
