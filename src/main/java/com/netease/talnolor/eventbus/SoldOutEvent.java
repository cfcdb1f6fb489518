package com.netease.talnolor.eventbus;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hteventbus.a_2;

public class SoldOutEvent extends a_2 {
    /**
     * skuId stays 0 unless the sender assigns it.
     */
    public long skuId;
    /**
     * 如果服务器返回了错误信息，则将message设置为非 null，否则设置为 null
     */
    @Nullable
    public String errorMsg;
}
