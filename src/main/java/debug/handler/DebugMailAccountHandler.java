/*
 * Shows a new DebugMailAcountDialog through the captured activity's support fragment manager, then
 * dismisses the debug dialog. That activity must be a FragmentActivity.
 */
package debug.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.test.debug.DebugMailAcountDialog;

import home.ui.DebugInfoDialog;

public class DebugMailAccountHandler extends DebugHandler2 {

    @Override
    public void handle(DebugInfoDialog dialog) {
        DebugMailAcountDialog dialog1 = new DebugMailAcountDialog();
        dialog1.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        dialog.dismiss();
    }
}
