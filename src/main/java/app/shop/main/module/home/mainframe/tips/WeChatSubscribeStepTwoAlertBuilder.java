/*
 * Builds a two-button dialog from a fixed layout: one button tries to open another app by its
 * package name, and the other only closes the dialog. buildDialog inflates the content through
 * inflateContent, wraps it in an AlertDialog with the alert_dialog style, applies the base options
 * and then wires both buttons to the dialog it created. The builder's own setters play no part in
 * the result.
 */
package app.shop.main.module.home.mainframe.tips;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.builder.BaseAlertBuilder;
import app.dialog.DialogHelper.DialogClickListener;
import app.util3.ToastUtil2;

import com.netease.yanxuan.R;

/**
 * Dialog whose content comes wholly from a fixed layout, so its title, message and button setters
 * and the cancelable setter it overrides do nothing.
 */
public class WeChatSubscribeStepTwoAlertBuilder extends BaseAlertBuilder {
    public WeChatSubscribeStepTwoAlertBuilder(Context context) {
        super(context);
    }

    /**
     * build dialog to show
     *
     * @return AlertDialog
     */
    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        // Inflated before the dialog exists so that the button listeners below can find their
        // views in it.
        View contentView = inflateContent(context);
        builder.setView(contentView);

        AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        // Both ids must be in the inflated layout; a missing one gives a null view, and the
        // following setOnClickListener throws.
        TextView openWechatTV = contentView.findViewById(R.id.open_wechat);
        View openWechatCancelView = contentView.findViewById(R.id.open_wechat_cancel);

        openWechatTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null launch intent means no launchable app with that package is installed,
                    // and the user gets a short toast instead.
                    Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (LaunchIntent != null) {
                        context.startActivity(LaunchIntent);
                    } else {
                        ToastUtil2.showShort(R.string.wechat_uninstall);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed on every path: after launching, after the toast and
                // after a caught exception.
                dialog.dismiss();
            }
        });

        openWechatCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public View inflateContent(Context context) {
        // With a null parent, the root view's XML layout params are ignored; buildDialog calls
        // this method, so an override can supply a different layout.
        return LayoutInflater.from(context).inflate(R.layout.dialog_wechat_subscribe_step_two, null);
    }

    // Unused setters: the content comes from the inflated layout.
    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setTitleRef(DialogClickListener listener) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setTitleRes(int resId) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setTitleText(String text) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setMessageRef(DialogClickListener listener) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setMessageRes(int resId) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setMessageText(String text) {
        return this;
    }

    @Override
    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setCancelable(boolean flag) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setButtonRef(DialogClickListener listener) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setButtonRes(int resId) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepTwoAlertBuilder setButtonText(String text) {
        return this;
    }
}
