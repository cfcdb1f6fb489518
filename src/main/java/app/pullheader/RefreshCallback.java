/*
 * Callback with one hook for refreshes from the left edge and one for the right edge.
 */
package app.pullheader;

public interface RefreshCallback {
    void onLeftRefresh();
    void onRightRefresh();
}
