/*
 * Sends a dynamic-password check to the security validation endpoint and hands the reply to the
 * callback inherited from the base validator. The JSON request carries the business type, the
 * entered value, the verify-pwd controller's uuid when that controller is registered, and a
 * businessType value when the fragment's arguments contain one.
 */
package com.netease.epay.sdk.psw.verifypwd;

import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.psw.VerifyPwdController;

import org.json.JSONObject;

/**
 * 验动态密码
 */
public class DynamicPwdValidator extends BasePwdValidator {


    public DynamicPwdValidator(PwdVerifyFragment fragment) {
        super(fragment);
    }

    @Override
    public void validate(String pwd) {
        JSONObject jsonObject = new JsonBuilder().addBizType().build();
        JSONObject pwdItem = new JSONObject();
        LogicUtil.jsonPut(pwdItem, "validContent", pwd);
        //长/短密码公用
        if (fragment instanceof LongPwdFragment) {
            // The key depends on the fragment's concrete type: a LongPwdFragment gets
            // pwdValidItem, and any other fragment gets shortPwdValidItem.
            LogicUtil.jsonPut(jsonObject, "pwdValidItem", pwdItem);
        } else {
            LogicUtil.jsonPut(jsonObject, "shortPwdValidItem", pwdItem);
        }

        VerifyPwdController verifyPwdController = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
        if (verifyPwdController != null) {
            LogicUtil.jsonPut(jsonObject, "uuid", verifyPwdController.uuid);
        }
        // getArguments() is dereferenced without a null check, so the fragment must have been
        // given an arguments bundle.
        if (fragment.getArguments().containsKey("businessType")) {
            LogicUtil.jsonPut(jsonObject, "businessType", fragment.getArguments().getString("businessType"));
        }
        HttpClient.startRequest("security_validate.htm", jsonObject, false, fragment.getActivity(), callback);
    }
}
