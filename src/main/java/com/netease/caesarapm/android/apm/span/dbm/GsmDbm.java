/*
 * Cellular signal monitor that registers a SignalListener with the TelephonyManager while started,
 * and turns each reported signal strength into a Level. This class updates level only from that
 * callback, so getLevel returns DEFAULT until the first report arrives. The rating rule depends on
 * the phone state from TelephonyUtil: a listed set of type codes is rated by a derived dBm value,
 * and any other type by the raw strength reading.
 */
package com.netease.caesarapm.android.apm.span.dbm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import crash.TelephonyUtil;

public class GsmDbm extends Dbm implements SignalListener.SignalStrengthCallback {
    public final TelephonyManager telephonyManager;
    public final SignalListener listener;

    public GsmDbm(Context context) {
        super(context);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener forwards every reported strength to onSignalStrength below.
        listener = new SignalListener(this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onSignalStrength(SignalStrength signalStrength) {
        int strength =  signalStrength.getGsmSignalStrength();
        // Linear conversion to dBm: a reading of 20 gives 20 * 2 - 113 = -73.
        int dbm = strength * 2 - 113;
        int currentNetworkType = 0;
        // If the phone-state lookup throws, the type stays 0, which is not in the list below, so
        // the raw-strength branch is used.
        try {
            currentNetworkType = TelephonyUtil.getPhoneState(telephonyManager);
        } catch (Exception e) {
        }
        if (currentNetworkType == 13
                || currentNetworkType == 8
                || currentNetworkType == 10
                || currentNetworkType == 9
                || currentNetworkType == 3) {
            // Thresholds are exclusive: -73 gives VERY_GOOD, exactly -75 gives GOOD, and exactly
            // -95 gives BAD.
            if (dbm > -75)
                level = Level.VERY_GOOD;
            else if (dbm > -85)
                level = Level.GOOD;
            else if (dbm > -95)
                level = Level.WEAK;
            else {
                level = Level.BAD;
            }
        } else {
            // Negative readings and readings of 99 or above are BAD; otherwise 16 and up is
            // VERY_GOOD, 8 to 15 GOOD, 4 to 7 WEAK and 0 to 3 BAD, so a reading of 10 gives GOOD.
            if (strength < 0 || strength >= 99) {
                level = Level.BAD;
            } else if (strength >= 16) {
                level = Level.VERY_GOOD;
            } else if (strength >= 8) {
                level = Level.GOOD;
            } else if (strength >= 4) {
                level = Level.WEAK;
            } else {
                level = Level.BAD;
            }
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Any exception from TelephonyManager.listen is printed and swallowed, and without a telephony
     * service the call does nothing, so start and stop do not throw.
     */
    public final void listen(int type) {
        try {
            if (telephonyManager != null) {
                telephonyManager.listen(listener, type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void start() {
       listen(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @Override
    public void stop() {
        // LISTEN_NONE with the same listener object unregisters it, which is why the listener is
        // kept in a single final field.
        listen(PhoneStateListener.LISTEN_NONE);
    }
}
