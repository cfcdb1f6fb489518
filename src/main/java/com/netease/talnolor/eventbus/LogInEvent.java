/*
 * Mutable event-bus payload for a login result: int type, success flag, message and
 * LoginResultModel.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.talnolor.httptask.login.LoginResultModel;

public class LogInEvent extends EventBase {

    public int mType;
    public boolean mIsSuccess;
    public String mMsg;
    public LoginResultModel mLoginResultModel;
}
