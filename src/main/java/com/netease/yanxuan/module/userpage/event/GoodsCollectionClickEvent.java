package com.netease.yanxuan.module.userpage.event;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * 商品收藏事件
 */
public class GoodsCollectionClickEvent extends EventBase {
}
