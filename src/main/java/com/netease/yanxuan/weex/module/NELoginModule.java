/*
 * Weex module that makes sure the user is logged in and answers script with a map echoing the
 * caller's param plus result "1" for success or "3" for cancellation. If c.uc() is already true,
 * it answers at once. Otherwise it registers a login listener and opens LoginActivity, and the
 * listener answers later.
 */
package com.netease.yanxuan.weex.module;

import com.netease.yanxuan.db.talnolor.c;
import com.netease.yanxuan.httptask.login.g;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class NELoginModule extends WXModule {

    private static final String RESULT_SUCCESS = "1";
    private static final String RESULT_CANCELLED = "3";

    @JSMethod
    public void loginWithParam(final String param, final JSCallback callback) {
        if (c.uc()) {
            callback.invoke(getResult(param, RESULT_SUCCESS));
        } else {
            // Without an instance or UI context it returns without ever calling the callback.
            if(mWXSDKInstance == null || mWXSDKInstance.getUIContext() == null) return;
            LoginResultListenerDispatcher.EF().a(new g() {
                @Override
                public void onLoginSuccess() {
                    callback.invoke(getResult(param, RESULT_SUCCESS));
                }

                @Override
                public void pN() {
                    callback.invoke(getResult(param, RESULT_CANCELLED));
                }
            });
            LoginActivity.start(mWXSDKInstance.getUIContext());
        }
    }

    /**
     * For example, param "cart" with success gives {param: "cart", result: "1"}.
     */
    private Map<String, Object> getResult(String param, String result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", param);
        map.put("result", result);
        return map;
    }
}
