package com.netease.epay.sdk.base.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message with two buttons; the callback gives the texts and takes the clicks. Each dialog keeps
 * its own callback; the static one, that of the newest dialog, serves it when it is recreated.
 */
public class TwoButtonMessageFragment extends DialogFragment {
    public static ITwoBtnFragCallback callback;
    private ITwoBtnFragCallback dialogCallback;

    public abstract static class ITwoBtnFragCallback {
        public String getTitle() {
            return null;
        }

        public abstract String getMsg();

        /**
         * The left button's text; null shows "cancel".
         */
        public String getLeft() {
            return null;
        }

        /**
         * The right button's text; null shows "OK".
         */
        public String getRight() {
            return null;
        }

        public abstract void leftClick();

        public abstract void rightClick();

        public void onDismiss() {
        }
    }

    public static TwoButtonMessageFragment getInstance(ITwoBtnFragCallback callback) {
        return getInstance(false, callback);
    }

    /**
     * @param cancelable back and a touch outside dismiss the dialog
     */
    public static TwoButtonMessageFragment getInstance(boolean cancelable, ITwoBtnFragCallback callback) {
        TwoButtonMessageFragment.callback = callback;
        TwoButtonMessageFragment fragment = new TwoButtonMessageFragment();
        fragment.dialogCallback = callback;
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialogCallback == null) {
            dialogCallback = callback;
        }
        final ITwoBtnFragCallback cb = dialogCallback;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (cb != null) {
            builder.setTitle(cb.getTitle())
                    .setMessage(cb.getMsg())
                    .setNegativeButton(cb.getLeft() != null ? cb.getLeft() : getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb.leftClick();
                        }
                    })
                    .setPositiveButton(cb.getRight() != null ? cb.getRight() : getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb.rightClick();
                        }
                    });
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog that its activity will recreate (state saved, not finishing) keeps the static.
        if (callback == dialogCallback && (!isStateSaved() || getActivity() == null || getActivity().isFinishing())) {
            callback = null;
        }
        if (dialogCallback != null) {
            dialogCallback.onDismiss();
        }
    }
}
