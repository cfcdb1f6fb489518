/*
 * Starts an activity named by a class string, using an explicit component whose package comes from
 * the dialog's context, then dismisses the debug dialog.
 */
package debug.handler;

import android.content.ComponentName;
import android.content.Intent;

import home.ui.DebugInfoDialog;

public class TestReportHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(dialog.getContext(), "com.netease.yanxuan.TestReportServiceActivity"));
        dialog.getContext().startActivity(intent);
        dialog.dismiss();
    }
}
