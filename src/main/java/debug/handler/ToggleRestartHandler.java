/*
 * Flips the Tangram mock flag in TestPrefs, then posts an EventFinishAllActivities on the event
 * bus and dismisses the debug dialog.
 */
package debug.handler;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.eventbus.EventFinishAllActivities;

import app.account.TestPrefs;

import home.ui.DebugInfoDialog;

public class ToggleRestartHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        if (TestPrefs.isTangramMock()) {
            TestPrefs.setTangramMock(false);
        } else {
            TestPrefs.setTangramMock(true);
        }
        // Posted only after the flag is written, so any receiver already sees the new value.
        EventBusManager.getInstance().post(new EventFinishAllActivities());
        dialog.dismiss();
    }
}
