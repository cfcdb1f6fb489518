// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

/**
 * The sign-in service's requests, as the callbacks name them.
 */
public enum URSAPI {
    SDK_INIT,
    LOGIN,
    MOBILE_LOGIN,
    AQUIRE_SMS_CODE,
    VERTIFY_SMS_CODE,
    AQUIRE_WEB_TICKET,
    BIND_EMAIL_STEP_RE_BIND,
    BIND_EMAIL_STEP_VERIFY_BIND,
    LOGOUT,
    ONEPASS_TICKET_LOGIN,
    ONEPASS_LOGIN_TICKET
}
