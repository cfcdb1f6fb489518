/*
 * Holds the result of opening a scratch card; winPrize is a boxed Boolean, so it may be null.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

public class ScratchCardOpenModel extends BaseModel {
    public Boolean winPrize;
    public String prizeUrl;
}
