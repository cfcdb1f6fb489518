package com.netease.yanxuan.module.login.association;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * Posted on the event bus once a phone number is bound to the account.
 */
public class BindingSuccessModel extends EventBase {
}
