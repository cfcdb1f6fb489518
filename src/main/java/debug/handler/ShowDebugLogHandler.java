/*
 * Shows a TargetJumpDialog over the activity captured at construction, then dismisses the debug
 * dialog.
 */
package debug.handler;

import ui.model.TargetJumpDialog;
import home.ui.DebugInfoDialog;

public class ShowDebugLogHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        TargetJumpDialog dialog1 = new TargetJumpDialog(activity);
        dialog1.showDialog();
        dialog.dismiss();
    }
}
