/*
 * Bus event with public mutable orderId and pointReceivedVO fields; the constructor takes the
 * value object first, then the order id.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.talnolor.httptask.orderpay.paycomplete.PointReceivedVO;

public class ReceivePointSuccess extends EventBase {
    public String orderId;
    public PointReceivedVO pointReceivedVO;

    public ReceivePointSuccess(PointReceivedVO pointReceivedVO, String orderId) {
        this.orderId = orderId;
        this.pointReceivedVO = pointReceivedVO;
    }
}
