package com.netease.yanxuan.statistics;

import org.aspectj.lang.JoinPoint;

import app.statistics.ClickHookAspect;

/**
 * The click statistics as the screens' woven click handlers call it: each tracked click (the
 * JoinPoint of an onClick with its View) goes to the click hook, which tags the View for the
 * Tracker. The screens reach it under several names (aspectOf, getInstance, SI; track, trackClick,
 * recordClick, trackJoinPoint, trackMethodExecution), all the same step.
 */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public static StatisticsManager aspectOf() {
        return INSTANCE;
    }

    public static StatisticsManager SI() {
        return INSTANCE;
    }

    public void track(JoinPoint joinPoint) {
        ClickHookAspect.getInstance().onViewClick(joinPoint);
    }

    public void trackClick(JoinPoint joinPoint) {
        track(joinPoint);
    }

    public void recordClick(JoinPoint joinPoint) {
        track(joinPoint);
    }

    public void trackJoinPoint(JoinPoint joinPoint) {
        track(joinPoint);
    }

    public void trackMethodExecution(JoinPoint joinPoint) {
        track(joinPoint);
    }
}
