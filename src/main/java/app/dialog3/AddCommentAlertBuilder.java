/*
 * Builds a comment-input AlertDialog. It inflates a layout holding a title, one EditText and two
 * buttons, fills them from the title, hint and content fields set earlier through the fluent
 * setters, and hands the buttons to setupButtons. A TextWatcher keeps the positive button enabled
 * only while the text has a non-whitespace character, and it passes the field through
 * EditTextUtil.limitTextLength after every edit. All values are read inside createDialog, so the
 * setters must be called before it.
 */
package app.dialog3;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qiyukf.unicorn.R;

import app.util.EditTextUtil;
import app.util.KeyboardUtil;

public class AddCommentAlertBuilder extends BaseInputAlertBuilder<AddCommentAlertBuilder> {

    /**
     * The watcher reads this on each edit rather than copying it at creation. It stays 0 unless
     * setMaxLength is called.
     */
    public int maxLength;

    public AddCommentAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        initDialog(dialog);
        TextView titleTv = dialogView.findViewById(R.id.tv_alert_title);
        final EditText editText = dialogView.findViewById(com.netease.yanxuan.R.id.edt_alert_input_key);
        Button negativeButton = dialogView.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = dialogView.findViewById(R.id.btn_alert_positive);

        titleTv.setText(title);
        editText.setHint(hint);
        // Prefilled content starts the positive button enabled, with the cursor after its last
        // character. Null or empty content starts the button disabled.
        if (TextUtils.isEmpty(content)) {
            editText.setText("");
            positiveButton.setEnabled(false);
        } else {
            positiveButton.setEnabled(true);
            editText.setText(content);
            editText.setSelection(content.length());
        }

        KeyboardUtil.focusView(titleTv, false);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-whitespace character counts. For example, "  " disables the button
                // while " a " enables it.
                if (s.toString().trim().length() > 0) {
                    positiveButton.setEnabled(true);
                } else {
                    positiveButton.setEnabled(false);
                }
                // The limit is applied after the button state has been set from the same text.
                EditTextUtil.limitTextLength(editText, maxLength);
            }

        });
        setCanceledOnTouchOutside(false);
        setupButtons(dialog, dialogView, positiveButton, negativeButton);
        return dialog;
    }

    public AddCommentAlertBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.yanxuan.R.layout.dialog_alert_add_input_comment_text, null);
    }
}
