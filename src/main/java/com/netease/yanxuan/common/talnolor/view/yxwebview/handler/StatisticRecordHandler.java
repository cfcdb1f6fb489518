/*
 * Forwards the page's statistic-record call, with its raw params, to EventTracker, unless the host
 * activity is gone or finishing.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import analytics.EventTracker;
import app.jsbridge.JsBridge;

/**
 * 事件记录
 */
public class StatisticRecordHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView view, JsBridge bridge) {
        // Events from a page whose activity is closing are dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventTracker.getInstance().trackFilled(msg.params, false);
    }

    @Override
    public String getActionName() {
        return "YXStatisticRecordEvent";
    }
}
