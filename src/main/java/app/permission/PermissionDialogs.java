/*
 * Base class for the permission helpers, holding the two dialogs they share. showGrantDialog is a
 * guide shown before a system request, and it wires the allow and refuse listeners supplied by the
 * caller. showSettingsDialog explains a refused permission and offers to open this app's details
 * page in system settings. It reports onGotoSetting after launching settings, or onDenied with the
 * original code and map when closed. handleDenied and handleNeverAsk both just show the settings
 * dialog, so a subclass can override either one to change only that case.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.netease.yxabstract.R;

import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.dialog3.MultiAlertBuilder;
import permission.EmptyPermissionCallback;

import java.util.Map;

public class PermissionDialogs {
    public void handleDenied(Activity activity, EmptyPermissionCallback callback, int i, Map<String, Integer> map, String tips) {
        showSettingsDialog(activity, callback, i, map, tips);
    }

    public void handleNeverAsk(Activity activity, EmptyPermissionCallback callback, int i, Map<String, Integer> map, String tips) {
        showSettingsDialog(activity, callback, i, map, tips);
    }

    public static void showGrantDialog(Context context, DialogUtils.DialogClickListener confirmListener, DialogUtils.DialogClickListener cancelListener, String content) {
        // The content is parsed as HTML, so tip strings can carry markup.
        Spanned spanned = Html.fromHtml(content);
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Neither back nor an outside touch dismisses it, so one of the two buttons must close it.
        DialogUtils.showDialogSafely(new MessageAlertBuilder(context)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(spanned)
                .setConfirmText("允许")
                .setConfirmListener(confirmListener)
                .setCancelListener(cancelListener)
                .setCancelText("拒绝")
                .createDialog());
    }

    public static void showSettingsDialog(Context context, EmptyPermissionCallback callback, int i, Map<String, Integer> map, String content) {
        Spanned spanned = Html.fromHtml(content);
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI points at this app's own details page in settings.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The title, button labels and behaviour differ from showGrantDialog: here confirm leaves
        // the app for settings.
        DialogUtils.showDialogSafely(new MultiAlertBuilder(context)
                .setTitleRes(R.string.prompt)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(spanned)
                .setConfirmTextRes(R.string.to_set)
                .setConfirmListener((dialog, which, index) -> {
                    context.startActivity(intent);
                    // callback may be null; the dialog still works and simply reports nothing.
                    if (callback != null) {
                        callback.onGotoSetting();
                    }
                    return true;
                })
                .setCancelListener((dialog, which, index) -> {
                    if (callback != null) {
                        // Hands back the code and map from the original request, which may be null
                        // on the guide-decline paths.
                        callback.onDenied(i, map);
                    }
                    return true;
                })
                .setCancelTextRes(R.string.close).createDialog());
    }
}
