/*
 * Event-bus payload holding one CommonSchemeInfoVO in the public actEntrance field, null by
 * default.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

public class HomeBrandEvent extends EventBase {

    public CommonSchemeInfoVO actEntrance;
}
