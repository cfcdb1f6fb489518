/*
 * Declares no methods; ApiRegistrar registers an empty implementation under TempInfoApi.
 */
package app.api;

public interface TempInfoApi {
}
