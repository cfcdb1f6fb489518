/*
 * Watches connectivity-change broadcasts. Whenever the Wi-Fi SSID reported by NetworkInfoUtil
 * differs from the last one seen, it records the new SSID and refreshes risk info on a background
 * thread.
 */
package com.netease.epay.sdk.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import app.util.network.NetworkInfoUtil;

public class NetBroadCast extends BroadcastReceiver {

    /**
     * Static, so it is shared by all receiver instances; setSsid lets other code preset it, so a
     * broadcast that reports the same network triggers no refresh.
     */
    public static String ssid;

    public static void setSsid(String ssid) {
        NetBroadCast.ssid = ssid;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            String currentSSId = NetworkInfoUtil.getWifiSsid(context);
            // A null SSID is ignored and leaves the stored value as it was, so losing Wi-Fi on its
            // own starts no refresh.
            if (currentSSId != null && !currentSSId.equals(ssid)) {
                LogUtil.d("epaysdk ssid changed:" + currentSSId);
                ssid = currentSSId;
                BackgroundDispatcher.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        LogicUtil.initRiskInfo(null,context);
                    }
                });
            }
        }
    }
}
