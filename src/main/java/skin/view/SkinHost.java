/*
 * An abstract base that creates a view tracker from a factory during init and forwards skin
 * refreshes and view-creation events to it. Both forwarding methods do nothing until init has run
 * with a non-null application.
 */
package skin.view;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import app.monitor.tracker.TrackerConfig;
import app.monitor.tracker.TrackerFactory;
import app.monitor.tracker.ViewTracker;

public abstract class SkinHost implements TrackerConfig {
    /** 换肤核心类 */
    public ViewTracker skinCore;

    /**
     * 换肤刷新
     */
    public void refreshSkin() {
        if (skinCore == null) {
            return;
        }
        skinCore.dispatchAll();
    }

    /**
     * 创建view回调
     */
    public void onViewCreated(@NonNull Activity activity, @NonNull View view, String name, int styleId) {
        if (skinCore == null) {
            return;
        }
        skinCore.dispatchViewEvent(activity, view, name, styleId);
    }


    public void init(@NonNull Application application) {
        if (application == null) {
            return;
        }

        // A second init call keeps the existing tracker.
        if (skinCore == null) {
            skinCore = TrackerFactory.create(application, this);
        }
    }
}
