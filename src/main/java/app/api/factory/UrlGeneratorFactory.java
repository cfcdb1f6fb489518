/*
 * Builds the UrlGeneratorApi stored under UrlGeneratorApi in Registry.
 */
package app.api.factory;

import app.api.UrlGeneratorApi;

public interface UrlGeneratorFactory {
    UrlGeneratorApi createUrlGeneratorApi();
}
