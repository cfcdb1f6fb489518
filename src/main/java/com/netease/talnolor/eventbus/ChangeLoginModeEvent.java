package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * All fields are public; the strings stay null unless the sender fills them.
 */
public class ChangeLoginModeEvent extends a_2 {
    public int action;
    public String mobileNumber;
    public String mailNumber;
}
