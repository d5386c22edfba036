/*
 * Resolves this feedback module's six data-binding layouts. A layout resource id plus the view's
 * tag picks the binding class to build, and tag strings map back to layout ids. Layout ids are
 * first translated to small local numbers so a switch can dispatch on them. Layouts outside the
 * module yield null or 0, and collectDependencies returns three further mappers.
 */
package com.evlenor.guanjia.feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.feedback.databinding.FeedbackCaptureEntranceBindingImpl;
import com.evlenor.guanjia.feedback.databinding.FeedbackCaptureInfoLayoutBindingImpl;
import com.evlenor.guanjia.feedback.databinding.FeedbackProxyActivityBindingImpl;
import com.evlenor.guanjia.feedback.databinding.FeedbackMainActivityBindingImpl;
import com.evlenor.guanjia.feedback.databinding.FeedbackRecordActivityBindingImpl;
import com.evlenor.guanjia.feedback.databinding.FeedbackDetailActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes. Layouts of
 * other modules are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FEEDBACKCAPTUREENTRANCE = 1;

    private static final int LAYOUT_FEEDBACKCAPTUREINFOLAYOUT = 2;

    private static final int LAYOUT_FEEDBACKPROXYACTIVITY = 3;

    private static final int LAYOUT_FEEDBACKMAINACTIVITY = 4;

    private static final int LAYOUT_FEEDBACKRECORDACTIVITY = 5;

    private static final int LAYOUT_FEEDBACKDETAILACTIVITY = 6;

    /**
     * Maps R.layout ids to the local constants 1 to 6. SparseIntArray.get returns 0 for unknown
     * keys, which is why the local constants start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        // Adding a layout needs a new constant, an entry here, a case in the switch and an entry
        // in LayoutIdLookup.
        layoutIds.put(com.evlenor.guanjia.feedback.R.layout.feedback_capture_entrance, LAYOUT_FEEDBACKCAPTUREENTRANCE);
        layoutIds.put(com.evlenor.guanjia.feedback.R.layout.feedback_capture_info_layout, LAYOUT_FEEDBACKCAPTUREINFOLAYOUT);
        layoutIds.put(com.evlenor.guanjia.feedback.R.layout.feedback_proxy_activity, LAYOUT_FEEDBACKPROXYACTIVITY);
        layoutIds.put(com.evlenor.guanjia.feedback.R.layout.feedback_main_activity, LAYOUT_FEEDBACKMAINACTIVITY);
        layoutIds.put(com.evlenor.guanjia.feedback.R.layout.feedback_record_activity, LAYOUT_FEEDBACKRECORDACTIVITY);
        layoutIds.put(com.evlenor.guanjia.feedback.R.layout.feedback_detail_activity, LAYOUT_FEEDBACKDETAILACTIVITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not one of this module's, so the method falls through to return
        // null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A missing tag fails fast instead of returning null, because the layout id did
                // match this module.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FEEDBACKCAPTUREENTRANCE: {
                    // The tag must name the layout with suffix _0, for example
                    // layout/feedback_capture_entrance_0. Any other tag for a known layout id is
                    // rejected with IllegalArgumentException rather than building the wrong
                    // binding.
                    if ("layout/feedback_capture_entrance_0".equals(tag)) {
                        return new FeedbackCaptureEntranceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_capture_entrance is invalid. Received: " + tag);
                }
                case LAYOUT_FEEDBACKCAPTUREINFOLAYOUT: {
                    if ("layout/feedback_capture_info_layout_0".equals(tag)) {
                        return new FeedbackCaptureInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_capture_info_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FEEDBACKPROXYACTIVITY: {
                    if ("layout/feedback_proxy_activity_0".equals(tag)) {
                        return new FeedbackProxyActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_proxy_activity is invalid. Received: " + tag);
                }
                case LAYOUT_FEEDBACKMAINACTIVITY: {
                    if ("layout/feedback_main_activity_0".equals(tag)) {
                        return new FeedbackMainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_main_activity is invalid. Received: " + tag);
                }
                case LAYOUT_FEEDBACKRECORDACTIVITY: {
                    if ("layout/feedback_record_activity_0".equals(tag)) {
                        return new FeedbackRecordActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_record_activity is invalid. Received: " + tag);
                }
                case LAYOUT_FEEDBACKDETAILACTIVITY: {
                    if ("layout/feedback_detail_activity_0".equals(tag)) {
                        return new FeedbackDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_detail_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view to inspect, so no binding is produced.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. None of this module's layouts is handled as a
            // multi-root layout, so even a matching id ends in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value this method returns for any tag it does not know.
        if (tag == null) {
            return 0;
        }
        // LayoutIdLookup is a nested holder class, so its map is filled only when this line first
        // runs.
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR id 0 has a name; SparseArray.get returns null for any other id.
        return BrIdLookup.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the three mappers of the libraries this module builds on; capacity 3 matches the
        // adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
        result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
        return result;
    }

    private static class BrIdLookup {

        static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }

    private static class LayoutIdLookup {

        /**
         * Keys are the same tag strings checked in getDataBinder, so both tables must be edited
         * together when a layout is added or renamed.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<>(6);

        static {
            idsByName.put("layout/feedback_capture_entrance_0", com.evlenor.guanjia.feedback.R.layout.feedback_capture_entrance);
            idsByName.put("layout/feedback_capture_info_layout_0", com.evlenor.guanjia.feedback.R.layout.feedback_capture_info_layout);
            idsByName.put("layout/feedback_proxy_activity_0", com.evlenor.guanjia.feedback.R.layout.feedback_proxy_activity);
            idsByName.put("layout/feedback_main_activity_0", com.evlenor.guanjia.feedback.R.layout.feedback_main_activity);
            idsByName.put("layout/feedback_record_activity_0", com.evlenor.guanjia.feedback.R.layout.feedback_record_activity);
            idsByName.put("layout/feedback_detail_activity_0", com.evlenor.guanjia.feedback.R.layout.feedback_detail_activity);
        }
    }
}
