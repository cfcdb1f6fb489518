/*
 * Base for dialogs built from an inflated layout. The constructor inflates the view and wraps it
 * in an AlertDialog that createDialog styles and sizes, then lets the subclass find its child
 * views in bindViews. The dialog can be cancelled by the back key but not by a touch outside, and
 * it asks for the soft keyboard to show.
 */
package app.refund.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;

public abstract class BaseCountDialog {
    public View contentView;
    public AlertDialog dialog;

    public BaseCountDialog(Context context, int layoutRes) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog = createDialog(contentView);
        // This runs from the base constructor, so subclass field initializers have not yet run
        // when bindViews is called.
        bindViews(contentView);
    }

    public abstract void bindViews(View contentView);

    public final AlertDialog createDialog(View contentView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(contentView.getContext(), R.style.alert_dialog);
        builder.setView(contentView);

        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        window.getAttributes();

        DialogHelper.adjustDialogWidth(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        DialogHelper.toApplicationPanel(dialog);

        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
