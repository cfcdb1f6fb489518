package com.netease.epay.sdk.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open pages, oldest first. SdkActivity adds itself when created and leaves when
 * destroyed.
 */
public class FrameworkActivityManager {
    private static final FrameworkActivityManager INSTANCE = new FrameworkActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static FrameworkActivityManager getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The page opened last, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Closes every SDK page but except (which may be null).
     */
    public void popAndFinishAllActivityExceptOne(Activity except) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != except) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public void popAndFinishAllActivityExceptKeeps() {
        popAndFinishAllActivityExceptOne(null);
    }
}
