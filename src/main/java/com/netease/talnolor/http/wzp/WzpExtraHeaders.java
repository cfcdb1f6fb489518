/*
 * Builds WZP extra headers for tracing: a trace-id header, and a list holding device model info
 * under code 310 and, when it can be looked up, the network operator under code 311. Device info
 * and the operator name are each cached in a static field once obtained.
 */
package com.netease.talnolor.http.wzp;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;

import app.context.AppContextHolder;
import app.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class WzpExtraHeaders {
    public static String operatorName;
    public static String deviceModelInfo;

    public static Tracing.OneExtraHeader createTraceHeader(String traceId) {
        WZPExtraHeader traceHeader = new WZPExtraHeader(WZPCommEHCode.TRACE_ID, traceId);
        return new Tracing.OneExtraHeader(traceHeader);
    }

    public static List<Tracing.OneExtraHeader> buildExtraHeaders() {
        List<Tracing.OneExtraHeader> lst = new ArrayList<>();
        lst.add(new Tracing.OneExtraHeader(310, "", getDeviceInfo()));
        // A null TelephonyManager leaves operatorName null, so header 311 is left out and the
        // lookup is tried again on the next call.
        if (operatorName == null) {
            TelephonyManager tm = (TelephonyManager) AppContextHolder.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                operatorName = tm.getNetworkOperator();
            }
        }
        if (operatorName != null) {
            lst.add(new Tracing.OneExtraHeader(311, "", operatorName));
        }
        return lst;
    }

    public static String getDeviceInfo() {
        if (deviceModelInfo == null) {
            // Built once per process as MANUFACTURER:BRAND:MODEL, joined by colons.
            deviceModelInfo = Build.MANUFACTURER + ":" + Build.BRAND + ":" + Build.MODEL;
        }
        return deviceModelInfo;
    }

    /**
     * MD5 of the device id followed by the current time in milliseconds, so the id changes with
     * the clock.
     */
    public static String createRandomId() {
        return CryptoUtil.getInstance().md5String(DeviceUtil.getDeviceId() + System.currentTimeMillis());
    }
}
