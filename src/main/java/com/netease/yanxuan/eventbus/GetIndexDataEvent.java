package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * 首页数据请求EventBus
 * 通知监听者执行请求首页数据操作。
 */
public
class GetIndexDataEvent extends EventBase {

}
