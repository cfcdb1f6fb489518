/*
 * Hands the debug dialog to AbTestInfoHelper to show its own dialog. This handler never dismisses
 * it.
 */
package debug.handler;

import home.ui.AbTestInfoHelper;
import home.ui.DebugInfoDialog;

public class PanelDebugHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        AbTestInfoHelper helper = new AbTestInfoHelper(dialog);
        helper.showAbTestDialog();
    }
}
