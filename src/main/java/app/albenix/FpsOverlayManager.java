/*
 * Keeps a frame-rate view floating near the top right of the screen while the app is in the
 * foreground. A process-wide singleton registers a lifecycle listener: each resumed activity calls
 * showOverlay, and a stop that leaves the app in the background calls hideOverlay. Window
 * creation, destruction and label updates are posted to a handler on a shared background thread,
 * so they run there in posting order.
 */
package app.albenix;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.config2.ActivityMonitor;
import com.snail.collie.debug.FloatingFpsView;
import lifecycle.ActivityLifecycleListener;
import toast.ActivityTracker;
import lifecycle.BackgroundThread;

public class FpsOverlayManager {
    public static volatile FpsOverlayManager instance;
    public FloatingOverlay overlay;
    public FloatingFpsView fpsView;
    public Handler handler;

    public ActivityLifecycleListener lifecycleListener = new ActivityLifecycleListener() {
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            showOverlay(activity.getApplication());
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (ActivityTracker.getInstance().isInBackground()) {
                hideOverlay();
            }
        }
    };

    public FpsOverlayManager() {
        // The handler is bound to the background thread's looper, so every posted overlay
        // operation runs on that thread and not the caller's.
        handler = new Handler(BackgroundThread.getInstance().getThread().getLooper());
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the lock ensures only one is created.
     */
    public static FpsOverlayManager getInstance() {
        if (instance == null) {
            synchronized (FpsOverlayManager.class) {
                if (instance == null) {
                    instance = new FpsOverlayManager();
                }
            }
        }
        return instance;
    }

    public void hideOverlay() {
        if (overlay != null) {
            // Drops pending show and label posts, then destroys the window on the handler thread.
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    overlay.destroy();
                }
            });
        }
    }

    public void showOverlay(final Application application) {
        // This check runs on the caller's thread before any posted work, so a show that is already
        // queued but not yet run is not detected.
        if (overlay != null && overlay.isWindowShown()) {
            return;
        }
        // Built once. For example, on a 1080-pixel-wide screen with a view measured 180 pixels
        // wide, x is 1080 - 180 = 900, and with TOP|START gravity the view's right edge meets the
        // screen edge, 200 pixels from the top.
        if (fpsView == null) {
            fpsView = new FloatingFpsView(application);
            overlay = new FloatingOverlay(application);
            overlay.setDraggable(false)
                    .setPosition(application.getResources().getDisplayMetrics().widthPixels - MeasureUtil.measureWidth(fpsView, 0), 200);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // After hideOverlay's destroy cleared the content, setting fpsView again raises
                // needsUpdate, so show builds a fresh window.
                overlay.setContentView(fpsView).show(ActivityTracker.getInstance().getCurrentActivity());
            }
        });
    }

    public void updateLabel(final String label) {
        // Labels are dropped while no window is shown.
        if (overlay != null && overlay.isWindowShown()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fpsView.c(label);
                }
            });
        }
    }

    /**
     * After this, activity resumes and stops reported by ActivityMonitor drive showOverlay and
     * hideOverlay.
     */
    public void register(Application application) {
        ActivityMonitor.getInstance().addListener(lifecycleListener);
    }
}
