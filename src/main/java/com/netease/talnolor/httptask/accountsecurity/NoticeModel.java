/*
 * Holds a single content string as a public field on top of BaseModel.
 */
package com.netease.talnolor.httptask.accountsecurity;

import com.netease.libs.neimodel.BaseModel;

public class NoticeModel extends BaseModel {

    public String content;

}
