package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;
import com.netease.yanxuan.httptask.goods.glass.GlassRefractivityInfoVO;

/**
 * Carries refractivity info to subscribers when this event is posted.
 */
public class GlassInitOrderEvent extends BaseEvent {
    public GlassRefractivityInfoVO refractivityInfoVO;
}
