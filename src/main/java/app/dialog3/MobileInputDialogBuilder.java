/*
 * Builds a dialog for entering an 11-character mobile number. Its title, description, validity
 * text, hint and optional initial content come from builder fields. Listeners on the ClearEditText
 * keep the positive button enabled only while the trimmed input has eleven characters. When the
 * field gains focus, they clear any value that StringUtils2.containsMask matches. Both buttons
 * then go to the base class's setupButtons, with the positive button passed as the confirm button.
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

import app.filter4.InputFilterUtil;
import app.text2.StringUtils2;
import app.util.KeyboardUtil;

import com.netease.yanxuan.common.view.clearedittext.ClearEditText;
import com.qiyukf.unicorn.R;

public class MobileInputDialogBuilder extends BaseInputAlertBuilder<MobileInputDialogBuilder> {
    public String description;
    public String validDays;
    public MobileInputDialogBuilder(Context context) {
        super(context);
    }
    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(com.netease.yanxuan.R.layout.dialog_input_mobile_ex, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);
        View contentView = createView(this.context);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        initDialog(dialog);
        TextView titleView = (TextView) contentView.findViewById(com.qiyukf.unicorn.R.id.tv_alert_title);
        TextView descriptionView = (TextView) contentView.findViewById(com.netease.yanxuan.R.id.tv_alter_desc);
        ClearEditText clearEditText = (ClearEditText) contentView.findViewById(com.netease.yanxuan.R.id.edt_alert_content);
        TextView validDaysView = (TextView) contentView.findViewById(com.netease.yanxuan.R.id.tv_alert_valid_day);
        final Button negativeButton = (Button) contentView.findViewById(com.qiyukf.unicorn.R.id.btn_alert_negative);
        final Button positiveButton = (Button) contentView.findViewById(com.qiyukf.unicorn.R.id.btn_alert_positive);
        titleView.setText(this.title);
        descriptionView.setText(this.description);
        validDaysView.setText(this.validDays);
        clearEditText.setHint(this.hint);
        // The positive button's starting state mirrors the initial content, because the text
        // watcher is not yet attached: empty content starts disabled. setSelection places the
        // cursor after preset text.
        if (TextUtils.isEmpty(this.content)) {
            clearEditText.setText("");
            positiveButton.setEnabled(false);
        } else {
            positiveButton.setEnabled(true);
            clearEditText.setText(this.content);
            clearEditText.setSelection(this.content.length());
        }
        KeyboardUtil.focusView(titleView, false);
        // The raw length is capped at 11 and the watcher needs a trimmed length of at least 11, so
        // the button is enabled only at exactly 11 characters with no surrounding spaces. For
        // example, a space followed by 10 digits trims to 10 and stays disabled.
        InputFilterUtil.applyMaxLength(clearEditText, 11);
       clearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (view instanceof ClearEditText) {
                    ClearEditText focusedEditText = (ClearEditText) view;
                    // Focus-in clears the whole field rather than editing it, so a preset value
                    // that StringUtils2.containsMask matches must be typed again. That setText
                    // call fires the watcher below, which disables the button.
                    if (hasFocus && StringUtils2.containsMask(focusedEditText.getText().toString().trim())) {
                        focusedEditText.setText("");
                    }
                }
            }
        });
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. The setText calls made before this watcher was added do
                // not reach it.
                String mobile = editable.toString().trim();
                if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
                    positiveButton.setEnabled(false);
                    return;
                }
                positiveButton.setEnabled(true);
            }
        });
        setupButtons(dialog, contentView, positiveButton, negativeButton);
        return dialog;
    }

    public MobileInputDialogBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public MobileInputDialogBuilder setValidDays(String validDays) {
        this.validDays = validDays;
        return this;
    }
}
