/*
 * Empty event-bus type; posting an instance is the entire message.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class SecurityChangedEvent extends EventBase {
    /**
     * 检测到了安全模式变化事件
     */
}
