/*
 * Event-bus payload whose only data is one int color field, set by the sender.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * 首页搜索框背景颜色事件
 */
public class HomeSearchBackgroundColorEvent extends EventBase {
    public int color;
}
