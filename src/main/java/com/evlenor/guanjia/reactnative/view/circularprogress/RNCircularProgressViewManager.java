/*
 * Exposes to React Native, under the name "EVAProgress", a LinearLayout that wraps a single
 * CircularProgressView. createViewInstance builds the ring with fixed widths and color resources.
 * The two props then reach that ring through child index 0, so they rely on it being the layout's
 * first and only child. totalRate sets the progress, and settingData can override the two ring
 * widths.
 */
package com.evlenor.guanjia.reactnative.view.circularprogress;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.baselib.views.CircularProgressView;
import com.evlenor.guanjia.reactnative.R;
import com.blankj.utilcode.util.SizeUtils;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Manager whose views are plain LinearLayouts, each holding the progress ring as child 0.
 */
public class RNCircularProgressViewManager extends ViewGroupManager<LinearLayout> {

    public static final String REACT_CLASS = "EVAProgress";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected LinearLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        LinearLayout linearLayout = new LinearLayout(reactContext);
        // Both props later cast child 0 to CircularProgressView, so the ring must be the first
        // view added here.
        CircularProgressView today = new CircularProgressView(reactContext);
        /*空白区域颜色*/
        today.setBackColor(R.color.rn_circle_progress_back_color);
        /*空白区域宽度*/
        today.setBackWidth(SizeUtils.dp2px(8));
        /*圆环路径宽*/
        today.setProgWidth(SizeUtils.dp2px(12));
        /*进度颜色*/
        today.setProgColor(R.color.rn_circle_progress_prog_color);
        /*开始颜色和结束颜色*/
        today.setGradientColors(R.color.rn_circle_progress_start_color, R.color.rn_circle_progress_end_color);
        linearLayout.addView(today);
        return linearLayout;
    }

    /**
     * A fractional rate is truncated by the int cast, so 72.9 becomes 72. When JS drops the prop
     * it resets to 0.
     */
    @ReactProp(name = "totalRate", defaultDouble = 0D)
    public void setTotalRate(LinearLayout linearLayout, double progress) {
        CircularProgressView today = (CircularProgressView) linearLayout.getChildAt(0);
        today.setProgress((int) progress);
    }

    /**
     * Both keys are optional widths in dp. A key that is missing leaves the earlier width in place
     * rather than restoring the 8 and 12 dp defaults.
     */
    @ReactProp(name = "settingData")
    public void settingData(LinearLayout linearLayout, ReadableMap settingData) {
        // A null map, such as when the prop is removed, changes nothing.
        if(settingData == null) {
            return;
        }
        CircularProgressView today = (CircularProgressView) linearLayout.getChildAt(0);
        if(settingData.hasKey("insideLineWidth")) {
            // insideLineWidth drives the back (empty) ring width. For example, 10 becomes
            // dp2px(10) pixels.
            today.setBackWidth(SizeUtils.dp2px((float) settingData.getDouble("insideLineWidth")));
        }
        if(settingData.hasKey("outsideLineWidth")) {
            // outsideLineWidth drives the progress ring width, converted from dp to px in the same
            // way.
            today.setProgWidth(SizeUtils.dp2px((float) settingData.getDouble("outsideLineWidth")));
        }
    }
}
