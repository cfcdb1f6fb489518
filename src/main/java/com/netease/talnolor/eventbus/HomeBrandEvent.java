package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

public class HomeBrandEvent extends a_2 {

    /**
     * Stays null unless the sender assigns it.
     */
    public CommonSchemeInfoVO actEntrance;
}
