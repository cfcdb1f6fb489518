/*
 * Builds the JsonApi that ApiRegistrar stores under JsonUtilApi in Registry.
 */
package app.api.factory;

import app.api.JsonApi;

public interface JsonApiFactory {
    JsonApi createJsonApi();
}
