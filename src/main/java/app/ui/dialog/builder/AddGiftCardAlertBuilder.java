/*
 * Builds a dialog for entering a gift card key. It inflates its own layout, fills in the title and
 * hint inherited from TextAlertBuilder, and passes both buttons to bindButtons. The confirm button
 * follows the formatted text of the AutoSegEditText and is enabled only once that text reaches
 * maxLength characters.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;

public class AddGiftCardAlertBuilder extends TextAlertBuilder<AddGiftCardAlertBuilder> {

    /**
     * Minimum trimmed length of the formatted text that enables the confirm button. The listener
     * reads this field on every text change, so a setMaxLength call made after buildDialog still
     * applies to later edits.
     */
    public int maxLength = 19;

    public AddGiftCardAlertBuilder(Context context) {
        super(context);
    }

    public AddGiftCardAlertBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_alert_add_gift_cards, null);
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = createView(context);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        final Button negativeButton = (Button) contentView.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = (Button) contentView.findViewById(R.id.btn_alert_positive);
        final AutoSegEditText editText = (AutoSegEditText) contentView.findViewById(R.id.edt_alert_input_key);
        editText.setHint(hint);
        TextView titleView = (TextView) contentView.findViewById(R.id.tv_alert_title);
        titleView.setText(title);
        editText.addListener(new AutoSegEditText.SegTextListener() {
            @Override
            public void onFormattedTextChanged(String latestText) {
                if (latestText == null) {
                    positiveButton.setEnabled(false);
                } else {
                    String text = latestText.trim();
                    // With the default 19, a trimmed formatted text of 18 characters keeps the
                    // button disabled, while 19 or more enables it. A null text is handled above
                    // and also disables it.
                    if (!TextUtils.isEmpty(text) && text.length() >= maxLength) {
                        positiveButton.setEnabled(true);
                    } else {
                        positiveButton.setEnabled(false);
                    }
                }
            }
        });
        bindButtons(dialog, contentView, positiveButton, negativeButton);
        return dialog;
    }

}
