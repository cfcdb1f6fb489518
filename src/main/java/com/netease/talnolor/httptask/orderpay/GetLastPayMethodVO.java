/*
 * Carries two integer codes: a pay method and a user type.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class GetLastPayMethodVO extends BaseModel {
    public int payMethod;
    public int userType;
}
