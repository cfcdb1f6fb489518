package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;

/**
 * 刷新社区页面
 *
 */
public class RefreshCommunityWebEvent extends BaseEvent {
}
