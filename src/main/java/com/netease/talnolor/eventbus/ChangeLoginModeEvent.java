/*
 * Mutable event-bus payload: an int action plus mobile and mail strings, all public fields.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class ChangeLoginModeEvent extends EventBase {
    public int action;
    public String mobileNumber;
    public String mailNumber;
}
