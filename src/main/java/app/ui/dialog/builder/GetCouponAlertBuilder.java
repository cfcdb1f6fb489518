/*
 * Builds a coupon dialog that shows a title and a tips message. The text comes from the builder's
 * own fields, set through chained setTitle and setTips calls, and the positive and negative
 * buttons are wired through bindButtons.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

public class GetCouponAlertBuilder extends BaseAlertBuilder {

    public String title;
    public String tips;

    public GetCouponAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);
        View view = this.createView(this.context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        this.applyDialogOptions(dialog);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_dialog);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_coupon_tips);
        // The fields are copied into the views once, here. Calling setTitle or setTips after
        // buildDialog does not change a dialog already built; a null value shows as empty text.
        tvTitle.setText(title);
        tvMessage.setText(tips);

        Button negativeButton = (Button) view.findViewById(R.id.btn_alert_negative);
        Button positiveButton = (Button) view.findViewById(R.id.btn_alert_positive);

        this.bindButtons(dialog, view, positiveButton, negativeButton);
        return dialog;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_get_coupon, null);
    }

    public GetCouponAlertBuilder setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public GetCouponAlertBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
