/*
 * Base for dialogs built from a layout: the constructor inflates it, wraps it in an AlertDialog,
 * and then calls the subclass's bindViews. bindViews therefore runs before the subclass's
 * constructor body and field initializers.
 */
package app.refund.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;

import com.qiyukf.unicorn.R;

public abstract class BaseAlertDialog {
    public View rootView;
    public AlertDialog dialog;

    public BaseAlertDialog(Context context, int resId) {
        rootView = LayoutInflater.from(context).inflate(resId, null);
        dialog = createDialog(rootView);
        bindViews(rootView);
    }

    /**
     * Back press cancels the dialog but outside taps do not, and the keyboard is requested visible
     * when the dialog shows.
     */
    private AlertDialog createDialog(View view) {
        // Uses rootView's context, so rootView must be set before this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext(), R.style.alert_dialog);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window w = dialog.getWindow();
        w.getAttributes();
        DialogUtils.adjustDialogWindow(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        DialogUtils.reduceDialogToApplicationPanel(dialog);
        return dialog;
    }

    public abstract void bindViews(View rootView);

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
