/*
 * Shows and dismisses a progress dialog on the given activity.
 */
package app.api;

import android.app.Activity;

public interface YXProgressDialogApi {
    void show(Activity activity, boolean cancelable);

    void dismiss(Activity activity);
}
