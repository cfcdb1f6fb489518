package view;

import app.viewparams.ViewAnimationParams;

/**
 * Battery side of the activity monitor: the use measured while the app was in the foreground.
 */
public class ViewMonitor {

    public interface ViewCallback {
        void onBattery(ViewAnimationParams params);
    }
}
