package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * 查询了一次支付结果
 */
public class PayQueryResultEvent extends a_2 {
    /**
     * 不需要带任何数据
     */
}
