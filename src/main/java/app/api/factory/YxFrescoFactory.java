/*
 * Builds the YxFrescoApi stored under YxFrescoUtilApi in Registry.
 */
package app.api.factory;

import app.api.YxFrescoApi;

public interface YxFrescoFactory {
    YxFrescoApi createYxFrescoApi();
}
