/*
 * Inverts the webview vconsole flag in TestPrefs and closes the debug dialog.
 */
package debug.handler;

import app.account.TestPrefs;

import home.ui.DebugInfoDialog;

public class ToggleSwitchHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        TestPrefs.setWebviewVconsole(!TestPrefs.isWebviewVconsole());
        dialog.dismiss();
    }
}
