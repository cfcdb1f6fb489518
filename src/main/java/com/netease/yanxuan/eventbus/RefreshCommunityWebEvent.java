package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 刷新社区页面
 *
 */
public class RefreshCommunityWebEvent extends EventBase {
}
