/*
 * Event-bus payload with one public callBackUrl string, null unless assigned.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class RegisterEvent extends EventBase {
    /**
     * eventbus --> 用于发送注册成功
     */
    public String callBackUrl;
}
