/*
 * Polls live events in a chain on the main looper. run sends one request with liveId and the last
 * cursor, and each response posts the next run after pollDelayMillis. A success stores the
 * returned cursor and delay and hands the events to the listener; an error keeps both and retries
 * after the old delay. A run that fires after stop sends nothing.
 */
package live.player.events;

import android.os.Handler;
import android.os.Looper;

import com.netease.yanxuan.module.live.model.event.LivePollVO;

import app.http.request.ResponseCallback;
import live.request.LivePollRequest;

public class LivePoller implements Runnable, ResponseCallback {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long liveId;
    /**
     * Starts at 0, so the first poll after start is posted with no delay; later values come from
     * each response.
     */
    public long pollDelayMillis;
    /**
     * Null until the first successful response; each request resumes from it.
     */
    public String cursor;
    public EventStreamListener listener;
    public boolean stopped;
    private boolean requestInFlight;

    public void stop() {
        stopped = true;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    public final void scheduleNext() {
        if (handler != null) {
            handler.postDelayed(this, pollDelayMillis);
        }
    }

    public void setListener(EventStreamListener listener) {
        this.listener = listener;
    }

    public void start(long liveId) {
        this.liveId = liveId;
        stopped = false;
        // A request still in flight reschedules when its response arrives; a poll that a late
        // response posted is replaced.
        handler.removeCallbacks(this);
        if (!requestInFlight) {
            scheduleNext();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        requestInFlight = false;
        scheduleNext();
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        requestInFlight = false;
        // A result of any other type schedules no further poll.
        if (result instanceof LivePollVO) {
            LivePollVO ns = (LivePollVO) result;
            cursor = ns.cursor;
            pollDelayMillis = ns.delay;
            if (listener != null) {
                listener.onEventStreams(ns.events);
            }
            scheduleNext();
        }
    }

    @Override
    public void run() {
        if (!stopped) {
            LivePollRequest livePollRequest = new LivePollRequest(liveId, cursor);
            requestInFlight = true;
            livePollRequest.query(this);
        }
    }
}
