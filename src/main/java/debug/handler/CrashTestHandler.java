/*
 * Throws a RuntimeException on every call, crashing the app before the debug dialog can be
 * dismissed.
 */
package debug.handler;

import home.ui.DebugInfoDialog;

public class CrashTestHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        throw new RuntimeException("Test Crash");
    }
}
