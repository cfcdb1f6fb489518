/*
 * Created by RequestLimitManager from the config of one enabled scene; the constructor reads the
 * elapsed-realtime clock and the configured interval.
 */
package app.requestlimit;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.config.RequestLimitVO;

public class RequestLimit {

    public RequestLimit(@NonNull RequestLimitVO requestLimitVO) {
        long current = SystemClock.elapsedRealtime();

        long interval = requestLimitVO.interval;
    }
}
