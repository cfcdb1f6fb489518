/*
 * Screen shown when the account has no usable phone during a combined payment, offering to add a
 * bank card or to cancel. Each outcome is reported to the registered verifySms controller, or
 * straight to the SDK exit-failure callback when no controller is registered. The uuid given to
 * launch is forwarded into the add-card controller JSON.
 */
package com.netease.epay.sdk.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.psw.R;

public class NoSmsCbgActivity extends SdkActivity {

    /**
     * Read from the launching intent in onCreateSdkActivity; stays null when the activity has no
     * intent or the extra is absent.
     */
    public String uuid;

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Runs the normal back handling first, then reports the user-abort code "-100", so a back
     * press ends the flow the same way as the cancel link.
     */
    @Override
    public void back(View v) {
        super.back(v);
        VerifySmsController controller = (VerifySmsController) ControllerRouter.getController("verifySms");
        if (controller != null) {
            controller.deal(new BaseEvent("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1"));
        } else {
            SdkExitKeeper.callExitFailed("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1");
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        setContentView(R.layout.epaysdk_frag_no_sms_cbg);

        if (getIntent() != null) {
            uuid = getIntent().getStringExtra("uuid");
        }

        // Both buttons share one listener, which tells them apart by view id.
        findViewById(R.id.btnNext).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel_card).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Looked up once per click; the add-card callback captures this same reference, so it
            // reports to whichever controller was registered at click time.
            final VerifySmsController verifyController = (VerifySmsController) ControllerRouter.getController("verifySms");
            if (view.getId() == R.id.btnNext) { //下一步（添加银行卡）
                // The add-card result's code and message are forwarded unchanged, with this
                // activity attached to the event; with no controller the exit callback is told it
                // failed, whatever the code was.
                ControllerRouter.route("card", NoSmsCbgActivity.this, ControllerJsonBuilder.getAddCardCtrlJson(false, uuid, null), new ControllerCallback() {
                    @Override
                    public void dealResult(ControllerResult result) {
                        if (verifyController != null) {
                            verifyController.deal(new BaseEvent(result.code, result.msg, NoSmsCbgActivity.this));
                        } else {
                            SdkExitKeeper.callExitFailed(result.code, result.msg);
                        }
                    }
                });
            } else if (view.getId() == R.id.tv_cancel_card) {
                if (verifyController != null) {
                    verifyController.deal(new BaseEvent("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1"));
                } else {
                    SdkExitKeeper.callExitFailed("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1");
                }
            }
        }
    };

    /**
     * The uuid travels as the "uuid" extra, the same key onCreateSdkActivity reads back.
     */
    public static void launch(Context context, String uuid) {
        Intent starter = new Intent(context, NoSmsCbgActivity.class);
        starter.putExtra("uuid", uuid);
        context.startActivity(starter);
    }
}
