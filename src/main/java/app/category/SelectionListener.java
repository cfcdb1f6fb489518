/*
 * Callbacks used to redraw a selection bar and to enable or disable single items.
 */
package app.category;

public interface SelectionListener {
    void refresh();
    void setItemEnable(SelectionItem item, boolean enable);
}
