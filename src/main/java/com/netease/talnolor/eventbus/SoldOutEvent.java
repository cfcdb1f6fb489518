/*
 * Event-bus payload with a long skuId, 0 by default, and a nullable errorMsg.
 */
package com.netease.talnolor.eventbus;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hteventbus.EventBase;
public class SoldOutEvent extends EventBase {
    public long skuId;
    /**
     * 如果服务器返回了错误信息，则将message设置为非 null，否则设置为 null
     */
    @Nullable
    public String errorMsg;
}
