/*
 * Toggles the floating debug-tools entry point, stored as a flag in TestPrefs. When it is on, a
 * collect page opens, and tapping it builds a debug dialog over whatever activity is on top. When
 * it is off, the page closes and the click listener is cleared. Without overlay permission, the
 * handler only requests it and leaves the flag unchanged.
 */
package debug.handler;

import android.view.View;
import android.widget.Toast;

import app.account.TestPrefs;
import app.statistic.OverlayPermission;

import com.netease.yanxuan.application.AppContext;

import floatview.FloatPageManager;
import floatview.FloatViewManager;
import home.ui.DebugInfoDialog;

public class FloatWindowHandler extends DebugHandler2 {
    public static void registerFloatClick() {
        FloatViewManager.openCollectPage(AppContext.getApplication());
        FloatPageManager.getInstance().setClickListener((View view) -> onFloatClick(view));
    }

    public static void onFloatClick(View v) {
        DebugInfoDialog.create(AppContext.getTopActivity()).refreshData();
    }

    @Override
    public void handle(DebugInfoDialog dialog) {
        if (!OverlayPermission.hasPermission(dialog.getContext())) {
            Toast.makeText(dialog.getContext(), "需要开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            OverlayPermission.requestPermission(dialog.getContext());
        } else {
            // The flag is flipped first, so the check below reads the new value.
            TestPrefs.setFloatDebugToolsMenu(!TestPrefs.isFloatDebugToolsMenu());
            if (TestPrefs.isFloatDebugToolsMenu()) {
                registerFloatClick();
            } else {
                FloatViewManager.closeCollectPage();
                FloatPageManager.getInstance().setClickListener(null);
            }
        }
        dialog.dismiss();
    }
}
