/*
 * Bus event with public mutable fields; unassigned ones stay 0 or null for receivers.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 搜索框皮肤的数据
 */
public class HomeSearchThemeEvent extends EventBase {

    public int mode;
    public String wholeBgColor;
    public String atmosphereSearchBorderColor;
    public String picUrl;

}
