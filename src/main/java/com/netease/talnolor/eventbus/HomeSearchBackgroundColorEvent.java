/*
 * Event payload carrying one int colour alongside inherited SourceInfo data.
 */
package com.netease.talnolor.eventbus;

import app.http.model.SourceInfo;

/**
 * 设置首页瀑布流第一行活动的渐变色
 */
public class HomeSearchBackgroundColorEvent extends SourceInfo {
    public int color;
}
