package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * Declares no fields, so every instance is interchangeable.
 */
public class SecurityChangedEvent extends a_2 {
    /**
     * 检测到了安全模式变化事件
     */
}
