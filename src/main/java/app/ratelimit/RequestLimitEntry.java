/*
 * Pairs a rate-limit config with the moment, on the elapsed-realtime clock, when the limit stops
 * applying.
 */
package app.ratelimit;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.config.RequestLimitVO;

public class RequestLimitEntry {

    /**
     * 限流单元
     */
    public RequestLimitVO limit;

    /**
     * 限流失效时间戳
     */
    public long expireTime;

    public RequestLimitEntry(@NonNull RequestLimitVO item) {
        limit = item;
        // interval is in minutes, so interval 5 gives now plus 300000 ms. The boot-based clock
        // keeps the expiry unaffected by wall-clock changes.
        expireTime = SystemClock.elapsedRealtime() + item.interval * 60 * 1000;
    }
}
