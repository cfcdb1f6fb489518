/*
 * Creates one ShareData per manager and gives the same instance to each head and tail handler it
 * builds, so a trace parked by one handler can be resumed or saved by the other.
 */
package com.netease.mail.profiler.handler;

import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.profiler.Profiler;

public class HandlerManager {

    private BaseHandler.ShareData data;

    private HandlerManager(WZPIoChannel channel, String name, Profiler profiler) {
        this.data = new BaseHandler.ShareData(channel, name, profiler);
    }

    /**
     * Returns null when WZPRuntime has no profiler, so callers must check the result before adding
     * handlers.
     */
    public static HandlerManager newInstance(WZPIoChannel channel, String name) {
        Profiler profiler = WZPRuntime.instance().getProfiler();
        if (profiler != null) {
            return new HandlerManager(channel, name, profiler);
        } else {
            return null;
        }
    }

    public HeadHandler headHandler() {
        return new HeadHandler(data);
    }

    public TailHandler tailHandler() {
        return new TailHandler(data);
    }
}
