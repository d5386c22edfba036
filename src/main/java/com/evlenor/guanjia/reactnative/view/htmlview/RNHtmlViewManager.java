/*
 * Exposes to React Native, as "EVAHtmlView", a LinearLayout that holds one TextView showing HTML.
 * When the text prop arrives, setText parses the HTML, measures the TextView and fixes the view's
 * height to the measured value. It then sends that height to JS as a direct event, so JS can size
 * the native view to match. getExportedCustomDirectEventTypeConstants registers the event names
 * that the JS side listens to.
 */
package com.evlenor.guanjia.reactnative.view.htmlview;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Map;

/**
 * Manager whose layout keeps the TextView as child 0, which setText depends on.
 */
public class RNHtmlViewManager extends ViewGroupManager<LinearLayout> {

    public static final String REACT_CLASS = "EVAHtmlView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected LinearLayout createViewInstance(@NonNull ThemedReactContext context) {
        LinearLayout layout = new LinearLayout(context);
        TextView text = new TextView(context);
        // Added without explicit params, so LinearLayout supplies default
        // LinearLayout.LayoutParams, which the cast in setText expects.
        layout.addView(text);
        return layout;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Each Events constant is registered with its own toString as registrationName, so the JS
        // prop name equals the event name sent by receiveEvent.
        for(Events value : Events.values()) {
            builder.put(value.toString(), MapBuilder.of("registrationName", value.toString()));
        }
        return builder.build();
    }

    @ReactProp(name = "text")
    public void setText(LinearLayout linearLayout, String html) {
        TextView textView = (TextView) linearLayout.getChildAt(0);
        // A null text is treated as an empty string, giving an empty TextView and a measured
        // height that reports back as a small value.
        Spanned spann = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT);
        textView.setText(spann);
        // The text is measured at the parent's width when it is known, else with no constraint.
        // Its measured height is then pinned on the TextView, while the width follows the parent.
        int parentWidth = linearLayout.getWidth();
        // Before the first layout pass, getWidth is 0, so lines are not wrapped to a width and the
        // height may be that of unwrapped text.
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.UNSPECIFIED;
        textView.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
        int height = textView.getMeasuredHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        textView.setLayoutParams(params);

        // Report the measured height back to JS
        Context contentContext = linearLayout.getContext();
        // The instanceof check also rules out null. Events are only sent when the view lives in a
        // React context.
        if (contentContext != null && contentContext instanceof ThemedReactContext) {
            ThemedReactContext reactContext = (ThemedReactContext) contentContext;
            WritableMap eventMap;
            RCTEventEmitter emitter = reactContext.getJSModule(RCTEventEmitter.class);

            if (emitter != null) {
                eventMap = new WritableNativeMap();
                // The measured height is passed through SizeUtils.px2dp before being sent under the key
                // "height".
                eventMap.putInt("height", SizeUtils.px2dp(height));
                // Addressed to the layout's React tag, so only this view's ON_CALLBACK handler
                // receives it.
                emitter.receiveEvent(linearLayout.getId(), Events.ON_CALLBACK.toString(), eventMap);
            }
        }

    }
}
