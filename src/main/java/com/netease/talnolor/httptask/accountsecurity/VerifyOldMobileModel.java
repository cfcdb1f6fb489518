/*
 * Holds a single ticket string as a public field on top of BaseModel.
 */
package com.netease.talnolor.httptask.accountsecurity;

import com.netease.libs.neimodel.BaseModel;

public class VerifyOldMobileModel extends BaseModel {

    public String ticket;

}
