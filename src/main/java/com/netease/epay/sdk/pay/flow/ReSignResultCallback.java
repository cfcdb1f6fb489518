/*
 * Receives the outcome of the re-add-card flow started from ReSignDialogCallback. On success it
 * stores the new quick-pay id on the "pay" controller, finishes the current activity and
 * relaunches PayingActivity from it. On failure it sends the original return code to the pay
 * controller through ReSignDialogCallback.runDealAction.
 */
package com.netease.epay.sdk.pay.flow;

import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.pay.PayController;
import com.netease.epay.sdk.pay.ui.PayingActivity;

import org.json.JSONObject;

public class ReSignResultCallback extends ControllerCallback {

    public final ReSignDialogCallback dialogCallback;

    public ReSignResultCallback(ReSignDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void dealResult(ControllerResult result) {
        if (result.isSuccess) {
            //重新添加新生成的快捷卡id回传
            String quickPayId = null;
            if (result.obj instanceof JSONObject) {
                // optString gives an empty string, not null, for a missing key, so quickPayId
                // stays null only when obj is not a JSONObject.
                quickPayId = ((JSONObject) result.obj).optString("quickPayId");
            }
            PayController payController = (PayController)ControllerRouter.getController("pay");
            if(payController != null){
                payController.quickPayId = quickPayId;
            }

            dialogCallback.activity.finish();
            PayingActivity.launch(dialogCallback.activity);

        } else {
            ReSignDialogCallback.runDealAction(dialogCallback);
        }
    }
}
