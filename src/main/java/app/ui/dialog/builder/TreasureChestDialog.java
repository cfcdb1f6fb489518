/*
 * Builds an alert dialog from the treasure chest layout with two buttons. The close button
 * dismisses the dialog. The open button forwards the click to the listener with its own view id
 * and 0, and leaves dismissing to the listener. The button fields stay null until buildDialog has
 * run.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;

public class TreasureChestDialog extends BaseAlertBuilder<TreasureChestDialog> {
    public DialogHelper.DialogClickListener listener;
    public TextView openButton;
    public TextView closeButton;

    public TreasureChestDialog(Context context, String memoTitle, DialogHelper.DialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = inflateView(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Applies the base builder's options to the created dialog before the buttons are wired.
        applyDialogOptions(dialog);
        openButton = view.findViewById(R.id.pay_complete_box_open);
        closeButton = view.findViewById(R.id.pay_complete_box_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping open does nothing and the dialog stays on screen.
                if (listener != null) {
                    listener.onDialogClick(dialog, openButton.getId(), 0);
                }
            }
        });

        return dialog;
    }

    public View inflateView(Context context) {
        // Inflated without a parent, so the root's layout parameters are not applied and the
        // dialog decides the view's size.
        return LayoutInflater.from(context)
                .inflate(R.layout.dialog_treasure_chest, null);
    }
}
