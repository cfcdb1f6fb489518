/*
 * Keeps a shared static list of open activities so a face flow can close them all at once and
 * report its result to the "face" controller. Activities are added once each and removed by
 * identity. finishAndDispatch finishes the given activity, then every listed one, empties the
 * list, and only after that passes the code and message on.
 */
package com.netease.epay.sdk.face.stack;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.controller.FaceController;

import java.util.ArrayList;

public class ActivityStack {

    public static ArrayList<FragmentActivity> activities = new ArrayList<>();

    public static void addActivity(FragmentActivity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(FragmentActivity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public static void finishAndDispatch(FragmentActivity activity, String code, String msg) {
        if (activity != null) {
            activity.finish();
        }
        finishAll();
        dispatchToController(activity, code, msg);
    }

    public static void dispatchToController(FragmentActivity activity, String code, String msg) {
        FaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller != null){
            // Only a "000000" code carries the activity in the event; any other code sends null.
            controller.deal(new BaseEvent(code, msg, "000000".equals(code) ? activity : null));
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied after the loop rather than during it, so the iteration does not fail
        // with a concurrent modification.
        activities.clear();
    }
}
