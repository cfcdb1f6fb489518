/*
 * Polls the live-room event endpoint on the main looper. run sends a LivePollRequest with the live
 * id and the last cursor, and the success callback stores the new cursor and delay, passes the
 * events to the listener and posts the next run. requestInFlight keeps start from scheduling a
 * second chain while a response is outstanding. stop sets the flag and removes any posted run.
 */
package app.live;

import android.os.Handler;
import android.os.Looper;

import app.live.request.LivePollRequest;

import com.netease.yanxuan.module.live.model.event.LivePollVO;

/**
 * 直播间事件流轮询器。
 */
public class LivePoller implements Runnable, com.netease.hearttouch.hthttp.HttpCallback {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public LiveEventListener listener;
    /**
     * The delay is 0 until the first successful response, so the first poll, and any retry before
     * then, is posted without delay.
     */
    public long delayMs;
    public long liveId;
    public String cursor;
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
            handler.postDelayed(this, delayMs);
        }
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
    public void onHttpSuccessResponse(int responseCode, String responseMessage, Object data) {
        requestInFlight = false;
        // Only LivePollVO data reschedules; any other success data ends the chain until start is
        // called again.
        if (data instanceof LivePollVO) {
            LivePollVO livePollVO = (LivePollVO) data;
            cursor = livePollVO.cursor;
            delayMs = livePollVO.delay;
            if (listener != null) {
                listener.onEventsReceived(livePollVO.events);
            }
            scheduleNext();
        }
    }

    @Override
    public void onHttpErrorResponse(int responseCode, String responseMessage, int errorCode, String errorMessage) {
        requestInFlight = false;
        // After an error, the next poll waits the last delay the server gave.
        scheduleNext();
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        LivePollRequest request = new LivePollRequest(liveId, cursor);
        requestInFlight = true;
        request.query(this);
    }

    public void setListener(LiveEventListener listener) {
        this.listener = listener;
    }

}
