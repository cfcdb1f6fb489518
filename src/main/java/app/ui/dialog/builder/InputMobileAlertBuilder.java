/*
 * Builds a dialog asking for an 11-character mobile number, with a title, a description, a
 * validity line and a hint. buildDialog fills these from the builder's fields and sets the confirm
 * button from any prefilled content. It then limits the input to 11 characters and attaches a
 * focus listener and a TextWatcher that keep the text and the button in step. Finally bindButtons
 * wires both buttons.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.ClearEditText;

import app.util3.KeyboardUtil;
import app.text2.StringUtils2;
import app.ui.input.TextLengthLimiter;

public class InputMobileAlertBuilder extends TextAlertBuilder<InputMobileAlertBuilder> {

    /**
     * Shown unchanged in the validity line; null leaves that view empty.
     */
    public String validDay;

    public String description;

    public InputMobileAlertBuilder(Context context) {
        super(context);
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_input_mobile_ex, null);
    }


    public InputMobileAlertBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public InputMobileAlertBuilder setValidDay(String validDay) {
        this.validDay = validDay;
        return this;
    }


    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = createView(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        TextView titleView = (TextView) view.findViewById(R.id.tv_alert_title);
        TextView descriptionView = (TextView) view.findViewById(R.id.tv_alter_desc);
        final ClearEditText editText = (ClearEditText) view.findViewById(R.id.edt_alert_content);
        TextView validDayView = (TextView) view.findViewById(R.id.tv_alert_valid_day);
        final Button negativeButton = (Button) view.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = (Button) view.findViewById(R.id.btn_alert_positive);

        titleView.setText(title);
        descriptionView.setText(description);
        validDayView.setText(validDay);
        editText.setHint(hint);

        // 有预填内容时把光标移到末尾, 去掉首尾空格后恰为11位才启用确定按钮, 否则禁用确定按钮
        if (TextUtils.isEmpty(content)){
            editText.setText("");
            positiveButton.setEnabled(false);
        }else{
            // Whitespace-only content such as "   " passes the isEmpty test above, so it arrives
            // here with a trimmed length of 0 and the button stays disabled.
            positiveButton.setEnabled(content.toString().trim().length() == 11);
            editText.setText(content);
            editText.setSelection(content.length());
        }

        // 弹起软键盘
        KeyboardUtil.requestFocusAndToggleKeyboard(titleView, false);
        // 限长
        TextLengthLimiter.applyMaxLength(editText, 11);

        //设置edittext的焦点事件
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus, text made only of spaces is cleared, so "   "
                // becomes empty and the hint shows again. Any other text is left as it is.
                if (v instanceof ClearEditText && hasFocus) {
                    ClearEditText contactIdView = (ClearEditText) v;
                    if (TextUtils.isEmpty(contactIdView.getText().toString().trim())) {
                        contactIdView.setText("");
                    }
                }
            }
        });
        // Added after the prefill, so only later edits reach this watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String ch = s.toString().trim();
                // Confirm is enabled once the trimmed text has at least 11 characters. For
                // example, "1234567890 " trims to 10 characters and stays disabled.
                if (TextUtils.isEmpty(ch) || ch.length() < 11) {
                    positiveButton.setEnabled(false);
                } else {
                    positiveButton.setEnabled(true);
                }
            }
        });

        bindButtons(dialog, view, positiveButton, negativeButton);
        return dialog;
    }
}
