/*
 * Holds a single message string as a public field on top of BaseModel.
 */
package com.netease.talnolor.httptask.accountsecurity;

import com.netease.libs.neimodel.BaseModel;

public class SetPayPasswordModel extends BaseModel {

    public String message;

}
