package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * 重新下发消息中心的数据刷新
 */
public class RefreshMessageStatusEvent extends a_2 {
}
