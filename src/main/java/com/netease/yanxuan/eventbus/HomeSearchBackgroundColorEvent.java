package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;

/**
 * 首页搜索框背景颜色事件
 */
public class HomeSearchBackgroundColorEvent extends BaseEvent {
    /**
     * Set before posting; if never set it stays 0.
     */
    public int color;
}
