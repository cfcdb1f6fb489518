/*
 * Relays a WeChat openId inside the app by broadcast and drives the subscription flow when it
 * arrives. sendSubscribeBroadcast sends the id; register must be called before the broadcast to
 * receive it, and unregister when done. When the id is empty, onReceive shows the step-one alert,
 * or a not-installed toast. Otherwise it shows the step-two alert and sends a push-message request
 * with the id and login token, only logging the response.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;

import share.platform.WeixinShareChannel;
import share.request.PushMessageRequest;
import app.util3.ToastUtil2;
import app.shop.main.module.home.mainframe.tips.WeChatSubscribeStepTwoAlertBuilder;
import com.netease.yanxuan.application.AppContext;
import app.home.subscribe.wechat.WeChatSubscribeStepOneAlertBuilder;
import app.http.request.ResponseCallback;

/**
 * 这是获得微信openId后的一个广播接收器
 */

public class OneSubscribeResultReceiver extends BroadcastReceiver {
    public final String logTag = OneSubscribeResultReceiver.class.getName();


    /**
     * 发送广播，传递openId
     *
     * @param context
     * @param openId  用户的openId
     */
    public static void sendSubscribeBroadcast(@NonNull Context context, String openId) {
        Intent intent = new Intent();
        // This action string must match the one added to the filter in register.
        intent.setAction("com.netease.yanxuan.one_subscribe_receiver");
        // Together with RECEIVER_NOT_EXPORTED in register (from API 33), this keeps the broadcast
        // within this app's package.
        intent.setPackage(context.getPackageName());
        // Read back under the same key in onReceive.
        intent.putExtra("ONE_SUBSCRIBE_OPEN_ID", openId);
        context.sendBroadcast(intent);
    }

    /**
     * 注册接受者
     *
     * @param context
     */
    public void register(@NonNull Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.netease.yanxuan.one_subscribe_receiver");
        // On API 33 and up the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
    }

    /**
     * 注销接受者
     *
     * @param context
     */
    public void unregister(@NonNull Context context) {
        // Android throws IllegalArgumentException if this receiver is not registered, so each call
        // must pair with an earlier register.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String openId = intent.getStringExtra("ONE_SUBSCRIBE_OPEN_ID");
        // Null and empty ids both take this branch, which ends without sending any request.
        if (TextUtils.isEmpty(openId)) {
            // The cast requires the WECHAT handler to be a WeixinShareChannel; the step-one alert
            // is shown only when isAvailable reports WeChat installed.
            WeixinShareChannel wechatShare = (WeixinShareChannel) ShareUtil.getInstance().getHandler(PlatformType.WECHAT);
            boolean installed = wechatShare.isAvailable(context);
            if (installed) {
                new WeChatSubscribeStepOneAlertBuilder(context, wechatShare, WeChatSubscribeStepOneAlertBuilder.DEFAULT_MODE, 2).show();
            } else {
                ToastUtil2.showShort(R.string.wechat_uninstall);
            }
            return;
        }

        // The step-two alert is shown before the request completes; neither callback touches the
        // UI, they only log.
        new WeChatSubscribeStepTwoAlertBuilder(context).show();
        PushMessageRequest subscribeInfo = new PushMessageRequest(openId, "YOUR_WECHAT_TEMPLATE_ID", AppContext.getLoginToken());
        subscribeInfo.query(new ResponseCallback() {
            @Override
            public void onHttpErrorResponse(int resCode, String protocol, int code, String errorMsg) {
                Log.i(logTag, "onHttpErrorResponse: code is " + code + ", errorMsg is " + errorMsg);
            }

            @Override
            public void onHttpSuccessResponse(int resCode, String msg, Object json_ret) {
                Log.i(logTag, "onHttpSuccessResponse: ");
            }
        });
    }
}
