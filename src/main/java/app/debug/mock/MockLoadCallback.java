/*
 * Receives the downloaded config file once a sync finishes.
 */
package app.debug.mock;

import java.io.File;

public interface MockLoadCallback {
    void onLoaded(File file);
}
