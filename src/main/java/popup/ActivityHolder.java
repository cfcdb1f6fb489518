/*
 * Supplies the host Activity and whether it is visible right now.
 */
package popup;

import android.app.Activity;

public interface ActivityHolder {
    Activity getActivity();

    boolean isVisibleNow();
}
