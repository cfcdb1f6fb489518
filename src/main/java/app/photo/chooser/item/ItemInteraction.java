/*
 * Asks whether a list position is selectable and reports item clicks and long clicks.
 */
package app.photo.chooser.item;

import android.view.View;

public interface ItemInteraction {

    boolean isSelectable(int position);

    interface ItemActionListener {

        void onItemClick(View view);

        void onItemLongClick(View view);
    }
}
