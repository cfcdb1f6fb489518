/*
 * Callback passing the index of a newly selected item.
 */
package app.common.callback;

public interface IndexSelectListener {

    void onItemSelected(int selectedIndex);

}
