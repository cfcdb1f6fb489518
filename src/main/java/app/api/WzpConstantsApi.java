/*
 * Supplies one int, read through getAppId, for the WZP requests.
 */
package app.api;

public interface WzpConstantsApi {
    int getAppId();
}
