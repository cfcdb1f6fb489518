package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

public class RegisterEvent extends a_2 {
    /**
     * eventbus --> 用于发送注册成功
     */
    public String callBackUrl;
}
