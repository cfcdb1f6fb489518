/*
 * Base skin delegate that holds one lazily created ActivityTracker and forwards skin refreshes and
 * per-view attribute requests to it. Until attachApplication has built the tracker, both
 * forwarding calls do nothing.
 */
package app.skin.view;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import tracking2.ActivityTracker;
import tracking2.SkinLifecycle;
import tracking2.TrackerFactory;

public abstract class ActivitySkinDelegate implements SkinLifecycle {
    public ActivityTracker skinManager;

    // 刷新换肤
    public void refreshSkin() {
        if (skinManager == null) {
            return;
        }
        skinManager.flush();
    }

    public void applySkinTo(@NonNull Activity activity, @NonNull View view, String attrName, int attrIndex) {
        if (skinManager == null) {
            return;
        }
        skinManager.trackEvent(activity, view, attrName, attrIndex);
    }

    public void attachApplication(@NonNull Application application) {
        if (application == null) {
            return;
        }

        // The tracker is created at most once; repeat attach calls keep the existing one. It
        // receives this delegate as its lifecycle callback.
        if (skinManager == null) {
            skinManager = TrackerFactory.create(application, this);
        }
    }
}
