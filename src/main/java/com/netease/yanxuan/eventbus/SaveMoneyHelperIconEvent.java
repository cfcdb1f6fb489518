package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;

/**
 * 省钱助手图标通知
 *
 */
public class SaveMoneyHelperIconEvent extends BaseEvent {

}
