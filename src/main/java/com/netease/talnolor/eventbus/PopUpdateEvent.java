/*
 * Event-bus payload naming a main-page tab, a popup message string and an unpay flag; all three
 * can be set through constructors or setters.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.yanxuan.module.mainpage.model.TabType;

public class PopUpdateEvent extends EventBase {

    private TabType tabType;
    private String popoMsg;
    private boolean unpay;

    /**
     * Delegates to the full constructor with unpay set to false.
     */
    public PopUpdateEvent(TabType tabType, String popoMsg) {
        this(tabType, popoMsg, false);
    }

    public PopUpdateEvent(TabType tabType, String popoMsg, boolean unpay) {
        this.tabType = tabType;
        this.popoMsg = popoMsg;
        this.unpay = unpay;
    }

    /**
     * Leaves tabType and popoMsg null and unpay false until the setters run.
     */
    public PopUpdateEvent() {
    }

    public String getPopoMsg() {
        return popoMsg;
    }

    public TabType getTabType() {
        return tabType;
    }

    public boolean isUnpay() {
        return unpay;
    }

    public void setPopoMsg(String popoMsg) {
        this.popoMsg = popoMsg;
    }

    public void setTabType(TabType tabType) {
        this.tabType = tabType;
    }

    public void setUnpay(boolean unpay) {
        this.unpay = unpay;
    }
}
