package com.qiyukf.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * Another device logged in to the same account.
 */
public interface OnlineClient extends Serializable {

    int getClientType();

    String getOs();

    int getLoginTime();

    String getClientIp();
}
