/*
 * Builds the TempInfoApi stored under TempInfoApi in Registry.
 */
package app.api.factory;

import app.api.TempInfoApi;

public interface TempInfoFactory {
    TempInfoApi createTempInfoApi();
}
