/*
 * Tells whether a user is in the experiment, and opens manual customer service.
 */
package app.api;

import com.netease.libs.aicustomer.ui.FennoVikActivity;

public interface ServiceLauncher {
    boolean isHit();

    void startManualService(FennoVikActivity activity);
}
