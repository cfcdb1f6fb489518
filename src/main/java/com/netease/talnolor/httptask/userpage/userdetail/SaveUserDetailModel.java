/*
 * Carries a single message string, which is null when never set.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class SaveUserDetailModel extends BaseModel {
    public String message;
}
