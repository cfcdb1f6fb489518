package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * Declares no fields, so every instance is interchangeable.
 */
public class ReturnHomeFromH5Event extends a_2 {
    /*不需要携带其他数据*/
}
