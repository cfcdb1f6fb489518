package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * 会员报名成功
 */
public class PremiumMemberEnrollSucceedEvent extends a_2 {
}
