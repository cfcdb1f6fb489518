/*
 * Event-bus payload reporting a pull direction, fixed at construction and read-only afterwards.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class CategoryL1PullEvent extends EventBase {
    public static final int DIRECTION_PULL_BOTTOM = 0x1; // 上拉
    public static final int DIRECTION_PULL_TOP = 0x2; // 下拉

    private final int mPullDirection;

    /**
     * Any int is accepted; the DIRECTION_ constants are 1 and 2, but nothing here checks the
     * argument.
     */
    public CategoryL1PullEvent(int pullDirection) {
        mPullDirection = pullDirection;
    }

    public int getPullDirection() {
        return mPullDirection;
    }
}
