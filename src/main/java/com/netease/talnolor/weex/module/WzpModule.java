/*
 * Gives Weex a JavaScript-callable query that hands a URL, post body and query parameters to a
 * request task. It then turns the JSON reply text into a response object and answers through one
 * of two JS callbacks. ResponseParser reads "data" as an object or an array, depending on which
 * entry point the task calls. HttpCallback sends the result on success, or a map with errorCode
 * and errorMsg on error.
 */
package com.netease.talnolor.weex.module;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.a.b.c;
import com.netease.hearttouch.a.b.d;
import com.netease.hearttouch.a.b.e;
import com.netease.hearttouch.a.f;
import com.netease.talnolor.common.util.n_2;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WzpModule extends WXModule {

    /**
     * uiThread = false lets Weex run this call off the UI thread.
     */
    @JSMethod(uiThread = false)
    public void query(String url, Map<String, Object> postBody, Map<String, Object> queryParams, JSCallback successCallback, JSCallback errorCallback) {
        a_2 httpTask = new a_2(url, postBody, queryParams);
        // Each call builds its own callback and parser, so separate queries share no state.
        httpTask.query(new HttpCallback(successCallback, errorCallback), new ResponseParser());
    }

    public static class ResponseParser implements c {

        @Override
        public e c(String responseStr, Class type) {
            // Entry points c and a parse "data" as an object, while d and b parse it as an array.
            return parse(responseStr, false);
        }

        @Override
        public e d(String responseStr, Class type) {
            return parse(responseStr, true);
        }

        @Override
        public void a(String responseStr, Class type, d iTransResponse) {
            iTransResponse.a(parse(responseStr, false));
        }

        @Override
        public void b(String responseStr, Class type, d iTransResponse) {
            iTransResponse.a(parse(responseStr, true));
        }

        /**
         * Empty or null text returns null at once, without building a response.
         */
        private e parse(String responseStr, boolean isList) {

            e response;

            if (TextUtils.isEmpty(responseStr)) {
                return null;
            }
            //创建返回对象
            response = new e();
            // Malformed JSON, or a passing code whose "data" key is missing or has the other
            // shape, throws here and ends in the catch with code -400.
            try {
                JSONObject responseObj = JSONObject.parseObject(responseStr);
                // The raw object is attached first, so it stays on the response even if a later
                // step throws.
                response.a(responseObj);
                //解析code
                int code = responseObj.getIntValue("code");
                //设置code
                response.setCode(code);
                //解析业务状态
                if (com.netease.hearttouch.a.e.F(code)) {
                    response.n(true);
                    n_2.d("WzpModule", "onResponse: "+responseStr);
                    if (isList) {
                        response.setResult(responseObj.getJSONArray("data").toJSONString());
                    } else {
                        response.setResult(responseObj.getJSONObject("data").toJSONString());
                    }
                } else {
                    //设置错误信息
                    response.ax(responseObj.getString("errorMsg"));
                }
            } catch (Throwable ex) {
                //解析异常
                response.setCode(-400);
                response.n(false);
                //设置错误信息
                response.ax(ex.toString());
            }
            return response;
        }

    }

    private static class HttpCallback implements f {

        JSCallback successCallback;

        JSCallback errorCallback;

        public HttpCallback(JSCallback successCallback, JSCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void onHttpSuccessResponse(int httpCode, String responseInfo, Object result) {
            if(successCallback == null){
                return;
            }
            // A null parsed result invokes neither JS callback, so the script gets no reply.
            if(result == null){
                return;
            }
            successCallback.invoke(result);
        }

        @Override
        public void onHttpErrorResponse(int httpCode, String responseInfo, int errCode, String errDesc) {
            if(errorCallback == null){
                return;
            }
            // The key names errorCode and errorMsg form the error shape that the JS side receives.
            Map<String,Object> errors = new HashMap<>();
            errors.put("errorCode", errCode);
            errors.put("errorMsg", errDesc);

            errorCallback.invoke(errors);

        }
    }

}
