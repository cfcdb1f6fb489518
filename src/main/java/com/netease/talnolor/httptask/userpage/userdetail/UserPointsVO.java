/*
 * Points link and count, with the count held as a string.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class UserPointsVO extends BaseModel {
    public String schemeUrl;
    public String count;

}
