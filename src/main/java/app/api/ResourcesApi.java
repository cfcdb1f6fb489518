/*
 * Looks up dimension and string resources by their resource id.
 */
package app.api;

public interface ResourcesApi {
    int getDimen(int resId);

    String getString(int resId);
}
