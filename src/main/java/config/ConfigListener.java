package config;

import android.app.Activity;

/**
 * Traffic side of the activity monitor: bytes used while an activity was shown.
 */
public interface ConfigListener {
    void onTraffic(Activity activity, long dataLength);
}
