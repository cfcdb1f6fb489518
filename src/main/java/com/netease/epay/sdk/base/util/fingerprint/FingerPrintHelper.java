package com.netease.epay.sdk.base.util.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.epay.sdk.base.util.LogicUtil;

/**
 * Fingerprint pay on this device: whether the sensor can be used, and which accounts keep a
 * fingerprint pay token here.
 */
public class FingerPrintHelper {
    private static final String PREFS = "epaysdk_fingerprint";
    private final SharedPreferences prefs;

    public FingerPrintHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 1 when a finger is enrolled on a sensor of the device, else 0.
     */
    public int checkFingerprintAvailable(Context context) {
        return LogicUtil.isSupportFingerPrint(context) ? 1 : 0;
    }

    public boolean containsToken(String accountId) {
        return !TextUtils.isEmpty(accountId) && prefs.contains("token_" + accountId);
    }
}
