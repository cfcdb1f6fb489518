/*
 * Event-bus payload that carries one glass refractivity info object to its subscribers.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.talnolor.httptask.goods.glass.GlassRefractivityInfoVO;

public class GlassInitOrderEvent extends EventBase {
    public GlassRefractivityInfoVO refractivityInfoVO;
}
