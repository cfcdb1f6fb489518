/*
 * Builds and shows app update prompts from DialogUtil builders. Each shown dialog gets a
 * DlgPriorityBase listener that calls unregister when the dialog is dismissed. The splash, exit
 * and later variants all feed makeUpdateDialog and differ only in the bottom button label, while
 * showDirectUpdateDialog builds its own dialog. Both builders check that the activity is valid
 * first, and attachDismissListener runs last, once the dialog exists.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;
import app.feedback.dlgpriority.DlgPriorityBase;
import app.feedback.log.FeedbackUtil;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.userconfig.ServerEnvironment;
import app.util3.ActivityUtils;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;

import java.lang.ref.WeakReference;

public class UpdateDialogUtil {

    /**
     * The fixed update_confirm string labels the confirm button. confirmButtonText goes to the
     * cancel-side bottom button, which cancelListener handles.
     */
    public static boolean showSplashUpdateDialog(@NonNull Context context, @NonNull String newVersion, @NonNull String updateTip, @NonNull String confirmButtonText, @Nullable DialogHelper.DialogClickListener confirmListener, @Nullable DialogHelper.DialogClickListener cancelListener, int dialogPosition) {
        String strTitle = ResourceUtil.getString3(R.string.splash_update_content);
        String str_update_button = ResourceUtil.getString3(R.string.update_confirm);
        return makeUpdateDialog(context, strTitle, newVersion, updateTip, str_update_button, confirmButtonText, confirmListener, cancelListener, dialogPosition);
    }

    /**
     * Returns false only when the activity check fails; once the dialog is built it returns true
     * whether or not showing it succeeded.
     */
    public static boolean makeUpdateDialog(Context context, String topTip, String newVersion, String updateTip, String centerBtnText, String bottomBtnText, @Nullable DialogHelper.DialogClickListener btnListener, @Nullable DialogHelper.DialogClickListener bottomListener, int dialogPosition) {
        if (!ActivityUtils.isActivityValid(context)) {
            LogUtils2.info("YXUpdateDialog", "makeUpdateDialog activity is finished or token is null");
            return false;
        }
        // Built non-cancelable and not closed by outside touches, so the two buttons are the way
        // out.
        MessageAlertBuilder dialogBuilder = (MessageAlertBuilder) DialogUtil.newTitledBuilder(context).setCancelable(false).setCanceledOnTouchOutside(false);
        // The title is find_new_version formatted with topTip and newVersion, e.g. the
        // splash_update_content string followed by the version name.
        dialogBuilder.setTitle(ResourceUtil.getFormattedString(R.string.find_new_version, topTip, newVersion));
        dialogBuilder.setMessageText(updateTip);
        dialogBuilder.setTextColorRes(com.qiyukf.unicorn.R.color.yx_text_common);
        dialogBuilder.setConfirmTextAlias(centerBtnText);
        dialogBuilder.setConfirmListener(btnListener);

        dialogBuilder.setCancelTextAlias(bottomBtnText);
        dialogBuilder.setCancelListener(bottomListener);
        AlertDialog dialog = dialogBuilder.setDialogPosition(dialogPosition)
                .buildDialog();
        attachDismissListener(dialog);
        return true;
    }

    public static void attachDismissListener(AlertDialog dialog2) {
        // showSafely runs first. The dismiss listener is attached only when the dialog is non-null
        // and showSafely returns true, so a dialog that failed to show never gets one.
        if (dialog2 != null && DialogHelper.showSafely(dialog2)) {
            dialog2.setOnDismissListener(new UpdateDialogDismissListener(dialog2));
        }
    }

    /**
     * Dismiss listener that is also a DlgPriorityBase: on dismiss it calls unregister, and it
     * reports a priority of 4000.
     */
    public static class UpdateDialogDismissListener extends DlgPriorityBase implements DialogInterface.OnDismissListener {

        public UpdateDialogDismissListener(AlertDialog dialog) {
            if (dialog != null) {
                WeakReference<AlertDialog> weakDialog = new WeakReference<>(dialog);
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            //去注册
            unregister();
        }

        @Override
        public int getDlgPriority() {
            return 4000;
        }
    }

    public static boolean showDirectUpdateDialog(@NonNull Activity activity, @NonNull String tipVersion, @Nullable DialogHelper.DialogClickListener listener) {
        AlertDialog updateDialog;
        if (!ActivityUtils.isActivityValid(activity)) {
            FeedbackUtil.logAndSave("YXDialogUtil.showDirectUpdate activity is finished or window token null");
            return false;
        }
        // Outside the market build, the dialog shows tipVersion with confirm and cancel buttons,
        // and listener is on confirm. In the market build it shows a fixed update-to-newest
        // message with one button labelled with the confirm string, set through the cancel alias,
        // and listener is not used.
        if (!ServerEnvironment.isGoogleMarket()) {
            BaseAlertBuilder builder = DialogUtil.newDialogBuilder(activity).setMessage(tipVersion);
            builder.setConfirmTextAlias(ResourceUtil.getString3(R.string.update_confirm));
            builder.setCancelTextAlias(ResourceUtil.getString3(R.string.cancel));
            builder.setConfirmListener(listener);
            updateDialog = builder.buildDialog();
        } else {
            updateDialog = DialogUtil.newPersistentBuilder(activity)
                    .setMessage(ResourceUtil.getString3(R.string.please_update_to_newest))
                    .setCancelTextStringAlias(ResourceUtil.getString3(R.string.confirm))
                    .buildDialog();
        }
        attachDismissListener(updateDialog);
        return true;
    }

    /**
     * Returns false without showing anything when isGoogleMarket is true; otherwise the bottom
     * button reads the exit string.
     */
    public static boolean showExitUpdateDialog(@NonNull Context context, @NonNull String newVersion, @NonNull String updateTip, @Nullable DialogHelper.DialogClickListener confirmListener, @Nullable DialogHelper.DialogClickListener cancelListener, int dialogPosition) {
        if (ServerEnvironment.isGoogleMarket()) {
            return false;
        }

        String strCancel = ResourceUtil.getString3(R.string.exit);
        return showSplashUpdateDialog(context, newVersion, updateTip, strCancel, confirmListener, cancelListener, dialogPosition);
    }

    /**
     * Same as the exit variant except that the bottom button reads the do_it_later string.
     */
    public static boolean showLaterUpdateDialog(@NonNull Context context, @NonNull String newVersion, String updateTip, @Nullable DialogHelper.DialogClickListener confirmListener, @Nullable DialogHelper.DialogClickListener cancelListener, int dialogPosition) {
        if (ServerEnvironment.isGoogleMarket()) {
            return false;
        }

        String strLater = ResourceUtil.getString3(R.string.do_it_later);
        return showSplashUpdateDialog(context, newVersion, updateTip, strLater, confirmListener, cancelListener, dialogPosition);
    }

}
