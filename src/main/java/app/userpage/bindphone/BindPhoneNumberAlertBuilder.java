/*
 * Builds the bind-phone alert. The content view is inflated from a layout and wrapped in an
 * AlertDialog that uses the alert_dialog style, with options from the base builder applied. The
 * positive text opens AssociateMobileActivity, records a click event and then dismisses the
 * dialog. The negative view only dismisses.
 */
package app.userpage.bindphone;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;

import settings.SettingsTrackerLabels;
import app.ui.dialog.builder.BaseAlertBuilder;

public class BindPhoneNumberAlertBuilder extends BaseAlertBuilder<BindPhoneNumberAlertBuilder> {

    public Activity activity;

    public BindPhoneNumberAlertBuilder(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = createContentView(context);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        TextView positive = contentView.findViewById(R.id.tv_alert_positive);
        View negative = contentView.findViewById(R.id.iv_alert_negative);


        // Both listeners capture the created dialog, so they can only be attached after create().
        // The positive handler starts the next screen and logs the click before it dismisses.
        positive.setOnClickListener(v -> {
            AssociateMobileActivity.start(context, 7);
            SettingsTrackerLabels.trackAccountLinkAlertClick();
            dialog.dismiss();
        });
        negative.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Inflated with a null parent. A subclass that overrides this must keep the two view ids that
     * buildDialog looks up, or findViewById returns null and setting the listeners fails.
     */
    public View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_alert_bind_phone_number, null);
    }
}
