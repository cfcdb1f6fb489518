/*
 * Handles Huawei HMS push callbacks. The token callback hands the new token to HuaweiPushManager
 * for storage. Notification-open and button-click events cancel the matching system notification.
 * Connection changes are only logged, and pass-through message payloads are not processed.
 */
package com.netease.yanxuan.push.thirdpart.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import app.push.huawei.HuaweiPushManager;
import app.util3.LogUtils2;

public class EmuiPushReceiver extends PushReceiver {
    private static final String TAG = EmuiPushReceiver.class.getSimpleName();

    public EmuiPushReceiver() {
    }

    /**
     * Returns false without reading the payload, so pass-through messages are ignored here.
     */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onToken(Context context, String token, Bundle extras) {
        // belongId is read only to build the debug log line.
        String belongId = extras.getString("belongId");
        String content = "get token and belongId successful, token = " + token + ",belongId = " + belongId;
        LogUtils2.debug(TAG,content);
        HuaweiPushManager.getInstance().saveToken(token);
    }

    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // Defaults to 0 when extras carry no id, and 0 is treated as "nothing to cancel".
            int notifyId = extras.getInt("pushNotifyId", 0);
            LogUtils2.info(TAG,"收到通知栏消息点击事件,notifyId:" + notifyId);
            if (notifyId != 0) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
            }
        }
        // Base-class handling runs for every event, after the local cancel for matched ones.
        super.onEvent(context, event, extras);
    }

    public void onPushState(Context context, boolean pushState) {
        try {
            String content = "The current push status： " + (pushState ? "Connected" : "Disconnected");
            LogUtils2.debug(TAG,content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
