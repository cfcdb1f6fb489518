/*
 * Contract for a selection bar: listeners register, items are exposed and selected, clicks and
 * sort modes arrive, and listeners get refreshed.
 */
package app.category;

import android.view.View;

import java.util.List;

public interface SelectionController {
    void addListener(SelectionListener listener);
    void selectItem(SelectionItem item);
    void refreshAll();
    boolean handleClick(View view, int type, boolean checked);

    void setSortMode(int v);

    void resetInvalidSelections();

    void removeListener(SelectionListener listener);

    List<SelectionItem> getItems();

}
