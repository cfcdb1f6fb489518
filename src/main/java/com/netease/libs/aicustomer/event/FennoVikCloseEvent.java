package com.netease.libs.aicustomer.event;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * 通知客服页面关闭自己的事件
 */
public class FennoVikCloseEvent extends EventBase {
}
