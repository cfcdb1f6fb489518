package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * Who the user is to the customer service: the app's user id and the CRM data (JSON text).
 */
public class YSFUserInfo implements Serializable {
    public String userId;
    public String data;
}
