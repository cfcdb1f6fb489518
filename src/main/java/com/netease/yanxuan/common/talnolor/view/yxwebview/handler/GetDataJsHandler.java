/*
 * Serves named values to the page from a map given at construction. The getData call names a key,
 * and a non-null value goes back through ExecuteJsUtil.notifyJsCallback under the caller's id. Any
 * missing input (empty params, no name, no map, no value) returns without a callback.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.Map;

public class GetDataJsHandler extends JsBridgeAction {

    public static class GetDataJsModel extends BaseModel{
        public String name;
        public String id;

        private GetDataJsModel() {}
    }

    /**
     * Only the reference is stored and it is read on every call, so entries the owner adds later
     * are visible.
     */
    public Map<String, Object> dataMap;

    public GetDataJsHandler(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        if (message == null || TextUtils.isEmpty(message.params)) {
            return;
        }
        GetDataJsModel getDataJsModel = JsonUtil.parseObject(message.params, GetDataJsModel.class);
        if (getDataJsModel == null || TextUtils.isEmpty(getDataJsModel.name) || dataMap == null) {
            return;
        }

        Object data = dataMap.get(getDataJsModel.name);
        if (data != null) {
            // Strings and primitives are passed as they are; any other object is serialized by
            // fastjson, so a list holding 1 and 2 becomes the string "[1,2]".
            ExecuteJsUtil.notifyJsCallback(yxWebView, getDataJsModel.id, "getData", ((data instanceof String) || ExecuteJsUtil.isPrimitive(data)) ? data : JSON.toJSONString(data));
        }
    }

    @Override
    public String getActionName() {
        return "getData";
    }
}
