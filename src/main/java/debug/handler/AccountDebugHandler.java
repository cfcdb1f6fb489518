/*
 * Toggles the floating window. If it has no container, it is shown over the activity captured at
 * construction. Otherwise it is reset. The debug dialog then closes.
 */
package debug.handler;

import androidx.fragment.app.FragmentActivity;

import app.floatwindow.FloatWindow;

import home.ui.DebugInfoDialog;

public class AccountDebugHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        if (!FloatWindow.hasContainer()) {
            FloatWindow.showFloat((FragmentActivity) activity);
        } else {
            FloatWindow.reset();
        }
        dialog.dismiss();
    }
}
