/*
 * Passes a show or hide flag from the web page's setPopWindowShow call to the listener given at
 * construction.
 */
package com.netease.yanxuan.module.activitydlg.others.jshandler;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;

/**
 * 是否显示弹窗JS接口
 */
public class SetPopWindowShowJsHandler extends JsBridgeAction {
    public PopWindowShowListener listener;

    /**
     * handle calls the listener every time, so it must not be null.
     */
    public SetPopWindowShowJsHandler(PopWindowShowListener listener) {
        this.listener = listener;
    }

    @Override
    public String getActionName() {
        return "setPopWindowShow";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsInterface) {
        SetPopWindowShowModel setPopWindowShowModel = null;
        try {
            setPopWindowShowModel = JSON.parseObject(message.params, SetPopWindowShowModel.class);
        } catch (Throwable e) {
            JsonUtil.logWebViewError("setPopWindowShow", message.params, webView, e);
        }
        // Any nonzero show means true. Params that fail to parse, or that parse to null, count as
        // false, so the listener is still told.
        listener.onPopWindowShowChanged(setPopWindowShowModel != null && setPopWindowShowModel.show != 0);
    }

    public interface PopWindowShowListener {
        void onPopWindowShowChanged(boolean isShow);
    }

    public static class SetPopWindowShowModel extends BaseModel {
        /**
         * 0 hides the popup; any other value shows it.
         */
        public int show;

        private SetPopWindowShowModel() {
        }
    }
}
