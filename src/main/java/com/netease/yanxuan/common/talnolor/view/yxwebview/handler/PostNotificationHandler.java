/*
 * Passes a page notification back to the host in two ways: the raw params become the activity's
 * result extra, and the "postName" field is posted on the event bus as a PostNotificationEvent.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.eventbus.PostNotificationEvent;

import app.jsbridge.JsBridge;
import app.util.JsonUtil;

public class PostNotificationHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        //获取参数
        String params = msg.params;
        // Empty params skip both the activity result and the event.
        if (!TextUtils.isEmpty(params)) {

            //回传数据给发礼物页面
            Intent intent = new Intent();
            // The params are stored before parsing, so the caller still receives them even when
            // the JSON is malformed.
            intent.putExtra("gift_card_send_result", params);
            // This result is only delivered when the activity finishes, and later calls overwrite
            // it.
            activity.setResult(Activity.RESULT_OK, intent);

            JSONObject obj = JsonUtil.parseJsonObject(params);
            if (obj != null) {
                //事件发送
                PostNotificationEvent notificationEvent = new PostNotificationEvent(obj.getString("postName"));
                EventBusManager.getInstance().post(notificationEvent);
            }
        }
    }

    @Override
    public String getActionName() {
        return "nejPostNotification";
    }
}
