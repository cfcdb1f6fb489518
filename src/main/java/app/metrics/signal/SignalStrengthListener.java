/*
 * Adapts Android's phone-state signal callback to a one-method interface, so a signal source can
 * receive strength updates without subclassing PhoneStateListener.
 */
package app.metrics.signal;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class SignalStrengthListener extends PhoneStateListener {

    public final SignalCallback callback;

    public SignalStrengthListener(SignalCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // A null callback turns updates into no-ops.
        if (callback != null) {
            callback.onSignalStrength(signalStrength);
        }
    }

    public interface SignalCallback {
        void onSignalStrength(SignalStrength signalStrength);
    }

}
