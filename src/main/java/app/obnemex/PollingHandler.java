/*
 * Schedules a check on the main looper every 30 seconds that uploads NetFeedback data when online
 * with network type 1 and strong Wi-Fi. startPolling and stopPolling toggle a flag and the single
 * pending message 101.
 */
package app.obnemex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.libs.obnemex.NetFeedback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import obnemex.NetworkAnalyser;

public class PollingHandler extends Handler {
    public boolean polling = false;

    public PollingHandler() {
        super(Looper.getMainLooper());
    }

    public void startPolling() {
        // The flag keeps repeated starts from queuing a second message; the first check runs 30 s
        // after start.
        if (!this.polling) {
            this.polling = true;
            sendEmptyMessageDelayed(101, 30000L);
        }
    }

    public void stopPolling() {
        if (this.polling) {
            this.polling = false;
            removeMessages(101);
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 101) {
            return;
        }
        // Covers a message already being dispatched when stopPolling ran: it is dropped and not
        // rescheduled.
        if (!this.polling) {
            return;
        }
        // Every 30 s, flush the feedback only while on a good Wi-Fi connection
        boolean isOnline = NetworkUtil.isNetworkAvailable();
        int netType = NetworkUtil.getNetworkType();
        if (isOnline && 1 == netType) {
            NetworkUtil.WifiStrength level = NetworkUtil.getWifiStrength();
            if (NetworkUtil.WifiStrength.WIFI_AWESOME == level || NetworkUtil.WifiStrength.WIFI_GOOD == level) {
                NetFeedback feedback = NetworkAnalyser.feedback;
                if (feedback != null) {
                    feedback.upload();
                }
            }
        }
        // Reschedules whether or not an upload happened, so polling goes on until stopPolling.
        sendEmptyMessageDelayed(101, 30000L);
    }
}
