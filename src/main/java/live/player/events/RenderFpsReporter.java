/*
 * Each run reads the player's RenderFPS option and reports it to the sink set by the last start,
 * then posts itself again while not stopped. The scheduled flag keeps a second start from queuing
 * a second loop. A stop followed by a start before the queued run fires resumes that same run,
 * which then reports to the new sink.
 */
package live.player.events;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

import app.live.state.stats.LiveStatsData;
import app.live.state.stats.LiveStatsReporter;
import app.util3.ThreadUtil;

/**
 * Reports the player's rounded render FPS every 3 s on the main thread. The first report comes at
 * most 3 s after start.
 */
public class RenderFpsReporter implements Runnable {
    public final AliPlayer player;
    public LiveStatsData sink;
    public boolean stopped;
    private boolean scheduled;

    public RenderFpsReporter(AliPlayer player) {
        this.player = player;
    }

    public void start(LiveStatsData sink) {
        this.sink = sink;
        stopped = false;
        if (!scheduled) {
            scheduled = true;
            ThreadUtil.postToMainDelayed(this, 3000);
        }
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        scheduled = false;
        if (!stopped) {
            float fps = (float) player.getOption(IPlayer.Option.RenderFPS);
            LiveStatsReporter.reportRealtimeFps(sink, Math.round(fps));
            long duration = 3000;
            scheduled = true;
            ThreadUtil.postToMainDelayed(this, duration);
        }
    }
}
