// Stand-in for the one-pass (carrier) login SDK, which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.urs.android.sfl;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Which carrier the phone's SIM belongs to, from its MCC+MNC.
 */
public final class SdkHelper {

    public enum OperatorType {
        CM, CU, CT, UNKNOWN
    }

    private SdkHelper() {
    }

    public static OperatorType getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return OperatorType.UNKNOWN;
        }
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return OperatorType.CM;
            case "46001":
            case "46006":
            case "46009":
                return OperatorType.CU;
            case "46003":
            case "46005":
            case "46011":
                return OperatorType.CT;
            default:
                return OperatorType.UNKNOWN;
        }
    }
}
