/*
 * Tracks open activities in a shared static list, so that one call can finish them all and report
 * the outcome to the FaceController2 obtained from ControllerRouter2. push ignores duplicates.
 * finishAndReport finishes the given activity, then every tracked one, clears the list, and only
 * then reports.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;

import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.face.FaceController2;

import java.util.ArrayList;

public class ActivityStack {
    public static ArrayList<Activity> activities = new ArrayList<>();

    public static void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public static void push(Activity activity) {
        if (!activities.contains(activity))
            activities.add(activity);
    }

    /**
     * Reports with a null biz, which takes the FaceController2.finish path.
     */
    public static void finishWithResult(Activity activity, String cmd, String result) {
        finishAndReport(activity, cmd, result, null);
    }

    public static void finishAndReport(Activity activity, String cmd, String result, String biz) {
        if (activity != null)
            activity.finish();
        finishAll();
        reportResult(cmd, result, biz);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            // Activities already finishing, such as the one finished just before, are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void reportResult(String cmd, String result, String biz) {
        if (biz == null) {
            ControllerRouter2.getController(FaceController2.class).finish(cmd, result);
        } else {
            ControllerRouter2.getController(FaceController2.class).finishWithResult(cmd, result, biz);
        }
    }

}
