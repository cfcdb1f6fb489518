package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 重新下发消息中心的数据刷新
 */
public class RefreshMessageStatusEvent extends EventBase {
}
