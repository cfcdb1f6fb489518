package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 查询了一次支付结果
 */
public class PayQueryResultEvent extends EventBase {
    /**
     * 不需要带任何数据
     */
}
