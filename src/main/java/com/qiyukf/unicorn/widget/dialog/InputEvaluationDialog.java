/*
 * Wraps one EditText, made at construction, in an alert dialog. setContent presets its text and
 * hint, and setOnCompleteListener stores the callback. Both setters return the dialog itself, so
 * calls chain before show, which builds and displays it. Only the OK button reports; Cancel just
 * closes.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Asks the user why a bot answer did not help; the text goes to the listener when confirmed.
 */
public class InputEvaluationDialog {

    /**
     * Told of the text the user confirmed.
     */
    public interface OnCompleteListener {
        void onComplete(String content);
    }

    private final Context context;
    private final EditText editText;
    private OnCompleteListener onCompleteListener;

    public InputEvaluationDialog(Context context) {
        this.context = context;
        // The field is created once and reused by each call to show, so typed text stays across
        // shows.
        this.editText = new EditText(context);
    }

    public InputEvaluationDialog setContent(String content, String hint) {
        editText.setText(content);
        editText.setHint(hint);
        return this;
    }

    public InputEvaluationDialog setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onCompleteListener != null) {
                            // The text is trimmed, so input of only whitespace arrives as an empty
                            // string. With no listener set, the OK tap is ignored.
                            onCompleteListener.onComplete(editText.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
