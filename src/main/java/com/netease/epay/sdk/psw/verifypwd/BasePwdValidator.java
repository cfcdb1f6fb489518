/*
 * PwdVerifyFragment calls validate with the entered password. The body is the common JsonBuilder
 * body with bizType, plus the password under pwdValidItem.validContent and the controller's uuid.
 * The answer arrives on callback, which looks the controller up again at that time instead of
 * holding it.
 */
package com.netease.epay.sdk.psw.verifypwd;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.psw.VerifyPwdController;

import org.json.JSONObject;

/**
 * Checks the long payment password with the server (security_validate.htm). A passed check ends
 * the "verifyPwd" controller with success; a failed one clears the input and shows the reason.
 */
public class BasePwdValidator implements PwdVerifyFragment.PwdValidator {
    public final PwdVerifyFragment fragment;

    /**
     * One callback object serves every validate call of this validator.
     */
    public final NetCallback<Object> callback = new NetCallback<Object>() {
        @Override
        public void success(FragmentActivity activity, Object o) {
            VerifyPwdController controller = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
            // If no "verifyPwd" controller is registered when the answer arrives, the success goes
            // nowhere.
            if (controller != null) {
                controller.deal(new BaseEvent("000000", null, activity));
            }
        }

        @Override
        public boolean parseFailureBySelf(NewBaseResponse response) {
            // The input is cleared first; returning false leaves the failure to the default
            // handling.
            fragment.clearInput();
            return false;
        }
    };

    public BasePwdValidator(PwdVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void validate(String pwd) {
        JSONObject jsonObject = new JsonBuilder().addBizType().build();
        JSONObject pwdItem = new JSONObject();
        LogicUtil.jsonPut(pwdItem, "validContent", pwd);
        LogicUtil.jsonPut(jsonObject, "pwdValidItem", pwdItem);
        VerifyPwdController controller = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
        // Without a controller, the body goes out with no uuid key.
        if (controller != null) {
            LogicUtil.jsonPut(jsonObject, "uuid", controller.uuid);
        }
        // The fragment's activity hosts the request; getActivity is null once the fragment is
        // detached.
        HttpClient.startRequest("security_validate.htm", jsonObject, false, fragment.getActivity(), callback);
    }
}
