/*
 * JS bridge handler registered under a fixed id that lets web pages write text to the clipboard.
 * It parses the message params as JSON into a model whose message field is copied.
 */
package com.netease.yanxuan.common.yanxuan.view.yxwebview.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.jsbridge.JsCallback;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.util.ClipboardHelper;
import com.netease.yanxuan.common.util.JsonUtils;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.yanxuan.view.yxwebview.base.BaseJsHandler;

/**
 * web向客户端写入剪切板
 */
public class WriteClipboardJsHandler extends BaseJsHandler {

    /**
     * Never invokes jsCallback, so the page gets no reply whether or not the copy happened.
     */
    @Override
    public void handle(JSMessage value, Activity activity, YXWebView yxWebView, JsCallback jsCallback) {
        WriteClipboardModel model = JsonUtils.parseObject(value.params, WriteClipboardModel.class);
        // Unparseable params or an absent message leave the clipboard untouched.
        if (model != null && model.message != null) {
            //将数据写入剪切板
            ClipboardHelper.copyText(activity, model.message);
        }
    }

    @Override
    public String id() {
        // Name the page uses to reach this handler.
        return "nejWriteClipboard";
    }

    public static class WriteClipboardModel extends BaseModel {
        public String message;
    }
}
