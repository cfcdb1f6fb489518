/*
 * Builds a coupon dialog that shows a title and a tips line above the shared confirm and cancel
 * buttons. createDialog inflates the coupon layout, applies the base class window and cancel
 * settings, and sets both texts. It then hands the two buttons to setupButtons, so their texts,
 * listeners and hide-confirm behavior come from the base builder.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qiyukf.unicorn.R;

public class CouponAlertBuilder extends BaseAlertBuilder{
    private String title;
    private String tips;

    public CouponAlertBuilder(Context context) {
        super(context);
    }

    /**
     * Inflated without a parent; the dialog builder supplies the window it is placed in.
     */
    protected View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_get_coupon, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = inflateView(context);
        builder.setView(contentView);
        final AlertDialog alertDialog = builder.create();
        initDialog(alertDialog);
        TextView tv_title = contentView.findViewById(com.netease.talnolor.R.id.tv_title_dialog);
        TextView tv_tips = contentView.findViewById(com.netease.talnolor.R.id.tv_coupon_tips);
        // Title and tips are null until their setters are called, and a TextView given null text
        // shows nothing.
        tv_title.setText(title);
        tv_tips.setText(tips);

        Button btnCancel = contentView.findViewById(R.id.btn_alert_negative);
        Button btnConfirm = contentView.findViewById(R.id.btn_alert_positive);
        // Button behavior, including dismissing when no listener is set, comes entirely from the
        // base class.
        setupButtons(alertDialog,contentView,btnConfirm,btnCancel);

        return alertDialog;
    }

    public CouponAlertBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CouponAlertBuilder setTips(String tips) {
        this.tips = tips;
        return this;
    }
}
