/*
 * Polls the network on its Looper every 30 seconds while the polling flag is on, and asks the
 * feedback to flush when the network is available and its type code is 1.
 */
package obnemex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

/**
 * Polls the network state every 30 seconds while polling is on and
 * triggers the feedback flush when the network fits.
 */
public class NetworkCheckHandler extends Handler {
    private static final int   MSG_POLL          = 101;
    private static final long  DEFAULT_CHECK_GAP = 30_000L;
    public               boolean polling         = false;

    public NetworkCheckHandler(Looper looper) {
        super(looper);
    }

    public void startPolling() {
        if (!polling) {
            polling = true;
            // The flag keeps repeated starts from queuing more than one poll chain.
            sendEmptyMessageDelayed(MSG_POLL, DEFAULT_CHECK_GAP);
        }
    }

    public void stopPolling() {
        if (polling) {
            polling = false;
            removeMessages(MSG_POLL);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == MSG_POLL) {
            // A poll message already dispatched after stopPolling still arrives here, and this
            // check ends the chain instead of rescheduling it.
            if (!polling) {
                return;
            }
            boolean networkAvailable = NetworkUtil.isNetworkAvailable();
            boolean onWifi           = NetworkUtil.getNetworkTypeCode() == 1;
            if (networkAvailable && onWifi && NetworkAnalyser.feedback != null) {
                NetworkAnalyser.feedback.flushAsync();
            }
            // Reschedules after every poll, whatever the network state, so polls keep coming every
            // 30 seconds until stopPolling.
            sendEmptyMessageDelayed(MSG_POLL, DEFAULT_CHECK_GAP);
        }
    }
}
