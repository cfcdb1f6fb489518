/*
 * Callback interface that supplies an integer count when asked.
 */
package app.ui.callback;

public interface CountProvider {
    int getCount();
}
