/*
 * Decides when a live stream should drop to a lower-quality pull URL. Loading stalls and loading
 * timeouts are counted, and a downgrade happens after five stalls, after five timeouts, or when
 * two timeouts arrive within 30 s. Each check restarts a 3-minute Handler message whose arrival
 * clears both counters, so only events close together in time add up. A downgrade moves one
 * quality level down, looks up the URL with that level's template and passes it to the listener.
 */
package com.netease.yanxuan.module.live.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.livelog.ErrorReporter;

import com.netease.talnolor.module.live.model.PullUrl;

import java.util.List;
import java.util.concurrent.TimeUnit;

//播放降级策略
public class LiveDegradationStrategy extends Handler {
    /**
     * One check period; counters reset if 3 minutes pass after the last rescheduling with no new
     * one.
     */
    public static final long RECHECK_DELAY_MS = TimeUnit.MINUTES.toMillis(3);//3分钟降级检测延迟
    public static final long TIMEOUT_WINDOW_MS = TimeUnit.SECONDS.toMillis(30);//30s降级检测窗口
    public int frozenCount = 0; //卡顿计数
    public int timeoutCount = 0; //超时计数
    public long lastTimeoutTime = 0;//记录最后一次时间
    public List<PullUrl> pullUrls;//降级列表
    //默认质量
    public static final Quality DEFAULT_QUALITY = Quality.YTUD;
    //降级展示策略
    public Quality currentQuality = DEFAULT_QUALITY;
    //监听器 用来回调更改URL
    public DegradationListener listener;

    public LiveDegradationStrategy(DegradationListener listener) {
        this.listener = listener;
    }

    //检测卡顿
    public final void checkFrozen() {
        // For example, five stalls in a row, each less than 3 minutes after the previous, reach 5
        // here and cause one downgrade, after which counting starts again from 0.
        if (frozenCount >= 5) {
            downgradeQuality();
            frozenCount = 0;
        }
        // Runs on every stall, so each stall pushes the counter reset another 3 minutes away.
        scheduleRecheck();
    }

    //执行降级
    public final void downgradeQuality() {
        // LLD, level 1, is the floor: no downgrade happens there or without a listener. For
        // example, YTUD (6) becomes YUD (5) and looks up template "yud".
        if (Quality.levelOf(currentQuality) > Quality.levelOf(Quality.LLD) && listener != null) {
            int level = Math.max(Quality.levelOf(currentQuality) - 1, 1);
            currentQuality = Quality.fromLevel(level);
            ErrorReporter.logErrorMessage("LiveDegradationStrategy: Strategy:" + currentQuality.getTemplate());
            //找到降级对应模板的url
            PullUrl downUrl = findUrlByTemplate(Quality.templateOf(currentQuality));
            // currentQuality has already been lowered even when no URL matches and null is passed
            // on.
            listener.onUrlSelected(downUrl);
        }
    }

    //检测超时
    public final void checkTimeout() {
        // lastTimeoutTime still holds the previous timeout here, because onTimeout updates it only
        // after this check. Two timeouts 20 s apart therefore downgrade at once, while the first
        // timeout compares against 0 and never matches.
        if (System.currentTimeMillis() - lastTimeoutTime < TIMEOUT_WINDOW_MS) {
            downgradeQuality();
            scheduleRecheck();
        } else if (timeoutCount >= 5) {
            downgradeQuality();
            timeoutCount = 0;
            scheduleRecheck();
        }
    }

    //停用
    public void stop() {
        // Clears counters and the pending reset but keeps currentQuality.
        resetCounters();
        removeMessages(1001);
    }

    //记录卡顿次数
    public void onFrozen() {
        frozenCount++;
        checkFrozen();
        ErrorReporter.logErrorMessage("LiveDegradationStrategy: FrozenCount:" + frozenCount);
    }

    //找到降级对应模板的url
    public final PullUrl findUrlByTemplate(String template) {
        if (pullUrls == null || TextUtils.isEmpty(template)) {
            return null;
        }
        for (PullUrl url : pullUrls) {
            if (template.equals(url.template)) {
                return url;
            }
        }
        return null;
    }

    //重置计数
    public final void resetCounters() {
        frozenCount = 0;
        timeoutCount = 0;
    }

    //更新降级检测
    public final void scheduleRecheck() {
        // At most one reset message is pending; rescheduling replaces it instead of adding a
        // second one.
        if (hasMessages(1001)) {
            removeMessages(1001);
        }

        sendEmptyMessageDelayed(1001, RECHECK_DELAY_MS);
    }

    @Override
    public void handleMessage(Message msg) {
        // The only message sent is 1001, and it is delivered on the looper of the thread that
        // created this Handler.
        super.handleMessage(msg);
        //检测周期结束，重置计数
        resetCounters();
    }

    //记录超时次数
    public void onTimeout() {
        timeoutCount++;
        checkTimeout();
        // Updated after the check, so the next timeout is measured against this one.
        lastTimeoutTime = System.currentTimeMillis();
        ErrorReporter.logErrorMessage("LiveDegradationStrategy: TimeoutCount:" + timeoutCount);
    }

    public enum Quality {
        LLD("lld", 1),
        LSD("lsd", 2),
        LHD("lhd", 3),
        LUD("lud", 4),
        YUD("yud", 5),
        YTUD("ytud", 6);

        public final String template;
        public final int level;

        Quality(String template, int level) {
            this.template = template;
            this.level = level;
        }

        public String getTemplate() {
            return template;
        }

        public static Quality[] allQualities() {
            return new Quality[]{LLD, LSD, LHD, LUD, YUD, YTUD};
        }

        public static Quality fromLevel(int level) {
            for (Quality q : values()) {
                if (level == q.level) return q;
            }
            // Levels 1 to 6 always match a constant; this fallback only applies to other values.
            return LUD; // 默认等级
        }

        public static int levelOf(Quality quality) {
            return quality.level;
        }

        public static String templateOf(Quality quality) {
            return quality.template;
        }
    }

    public interface DegradationListener {
        void onUrlSelected(PullUrl PullUrl);
    }

    public void setPullUrls(List<PullUrl> pullUrls) {
        this.pullUrls = pullUrls;
    }
}
