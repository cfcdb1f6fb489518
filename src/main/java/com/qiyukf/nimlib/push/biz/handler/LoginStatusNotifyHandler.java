/*
 * Keeps the session's list of this account's other online devices in step with server notices. A
 * type 1 notice adds the listed clients through UserSession, and a type 2 notice removes them.
 */
package com.qiyukf.nimlib.push.biz.handler;

import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.push.UserSession;
import com.qiyukf.nimlib.push.biz.response.LoginStatusNotify;

/**
 * Another device of this account logged in (type 1) or out (type 2).
 */
public class LoginStatusNotifyHandler extends BaseResponseHandler {

    private static final byte TYPE_LOGIN = 1;
    private static final byte TYPE_LOGOUT = 2;

    @Override
    public void processResponse(Response response) {
        LoginStatusNotify notify = (LoginStatusNotify) response;
        // A notice without a client list changes nothing, and any type other than 1 or 2 is also
        // ignored below.
        if (notify.getClients() == null) {
            return;
        }
        if (notify.getType() == TYPE_LOGIN) {
            UserSession.addClients(notify.getClients());
        } else if (notify.getType() == TYPE_LOGOUT) {
            UserSession.removeClients(notify.getClients());
        }
    }
}
