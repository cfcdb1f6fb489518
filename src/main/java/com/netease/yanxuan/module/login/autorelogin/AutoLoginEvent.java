/*
 * Event bus message with an int type; the association presenter reruns its submit check when one
 * arrives.
 */
package com.netease.yanxuan.module.login.autorelogin;

import com.netease.hearttouch.hteventbus.EventBase;

public class AutoLoginEvent extends EventBase {

    public int mType;

    public AutoLoginEvent(int mType) {
        this.mType = mType;
    }
}
