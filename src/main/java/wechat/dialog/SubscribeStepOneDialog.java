/*
 * Shows a custom-layout AlertDialog whose title, subtitle and confirm action depend on stepType.
 * With stepType 1, confirm starts a WeChat login-authorization request; with 2, it hands
 * actionMode to the share channel's subscribeMessage; with any other value, it only closes the
 * dialog. The constructor also records actionMode in a static field shared by all instances. The
 * base builder's button setters are overridden as no-ops, since the layout supplies its own
 * buttons.
 */
package wechat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.yxabstract.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ResourceUtil;

import share.platform.WeixinShareChannel;

import app.dialog2.DialogUtils;

import app.dialog3.BaseAlertBuilder;

import wechat.WeChatConfig;

public class SubscribeStepOneDialog extends BaseAlertBuilder<SubscribeStepOneDialog> {
    public WeixinShareChannel callback;
    public int actionMode;
    public int stepType;
    /**
     * Static, so it holds the actionMode of the most recently constructed dialog, not necessarily
     * that of the dialog on screen.
     */
    public static int lastActionMode;

    public SubscribeStepOneDialog(Context context, WeixinShareChannel callback, int actionMode, int stepType) {
        super(context);
        this.callback = callback;
        this.actionMode = actionMode;
        this.stepType = stepType;
        lastActionMode = actionMode;
    }

    /**
     * 微信授权
     */
    public final void sendWechatAuth() {
        // The true flag asks the SDK to check the app signature. The request is sent only when
        // registering the app id succeeds, so a failed registration does nothing visible. Any
        // thrown exception is reported rather than propagated.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WeChatConfig.appId, true);
        try {
            if (api.registerApp(WeChatConfig.appId)) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat returns this state value with the authorization response.
                req.state = "one_subscribe_state";
                api.sendReq(req);
            }
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }

    /**
     * This and the other deprecated overrides return this without calling the base class, so
     * button text, listener and hide settings have no effect. The layout's own buttons are wired
     * in createDialog instead.
     */
    @Deprecated
    @Override
    public SubscribeStepOneDialog setHideConfirm(boolean hideConfirm) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog setCancelTextRes(int text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog setCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog setCancelText(String text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog setConfirmTextRes(int text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog setConfirmText(String text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog setConfirmListener(DialogUtils.DialogClickListener confirmListener) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog withCancelTextRes(int text) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog withCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return this;
    }

    @Deprecated
    @Override
    public SubscribeStepOneDialog withCancelText(String text) {
        return this;
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = inflateLayout(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Base setup runs first. Then the title and subtitle are filled in: stepType 2 gets the
        // cancel wording and any other value the default wording.
        initDialog(dialog);

        ((TextView)view.findViewById(R.id.title)).setText(stepType == 2? ResourceUtil.getString2(R.string.dialog_wechat_subscribe_step_one_cancel_text_title): ResourceUtil.getString2(R.string.dialog_wechat_subscribe_step_one_text_title));
        ((TextView)view.findViewById(R.id.sub_title)).setText(stepType == 2? ResourceUtil.getString2(R.string.dialog_wechat_subscribe_step_one_cancel_text_subtitle): ResourceUtil.getString2(R.string.dialog_wechat_subscribe_step_one_text_subtitle));
        TextView confirmBtn = view.findViewById(R.id.open_wechat);
        View cancelBtn = view.findViewById(R.id.open_wechat_cancel);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: stepType 1 runs sendWechatAuth and stepType 2 calls
                // callback.subscribeMessage(actionMode), so callback is only used for 2. Either
                // way the dialog closes afterwards.
                if (stepType == 1) sendWechatAuth();
                else if (stepType == 2) callback.subscribeMessage(actionMode);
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
        // Inflated with no parent, so the root's layout params are not applied. The view reaches
        // the dialog through builder.setView.
        return LayoutInflater.from(context).inflate(R.layout.dialog_wechat_subscribe_step_one, null);
    }

}
