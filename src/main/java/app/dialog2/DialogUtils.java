/*
 * Static helpers for building, adjusting and showing dialogs, plus a permission tip dialog that
 * either links to a system settings screen or offers only a close button. The window helpers act
 * at different times. The panel-type change has to run before a dialog is shown. The width
 * adjustment is posted to the main thread and applies only to a dialog that is already showing.
 * showPermissionTipDialog builds its dialog with MultiAlertBuilder and hands it to
 * showDialogSafely, so an exception from show() is logged instead of thrown.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;

import app.dialog3.MessageAlertBuilder;
import app.dialog3.MultiAlertBuilder;

import com.netease.yanxuan.application.AppContext;

import app.util.ActivityUtils;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.netease.libs.romutil.rom.RomUtil;
import rom.permission.RomChecker;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yxabstract.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class DialogUtils {

    /**
     * Button listener type that adds a three-int-argument callback taking the dialog; every
     * anonymous listener in this class returns true from it.
     */
    public interface DialogClickListener extends DialogHelper.DialogClickListener {
        boolean onDialogClick(AlertDialog dialog, int which, int isConfirm);
    }

    /**
     * Turns a dialog that is not yet shown into a sub-window panel that resizes for the soft
     * keyboard, and returns the same instance so calls can be chained. A null dialog comes back as
     * null. A dialog that is already showing is reported together with the current top activity
     * and returned unchanged, because the window type is read when the window is added.
     */
    public static <T extends Dialog> T reduceDialogToApplicationPanel(T dialog) {
        if (dialog == null) {
            return dialog;
        }
        if (dialog.isShowing()) {
            LogUtil.reportException(new Exception("reduceDialogToApplicationPanel is showing, current top:" + AppContext.getTopActivity()));
            return dialog;
        }
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            // The type is written straight into the attributes object and takes effect when show()
            // adds the window.
            dialog.getWindow().getAttributes().type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    /**
     * Returns true only if show() returned without throwing. A null dialog gives false, and any
     * exception is logged as a string and turned into false.
     */
    public static <T extends Dialog> boolean showDialogSafely(T dialog) {
        boolean res = false;
        if (dialog == null) {
            return res;
        } else {
            try {
                dialog.show();
                res = true;
            } catch (Exception e) {
                LogUtil.logInfoChunked("error", e.toString());
            }
            return res;
        }
    }

    /**
     * Starts a message builder with the confirm button hidden; the cast restores the builder's own
     * type after the chained setter.
     */
    public static MessageAlertBuilder newDialogBuilder(Context context) {
        return (MessageAlertBuilder) new MessageAlertBuilder(context)
                .setHideConfirm(true);
    }

    /**
     * The check stops a null, passed despite the annotation, from reaching the posted task.
     */
    public static void adjustDialogWindow(@NonNull Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // A weak reference keeps the pending task from holding the dialog alive if the dialog is
        // dropped before the task runs.
        final Reference<Dialog> reference = new WeakReference<Dialog>(dialog);
        HandlerUtil.postToMainThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = reference.get();
                // By the time the task runs, the dialog may have been collected or dismissed, or
                // its activity may be finishing or destroyed; each of these cases skips the
                // resize.
                if (dialog != null && dialog.isShowing()) {
                    Activity activity = ActivityUtils.getActivity(dialog.getContext());
                    if (activity == null || activity.isFinishing()
                            || activity.isDestroyed()) {
                        return;
                    }
                    try {
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.gravity = Gravity.CENTER;
                        // Width is the screen width minus the side margin on both sides, for
                        // example a 1080-pixel screen with a 48-pixel margin gives 1080 - 96 = 984
                        // pixels.
                        attributes.width = ScreenUtils2.getScreenWidth()
                                - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.alert_dialog_window_margin_left_right);
                        window.setAttributes(attributes);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public static void showPermissionTipDialog(final Context context, @StringRes final int stringResId) {
        // Only the storage and camera permission texts are parsed as HTML; every other resource is
        // shown as plain text.
        CharSequence text = stringResId == R.string.pia_open_storage_permission_alert
                || stringResId == R.string.pia_open_camera_permission_alert
                ? Html.fromHtml(ResourceUtil.getString2(stringResId))
                : ResourceUtil.getString2(stringResId)
                ;
        Intent intent = RomUtil.getSettingsIntent(context);
        // Whether a settings intent exists decides the layout: with one, the dialog offers a
        // confirm button that opens it, and without one it offers only a close button.
        boolean isRomPermission = (intent == null) ? false : true;
        if (isRomPermission) {
            showDialogSafely(new MultiAlertBuilder(context)
                    .setTitleRes(R.string.prompt)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(text)
                    .setConfirmTextRes(R.string.to_set)
                    .setConfirmListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int extra) {
                            // Launches the settings intent captured from the enclosing method.
                            RomChecker.startIntent(context, intent);
                            return true;
                        }
                    })
                    .setCancelListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int extra) {
                            return true;
                        }
                    })
                    .setCancelTextRes(R.string.close)
                    .buildDialog());
        } else {
            // Fallback used when no settings screen is known: the confirm button is hidden and
            // only the acknowledge button remains.
            showDialogSafely(new MultiAlertBuilder(context)
                    .setTitleRes(R.string.prompt)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(text)
                    .setHideConfirm(true)
                    .setCancelListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int extra) {
                            return true;
                        }
                    })
                    .setCancelTextRes(R.string.iknown)
                    .buildDialog());
        }
    }

}
