/*
 * Builds a dialog from its own layout with one action button and a close control, taking
 * confirmText and the two inherited listeners from the shared builder state. buildDialog inflates
 * the layout, creates the AlertDialog with the alert_dialog style, applies the shared options and
 * wires both controls. Each click handler asks its listener whether to dismiss, and dismisses when
 * no listener is set. Several overrides below return the result of the base setter cast to
 * LotteryAlertBuilder, so chained calls keep this type.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import com.netease.yanxuan.R;

public class LotteryAlertBuilder extends BaseAlertBuilder {

    public LotteryAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog buildDialog() {

        // Uses the fixed alert_dialog style, unlike the list builders, which read the style from a
        // field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);

        View view = createContentView(this.context);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        // The action control is looked up as a TextView, so the layout may use a Button or any
        // other TextView for it.
        TextView lotteryBtn = (TextView) view.findViewById(R.id.btn_lottery);

        lotteryBtn.setText(this.confirmText);
        // Shows confirmText and reports clicks to confirmListener. Returning false from the
        // listener keeps the dialog open.
        lotteryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean callDismiss = true;
                if (confirmListener != null) {
                    // With no listener, callDismiss stays true and the click closes the dialog.
                    callDismiss = confirmListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }
                if (callDismiss) {
                    dialog.dismiss();
                }
            }
        });
        // The close control reports to cancelListener.
        view.findViewById(com.qiyukf.unicorn.R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean callDismiss = true;
                if (cancelListener != null) {
                    // As with the action button, the listener's return value decides whether the
                    // dialog closes, and a missing listener means it always closes.
                    callDismiss = cancelListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }
                if (callDismiss) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    /**
     * Inflates with the builder's own context and no parent; buildDialog expects the btn_lottery
     * and btn_close ids in this layout.
     */
    public View createContentView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_share_lottery, null);
    }

    @Override
    @Deprecated
    public LotteryAlertBuilder setSingleButton(boolean singleButton) {
        super.setSingleButton(singleButton);
        // Returns this as LotteryAlertBuilder, so chained calls stay on this type.
        return (LotteryAlertBuilder) this;
    }

    @Override
    @Deprecated
    public LotteryAlertBuilder setCancelTextStringAlias(String aliasText) {
        return (LotteryAlertBuilder) super.setCancelTextStringAlias(aliasText);
    }

    @Deprecated
    @Override
    public LotteryAlertBuilder setPositiveListener(DialogHelper.DialogClickListener positiveListener) {
        return (LotteryAlertBuilder) super.setPositiveListener(positiveListener);
    }

    @Override
    @Deprecated
    public LotteryAlertBuilder setCancelTextResAlias(@StringRes int cancelResId) {
        return (LotteryAlertBuilder) super.setCancelTextResAlias(cancelResId);
    }

    @Deprecated
    @Override
    public BaseAlertBuilder setCancelTextAlias(String cancelText) {
        this.setContentText(cancelText);
        return this;
    }

    @Deprecated
    public LotteryAlertBuilder setContentText(String content) {
        return this;
    }

}
