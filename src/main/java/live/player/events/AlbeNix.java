/*
 * Samples the player's render FPS every second on the main thread, sends each rounded sample to
 * the listener as text, and adds it to a sum that averageFps divides by the window's elapsed
 * seconds. start resets the window, and stop sets a flag that ends the loop at its next run.
 */
package live.player.events;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

import app.live.state.PlayerService;
import app.util3.ThreadUtil;
import live.log.LiveErrorReporter;

public class AlbeNix implements Runnable {
    public final AliPlayer player;
    public final PlayerService.MessageListener listener;
    public boolean stopped = false;
    public double fpsSum;
    public long  windowStartMillis;
    /**
     * True while a run is queued, so repeated start calls queue only one loop.
     */
    private boolean posted = false;

    public AlbeNix(AliPlayer player, PlayerService.MessageListener listener) {
        this.player = player;
        this.listener = listener;
    }

    public long averageFps() {
        // Counts whole seconds only: fpsSum 150 after 5.9 s gives 150 / 5 = 30. Under one second
        // returns 0.
        long duration = Math.max((System.currentTimeMillis() - windowStartMillis) / 1000, 0);
        if (duration > 0) {
            long avg = Math.round(fpsSum / duration);
            LiveErrorReporter.logError("averageFps:" + avg);
            return avg;
        }
        return 0;
    }

    public final void resetWindow() {
        fpsSum = 0.0;
        windowStartMillis = System.currentTimeMillis();
    }

    public void start() {
        resetWindow();
        stopped = false;
        if (!posted) {
            posted = true;
            ThreadUtil.runOnMainThread(this);
        }
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        posted = false;
        if (!stopped) {
            float fps = (float) player.getOption(IPlayer.Option.RenderFPS);
            // Restarts the window when adding this sample would take the sum past Long.MAX_VALUE.
            if (Long.MAX_VALUE - fpsSum < fps) {
                resetWindow();
            }
            fpsSum += fps;
            if (listener != null) {
                listener.onMessage(String.valueOf(Math.round(fps)));
            }
            long duration = 1000;
            posted = true;
            ThreadUtil.postToMainDelayed(this, duration);
        }
    }
}
