/*
 * Builds a fixed-layout dialog that asks the user to open push settings. The positive button
 * routes to the settings scheme, dismisses the dialog and tracks the click. The close button only
 * dismisses, without tracking. Every title, message, icon and listener setter inherited from the
 * base builder is overridden to do nothing.
 */
package app.home.subscribe.wechat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.home.floater.OrderListTracker;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.dialog.DialogHelper.DialogClickListener;
import router.SchemeRouter;

/**
 * Created and shown by GalroNexPopupManager.showGalroNex once the cooldown has passed.
 */
public class PushGuidanceAlertBuilder extends BaseAlertBuilder {

    public PushGuidanceAlertBuilder(Context context) {
        super(context);
    }

    public View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_alert_push_guidance, null);
    }

    @Override
    public AlertDialog buildDialog() {
        // The layout is added without any per-call content, so every instance looks the same.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View alertContentView = createContentView(context);
        builder.setView(alertContentView);
        final AlertDialog alertDialog = builder.create();
        applyDialogOptions(alertDialog);

        TextView positiveButton = alertContentView.findViewById(R.id.tv_alert_positive);
        View negativeButton = alertContentView.findViewById(R.id.iv_alert_negative);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing happens before dismiss, while the dialog's context is still in use.
                SchemeRouter.route(PushGuidanceAlertBuilder.this.context,
                        "talnolor://setting");
                alertDialog.dismiss();
                OrderListTracker.trackPushSettingGotoClick();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No tracking event is sent on close.
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Ignored; the button behavior is fixed in buildDialog.
     */
    @Deprecated
    public PushGuidanceAlertBuilder setOkListener(DialogClickListener okListener) {
        return this;
    }

    @Deprecated
    public PushGuidanceAlertBuilder setTitleRes(int titleRes) {return this;}

    @Deprecated
    public PushGuidanceAlertBuilder setTitleText(String title) {return this;}

    @Deprecated
    @Override
    public PushGuidanceAlertBuilder setPositiveListener(DialogClickListener positiveListener) {return this;}

    @Deprecated
    public PushGuidanceAlertBuilder setMessageRes(int messgeRes) {return this;}

    @Deprecated
    public PushGuidanceAlertBuilder setMessageText(String messageText) {return this;}

    @Deprecated
    @Override
    public PushGuidanceAlertBuilder setCancelable(boolean cancelable) {return this;}

    @Deprecated
    @Override
    public PushGuidanceAlertBuilder setNegativeListener(DialogClickListener negativeListener) {return this;}

    @Deprecated
    public PushGuidanceAlertBuilder setIconRes(int iconRes) {return this;}

    @Deprecated
    public PushGuidanceAlertBuilder setIconText(String iconText) {return this;}
}
