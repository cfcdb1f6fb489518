/*
 * Callback told which integer action type was selected.
 */
package app.media.item;

public interface OnActionListener {
    void onActionSelected(int actionType);
}
