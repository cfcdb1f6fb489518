package handlers;

import app.dialog.DialogUtil;
import app.prefs.accessors.UserSession2;
import app.util3.DeviceUtil;

import debug.handler.DebugHandler2;
import home.ui.DebugInfoDialog;

/**
 * The debug panel's "device and user id" item: shows both ids in a dialog.
 */
public class DeviceUserIdHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        DialogUtil.createPersistentBuilder(dialog.getContext())
                .setMessage("deviceId: " + DeviceUtil.getDeviceId() + "\nuserId: " + UserSession2.getUserId())
                .setPositiveButton(com.chinaums.pppay.R.string.confirm)
                .show();
        dialog.dismiss();
    }
}
