/*
 * Contract for per-device notch detection and applying full-screen notch layout.
 */
package app.notch;

import android.app.Activity;

public interface NotchHandler {
    boolean hasNotch(Activity activity);

    void setNotchFullScreen(Activity activity);
}
