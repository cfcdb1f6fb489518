/*
 * Builds the ScreenApi stored under ScreenUtilApi in Registry.
 */
package app.api.factory;

import app.api.ScreenApi;

public interface ScreenApiFactory {
    ScreenApi createScreenApi();
}
