/*
 * Builds, shows and returns a two-button alert dialog. The positive button is reported as index 0
 * and the negative one as index 1, both to a single listener.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The SDK's plain dialogs.
 */
public final class UnicornDialog {

    /**
     * Told which button was tapped: 0 the first (positive) one, 1 the second.
     */
    public interface OnClickListener {
        void onClick(int index);
    }

    private UnicornDialog() {
    }

    public static AlertDialog showDoubleBtnDialog(Context context, CharSequence title, CharSequence message,
                                                  CharSequence firstButton, CharSequence secondButton,
                                                  boolean cancelable, final OnClickListener listener) {
        // The dialog is created and then shown, so the caller gets a shown dialog it can dismiss
        // later. With cancelable false, back and outside taps don't close it, so only a button
        // does.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(firstButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // A null listener is allowed; the buttons then only close the dialog.
                        if (listener != null) {
                            listener.onClick(0);
                        }
                    }
                })
                .setNegativeButton(secondButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClick(1);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
