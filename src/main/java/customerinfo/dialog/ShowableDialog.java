/*
 * Show and visibility-check contract, extending PopupView, for the customer-info dialogs.
 */
package customerinfo.dialog;

import dialog3.PopupView;

public interface ShowableDialog extends PopupView {

    boolean isShowing();

    void show();

}
