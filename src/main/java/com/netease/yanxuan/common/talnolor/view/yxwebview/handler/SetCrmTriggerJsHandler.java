/*
 * Passes a trigger string from the page to ActivityDialogDisplayer, which shows a custom dialog
 * tagged with the source "h5". No answer is sent to the page.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;

import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.activitydlg.others.ActivityDialogDisplayer;

public class SetCrmTriggerJsHandler extends JsBridgeAction {
    @Override
    public String getActionName() {
        return "nejSetCrmTrigger";
    }

    @Override
    public void handle(final JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        TriggerModel triggerModel = JsonUtil.parseObject(message.params,
                TriggerModel.class);
        // Unparsable params are silently ignored, with no answer.
        if (triggerModel != null) {
            ActivityDialogDisplayer.getInstance().showCustomWithCallback(
                    "h5", triggerModel.trigger, new ActivityDialogDisplayer.DisplayCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            // The finish callback only logs the raw params and the success flag.
                            // It runs for both outcomes and never informs the page.
                            FeedbackLog.reportCrash("SetCrmTriggerJsHandler " + message.params + " success = " + success);
                        }
                    });
        }
    }

    /**
     * The trigger value is forwarded unchanged and may be null if the page omits it.
     */
    public static class TriggerModel extends BaseModel {
        public String trigger;

        private TriggerModel() {}
    }
}
