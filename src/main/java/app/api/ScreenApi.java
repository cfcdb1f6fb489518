/*
 * Declares no methods; ApiRegistrar registers an empty implementation under ScreenUtilApi.
 */
package app.api;

public interface ScreenApi {
}
