/*
 * Holds a token string and an int second value, zero by default.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class OpenWXPayAfterOrdersVO extends BaseModel<Void> {
    public String token;
    public int second;
}
