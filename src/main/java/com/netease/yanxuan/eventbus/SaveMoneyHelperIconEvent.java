package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 省钱助手图标通知
 *
 */
public class SaveMoneyHelperIconEvent extends EventBase {

}
