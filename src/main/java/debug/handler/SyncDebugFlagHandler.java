/*
 * Initializes the float-view manager and sets StatLogger.enabled to exactly the boolean that init
 * returns. It then closes the debug dialog.
 */
package debug.handler;

import com.netease.yanxuan.application.AppContext;

import floatview.FloatViewManager;
import home.ui.DebugInfoDialog;
import sdk.common.StatLogger;

public class SyncDebugFlagHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        boolean exist = FloatViewManager.init(AppContext.getApplication());
        if (exist) {
            StatLogger.enabled = true;
        } else {
            StatLogger.enabled = false;
        }
        dialog.dismiss();
    }
}
