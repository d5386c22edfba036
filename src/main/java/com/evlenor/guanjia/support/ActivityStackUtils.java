/*
 * Finds the most recently opened activity that is a BaseActivity, optionally skipping given
 * classes, and returns null when none qualifies. Both searches take the list from oldestFirst and
 * walk it from the end, so they visit the newest screen first.
 */
package com.evlenor.guanjia.support;

import android.app.Activity;

import com.evlenor.guanjia.corelib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityStackUtils {

    /** The open screens, the newest last (AndroidUtilCode's getActivityList lists the newest first). */
    private static List<Activity> oldestFirst() {
        // Copying before reversing leaves the library's own list untouched.
        List<Activity> activities = new ArrayList<>(com.blankj.utilcode.util.ActivityUtils.getActivityList());
        Collections.reverse(activities);
        return activities;
    }

    public static BaseActivity getTopBaseActivity() {
        List<Activity> activities = oldestFirst();
        if (activities != null && !activities.isEmpty()) {
            // E.g. for [Splash, Main, Detail], oldest first, where Main and Detail are
            // BaseActivity, the loop returns Detail.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity != null && activity instanceof BaseActivity) {
                    return (BaseActivity) activity;
                }
            }
        }
        return null;
    }

    public static BaseActivity getTopBaseActivityExcept(Class except) {
        List<Class> excludeActivity = new ArrayList<>();
        excludeActivity.add(except);
        // Reuses the list-based search with a one-class exclusion list.
        return getTopBaseActivityExcludingAll(excludeActivity);
    }

    public static BaseActivity getTopBaseActivityExcludingAll(List<Class> excludeActivity) {
        List<Activity> activities = oldestFirst();
        if (activities != null && !activities.isEmpty()) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity != null && activity instanceof BaseActivity) {
                    boolean isExcluded = false;
                    // A null or empty exclusion list makes this behave like getTopBaseActivity.
                    if (excludeActivity != null && !excludeActivity.isEmpty()) {
                        for (Class clazz : excludeActivity) {
                            // Only the exact class is skipped; a subclass of an excluded class is
                            // still returned.
                            if (clazz.equals(activity.getClass())) {
                                isExcluded = true;
                                break;
                            }
                        }
                    }
                    if (isExcluded) {
                        continue;
                    }
                    return (BaseActivity) activity;
                }
            }
        }
        return null;
    }
}
