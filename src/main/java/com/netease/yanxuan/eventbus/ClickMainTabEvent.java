/*
 * Bus event carrying a caller-chosen int tab type; CATEGORY names value 1.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 点击首页tab事件通知
 */
public class ClickMainTabEvent extends EventBase {

    public static final int CATEGORY = 1;

    public int type;

    public ClickMainTabEvent(int type) {
        this.type = type;
    }

}
