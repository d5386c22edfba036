/*
 * Ends a house-selection screen according to the caller's mode. Some modes hand the chosen house
 * back as the activity result and also post it to React Native. Mode 8 opens the vacant-house add
 * screen. Every path then reports an analytics event labelled by HouseUtils.getStatusLabel and
 * finishes the activity. The isMode predicates are plain equality checks against the MODE
 * constants and are shared with HouseUtils.
 */
package com.evlenor.guanjia.house.choose;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.module.plus.vacant.VacantAddActivity;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.route.ProviderRouter;
import com.google.gson.Gson;

import java.util.HashMap;

public class HouseChooseHelper {

    /**
     * Intent extra key under which the chosen HouseEntity travels back to the caller.
     */
    public static final String HOUSE_ITEM_KEY = "KEY_HOUSE_ITEM";

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_EIGHT = 8;
    public static final int MODE_NINE = 9;
    public static final int MODE_TEN = 10;


    /**
     * Always finishes the given activity. Modes 0, 3, 5, 7, 9 and 10 return RESULT_OK with the
     * item. Modes 2 and 6 only report. Mode 8 starts VacantAddActivity. Modes 1, 4 and any other
     * value just report and finish.
     */
    public static void finishWithHouse(Activity context, int mode, HouseEntity item) {

        if (HouseChooseHelper.isModeZero(mode) ||
                HouseChooseHelper.isModeThree(mode) ||
                HouseChooseHelper.isModeSeven(mode) ||
                HouseChooseHelper.isModeFive(mode) ||
                HouseChooseHelper.isModeNine(mode) ||
                HouseChooseHelper.isModeTen(mode)) {
            Intent data = new Intent();

            data.putExtra(HOUSE_ITEM_KEY, item);

            // The result has to be set before finish() at the end, or the caller would not receive
            // the chosen house.
            context.setResult(Activity.RESULT_OK, data);

            // notify React Native of the chosen house
            IReactNativeProvider provider = ProviderRouter.getReactNativeProvider();
            // The event is posted only when a React Native provider is registered; a null item
            // still sends "chooseHouse", just without params.
            if (provider != null) {
                ReactNativeEvent event = new ReactNativeEvent();
                event.setEventName("chooseHouse");
                if (item != null) {
                    event.setParams(new Gson().toJson(item));
                }
                provider.postEvent(event);
            }

        } else if (HouseChooseHelper.isModeTwo(mode) || HouseChooseHelper.isModeSix(mode)) {


        } else if (HouseChooseHelper.isModeEight(mode)) {
            // item.getId() is called directly, so in mode 8 the item must not be null.
            VacantAddActivity.start(context, item.getId());
        }

        // Runs for every mode, e.g. mode 9 reports "空置房巡查", while modes 1 and 4 report "其他".
        HashMap<String, String> data = new HashMap<>();
        data.put("EVA__Sourcetype_var", HouseUtils.getStatusLabel(mode));
        EventReporter.reportEventWithParams("EVA_rateroomClick", data);
        context.finish();
    }

    /**
     * Predicates exist for modes 0, 2, 3, 5, 6, 7, 8, 9 and 10; none is defined for 1 or 4.
     */
    public static boolean isModeSix(int mode) {
        return mode == MODE_SIX;
    }

    public static boolean isModeEight(int mode) {
        return mode == MODE_EIGHT;
    }

    public static boolean isModeTwo(int mode) {
        return mode == MODE_TWO;
    }

    public static boolean isModeFive(int mode) {
        return mode == MODE_FIVE;
    }

    public static boolean isModeSeven(int mode) {
        return mode == MODE_SEVEN;
    }

    public static boolean isModeTen(int mode) {
        return mode == MODE_TEN;
    }

    public static boolean isModeZero(int mode) {
        return mode == MODE_ZERO;
    }

    public static boolean isModeNine(int mode) {
        return mode == MODE_NINE;
    }

    public static boolean isModeThree(int mode) {
        return mode == MODE_THREE;
    }
}
