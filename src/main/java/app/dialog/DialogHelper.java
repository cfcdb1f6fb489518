/*
 * Adjusts Android dialogs before and after they appear. toApplicationPanel re-types a window that
 * is not yet showing so it belongs to its activity. showSafely shows a dialog without letting an
 * exception escape. adjustDialogWidth later widens a showing dialog to the screen width minus two
 * side margins. The builders call them in that order, so the window type is set before show and
 * the width after it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import com.netease.yanxuan.application.AppContext;
import app.util3.ActivityUtils;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class DialogHelper {
    /**
     * Callback for a dialog button; its return value decides whether the caller dismisses the
     * dialog after the click.
     */
    public interface DialogClickListener {
        /**
         * @param dialog 当前的对话框
         * @param id     id
         * @param value  builder 中设置的 dialogPosition
         * @return 返回true表示需要关闭dialog, false表示不需要关闭
         */
        boolean onDialogClick(AlertDialog dialog, int id, int value);
    }


    /**
     * 将对话框的type设置成TYPE_APPLICATION_PANEL,该类型的弹窗是基于Activity的
     *
     * @param dialog dialog
     * @param <T>    T
     * @return T
     */
    public static <T extends Dialog> T toApplicationPanel(T dialog) {
        if (dialog == null) {
            return dialog;
        }
        // Window attributes change only while the dialog is hidden; a showing dialog is reported
        // and returned unchanged.
        if (dialog.isShowing()) {
            // 对话框显示的情况下不修改type
            LogUtils2.reportException(new Exception("reduceDialogToApplicationPanel is showing, current top:" + AppContext.getTopActivity()));
        } else {
            if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
                dialog.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        // The same instance comes back, so the call can wrap a builder result inline.
        return dialog;
    }

    public static <T extends Dialog> boolean showSafely(T dialog) {
        if (dialog == null) {
            return false;
        }
        // Any exception from show is logged at info level and turned into false; true means show
        // returned normally.
        try {
            dialog.show();
            return true;
        } catch (Exception e) {
            LogUtils2.info("error", e.toString());
        }
        return false;
    }

    /**
     * 在主线程中将Dialog的宽度修改为 屏幕宽度 - 两边的外边距
     */
    public static void adjustDialogWidth(@NonNull Dialog dialog) {
        if (dialog == null) {
            return;
        }

        // The posted task holds only a weak reference, so a dialog dropped before the task runs
        // can be collected and is then skipped.
        final Reference<Dialog> weakDialog = new WeakReference<>(dialog);
        ThreadUtil.postToMainThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = weakDialog.get();
                // Nothing changes unless the dialog is showing when the task runs and its activity
                // is neither finishing nor destroyed, so a dialog created but not yet shown keeps
                // its width.
                if (dialog != null && dialog.isShowing()) {
                    Activity activity = ActivityUtils.getActivity(dialog.getContext());
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        try {
                            // Failures such as a missing window are swallowed, leaving the width
                            // as it was.
                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.gravity = Gravity.CENTER;
                            // Example: a 1080 px screen with a 48 px side margin gives 1080 - 2 *
                            // 48 = 984 px, centred.
                            params.width = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.alert_dialog_window_margin_left_right) * 2;
                            window.setAttributes(params);
                        } catch (Exception e) {
                            // no ops
                        }
                    }
                }
            }
        });
    }
}
