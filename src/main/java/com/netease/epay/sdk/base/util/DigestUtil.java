package com.netease.epay.sdk.base.util;

import android.text.TextUtils;

import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.verifysdk.util.HashUtil;

/**
 * Digests of what the user types before it leaves the device.
 */
public class DigestUtil {

    /**
     * The short password's digest: MD5 of it salted with the session's key, or plain MD5 without a
     * session.
     */
    public static String encode(String pwd, CustomerDataBus bus) {
        if (bus == null || TextUtils.isEmpty(bus.sessionId) || bus.sessionId.length() < 29) {
            return HashUtil.md5Hex(pwd);
        }
        return HashUtil.md5Concat(pwd, HashUtil.shortenKey(bus.sessionId));
    }
}
