/*
 * Callback with no arguments, invoked for an add action.
 */
package photo;

public interface OnAddClickListener {
    void onAddClick();
}
