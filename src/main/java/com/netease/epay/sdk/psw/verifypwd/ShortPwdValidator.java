/*
 * Sends a short-password check to the security validation endpoint. It builds a JSON request
 * holding the business type, the password under shortPwdValidItem.validContent, and the verify-pwd
 * controller's uuid when that controller is registered. The reply goes to the callback inherited
 * from the base validator.
 */
package com.netease.epay.sdk.psw.verifypwd;

import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.psw.VerifyPwdController;

import org.json.JSONObject;

/**
 * 验证短密码
 */
public class ShortPwdValidator extends BasePwdValidator {

    public ShortPwdValidator(PwdVerifyFragment fragment) {
        super(fragment);
    }

    @Override
    public void validate(String pwd) {
        JSONObject jsonObject = new JsonBuilder().addBizType().build();
        JSONObject shortPwdItem = new JSONObject();
        LogicUtil.jsonPut(shortPwdItem, "validContent", pwd);

        LogicUtil.jsonPut(jsonObject, "shortPwdValidItem", shortPwdItem);

        VerifyPwdController verifyPwdController = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
        if (verifyPwdController != null) {
            LogicUtil.jsonPut(jsonObject, "uuid", verifyPwdController.uuid);
        }
        // Unlike the dynamic validator, this one reads no businessType from the fragment's
        // arguments, so this path does not depend on an arguments bundle.
        HttpClient.startRequest("security_validate.htm", jsonObject, false, fragment.getActivity(), callback);
    }
}
