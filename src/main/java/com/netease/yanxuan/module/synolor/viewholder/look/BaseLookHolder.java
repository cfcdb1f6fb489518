/*
 * Shared state of one pager page's holder, kept as the page view's tag: its position, a type (1
 * image, 2 video) and the event notifier.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import events.EventNotifier;

public abstract class BaseLookHolder {

    int position;

    int type;

    EventNotifier eventListener;

    public BaseLookHolder(int position, int type, EventNotifier eventListener) {
        this.position = position;
        this.type = type;
        this.eventListener = eventListener;
    }

    public abstract void restoreHeight(int height);
}
