package com.netease.epay.sdk.psw.verifypwd;

import android.os.Bundle;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.psw.VerifyPwdController;

/**
 * The password check's page: the short password's grid or the long password's field, as the
 * "verifyPwd" controller asks.
 */
public class VerifyPwdActivity extends SdkActivity {
    /**
     * How the password is checked: 1 long, 2 short, 3 dynamic.
     */
    public int verifyType;

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        VerifyPwdController controller = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
        if (controller == null) {
            finish();
            return;
        }
        verifyType = controller.pwdType;
        if (savedInstanceState == null) {
            PwdVerifyFragment fragment = controller.type == 2 ? new LongPwdFragment() : new ShortPwdVerifyFragment();
            Bundle args = new Bundle();
            args.putString("tips", controller.tips);
            fragment.setArguments(args);
            LogicUtil.showFragmentInActivity(fragment, this);
        }
    }

    /**
     * The result of resetting a forgotten password from this page: the check goes on with the new
     * password, and a failure is shown.
     */
    public ControllerCallback getResetPwdCallback() {
        return new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                if (!result.isSuccess) {
                    ToastUtil.show(VerifyPwdActivity.this, result.msg);
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        VerifyPwdController controller = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
        if (controller != null) {
            controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, this));
        } else {
            super.onBackPressed();
        }
    }
}
