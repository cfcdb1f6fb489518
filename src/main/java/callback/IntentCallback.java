package callback;

import android.content.Intent;

/**
 * Sees an Intent once it is filled, before it is started.
 */
public interface IntentCallback {
    void onIntentCreated(Intent intent);
}
