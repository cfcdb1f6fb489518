/*
 * Hook that lets a caller add to an intent before it is launched.
 */
package app.picker.intent;

import android.content.Intent;

public interface IntentConfigurer {

    void prepareIntent(Intent intent);

}
