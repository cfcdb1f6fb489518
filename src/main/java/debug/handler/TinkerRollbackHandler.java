/*
 * Asks Tinker to roll back the applied patch for this app context. The debug dialog stays open.
 */
package debug.handler;

import com.tencent.tinker.lib.tinker.Tinker;

import home.ui.DebugInfoDialog;

public class TinkerRollbackHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        Tinker.with(dialog.getContext()).rollbackPatch();
    }
}
