/*
 * Callback reporting an integer status change for an item position.
 */
package app.media.item;

public interface OnItemChangedListener {
    void onItemChanged(int status, int position);

}
