/*
 * Builds a message dialog with confirm and cancel buttons labelled from string resources, attaches
 * the given listener to confirm only, and shows it at once through DialogUtils.showDialogSafely.
 */
package app.dialog;

import android.app.Activity;

import com.netease.yanxuan.R;

import app.dialog2.DialogUtils;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.util3.ResourceUtil;

/**
 * A message the user confirms or cancels (the gift cards' "please upgrade" prompt).
 */
public class ConfirmDialogHelper {

    public static void show(Activity activity, String message, DialogUtils.DialogClickListener confirmListener) {
        CommonAlertBuilder builder = new CommonAlertBuilder<>(activity);
        builder.setMessage(message);
        builder.setConfirmTextAlias(ResourceUtil.getString3(R.string.confirm));
        builder.setCancelTextAlias(ResourceUtil.getString3(R.string.cancel));
        builder.setConfirmListener(confirmListener);
        // The dialog is not returned, so the caller has no handle to dismiss it later.
        DialogUtils.showDialogSafely(builder.createDialog());
    }
}
