/*
 * Shows a new dialog fragment through the support fragment manager of the activity captured at
 * construction, then dismisses the debug dialog. The cast needs that activity to be a
 * FragmentActivity.
 */
package debug.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.test.debug.DebugCharlesDialog;

import home.ui.DebugInfoDialog;

public class DebugCharlesHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        DebugCharlesDialog debugCharlesDialog = new DebugCharlesDialog();
        debugCharlesDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        dialog.dismiss();
    }
}
