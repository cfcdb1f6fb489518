/*
 * Keeps a static list of open activities so that a flow can close them all and then jump to a new
 * page through the PageNavigator controller. Activities join with push and leave with remove.
 * closeAllAndNavigate finishes the caller, then each tracked activity, clears the list, and only
 * then hands the pattern, token and optional summary to the navigator.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;

import com.netease.epay.verifysdk.navigation.PageNavigator;
import com.netease.epay.verifysdk.control.router.ControllerRouter2;

import java.util.ArrayList;

/**
 * 用于管理活动的集合。
 */

public class ActivityCollector {

    /**
     * Shared by all callers; push skips duplicates, so each activity appears in the list at most
     * once.
     */
    private static ArrayList<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public static void closeAndNavigate(Activity self, String pattern, String token) {
        closeAllAndNavigate(self, pattern, token, null);
    }

    public static void closeAllAndNavigate(Activity self, String pattern, String token, String summary) {
        if (self != null) {
            self.finish();
        }
        finishAll();
        navigate(pattern, token, summary);
    }

    /**
     * Activities that are already finishing are skipped, so none gets a second finish call.
     * Clearing the list afterwards drops the references to the finished activities.
     */
    private static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void navigate(String pattern, String token, String summary) {
        // A null summary selects the two-argument navigate overload; any non-null summary, even an
        // empty one, goes to the three-argument overload.
        if (summary == null) {
            ControllerRouter2.getController(PageNavigator.class).navigate(pattern, token);
        } else {
            ControllerRouter2.getController(PageNavigator.class).navigate(pattern, token, summary);
        }
    }
}
