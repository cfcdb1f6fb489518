/*
 * Base class for the permission helpers, holding the dialog shown after a permission request is
 * refused. Both instance methods delegate to one static builder that shows a non-cancelable
 * prompt. Its confirm button opens the app's system settings page, and its close button reports
 * onNeverAsk to the given callback. The message is treated as HTML, so resource strings may carry
 * markup.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import permission.EmptyPermissionCallback;

import java.util.Map;

public class PermissionDialogHelper {

    /**
     * 显示权限被禁止的对话框
     */
    public void showDeniedDialog(Activity context, final EmptyPermissionCallback permissionCallback, final int requestCode, final Map<String, Integer> permissionResults, String msg) {
        // Shows the same dialog as showRationaleDialog; the two names differ only at the call
        // site.
        showSettingsDialog(context, permissionCallback, requestCode, permissionResults, msg);
    }

    /**
     * 显示权限未被禁止的对话框
     */
    public void showRationaleDialog(Activity context, final EmptyPermissionCallback permissionCallback, final int requestCode, final Map<String, Integer> permissionResults, String msg) {
        showSettingsDialog(context, permissionCallback, requestCode, permissionResults, msg);
    }

    public static void showSettingsDialog(final Context context, final EmptyPermissionCallback permissionCallback, final int requestCode, final Map<String, Integer> permissionResults, String msg) {
        // The message is parsed as HTML, so tags in the resource string render as styling.
        Spanned message = Html.fromHtml(msg);
        // The intent opens this app's details page in system settings, built from its package
        // name.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        MessageAlertBuilder builder = new MessageAlertBuilder(context);
        builder.setTitleResId(R.string.prompt);
        // Back presses and outside touches cannot dismiss it, so the dialog ends only through one
        // of its two buttons.
        BaseAlertBuilder alertBuilder = builder.setCancelable(false).setCanceledOnTouchOutside(false).setMessage(message);

        alertBuilder.setConfirmText(R.string.to_set);
        alertBuilder.setConfirmListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int buttonIndex) {
                // Opening settings does not call the callback, so a caller only learns the outcome
                // if it checks the permission again later.
                context.startActivity(intent);
                return true;
            }
        });
        alertBuilder.setCancelListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int buttonIndex) {
                if (null != permissionCallback) {
                    // Closing reports onNeverAsk with the same request code and results that opened
                    // the dialog.
                    permissionCallback.onNeverAsk(requestCode, permissionResults);
                }
                return true;
            }
        });
        alertBuilder.setCancelText(R.string.close);
        // The dialog is shown through DialogHelper.showSafely rather than shown directly.
        DialogHelper.showSafely(alertBuilder.buildDialog());
    }

}
