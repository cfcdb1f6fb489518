/*
 * Builds a dialog that guides the user into WeChat one-time subscribe. The variant picks the title
 * and subtitle pair and the positive action. A value of 1 sends a WeChat auth request. A value of
 * 2 asks the share channel to subscribe for this builder's step. Any other value only dismisses
 * the dialog. Each construction also overwrites a static step index shared by all instances.
 */
package app.home.subscribe.wechat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.dialog.builder.BaseAlertBuilder;
import app.dialog.DialogHelper.DialogClickListener;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import share.config.ShareConfig;
import share.platform.WeixinShareChannel;

public class WeChatSubscribeStepOneAlertBuilder extends BaseAlertBuilder {
    /**
     * Used only in the variant 2 path, to call subscribeMessage with stepIndex.
     */
    public WeixinShareChannel subscribeHandler;
    /**
     * Compared with the two private constants below. For example, 2 selects the cancel texts and
     * the subscribe call.
     */
    public int variant;
    public int stepIndex;

    /**
     * Selects the alternate "cancel" title and subtitle and the subscribeMessage action.
     */
    private static final int GIVEUPADOPTION =2;
    /**
     * Selects sendWeChatAuth on confirm. Its texts are the default pair that any non-2 variant
     * gets.
     */
    private static final int SUBSCRIBEADOPTION =1;

    /**
     * The scene handed to WeChat's one-time subscribe request when the caller has no step of its own.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Static and overwritten by every constructor call, so it holds the step of the most recently
     * built dialog, whether or not that one is showing.
     */
    public  static int currentStepIndex;

    public WeChatSubscribeStepOneAlertBuilder(Context context,WeixinShareChannel subscribeHandler,int stepIndex,int variant) {
        super(context);
        this.subscribeHandler = subscribeHandler;
        this.stepIndex = stepIndex;
        this.variant = variant;
        currentStepIndex = stepIndex;
    }

    public View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_wechat_subscribe_step_one, null);
    }

    /**
     * Registers the app with WeChat and sends the auth request only if registration returns true.
     * Any exception is reported rather than thrown, so a failure just leaves the dialog to
     * dismiss.
     */
    public final void sendWeChatAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareConfig.WECHAT_APP_ID, true);
        try {
            boolean ret = api.registerApp(ShareConfig.WECHAT_APP_ID);
            if (ret) {
                SendAuth.Req req = new SendAuth.Req();
                // WeChat echoes the state value back in the auth response.
                req.scope = "snsapi_userinfo";
                req.state = "one_subscribe_state";
                api.sendReq(req);
            }
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View alertContentView = createContentView(context);
        builder.setView(alertContentView);
        final AlertDialog alertDialog = builder.create();
        applyDialogOptions(alertDialog);

        // This id is looked up in the sdk R class, not the app's own R, yet it must exist in this
        // layout or setText fails.
        TextView title = (TextView)alertContentView.findViewById(com.sdk.R.id.title);
        // Only variant 2 gets the cancel title; every other value, including 0 and 1, gets the
        // default.
        title.setText(variant == GIVEUPADOPTION ?
                ResourceUtil.getString3(R.string.dialog_wechat_subscribe_step_one_cancel_text_title) :
                ResourceUtil.getString3(R.string.dialog_wechat_subscribe_step_one_text_title));

        TextView subTitle = (TextView)alertContentView.findViewById(R.id.sub_title);
        subTitle.setText(variant == GIVEUPADOPTION ?
            ResourceUtil.getString3(R.string.dialog_wechat_subscribe_step_one_cancel_text_subtitle) :
            ResourceUtil.getString3(R.string.dialog_wechat_subscribe_step_one_text_subtitle));

        TextView positiveButton = alertContentView.findViewById(R.id.open_wechat);
        View negativeButton = alertContentView.findViewById(R.id.open_wechat_cancel);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the builder's variant at click time; a value outside 1 and 2 only
                // dismisses.
                if (WeChatSubscribeStepOneAlertBuilder.this.variant == SUBSCRIBEADOPTION) {
                    sendWeChatAuth();
                } else if (WeChatSubscribeStepOneAlertBuilder.this.variant == GIVEUPADOPTION) {
                    WeChatSubscribeStepOneAlertBuilder.this.subscribeHandler.subscribeMessage(stepIndex);
                }
                alertDialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does nothing besides dismissing the dialog.
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Ignored; button behavior is set in buildDialog.
     */
    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setOkListener(DialogClickListener okListener) {
        return this;
    }

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setTitleRes(int titleRes) {return this;}

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setTitleText(String title) {return this;}

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setPositiveListener(DialogClickListener positiveListener) {return this;}

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setMessageRes(int messgeRes) {return this;}

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setMessageText(String messageText) {return this;}

    @Deprecated
    @Override
    public WeChatSubscribeStepOneAlertBuilder setCancelable(boolean cancelable) {return this;}

    @Deprecated
    @Override
    public WeChatSubscribeStepOneAlertBuilder setNegativeListener(DialogClickListener negativeListener) {return this;}

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setIconRes(int iconRes) {return this;}

    @Deprecated
    public WeChatSubscribeStepOneAlertBuilder setIconText(String iconText) {return this;}
}
