package com.netease.talnolor.httptask.all;

import com.netease.libs.neimodel.BaseModel;

/**
 * The user status an event report answers with (type 1): the user's staff type.
 */
public class EventReportLoginModel extends BaseModel {
    public int userType;

    public int getUserType() {
        return userType;
    }
}
