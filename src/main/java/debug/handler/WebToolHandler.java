/*
 * Opens a DebugWebToolDialog on the current top activity, read through getActivity at call time
 * rather than from the captured field. It then dismisses the debug dialog.
 */
package debug.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.test.debug.DebugWebToolDialog;

import home.ui.DebugInfoDialog;

public class WebToolHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        DebugWebToolDialog debugWebToolDialog = new DebugWebToolDialog();
        debugWebToolDialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), null);
        dialog.dismiss();
    }
}
