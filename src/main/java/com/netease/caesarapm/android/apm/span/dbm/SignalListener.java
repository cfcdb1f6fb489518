/*
 * Adapter from the platform's PhoneStateListener to a one-method callback, so a monitor such as
 * GsmDbm can receive signal-strength changes without extending PhoneStateListener itself.
 */
package com.netease.caesarapm.android.apm.span.dbm;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class SignalListener extends PhoneStateListener {
    public interface SignalStrengthCallback {
        /**
         * 当获取到信号变化时，会通过该接口进行回调。
         * @param signalStrength 信号
         */
        void onSignalStrength(SignalStrength signalStrength);
    }

    public final SignalStrengthCallback callback;
    public SignalListener(SignalStrengthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // A null callback turns the listener into a no-op instead of a source of exceptions.
        if (callback != null) {
            callback.onSignalStrength(signalStrength);
        }
    }
}
