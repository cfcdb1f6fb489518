/*
 * Launches a WeChat mini program for the page. After confirming that WeChat is available and that
 * the params parse, type 1 first asks the user to confirm in a dialog and opens only on confirm;
 * any other type opens at once. openMiniProgram then picks the program id by type and passes the
 * path.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import app.util.ToastUtils;
import app.dialog.DialogUtil;
import app.share.WeChatLauncher;
import share.platform.WeixinShareChannel;
import appkey.WeChatConfig;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;

public class OpenWxMiniJsHandler extends JsBridgeAction {

    public static class Param extends BaseModel {

        /**
         * The only type with its own handling: it selects both the confirmation dialog and the
         * pre-card program id.
         */
        public static final int TYPE_PRE_USE_CARD = 1;
        /**
         * Defaults to 0 when absent, which takes the direct path to the regular mini program.
         */
        public int type;
        public String pathUrl;
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        if (message == null) {
            return;
        }

        WeixinShareChannel handler = (WeixinShareChannel) ShareUtil.getInstance().getHandler(PlatformType.WECHAT);
        if (!handler.isAvailable(activity)) {
            ToastUtils.show(R.string.wechat_uninstall);
            return;
        }
        final Param param = JsonUtil.parseObject(message.params, Param.class);
        if (param == null) {
            return;
        }
        if (param.type == Param.TYPE_PRE_USE_CARD) {
            DialogUtil.createBuilder(activity)
                    .setMessageRes(R.string.open_wx_precard_mini_program)
                        .setConfirmTextRes(R.string.gda_get_right_now)
                        .setCancelTextRes(R.string.dialog_cancel_btn_text)
                        .setConfirmListener((dialog, which, index) -> onPreCardDialogConfirmed(activity, param, dialog, which, index))
                        .show();
        } else {
            openMiniProgram(activity, param);
        }
    }

    /**
     * Called only from the dialog's confirm listener; its return value goes back to that listener.
     */
    private boolean onPreCardDialogConfirmed(Activity activity, Param param, AlertDialog dialog, int which, int index) {
        openMiniProgram(activity, param);
        return true;
    }

    public final void openMiniProgram(Activity activity, Param param) {
        WeChatLauncher.launchMiniProgram(
                activity,
                param.type == Param.TYPE_PRE_USE_CARD ? WeChatConfig.PRE_CARD_MINI_PROGRAM : WeChatConfig.MINI_PROGRAM,
                TextUtils.isEmpty(param.pathUrl) ? "" : param.pathUrl);
    }

    @Override
    public String getActionName() {
        return "openWxMini";
    }
}
