/*
 * Result of a command code check: a numeric code, the bound code record and a URL.
 */
package com.netease.talnolor.httptask.commandverify;

import com.netease.libs.neimodel.BaseModel;

/**
 * 类描述：口令码校验实体
 */

public class CommandVerifyModel extends BaseModel {
    public int code;
    public CommandCodeBindVO commandCodeBind;
    public String url;
}
