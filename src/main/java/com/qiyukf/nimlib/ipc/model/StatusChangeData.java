package com.qiyukf.nimlib.ipc.model;

import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import java.io.Serializable;

/**
 * A change of the connection status, sent from the connection side to the UI side, with the login
 * it concerns and, on a kick-out, the kind of device that caused it.
 */
public class StatusChangeData implements Serializable {

    public StatusCode status;
    public LoginInfo loginInfo;
    public int kickedClientType;

    public StatusChangeData(StatusCode status, LoginInfo loginInfo, int kickedClientType) {
        this.status = status;
        this.loginInfo = loginInfo;
        this.kickedClientType = kickedClientType;
    }
}
