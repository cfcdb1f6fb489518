/*
 * Calls FloatViewManager.enableVisualTools on the application once overlay permission is granted,
 * then dismisses the debug dialog. Without permission, it shows a toast and requests permission
 * through the application context, and the dialog stays open.
 */
package debug.handler;

import android.widget.Toast;

import app.statistic.OverlayPermission;

import com.netease.yanxuan.application.AppContext;

import floatview.FloatViewManager;
import home.ui.DebugInfoDialog;

public class StopFloatToolHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        if (!OverlayPermission.hasPermission(AppContext.getAppContext())) {
            Toast.makeText(AppContext.getAppContext(), "需要开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            OverlayPermission.requestPermission(AppContext.getAppContext());
        } else {
            FloatViewManager.enableVisualTools(AppContext.getApplication());
            dialog.dismiss();
        }
    }
}
