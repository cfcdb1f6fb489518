/*
 * Builds the ResourcesApi stored under ResourcesUtilApi in Registry.
 */
package app.api.factory;

import app.api.ResourcesApi;

public interface ResourcesApiFactory {
    ResourcesApi createResourcesApi();
}
