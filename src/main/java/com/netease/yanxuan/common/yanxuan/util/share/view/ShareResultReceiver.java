/*
 * Carries a share result as an in-app broadcast. sendResult packs the platform type, the result
 * code and the message into an intent limited to this package. register attaches the given
 * instance with a filter for the same action, and on API 33 and above registers it as not
 * exported. onReceive passes the values to FragmentShareActivity.notifyShareResult, so the
 * instance must be registered on that activity to have any effect.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 接收分享结果广播
 */
public class ShareResultReceiver extends BroadcastReceiver {

    /**
     * 注册广播
     */
    public static void register(Context context, ShareResultReceiver shareResultReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.netease.yanxuan.share_receiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(shareResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(shareResultReceiver, intentFilter);
        }
    }

    /**
     * The extra keys here must match the ones onReceive reads.
     */
    public static void sendResult(Context context, int resultCode, String resultMsg, String platformType) {
        Intent intent = new Intent();
        intent.setAction("com.netease.yanxuan.share_receiver");
        intent.setPackage(context.getPackageName());
        intent.putExtra("PLATFORM_TYPE_KEY", platformType);
        intent.putExtra("SHARE_RESULT_CODE_KEY", resultCode);
        intent.putExtra("SHARE_RESULT_MSG_KEY", resultMsg);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the receiving context is not a FragmentShareActivity, the result is silently
        // dropped.
        if (context instanceof FragmentShareActivity) {
            FragmentShareActivity activity = (FragmentShareActivity) context;
            // A missing code reads as 0.
            int code = intent.getIntExtra("SHARE_RESULT_CODE_KEY", 0);
            String resultMsg = intent.getStringExtra("SHARE_RESULT_MSG_KEY");
            String platformType = intent.getStringExtra("PLATFORM_TYPE_KEY");
            activity.notifyShareResult(code, resultMsg, platformType);
        }
    }
}
