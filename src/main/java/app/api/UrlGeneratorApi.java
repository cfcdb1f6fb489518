/*
 * Declares no methods; ApiRegistrar registers an empty implementation under UrlGeneratorApi.
 */
package app.api;

public interface UrlGeneratorApi {
}
