package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

public class DismissTransWebViewEvent extends a_2 {
    private int mDlgPriority;

    /**
     * The priority is fixed at construction and has no setter.
     */
    public DismissTransWebViewEvent(int dlgPriority) {
        mDlgPriority = dlgPriority;
    }

    public int getDlgPriority() {
        return mDlgPriority;
    }
}
