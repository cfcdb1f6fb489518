/*
 * Turns selected ILogger events into FeedbackLog crash reports. Both writeLog overloads check the
 * shared LOG_LEVELS set first, and a TRACE event passes only when its text mentions a locate step;
 * the three-argument overload also clears the locate caches through WzpStack when the content
 * contains the mail host.
 */
package com.netease.talnolor.http.wzp.profile;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.LogLocation;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.wzp.WzpStack;

import java.util.HashSet;
import java.util.Set;

public class WzpLogger implements ILogger {

    /**
     * Public and mutable, so adding or removing a level changes what both overloads report; a
     * level outside the set is dropped with no output.
     */
    public static final Set<LogLevel> LOG_LEVELS = new HashSet<LogLevel>() {
        {
            add(LogLevel.TRACE);
            add(LogLevel.WARN);
            add(LogLevel.ERROR);
            add(LogLevel.CRASH);
        }
    };

    @Override
    public void writeLog(LogLevel level, String executor, String content) {
        if (LOG_LEVELS.contains(level)) {
            String log = "w-z-p" + content;
            level.toString();
            if (level == LogLevel.TRACE) {
                // A TRACE content such as "Locate done" goes on to be reported, while any other
                // trace returns here.
                if (!content.contains("Locate ")) {
                    return;
                }
            }
            FeedbackLog.reportCrash(log);
            if (content.contains(".mail.mailhost.example")) {
                FeedbackLog.reportCrash("w-z-p locate clear ");
                // 清除缓存
                WzpStack.clearLocateCaches(AppContext.getContext());
            }
        }
    }

    @Override
    public void writeLog(LogLevel level, String tag, String content, LogLocation location, String executor) {
        if (LOG_LEVELS.contains(level)) {
            String log = level.toString() + " tag: " + executor;
            if (level == LogLevel.TRACE) {
                if (!executor.contains("Locate success")) {
                    return;
                }
            }
            FeedbackLog.reportCrash(log);
        }
    }
}
