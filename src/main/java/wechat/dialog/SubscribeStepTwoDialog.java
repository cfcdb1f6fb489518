/*
 * Shows a custom-layout AlertDialog whose confirm button opens the WeChat app through the package
 * manager's launch intent, or shows a not-installed toast when no such intent exists. The cancel
 * button only closes the dialog. The base builder's button-text, listener and hide setters are
 * overridden as no-ops, so only the layout's fixed buttons are used.
 */
package wechat.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yxabstract.R;

import app.util.ToastUtils;

import app.dialog2.DialogUtils;

import app.dialog3.BaseAlertBuilder;

public class SubscribeStepTwoDialog extends BaseAlertBuilder<SubscribeStepTwoDialog> {
    public SubscribeStepTwoDialog(Context context) {
        super(context);
    }

    /**
     * Returns this without calling the base class. Like the overrides below, this means
     * base-builder button settings are ignored.
     */
    @Deprecated
    @Override
    public SubscribeStepTwoDialog setHideConfirm(boolean hideConfirm) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog setCancelTextRes(int text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog setCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog setCancelText(String text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog setConfirmTextRes(int text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog setConfirmText(String text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog setConfirmListener(DialogUtils.DialogClickListener confirmListener) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog withCancelTextRes(int text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog withCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepTwoDialog withCancelText(String text) {
        return this;
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = inflateLayout(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Base setup is applied to the created dialog before the layout's buttons get their
        // listeners.
        initDialog(dialog);

        TextView confirmBtn = view.findViewById(R.id.open_wechat);
        View cancelBtn = view.findViewById(R.id.open_wechat_cancel);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and that is the case the toast reports.
                    Intent mLaunchWeChartIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    if (mLaunchWeChartIntent != null) {
                        Context launchContext = context;
                        launchContext.startActivity(mLaunchWeChartIntent);
                    } else {
                        ToastUtils.show(R.string.wechat_uninstall);
                    }
                }catch (Exception e) {
                    // Failures while resolving or starting WeChat are only printed. The dialog
                    // still closes below.
                    e.printStackTrace();
                }
                // Dismissed on every path: whether WeChat opened, the toast showed or an exception
                // was caught.
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public View inflateLayout(Context context) {
        // Null parent means the root's layout params are not applied. The builder takes the view
        // through setView.
        return LayoutInflater.from(context).inflate(R.layout.dialog_wechat_subscribe_step_two, null);
    }
}
