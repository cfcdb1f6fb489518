/*
 * Receives an in-app broadcast that carries a WeChat openId for a one-time subscription. It then
 * either asks the user to subscribe or sends the subscription request. broadcastOpenId is the
 * sending side. Its intent is limited to this package, so it only arrives once register has been
 * called on a context, and unRegister must use that same context. An empty openId leads to a
 * SubscribeTip when WeChat is installed, or to a toast when it is not. A non-empty openId shows a
 * LoadingTip and submits OneSubscribeRequest with the current account token.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.netease.hearttouch.http.HttpListener;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ToastUtil;
import com.netease.talnolor.share.PlatformType;
import com.netease.yanxuan.common.yanxuan.util.share.ShareManager;
import com.netease.yanxuan.common.yanxuan.util.share.http.OneSubscribeRequest;
import com.netease.yanxuan.common.yanxuan.util.share.platform.WechatPlatform;
import com.netease.yanxuan.module.home.mainframe.tips.LoadingTip;
import com.netease.yanxuan.module.home.mainframe.tips.SubscribeTip;

/**
 * 接收一次性订阅结果广播
 */
public class OneSubscribeResultReceiver extends BroadcastReceiver {

    private final String TAG = OneSubscribeResultReceiver.class.getName();

    /**
     * 注册广播
     */
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.netease.yanxuan.one_subscribe_receiver");
        // On API 33 and above the receiver is registered as not exported, so only this app's own
        // broadcasts reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
    }

    /**
     * 反注册广播
     */
    public void unRegister(Context context) {
        // unregisterReceiver throws IllegalArgumentException if this instance was never registered
        // on the given context, so calls must pair with register.
        context.unregisterReceiver(this);
    }


    /**
     * A null or empty openId is still sent, and onReceive treats it as the cue to show the
     * subscribe prompt instead of submitting.
     */
    public static void broadcastOpenId(Context context, String openId) {
        Intent intent = new Intent();
        intent.setAction("com.netease.yanxuan.one_subscribe_receiver");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ONE_SUBSCRIBE_OPEN_ID", openId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String openId = intent.getStringExtra("ONE_SUBSCRIBE_OPEN_ID");
        if (TextUtils.isEmpty(openId)) {
            // The cast requires the platform registered under WECHAT to be a WechatPlatform
            // instance.
            WechatPlatform platform = (WechatPlatform) ShareManager.getInstance().getPlatform(PlatformType.WECHAT);
            if (platform.isInstalled(context)) {
                // 没有 openId 时弹出订阅提示
                new SubscribeTip(context, platform, SubscribeTip.TYPE_ONE_SUBSCRIBE, 2).show();
            } else {
                ToastUtil.show(R.string.wechat_uninstall);
            }
            return;
        }

        // The tip is shown on the receiving context before the asynchronous request starts.
        LoadingTip loadingTip = new LoadingTip(context);
        loadingTip.show();

        // 拿到 openId 后提交一次性订阅请求
        OneSubscribeRequest oneSubscribeRequest = new OneSubscribeRequest(openId,
                "YOUR_ONE_SUBSCRIBE_TEMPLATE_ID",
                AccountManager.getInstance().getToken());
        // The loading tip closes in either callback; the result itself is only logged.
        oneSubscribeRequest.query(new HttpListener() {
            @Override
            public void onHttpSuccessResponse(int requestCode, String response, Object extra) {
                loadingTip.dismiss();
                Log.i(TAG, "onHttpSuccessResponse: ");
            }

            @Override
            public void onHttpErrorResponse(int requestCode, String response, int code, String msg) {
                loadingTip.dismiss();
                Log.i(TAG, "onHttpErrorResponse: code is " + code + ", errorMsg is " + msg);
            }
        });
    }
}
