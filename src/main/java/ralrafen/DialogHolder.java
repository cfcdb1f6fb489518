/*
 * Builds a verify code input dialog once in the constructor, attaching the listener before the
 * dialog is built. It then reports whether the dialog is showing and shows it through
 * DialogUtils.showDialogSafely.
 */
package ralrafen;

import android.app.Dialog;
import android.content.Context;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.dialog3.VerifyCodeDialogBuilder;

public class DialogHolder {

    public Dialog dialog;

    public DialogHolder(Context context, VerifyCodeDialogBuilder.VerifyCodeListener listener) {
        VerifyCodeDialogBuilder builder = DialogUtil.createInputBuilder(context);
        builder.setListener(listener);
        dialog = builder.buildDialog();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        DialogUtils.showDialogSafely(dialog);
    }
}
