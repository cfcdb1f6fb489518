/*
 * Builds a phone-number input dialog with a title, a ClearEditText prefilled from content, an
 * error line and two buttons. The field gets a maximum length of 11 through InputFilterUtil, and
 * the positive button is enabled only when the trimmed text has at least 11 characters. Gaining
 * focus clears the field when StringUtils2.containsMask reports a mask, and every edit blanks the
 * error line.
 */
package app.dialog3;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.common.view.clearedittext.ClearEditText;
import com.qiyukf.unicorn.R;

import app.filter4.InputFilterUtil;
import app.text2.StringUtils2;
import app.util.KeyboardUtil;

public class InputPhoneAlertBuilder extends BaseInputAlertBuilder<InputPhoneAlertBuilder> {

    public InputPhoneAlertBuilder(Context context) {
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
        final TextView emptyTv = dialogView.findViewById(com.netease.yanxuan.R.id.tv_alert_error);
        final ClearEditText contentTv = dialogView.findViewById(com.netease.yanxuan.R.id.edt_alert_content);
        Button negativeButton = dialogView.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = dialogView.findViewById(R.id.btn_alert_positive);
        titleTv.setText(title);
        contentTv.setHint(hint);
        // Prefilled content enables the button at once and puts the cursor at its end. Null or
        // empty content starts the button disabled.
        if (TextUtils.isEmpty(content)) {
            contentTv.setText("");
            positiveButton.setEnabled(false);
        } else {
            positiveButton.setEnabled(true);
            contentTv.setText(content);
            contentTv.setSelection(content.length());
        }

        KeyboardUtil.focusView(titleTv, false);
        // Works with the threshold of 11 in afterTextChanged. A 10-character entry leaves the
        // button disabled, and an 11-character one enables it.
        InputFilterUtil.applyMaxLength(contentTv, 11);

        contentTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing with setText("") also fires the TextWatcher below. That blanks the
                // error line and disables the positive button, so the number has to be typed again
                // in full.
                if (v instanceof ClearEditText && hasFocus) {
                    ClearEditText editText = (ClearEditText) v;
                    if (StringUtils2.containsMask(editText.getText().toString().trim())) {
                        editText.setText("");
                    }
                }
            }
        });

        contentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change and replaces whatever error text tv_alert_error held
                // with a single space.
                emptyTv.setText(" ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim) && trim.length() >= 11) {
                    positiveButton.setEnabled(true);
                } else {
                    positiveButton.setEnabled(false);
                }
            }
        });

        setupButtons(dialog, dialogView, positiveButton, negativeButton);
        return dialog;
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(com.netease.yanxuan.R.layout.view_input_dialog, null);
    }
}
