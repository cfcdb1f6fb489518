/*
 * Event-bus payload; jumpToArea defaults to 0, which matches neither INDEX_AREA_ value.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class ClickIndexTabEvent extends EventBase {
    public int jumpToArea;
    public static final int INDEX_AREA_TOP = 1;
    public static final int INDEX_AREA_GUESS_LIKE = 2;
}
