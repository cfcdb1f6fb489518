/*
 * Event-bus payload carrying a dialog priority, set once in the constructor and exposed only
 * through its getter.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class DismissTransWebViewEvent extends EventBase {
    private int mDlgPriority;

    public DismissTransWebViewEvent(int dlgPriority) {
        mDlgPriority = dlgPriority;
    }

    public int getDlgPriority() {
        return mDlgPriority;
    }
}
