/*
 * Builds a dialog with one action button that shows the builder's confirmText and a separate close
 * button. Each button delegates the dismiss decision to a base-class listener: the action button
 * asks cancelListener and the close button asks confirmListener. The dialog closes when that
 * listener is null or returns true. The cancel-text setters are marked deprecated, and
 * setCancelText ignores its argument.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;

import com.qiyukf.unicorn.R;

public class LotteryDialogBuilder extends BaseAlertBuilder<LotteryDialogBuilder> {

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(com.netease.yanxuan.R.layout.dialog_share_lottery, null);
    }

    public LotteryDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);
        View inflate = createView(this.context);
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);

        TextView lotteryButton = (TextView) inflate.findViewById(com.netease.yanxuan.R.id.btn_lottery);
        lotteryButton.setText(this.confirmText);
        lotteryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCode is passed through unchanged. Returning false from the listener keeps
                // the dialog open.
                boolean doDismiss = cancelListener == null || cancelListener.onDialogClick(dialog, v.getId(), clickCode);
                if (doDismiss) {
                    dialog.dismiss();
                }
            }
        });
        inflate.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the action button, but decided by confirmListener.
                boolean doDismiss = confirmListener == null || confirmListener.onDialogClick(dialog, v.getId(), clickCode);
                if (doDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    @Deprecated
    @Override
    public LotteryDialogBuilder setCancelText(String cancelText) {
        // Returns without storing anything, so cancel text given here is dropped.
        return this;
    }

    @Deprecated
    @Override
    public LotteryDialogBuilder setHideConfirm(boolean hideConfirm) {
        return super.setHideConfirm(hideConfirm);
    }

    /**
     * Still stored, and it controls the close button's click.
     */
    @Deprecated
    @Override
    public LotteryDialogBuilder withCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return super.withCancelListener(cancelListener);
    }

    @Deprecated
    @Override
    public LotteryDialogBuilder withCancelTextRes(@StringRes int cancelTextRes) {
        return super.withCancelTextRes(cancelTextRes);
    }

    @Deprecated
    @Override
    public LotteryDialogBuilder withCancelText(String cancelText) {
        return super.withCancelText(cancelText);
    }
}
