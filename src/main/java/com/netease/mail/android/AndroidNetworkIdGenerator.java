/*
 * Builds a string that identifies the current network, based on the connection state held by the
 * WirelessZProtocol module's NetworkInfoManager. On Wi-Fi it returns the local IP id, which is
 * cached for the whole process. On another connected network it joins telephony fields. It returns
 * null with no connection or when a lookup throws.
 */
package com.netease.mail.android;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.mail.android.wzp.locate.NetworkIdGenerator;
import com.netease.mail.log.SdkLogger;

import crash.TelephonyUtil;

public class AndroidNetworkIdGenerator implements NetworkIdGenerator {
    private static final SdkLogger LOG = new SdkLogger(AndroidNetworkIdGenerator.class);
    /**
     * Static, so all instances share the cached Wi-Fi id until the process ends; an empty value
     * means it has not been computed yet.
     */
    private static String sWifiId = "";

    private WirelessZProtocol androidModule;

    public AndroidNetworkIdGenerator(WirelessZProtocol androidModule) {
        this.androidModule = androidModule;
    }

    private String generateTelephonyId() {
        try {
            TelephonyManager tm = (TelephonyManager) androidModule.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String country = tm.getNetworkCountryIso();
            String carrierName = tm.getNetworkOperatorName();
            String phoneState = String.valueOf(TelephonyUtil.getPhoneState(tm));
            // The parts are joined with no separator: country "cn", operator "X" and state 2 give
            // "cnX2".
            return country + carrierName +  phoneState;
        } catch (Exception e) {
            LOG.warn(e.getMessage());
            return null;
        }
    }

    private String generateWifiId() {
        if (!TextUtils.isEmpty(sWifiId)) {
            return sWifiId;
        }

        try {
            // A null result is cached as well, and TextUtils.isEmpty treats null as empty, so the
            // next call tries again.
            sWifiId = NetworkIdGenerator.LOCAL_IP.generate();
            return sWifiId;
        } catch (Exception e) {
            LOG.warn(e.getMessage());
            return null;
        }
    }

    @Override
    public String generate() {
        // Wi-Fi is checked first because isNetworkConnected is also true on Wi-Fi.
        if (androidModule.getNetworkInfoManager().isWifiConnected()) {
            return generateWifiId();
        }
        if (androidModule.getNetworkInfoManager().isNetworkConnected()) {
            return generateTelephonyId();
        }
        return null;
    }
}
