/*
 * Builds a gift-card entry dialog around an AutoSegEditText. The positive button is enabled only
 * when the text reported by the field's SegTextListener reaches minLength after trimming. The
 * title and hint come from the base builder's fields, and the buttons are wired through
 * setupButtons.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;
import com.qiyukf.unicorn.R;

/**
 * @描述: 提货卡输入弹窗（19位卡号）
 */

public class AddGiftCardAlertBuilder extends BaseInputAlertBuilder<AddGiftCardAlertBuilder> {

    /**
     * Minimum trimmed length, 19 unless setMinLength changes it. The listener reads this field on
     * every text change rather than copying it when the dialog is built.
     */
    public int minLength = 19;

    public AddGiftCardAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        initDialog(dialog);
        Button negativeButton = dialogView.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = dialogView.findViewById(R.id.btn_alert_positive);
        AutoSegEditText segEditText = dialogView.findViewById(com.netease.yanxuan.R.id.edt_alert_input_key);
        segEditText.setHint(hint);
        TextView textView = dialogView.findViewById(R.id.tv_alert_title);
        textView.setText(title);
        segEditText.addListener(new AutoSegEditText.SegTextListener() {
            @Override
            public void onTextChanged(String text) {
                String trimText;
                // A null report disables the button. With minLength 19, a trimmed text of 18
                // characters keeps the button disabled, and 19 or more enables it. Whenever
                // minLength is above 0, the length check already rejects empty text.
                if (text == null) {
                    positiveButton.setEnabled(false);
                } else {
                    trimText = text.trim();
                    if (TextUtils.isEmpty(trimText) || trimText.length() < minLength) {
                        positiveButton.setEnabled(false);
                    } else {
                        positiveButton.setEnabled(true);
                    }
                }

            }

        });
        setupButtons(dialog, dialogView, positiveButton, negativeButton);
        return dialog;
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(com.netease.yanxuan.R.layout.dialog_alert_add_gift_cards, null);
    }

    public AddGiftCardAlertBuilder setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }
}
