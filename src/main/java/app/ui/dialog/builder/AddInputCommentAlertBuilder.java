/*
 * Builds a free-text input dialog whose confirm button is enabled only while the input holds
 * something other than whitespace. buildDialog inflates the layout and fills in the title, hint
 * and optional prefilled content from TextAlertBuilder. It then sets the starting button state and
 * attaches a watcher that updates the button and applies maxLength on each edit. Finally it lets
 * bindButtons wire both buttons.
 */
package app.ui.dialog.builder;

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

import com.netease.yanxuan.R;

import app.util3.EditTextUtil;
import app.util3.KeyboardUtil;

/**
 * 普通输入弹窗
 */
public class AddInputCommentAlertBuilder extends TextAlertBuilder<AddInputCommentAlertBuilder> {

   /**
    * Length passed to EditTextUtil.limitTextLength after every edit. It is 0 unless setMaxLength
    * is called, and it is read again on each edit.
    */
   public int maxLength;

   public AddInputCommentAlertBuilder(Context context) {
       super(context);
   }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_alert_add_input_comment_text, null);
    }

    public AddInputCommentAlertBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = createView(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Outside-touch cancelling is switched off here on every build, before applyDialogOptions
        // runs on the new dialog.
        setCanceledOnTouchOutside(false);
        applyDialogOptions(dialog);

        TextView titleView = (TextView) view.findViewById(R.id.tv_alert_title);
        final EditText editText = (EditText) view.findViewById(R.id.edt_alert_input_key);
        final Button negativeButton = (Button) view.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = (Button) view.findViewById(R.id.btn_alert_positive);


        titleView.setText(title);
        editText.setHint(hint);
        // 有预填内容时启用确定按钮并把光标移到末尾, 否则禁用确定按钮
        if (TextUtils.isEmpty(content)){
            editText.setText("");
            positiveButton.setEnabled(false);
        }else{
            positiveButton.setEnabled(true);
            editText.setText(content);
            editText.setSelection(content.length());
        }

        //请求焦点，并且弹起软键盘
        KeyboardUtil.requestFocusAndToggleKeyboard(titleView, false);
        // The watcher is attached after the prefill was written, so the prefilled text fires no
        // callback and its button state comes only from the branch above. From here on, each edit
        // recomputes the button state.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, input made only of spaces such as "   " keeps the
                // button disabled.
                String ch = s.toString().trim();
                if (ch.length() > 0) {
                    positiveButton.setEnabled(true);
                } else {
                    positiveButton.setEnabled(false);
                }
                EditTextUtil.limitTextLength(editText,maxLength);
            }
        });

        bindButtons(dialog, view, positiveButton, negativeButton);
        return dialog;
    }
}
