/*
 * Shows a wheel date/time picker to JavaScript under "EVADateTimePicker" and returns the chosen
 * value through a callback as a formatted string. showDateTimePicker builds the picker on the main
 * thread over the top BaseActivity. setSelectMode picks which wheels appear and the matching
 * pattern. The optional minDate, maxDate and selectDate strings are then parsed with that same
 * pattern before the picker is shown. The pattern lives in a field shared by the build step and
 * the later selection listener.
 */
package com.evlenor.guanjia.reactnative.module;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerModule extends ReactContextBaseJavaModule {

    /**
     * Each showDateTimePicker call overwrites this field, and the selection listener reads it when
     * the user confirms. So the incoming date strings and the returned string both follow the
     * format of the chosen selectMode. For example, mode 3 expects minDate in day-only form and
     * also returns a day-only string.
     */
    private String pattern = "yyyy-MM-dd HH:mm";

    public DateTimePickerModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "EVADateTimePicker";
    }

    @ReactMethod
    public void showDateTimePicker(final ReadableMap options, Callback callback) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final BaseActivity baseActivity = ActivityStackUtils.getTopBaseActivity();
                    // The listener formats the chosen Date with whatever the pattern field holds
                    // at selection time, not a copy taken at build time.
                    TimePickerBuilder pvTime = new TimePickerBuilder(baseActivity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            if (callback != null) {
                                String time = DateUtils.formatTime(date.getTime(), pattern);
                                callback.invoke(time);
                            }
                        }
                    }).setLabel("年", "月", "日", "时", "分", "秒")
                            .isCyclic(false)
                            .setBgColor(Color.WHITE)
                            .setLineSpacingMultiplier(1.5f);
                    // selectMode defaults to 0, which shows year through minute, when the key is
                    // absent.
                    int selectMode = 0;
                    if (options.hasKey("selectMode")) {
                        selectMode = options.getInt("selectMode");
                    }
                    // The pattern must be set before any date string is parsed, because parsing
                    // uses it.
                    pattern = setSelectMode(selectMode, pvTime);
                    String minDate = null;
                    if (options != null) {
                        minDate = options.getString("minDate");
                    }
                    Calendar timeCalendarMin = null;
                    // An empty or absent minDate leaves this bound null, and null is what reaches
                    // setRangDate.
                    if (!TextUtils.isEmpty(minDate)) {
                        timeCalendarMin = Calendar.getInstance();
                        long time = DateUtils.parseTime(minDate, pattern);
                        timeCalendarMin.setTimeInMillis(time);
                    }
                    String maxDate = null;
                    if (options != null) {
                        maxDate = options.getString("maxDate");
                    }
                    Calendar timeCalendarMax = null;
                    // maxDate follows the same rule: it is parsed only when non-empty, and
                    // otherwise stays null.
                    if (!TextUtils.isEmpty(maxDate)) {
                        timeCalendarMax = Calendar.getInstance();
                        long time = DateUtils.parseTime(maxDate, pattern);
                        timeCalendarMax.setTimeInMillis(time);
                    }
                    // Both bounds are passed together, even when one or both are null.
                    pvTime.setRangDate(timeCalendarMin, timeCalendarMax);
                    String selectedDate = null;
                    if (options != null) {
                        selectedDate = options.getString("selectDate");
                    }
                    // Without a selectDate, the picker opens on the current time.
                    Calendar timeCalendarSelected = Calendar.getInstance();
                    if (!TextUtils.isEmpty(selectedDate)) {
                        long time = DateUtils.parseTime(selectedDate, pattern);
                        timeCalendarSelected.setTimeInMillis(time);
                    }
                    pvTime.setDate(timeCalendarSelected);
                    // The builder must be fully configured before build, because show presents
                    // whatever was set up to this point.
                    pvTime.build().show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns a selectMode into a six-flag wheel mask, ordered year, month, day, hour, minute,
     * second, and returns the pattern for exactly those fields. For example, mode 6 shows month
     * and day only and returns "MM-dd". Mode 9 shows minute and second and returns "mm:ss".
     */
    private String setSelectMode(int selectMode, TimePickerBuilder pvTime) {
        String currentPattern = "yyyy-MM-dd HH:mm";
        switch (selectMode) {
            case 0:
                pvTime.setType(new boolean[]{true, true, true, true, true, false});
                currentPattern = "yyyy-MM-dd HH:mm";
                break;
            case 1:
                pvTime.setType(new boolean[]{true, true, true, true, true, true});
                currentPattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case 2:
                pvTime.setType(new boolean[]{true, true, true, true, false, false});
                currentPattern = "yyyy-MM-dd HH";
                break;
            case 3:
                pvTime.setType(new boolean[]{true, true, true, false, false, false});
                currentPattern = "yyyy-MM-dd";
                break;
            case 4:
                pvTime.setType(new boolean[]{true, true, false, false, false, false});
                currentPattern = "yyyy-MM";
                break;
            case 5:
                pvTime.setType(new boolean[]{true, false, false, false, false, false});
                currentPattern = "yyyy";
                break;
            case 6:
                pvTime.setType(new boolean[]{false, true, true, false, false, false});
                currentPattern = "MM-dd";
                break;
            case 7:
                pvTime.setType(new boolean[]{false, false, false, true, true, true});
                currentPattern = "HH:mm:ss";
                break;
            case 8:
                pvTime.setType(new boolean[]{false, false, false, true, true, false});
                currentPattern = "HH:mm";
                break;
            case 9:
                pvTime.setType(new boolean[]{false, false, false, false, true, true});
                currentPattern = "mm:ss";
                break;
            // A value outside 0 to 9 skips setType, leaving the builder's default wheels, and
            // returns the mode 0 pattern.
            default:
                break;
        }
        return currentPattern;
    }
}
