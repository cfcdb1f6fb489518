/*
 * Tracks cellular signal quality by subscribing to telephony signal-strength callbacks and turning
 * each reading into a Dbm level. start and stop switch the subscription through listen. Each
 * callback converts the GSM ASU reading to dBm and, depending on network type, grades either that
 * dBm or the raw ASU value into one of four levels stored in the inherited level field. getType
 * reports 0, which SignalMonitor compares with the current network type.
 */
package app.metrics.signal;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.netease.caesarapm.android.apm.span.dbm.Dbm;

import app.apm.sdk.core.util.DebugLog;

/**
 * Cellular dbm
 */
public class GsmDbm extends Dbm implements SignalStrengthListener.SignalCallback {
    public final TelephonyManager telephony;
    public final SignalStrengthListener listener;

    public GsmDbm(Context context) {
        super(context);
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        listener = new SignalStrengthListener(this);
    }

    @Override
    public void onSignalStrength(SignalStrength signalStrength) {
        int signalStrengthValueGSM = signalStrength.getGsmSignalStrength();
        // Example: ASU 20 gives 20*2-113 = -73 dBm.
        int intDbValue = signalStrengthValueGSM * 2 - 113;// 转换为dbm
        int networkType = telephony.getNetworkType();

        // 4G、3G网络按dbm值判断等级
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                || networkType == TelephonyManager.NETWORK_TYPE_UMTS) {

            // Bands for the listed types: above -75 very good, above -85 good, above -95 weak,
            // else bad; -73 dBm grades very good and -90 weak.
            if (intDbValue > -75) {
                level = Level.VERY_GOOD;
            } else if (intDbValue > -85) {
                level = Level.GOOD;
            } else if (intDbValue > -95) {
                level = Level.WEAK;
            } else {
                level = Level.BAD;
            }
            DebugLog.log("网络信号值：" + intDbValue + "，等级：" + level.getValue());
        } else {
            // 其余网络按GSM ASU值判断等级，99为未知
            if (signalStrengthValueGSM >= 0 && signalStrengthValueGSM < 99) {
                // ASU 16 and up is very good, 8 to 15 good, 4 to 7 weak, 0 to 3 bad; anything
                // outside 0 to 98 is bad.
                if (signalStrengthValueGSM >= 16) {
                    level = Level.VERY_GOOD;
                } else if (signalStrengthValueGSM >= 8) {
                    level = Level.GOOD;
                } else if (signalStrengthValueGSM >= 4) {
                    level = Level.WEAK;
                } else {
                    level = Level.BAD;
                }
            } else {
                level = Level.BAD;
            }
            // The log shows the converted dBm even though this grade came from ASU.
            DebugLog.log("网络GSM信号值：" + intDbValue + "，等级：" + level.getValue());
        }
    }

    @Override
    public void start() {
        listen(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @Override
    public void stop() {
        // LISTEN_NONE removes the subscription for this listener.
        listen(PhoneStateListener.LISTEN_NONE);
    }

    public final void listen(int events) {
        try {
            // A null telephony means no subscription, so no callbacks reach onSignalStrength
            // through this listener.
            if (telephony != null) {
                telephony.listen(listener, events);
            }
        } catch (Exception e) {
            // Any exception from registering is printed and swallowed, so start and stop never
            // throw.
            e.printStackTrace();
        }
    }

    @Override
    public int getType() {
        return 0;
    }
}
