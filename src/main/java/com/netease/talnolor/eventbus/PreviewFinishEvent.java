/*
 * Immutable event-bus payload carrying one int position; the class is final and its getter cannot
 * be overridden.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * 预览结束
 */
public final class PreviewFinishEvent extends EventBase {

    private final int position;

    public PreviewFinishEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
