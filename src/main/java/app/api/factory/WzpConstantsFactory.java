/*
 * Builds the WzpConstantsApi stored under WzpConstantsApi in Registry.
 */
package app.api.factory;

import app.api.WzpConstantsApi;

public interface WzpConstantsFactory {
    WzpConstantsApi createWzpConstantsApi();
}
