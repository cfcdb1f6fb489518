package com.qiyukf.nimlib.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.nimlib.SDKCache;

/**
 * What the message layer keeps per account between runs: the unread system-message count and the
 * client IP the server saw at login.
 */
public final class UserPreferences {

    private static final String KEY_SYS_MSG_UNREAD_COUNT = "sys_msg_unread_count";
    private static final String KEY_CLIENT_IP = "client_ip";

    private UserPreferences() {
    }

    private static SharedPreferences sp() {
        return SDKCache.getContext().getSharedPreferences(
                "NIMSDK_Config_" + SDKCache.getAppKey() + "_" + SDKCache.getAccount(), Context.MODE_PRIVATE);
    }

    public static int getSysMsgUnreadCount() {
        return sp().getInt(KEY_SYS_MSG_UNREAD_COUNT, 0);
    }

    public static void saveSysMsgUnreadCount(int count) {
        sp().edit().putInt(KEY_SYS_MSG_UNREAD_COUNT, count).apply();
    }

    public static void saveClientIp(String ip) {
        sp().edit().putString(KEY_CLIENT_IP, ip).apply();
    }
}
