/*
 * Callback given an action type, a list of views and a position.
 */
package app.media.item;

import android.view.View;

import java.util.List;

public interface OnBindItemsListener {
    void onBindItems(int actionType, List<View> view, int position);
}
