/*
 * Event-bus payload pairing a dialog priority with an allow flag; both are fixed at construction
 * because the class has no setters.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class DlgSwitchEvent extends EventBase {
    private int mDlgPriority;
    private boolean mSwitch; // 是否允许

    public DlgSwitchEvent(int dlgPriority, boolean onSwitch) {
        mDlgPriority = dlgPriority;
        mSwitch = onSwitch;
    }

    public int getDlgPriority() {
        return mDlgPriority;
    }

    public boolean isSwitch() {
        return mSwitch;
    }
}
