/*
 * Base type for debug-menu actions that implement handle. The activity field is fixed to the top
 * activity at construction, while getActivity re-reads it on every call.
 */
package debug.handler;

import android.app.Activity;

import com.netease.yanxuan.application.AppContext;

import home.ui.DebugInfoDialog;

public abstract class DebugHandler2 {
    public Activity getActivity() {
        return AppContext.getTopActivity();
    }

    public Activity activity = AppContext.getTopActivity();
    public abstract void handle(DebugInfoDialog dialog);
}
