package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 会员报名成功
 */
public class PremiumMemberEnrollSucceedEvent extends EventBase {
}
