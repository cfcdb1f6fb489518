/*
 * Bus event carrying a public, mutable int tabId; GUESS_LIKE_TAB_ID names value 1.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * Change Tab event
 */
public class GuessLikeTabChangeEvent extends EventBase {
    public static final int GUESS_LIKE_TAB_ID = 1;
    public int tabId;

    public GuessLikeTabChangeEvent(int tabId) {
        this.tabId = tabId;
    }
}
