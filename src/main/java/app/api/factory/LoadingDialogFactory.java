/*
 * Declares no method; ApiRegistrar stores one empty instance under ArcProgressDisplayerApi.
 */
package app.api.factory;

public interface LoadingDialogFactory {
}
