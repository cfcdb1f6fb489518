/*
 * Base fragment for posting a security validation request. submitValidation merges caller-supplied
 * items into a base request with a business type and sends it. The callback then passes the
 * outcome to the overridable onValidateSuccess and onValidateFailed hooks. On success it also
 * dismisses itself and reports "000000" to the verifySms controller when one is registered.
 */
package com.netease.epay.sdk.sms;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 提交安全校验请求，校验成功后交给 verifySms 控制器处理
 */
public class SmsValidateFragment extends SdkFragment {

    public NetCallback validateCallback = new NetCallback() { //判断验证成功的
        @Override
        public void success(FragmentActivity fragmentActivity, Object o) {
            // Order matters: the subclass hook runs first, then the dismiss, then the controller
            // event carrying the current activity. With no controller nothing further is reported.
            onValidateSuccess();
            dismissAllowingStateLoss();
            VerifySmsController controller = (VerifySmsController) ControllerRouter.getController("verifySms");
            if (controller != null) {
                controller.deal(new BaseEvent("000000", null, getActivity()));
            }
        }

        @Override
        public boolean parseFailureBySelf(NewBaseResponse response) {
            onValidateFailed(response);
            // Returning false after the hook leaves the failure unclaimed, so the shared failure
            // handling still runs.
            return false;
        }
    };

    //验证成功后的处理，子类重写
    public void onValidateSuccess() {

    }

    //验证失败后的处理，子类重写
    public void onValidateFailed(NewBaseResponse response) {

    }

    //合并校验项后请求安全校验接口
    public void submitValidation(JSONObject validItem) {
        JSONObject validRequestJson = new JsonBuilder()
                .addBizType()
                .build();
        // Each top-level key of validItem is copied into the base request. A null validItem sends
        // the base request alone.
        if (validItem != null) {
            Iterator<String> iterator = validItem.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                LogicUtil.jsonPut(validRequestJson, name, validItem.opt(name));
            }
        }

        HttpClient.startRequest("security_validate.htm", validRequestJson, false, getActivity(), validateCallback);
    }
}
