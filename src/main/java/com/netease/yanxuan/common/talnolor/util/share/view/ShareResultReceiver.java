/*
 * Carries a share result (code, message, platform name) from sendShareResult to receivers set up
 * by registerReceiver, using one action string. sendShareResult packs the three values as extras.
 * onReceive unpacks them and calls notifyShareResult only when its context is a
 * FragmentShareActivity, so the receiver must be registered with that activity as context.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * app内分享广播
 */
public class ShareResultReceiver extends BroadcastReceiver {

    private static final String PLATFORM_TYPE_KEY = "PLATFORM_TYPE_KEY";
    private static final String SHARE_RESULT_MSG_KEY = "SHARE_RESULT_MSG_KEY";
    private static final String SHARE_RESULT_CODE_KEY = "SHARE_RESULT_CODE_KEY";
    private static final String ACTION = "com.netease.yanxuan.share_receiver";

    /**
     * 注册广播
     */
    public static void registerReceiver(@NonNull Context context, ShareResultReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // can't reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 发送广播
     *
     * @param context      分享所属Activity
     * @param code         分享结果
     * @param msg          分享结果描述
     * @param platformType 第三方平台
     */
    public static void sendShareResult(@NonNull Context context, int code, String msg, String platformType) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        // Setting the package keeps delivery inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(PLATFORM_TYPE_KEY, platformType);
        intent.putExtra(SHARE_RESULT_CODE_KEY, code);
        intent.putExtra(SHARE_RESULT_MSG_KEY, msg);
        context.sendBroadcast(intent);
    }

    public void onReceive(Context context, Intent intent) {
        // For a receiver registered at runtime, context is the one it was registered with; any
        // other context drops the broadcast.
        if (context instanceof FragmentShareActivity) {
            // A missing code reads as 0.
            int code = intent.getIntExtra(SHARE_RESULT_CODE_KEY, 0);
            String msg = intent.getStringExtra(SHARE_RESULT_MSG_KEY);
            String platformType = intent.getStringExtra(PLATFORM_TYPE_KEY);
            ((FragmentShareActivity) context).notifyShareResult(code, msg, platformType);
        }
    }

}
